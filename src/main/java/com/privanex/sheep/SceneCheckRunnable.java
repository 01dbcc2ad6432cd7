/*
 * Looks for the current scene name in sceneHistory. On the first match, it hides and then reshows
 * the start overlay. With no match or an empty history, it does nothing.
 */
package com.privanex.sheep;

final class SceneCheckRunnable implements Runnable {
	
	private MainActivity activity;	
	
	SceneCheckRunnable(MainActivity activity) {
		this.activity = activity;		
	}
	
	@Override
	public final void run() {
	
		for (int i=0;i < this.activity.sceneHistory.size(); i++) {
			if (this.activity.currentSceneName.equals(this.activity.sceneHistory.get(i))) {
				this.activity.hideStartOverlay();
				this.activity.showStartOverlay();
				return;
			}	
		}
	}
}
