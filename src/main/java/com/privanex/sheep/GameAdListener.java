package com.privanex.sheep;

import com.google.android.gms.ads.AdListener;

final class GameAdListener extends AdListener {
	
	private MainActivity activity;
	
	GameAdListener(MainActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAdLoaded() {			
		this.activity.adShowing = true;
		MainActivity.updateAdState(activity, true);
	}

	@Override
	public final void onAdOpened() {
		this.activity.sceneCounter = 0;
	}

	/**
	 * Builds a new interstitial request first. It then leaves the loading scene for the game only
	 * if that scene is still current and the engine exists.
	 */
	@Override
	public final void onAdClosed() {
		this.activity.buildInterstitialRequest();
		if (activity.currentSceneName.equals("loadingInGameScene") && this.activity.mEngine != null) {
			this.activity.showGameScene();
		}
		this.activity.sceneCounter = 0;
	}

	/**
	 * After a load failure, show() runs only when the ad exists, no load is under way and none is
	 * ready.
	 */
	@Override
	public final void onAdFailedToLoad(int errorCode) {
		if (this.activity.interstitialAd != null) {
			if (!this.activity.interstitialAd.isLoading() && !this.activity.interstitialAd.isLoaded()) {
				this.activity.interstitialAd.show();
			}
		}
	}
}
