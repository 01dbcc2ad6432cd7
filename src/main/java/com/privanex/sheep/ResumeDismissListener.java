/*
 * However the attached dialog is dismissed, this brings back the start overlay and resets the
 * current scene name to startScene.
 */
package com.privanex.sheep;

import android.content.DialogInterface;

final class ResumeDismissListener implements DialogInterface.OnDismissListener {
	
	private MainActivity activity;
	
	ResumeDismissListener(MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void onDismiss(DialogInterface dialog) {
		this.activity.showStartOverlay();
		this.activity.currentSceneName = "startScene";	
	}
}
