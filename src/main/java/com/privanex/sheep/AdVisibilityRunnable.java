package com.privanex.sheep;

import android.view.View;

final class AdVisibilityRunnable implements Runnable {
	
	private MainActivity activity;
	
	AdVisibilityRunnable(MainActivity activity) {
		this.activity = activity;
	}

	/**
	 * The banner is shown only if it exists and bannerLoaded is set, and the mode is below 3
	 * or is 3 with bannerForChildren. Otherwise promoBanner.showBanner() runs under the same
	 * mode rule.
	 */
	@Override
	public final void run() {
		if (this.activity.bannerAdView != null && this.activity.bannerLoaded == true
				&& (this.activity.consentMode < 3 || (this.activity.consentMode == 3 && this.activity.bannerForChildren == true))) {
			this.activity.bannerAdView.setVisibility(View.VISIBLE);
		} else if ( this.activity.promoBanner != null && this.activity.promoBanner.loaded == true
				&& ( this.activity.consentMode < 3 || ( this.activity.consentMode == 3 && this.activity.bannerForChildren == true ) ) ) {
			this.activity.promoBanner.showBanner();
		}				
		if (this.activity.adContainer != null) {
			this.activity.adContainer.requestLayout();
		}				
	}
}
