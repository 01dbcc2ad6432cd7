/*
 * Runs when the startup timer fires and loads preferences, textures and scenes. If consentMode is
 * 0, it shows the consent dialog. Otherwise it shows the game scene together with either the
 * rating prompt or the start overlay.
 */
package com.privanex.sheep;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;

final class StartupTimerCallback implements ITimerCallback{
	final MainActivity activity;
	
	StartupTimerCallback(MainActivity innerActivity){
		activity = innerActivity;
	}
	
	@Override
	public final void onTimePassed(final TimerHandler pTimerHandler) {
		// Unregistered first so that the timer doesn't run this setup again.
		activity.mEngine.unregisterUpdateHandler(pTimerHandler);
		activity.loadPreferences();
		activity.vertexBufferManager = activity.getVertexBufferObjectManager();
		activity.loadTextures();
		activity.initScenes();
		if (activity.consentMode == 0) {
            (new SceneStartThread(this)).start();
		}else{
	        activity.mEngine.setScene(activity.gameScene);
	        activity.currentSceneName = "startScene";
	        if(!activity.feedbackShown){
	        	// Example: alertShown starting at 2 is counted down to 1 and then to 0 on two
	        	// runs. On the next run with network, the prompt shows, and that path returns
	        	// before the overlay.
	        	if(activity.alertShown > 0 || !activity.isNetworkAvailable()){
	        		activity.alertShown--;
	        	}else{
	               (new AlertDialogThread(this)).start();
	               return;
	        	}
	        }
	        activity.showStartOverlay();
	        
		}

	}

}
