package com.privanex.sheep;

import android.view.View;

final class AdVisibilityRunnable implements Runnable {
	
	private MainActivity activity;
	
	AdVisibilityRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The banner is shown only if it exists and alertDialogShown is set, and the mode is below 3
	 * or is 3 with soundEnabled. Otherwise promoScene.showBanner() runs under the same mode rule.
	 */
	@Override
	public final void run() {
		if (this.activity.bannerAdView != null && this.activity.alertDialogShown == true
				&& (this.activity.consentMode < 3 || (this.activity.consentMode == 3 && this.activity.soundEnabled == true))) {
			this.activity.bannerAdView.setVisibility(View.VISIBLE);
		} else if ( this.activity.promoScene != null && this.activity.promoScene.loaded == true
				&& ( this.activity.consentMode < 3 || ( this.activity.consentMode == 3 && this.activity.soundEnabled == true ) ) ) {
			this.activity.promoScene.showBanner();
		}				
		if (this.activity.adContainer != null) {
			this.activity.adContainer.requestLayout();
		}				
	}
}
