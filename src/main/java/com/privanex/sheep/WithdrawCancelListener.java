/*
 * Cancel button handler with an empty body. AlertDialog closes the dialog, and the holder's
 * withdrawn flag is left unchanged.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class WithdrawCancelListener implements DialogInterface.OnClickListener {
	private WithdrawDialogHolder holder;
	
	WithdrawCancelListener(WithdrawDialogHolder holder) {	
		this.holder = holder;
	}
	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {}
}
