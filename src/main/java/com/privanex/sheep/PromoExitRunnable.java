/*
 * Finishes the activity; PromoExitThread posts it to the UI thread when the promo screen's ad is
 * closed.
 */
package com.privanex.sheep;

final class PromoExitRunnable implements Runnable {
    private PromoExitThread task;

    PromoExitRunnable(PromoExitThread paramPromoExitThread) {
        this.task = paramPromoExitThread;
    }

    public final void run() {
        this.task.homeAd.activity.finish();
    }
}
