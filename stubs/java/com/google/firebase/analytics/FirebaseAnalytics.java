/* Stand-in for Firebase Analytics: one per application; an event is kept and logged, not sent. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final Context context;
    public final List<String> events = new ArrayList<>();

    private FirebaseAnalytics(final Context context) {
        this.context = context;
    }

    public static synchronized FirebaseAnalytics getInstance(final Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new FirebaseAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Null params throw here, whereas Firebase accepts null. Only the "value" entry is kept, and
     * nothing is sent.
     */
    public void logEvent(final String name, final Bundle params) {
        this.events.add(name + " " + params.getString("value"));
        Log.d("FirebaseAnalytics", name + " " + params);
    }
}
