/*
 * Posts a ConsentPromptRunnable to the activity's UI thread from a background thread, then sleeps
 * 10 ms. An interrupt during that sleep only prints its trace.
 */
package com.privanex.sheep;

final class ConsentPromptThread extends Thread {
	
	final ConsentPromptClickListener clickListener;
	
	ConsentPromptThread(ConsentPromptClickListener clickListener) {
		this.clickListener = clickListener;
	}
	
	@Override
	public final void run() {
		try {
			clickListener.holder.activity.runOnUiThread( new ConsentPromptRunnable(this) );
			sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
