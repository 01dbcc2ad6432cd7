package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentPrivacyLinkListener implements View.OnClickListener {
	private ConsentDialog consentDialog;
	
	ConsentPrivacyLinkListener(ConsentDialog consentDialog) {	
		this.consentDialog = consentDialog;
	}
	
	/**
	 * Opens the privacy policy link with ACTION_VIEW. Any exception, such as no app to handle it,
	 * is swallowed and the dialog stays.
	 */
	@Override
	public final void onClick(View v) {		
		try {
			String url = this.consentDialog.activity.getResources().getString(R.string.privacy_policy_link);
			Uri uri = Uri.parse(url);           
			this.consentDialog.activity.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
		} catch(Exception e) {
			// obviously some error has taken place though we don't know where
			// proceed as if everything is fine...
		}
		
	}		
}
