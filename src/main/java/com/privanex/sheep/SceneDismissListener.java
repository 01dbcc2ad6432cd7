/*
 * However the attached dialog is dismissed, this brings back the start overlay and resets the
 * current scene name to startScene.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class SceneDismissListener implements DialogInterface.OnDismissListener {
	
	private MainActivity activity;
	
	SceneDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.activity.showStartOverlay();
		this.activity.currentSceneName = "startScene";
	}
}
