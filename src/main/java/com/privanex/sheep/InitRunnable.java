/*
 * Runs on the UI thread to build the banner and interstitial ad requests. It then gets the
 * Firebase Analytics instance, but only when consentMode is above 0 and below 3.
 */
package com.privanex.sheep;

import com.google.firebase.analytics.FirebaseAnalytics;

final class InitRunnable implements Runnable {
	private InitThread t;
	InitRunnable(InitThread t) {
		this.t = t;
	}
	
	@Override
	public final void run() {
		this.t.activity.buildBannerRequest();
		this.t.activity.buildInterstitialRequest();	
		// if analytics consent is given, initialize them.
		if (this.t.activity.consentMode > 0 && this.t.activity.consentMode < 3) {
			this.t.activity.analytics = FirebaseAnalytics.getInstance(this.t.activity.activityInstance);
		}
	}	
}
