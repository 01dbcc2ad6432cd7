/*
 * Caches one Google Analytics tracker per TrackerType, so repeated getTracker calls reuse the same
 * instance.
 */
package com.privanex.sheep;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class MyApplication extends Application {
	private HashMap<TrackerType, Tracker> trackers = new HashMap<>();

	/**
	 * Synchronized so two threads can't both miss the map and create duplicate trackers; any type
	 * other than the two named uses the ecommerce config.
	 */
	final synchronized Tracker getTracker(TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
			Tracker tracker;
			if (trackerType == TrackerType.APP_TRACKER) {
				tracker = analytics.newTracker(R.xml.app_tracker);
			} else if (trackerType == TrackerType.GLOBAL_TRACKER) {
				tracker = analytics.newTracker("UA-00000000-0");
			} else {
				tracker = analytics.newTracker(R.xml.ecommerce_tracker);
			}
			trackers.put(trackerType, tracker);
		}
		return trackers.get(trackerType);
	}
}
