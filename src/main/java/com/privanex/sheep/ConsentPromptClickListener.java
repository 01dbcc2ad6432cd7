/*
 * On click, sets the holder's withdrawn flag and dismisses its dialog. It then starts a
 * ConsentPromptThread, which opens a fresh consent dialog on the UI thread.
 */
package com.privanex.sheep;

import android.view.View;

final class ConsentPromptClickListener implements View.OnClickListener {
	
	final WithdrawDialogHolder holder;
	
	ConsentPromptClickListener(WithdrawDialogHolder holder) {	
		this.holder = holder;
	}
	
	@Override
	public final void onClick(View v) {
		holder.withdrawn = true;
		holder.dialog.dismiss();
		
		new ConsentPromptThread(this).start();
	}
}
