/*
 * Background thread that starts an ad cycle when the network is up. On first use it fetches the
 * package list; after that it only picks a new package from the stored list.
 */
package com.privanex.sheep;

final class AdListLoader extends Thread {
    private HomeAdScene homeAd;

    AdListLoader(HomeAdScene paramHomeAdScene) {
        this.homeAd = paramHomeAdScene;
    }

    public final void run() {
        if (this.homeAd.activity.isNetworkAvailable()) {
            try {
                if (this.homeAd.listLoaded) {
                    this.homeAd.pickRandomPackage();
                } else {
                    // The package is picked in the task's onPostExecute once the list arrives.
                    new AdListFetchTask(this.homeAd).execute(new String[]{HomeAdScene.adsBaseUrl}); //$NON-NLS-1$
                }
                return;
            } catch (Exception localException) {
            }
        }
    }
}
