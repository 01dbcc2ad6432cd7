package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class ConsentEulaLinkListener implements View.OnClickListener {
	private ConsentDialog consentDialog;
	
	ConsentEulaLinkListener(ConsentDialog consentDialog) {	
		this.consentDialog = consentDialog;
	}
	
	/**
	 * Opens the EULA link with ACTION_VIEW. If nothing handles it or anything throws, the click
	 * does nothing.
	 */
	@Override
	public final void onClick(View v) {		
		try {
			String url = this.consentDialog.activity.getResources().getString(R.string.eula_link);
			Uri uri = Uri.parse(url);           
			this.consentDialog.activity.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
		} catch(Exception e) {
			// obviously some error has taken place though we don't know where
			// proceed as if everything is fine...
		}
		
	}		
}
