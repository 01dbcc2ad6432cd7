/* Stand-in for Play services' analytics tracker: a hit is kept and logged, not sent. */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {
    public final String trackingId;
    public final List<Map<String, String>> hits = new ArrayList<>();

    Tracker(final String trackingId) {
        this.trackingId = trackingId;
    }

    public void send(final Map<String, String> hit) {
        this.hits.add(hit);
        Log.d("Analytics", this.trackingId + " " + hit);
    }
}
