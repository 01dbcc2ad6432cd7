/*
 * A background thread whose only job is to hand banner loading to the UI thread through
 * AdBannerLoadRunnable. It then sleeps 10 ms, and an interrupt is only printed.
 */
package com.privanex.sheep;

final class AdBannerLoadThread extends Thread{
	final HomeAdBanner owner;
	
	AdBannerLoadThread(HomeAdBanner owner){
		this.owner = owner;
	}
	
    @Override
    public final void run() {
        try {
			owner.activity.runOnUiThread((new AdBannerLoadRunnable(this)));
			Thread.sleep(10);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
    }
}
