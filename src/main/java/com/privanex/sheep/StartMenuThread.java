package com.privanex.sheep;

final class StartMenuThread extends Thread {
	
	private MainActivity activity;
	
	StartMenuThread(MainActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * Checks every 500 ms, at most 10 times (about 5 s), for the interstitial and the banner being loaded. It
	 * then switches to the start scene either way, unless mEngine is null.
	 */
	@Override
	public final void run() {
		try {
			sleep(10);
			for (int i = 0; i < 10; i++) {
				sleep(500);
				if (this.activity.interstitialReady == true && this.activity.bannerLoaded == true) break;
			}
			if (this.activity.mEngine != null) {
				this.activity.currentSceneName = "startScene";
				this.activity.mEngine.setScene(this.activity.gameScene);
				this.activity.showStartOverlay();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
