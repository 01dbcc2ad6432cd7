/*
 * A background thread that posts AlertDialogRunnable to the UI thread, because dialogs have to be
 * built there. It then sleeps 10 ms, and an interrupt is only printed.
 */
package com.privanex.sheep;

final class AlertDialogThread extends Thread{
    final StartupTimerCallback callback;
    
    AlertDialogThread(StartupTimerCallback callback){
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        try {
            callback.activity.runOnUiThread((new AlertDialogRunnable(this)));
            Thread.sleep(10);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
