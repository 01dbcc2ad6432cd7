/*
 * A background thread that posts SceneStartRunnable to the UI thread so the consent dialog is
 * built there. It then sleeps 10 ms.
 */
package com.privanex.sheep;

final class SceneStartThread extends Thread{
	final StartupTimerCallback callback;
	
	SceneStartThread(StartupTimerCallback callback){
		this.callback = callback;
	}
	
    @Override
    public final void run() {
        try {
			callback.activity.runOnUiThread((new SceneStartRunnable(this)));
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
}
