package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawPrivacyLinkListener implements View.OnClickListener {
	private WithdrawDialogHolder holder;
	
	WithdrawPrivacyLinkListener(WithdrawDialogHolder holder) {	
		this.holder = holder;
	}
	
	/**
	 * Opens the privacy policy link with ACTION_VIEW. Any exception, such as a missing handler, is
	 * swallowed.
	 */
	@Override
	public final void onClick(View v) {		
		try {
			String url = this.holder.activity.getResources().getString(R.string.privacy_policy_link);
			Uri uri = Uri.parse(url);           
			holder.activity.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
		} catch(Exception e) {
			// obviously some error has taken place though we don't know where
			// proceed as if everything is fine...
		}
	}		
}
