/*
 * Runs on the UI thread to start the download of the chosen ad picture, passing the
 * orientation-specific image name first and the plain package second.
 */
package com.privanex.sheep;

final class AdDisplayRunnable implements Runnable {
    private AdDisplayThread task;

    AdDisplayRunnable(AdDisplayThread paramAdDisplayThread) {
        this.task = paramAdDisplayThread;
    }

    public final void run() {
        if (this.task.homeAd.activity.isNetworkAvailable()) {
            try {
                if (task.homeAd.orientedPackage != null) {
                    // The task is started from the UI thread, where AsyncTask execution belongs.
                    // Any failure is dropped and the current ad stays as it is.
                    new AdImageLoadTask(task.homeAd).execute(new String[]{task.homeAd.orientedPackage, task.homeAd.adPackage});
                }
                return;
            } catch (Exception e) {
            }
        }
    }
}
