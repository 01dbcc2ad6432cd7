/*
 * Posts a WithdrawDialogRunnable to the activity's UI thread from a background thread, then sleeps
 * 10 ms. An interrupt only prints its trace.
 */
package com.privanex.sheep;

final class WithdrawThread extends Thread {
	
	final WithdrawClickListener clickListener;
	
	WithdrawThread(WithdrawClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			clickListener.holder.activity.runOnUiThread(new WithdrawDialogRunnable(this));
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
