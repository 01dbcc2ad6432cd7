/*
 * Runs on the UI thread after the delayed analytics thread's pause. It gets the Firebase Analytics
 * instance only when consentMode is above 0 and below 3. It then starts the remote config thread
 * and creates the banner and interstitial ads.
 */
package com.privanex.sheep;

import com.google.firebase.analytics.FirebaseAnalytics;

final class AnalyticsInitRunnable implements Runnable {
	private DelayedAnalyticsThread t;
	AnalyticsInitRunnable(DelayedAnalyticsThread t) {
		this.t = t;
	}
	
	@Override
	public final void run() {
		if (this.t.activity.consentMode > 0 && this.t.activity.consentMode < 3) {
			this.t.activity.analytics = FirebaseAnalytics.getInstance(this.t.activity.activityInstance);
		}
		
		new RemoteConfigThread(this.t.activity).start();
				
		this.t.activity.createBannerAd();
		this.t.activity.createInterstitialAd();
	}	
}
