package com.privanex.sheep;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class WithdrawEulaLinkListener implements View.OnClickListener {
	private WithdrawDialogHolder holder;
	
	WithdrawEulaLinkListener(WithdrawDialogHolder holder) {	
		this.holder = holder;
	}
	
	/**
	 * Opens the EULA link. A missing handler or a bad link leaves the click without effect.
	 */
	@Override
	public final void onClick(View v) {		
		try {
			String url = this.holder.activity.getResources().getString(R.string.eula_link);
			Uri uri = Uri.parse(url);           
			holder.activity.startActivity( new Intent( Intent.ACTION_VIEW, uri ) );
		} catch(Exception e) {
			// obviously some error has taken place though we don't know where
			// proceed as if everything is fine...
		}
	}		
}
