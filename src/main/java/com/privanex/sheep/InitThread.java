/*
 * Sleeps 1 ms off the UI thread, then posts an InitRunnable to it. An interrupt only prints the
 * trace.
 */
package com.privanex.sheep;

final class InitThread extends Thread {
	
	final MainActivity activity;
	
	InitThread(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void run() {
		try {
			sleep(1);
			this.activity.runOnUiThread(new InitRunnable(this));
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
	}		
}
