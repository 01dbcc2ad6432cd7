/*
 * Waits 200 ms off the UI thread, then posts an AnalyticsInitRunnable to it. An interrupt prints
 * the trace and posts nothing.
 */
package com.privanex.sheep;

final class DelayedAnalyticsThread extends Thread {
	
	final MainActivity activity;
	
	DelayedAnalyticsThread(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			sleep(200);
			this.activity.runOnUiThread(new AnalyticsInitRunnable(this));					
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}
}
