package com.privanex.sheep;

import android.app.Application;

import java.util.HashMap;

/**
 * Keeps one tracker per TrackerType for the whole process.
 */
public class MyApplication extends Application {
	private HashMap trackers = new HashMap<>();

	/**
	 * synchronized, so concurrent first calls for the same type create only one tracker.
	 */
	final synchronized com.google.android.gms.analytics.m getTracker(TrackerType trackerType) {
		if (!trackers.containsKey(trackerType)) {
			com.google.android.gms.analytics.d analytics = com.google.android.gms.analytics.d.a(this);
			com.google.android.gms.analytics.m tracker;
			if (trackerType == TrackerType.APP_TRACKER) {
				tracker = analytics.a(R.xml.app_tracker);
			} else if (trackerType == TrackerType.GLOBAL_TRACKER) {
				tracker = analytics.a("UA-00000000-0");
			} else {
				tracker = analytics.a(R.xml.ecommerce_tracker);
			}
			trackers.put(trackerType, tracker);
		}
		return (com.google.android.gms.analytics.m) trackers.get(trackerType);
	}
}
