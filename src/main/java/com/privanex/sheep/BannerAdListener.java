/*
 * Tracks whether the banner ad loaded. A successful load sets bannerLoaded and notifies the
 * activity. A failure clears the flag and starts the promo banner, or sets promoPending when there
 * is no promo banner yet.
 */
package com.privanex.sheep;

import com.google.android.gms.ads.AdListener;

final class BannerAdListener extends AdListener {

	private MainActivity activity;
	
	BannerAdListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		this.activity.bannerLoaded = true;
		MainActivity.onBannerLoaded(activity);
	}

	@Override
	public final void onAdFailedToLoad(int error) {
		this.activity.bannerLoaded = false;
		
		if (this.activity.promoBanner != null) {
			this.activity.promoBanner.startBanner();
		} else {
			this.activity.promoPending = true;					
		}
	}		
}
