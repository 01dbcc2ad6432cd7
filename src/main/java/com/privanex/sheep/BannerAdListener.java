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
		this.activity.alertDialogShown = true;
		MainActivity.onBannerLoaded(activity);
	}

	/**
	 * On failure the promo scene takes over. If it does not exist yet, promoPending records the
	 * failure.
	 */
	@Override
	public final void onAdFailedToLoad(int error) {
		this.activity.alertDialogShown = false;
		
		if (this.activity.promoScene != null) {
			this.activity.promoScene.startBanner();
		} else {
			this.activity.promoPending = true;					
		}
	}		
}
