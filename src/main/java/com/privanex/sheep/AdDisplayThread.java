/*
 * Short worker thread that hands AdDisplayRunnable to the activity's UI thread and then sleeps 10
 * ms.
 */
package com.privanex.sheep;

final class AdDisplayThread extends Thread {
    final HomeAdScene homeAd;

    AdDisplayThread(HomeAdScene paramHomeAdScene) {
        this.homeAd = paramHomeAdScene;
    }

    public final void run() {
        try {
            // Posting only queues the runnable, so this thread does not wait for the image task to
            // start.
            this.homeAd.activity.runOnUiThread(new AdDisplayRunnable(this));
            sleep(10L);
            return;
        } catch (InterruptedException localInterruptedException) {
            localInterruptedException.printStackTrace();
        }
    }
}
