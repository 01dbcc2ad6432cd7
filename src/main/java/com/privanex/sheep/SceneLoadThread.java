/*
 * With a network, shows the main menu scene under the name loadingInGameScene and posts the
 * interstitial to the UI thread after 800 ms. After 2800 ms more, it opens the game scene unless
 * the scene name has changed meanwhile. Without a network, it opens the game scene at once.
 */
package com.privanex.sheep;

final class SceneLoadThread extends Thread {
	
	final MainActivity activity;
	final long time;
	
	SceneLoadThread(MainActivity activity, long time) {
		super();
		this.activity = activity;
		this.time = time;
	}
	
	@Override
	public final void run() {
		try {
			if (this.activity.isNetworkAvailable()) {								
				this.activity.mEngine.setScene(this.activity.mainMenuScene);
				this.activity.currentSceneName = "loadingInGameScene";
				sleep(800);
				this.activity.runOnUiThread(new SceneLoadRunnable(this));
				sleep(2800);			
				if (this.activity.currentSceneName.equals("loadingInGameScene")) {
					this.activity.showGameScene();
				}													
			} else {
				this.activity.showGameScene();
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
}
