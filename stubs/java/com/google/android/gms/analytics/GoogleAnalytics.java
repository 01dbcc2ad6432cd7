/*
 * Stand-in for Play services' analytics: one per application; reports which activities are
 * started and gives trackers, from a tracker settings file or a tracking id.
 */
package com.google.android.gms.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;
    public final List<Activity> started = new ArrayList<>();

    private GoogleAnalytics(final Context context) {
        this.context = context;
    }

    public static synchronized GoogleAnalytics getInstance(final Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    public void reportActivityStart(final Activity activity) {
        this.started.add(activity);
        Log.d("Analytics", "activity start " + activity.getClass().getSimpleName());
    }

    public void reportActivityStop(final Activity activity) {
        this.started.remove(activity);
        Log.d("Analytics", "activity stop " + activity.getClass().getSimpleName());
    }

    /** A tracker with the ga_trackingId of the given settings file. */
    public Tracker newTracker(final int configResId) {
        String trackingId = "";
        // Only the ga_trackingId entry is read here, and an unreadable file only logs and gives a
        // tracker with an empty id. Play services applies the file's other tracker settings as
        // well.
        try (XmlResourceParser parser = this.context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText();
                }
            }
        } catch (Exception e) {
            Log.e("Analytics", "tracker settings unreadable", e);
        }
        return new Tracker(trackingId);
    }

    public Tracker newTracker(final String trackingId) {
        return new Tracker(trackingId);
    }
}
