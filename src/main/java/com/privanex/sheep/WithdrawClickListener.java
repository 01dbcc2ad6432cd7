/*
 * On click, sets the holder's withdrawn flag and dismisses its dialog. It then starts a
 * WithdrawThread, which opens the withdraw-consent dialog on the UI thread.
 */
package com.privanex.sheep;

import android.view.View;

final class WithdrawClickListener implements View.OnClickListener {
	
	final WithdrawDialogHolder holder;
	
	WithdrawClickListener(WithdrawDialogHolder holder) {		
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		holder.withdrawn = true;
		holder.dialog.dismiss();

		new WithdrawThread(this).start();
	}
}
