/*
 * Thread whose only work is posting PromoExitRunnable to the UI thread, so closing the promo ad
 * ends the activity.
 */
package com.privanex.sheep;

final class PromoExitThread extends Thread {
    final HomeAdScene homeAd;

    PromoExitThread(HomeAdScene paramHomeAdScene) {
        this.homeAd = paramHomeAdScene;
    }

    public final void run() {
        this.homeAd.activity.runOnUiThread(new PromoExitRunnable(this));
    }
}
