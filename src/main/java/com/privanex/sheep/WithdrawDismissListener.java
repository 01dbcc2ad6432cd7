/*
 * Restores the start overlay and startScene on dismissal only while withdrawn is false. The click
 * listeners set the flag before dismissing, so the restore is skipped there.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class WithdrawDismissListener implements DialogInterface.OnDismissListener {
	private WithdrawDialogHolder holder;
	
	WithdrawDismissListener(WithdrawDialogHolder holder) {	
		this.holder = holder;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		if (this.holder.withdrawn == false) {
			this.holder.activity.showStartOverlay();
			this.holder.activity.currentSceneName = "startScene";
		}
			
	}
}
