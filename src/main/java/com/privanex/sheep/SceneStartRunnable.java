/*
 * Shows the consent dialog on the UI thread, for the activity held by StartupTimerCallback.
 */
package com.privanex.sheep;

final class SceneStartRunnable implements Runnable {
	private SceneStartThread thread;
	
	SceneStartRunnable(SceneStartThread thread){
		this.thread = thread;
	}
	
    @Override
    public final void run() {
        final ConsentDialog dialog = new ConsentDialog(thread.callback.activity);
        dialog.show();  
    }
}
