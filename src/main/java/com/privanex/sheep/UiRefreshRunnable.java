/*
 * On the UI thread, makes the banner INVISIBLE, which keeps its layout space, asks the ad
 * container to lay out again, and hides the promo banner. Each step is skipped when its object is
 * null.
 */
package com.privanex.sheep;

import android.view.View;

final class UiRefreshRunnable implements Runnable {
	
	private MainActivity activity;
	
	UiRefreshRunnable(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {			
		if (this.activity.bannerAdView != null) {
			this.activity.bannerAdView.setVisibility(View.INVISIBLE);
		}				
		if (this.activity.adContainer != null) {
			this.activity.adContainer.requestLayout();
		}	
		if (this.activity.promoBanner != null) {
			this.activity.promoBanner.hideBanner();
		}			
	}
}
