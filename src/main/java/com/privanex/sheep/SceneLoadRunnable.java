/*
 * On the UI thread, shows the interstitial ad and records the thread's creation time as
 * lastAdStartTime.
 */
package com.privanex.sheep;

final class SceneLoadRunnable implements Runnable {
	
	private SceneLoadThread t;
	
	SceneLoadRunnable(SceneLoadThread t) {
		this.t = t;
	}

	@Override
	public final void run() {
		this.t.activity.showInterstitialAd();
		this.t.activity.lastAdStartTime = this.t.time;
	}
	
}
