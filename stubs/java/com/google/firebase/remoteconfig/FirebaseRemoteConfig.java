/*
 * Stand-in for Firebase remote config: one per application. There is no server here: a fetch
 * succeeds with no remote values, so values come from the defaults; a missing key gives "", false
 * or 0.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();
    private final Map<String, Object> defaults = new HashMap<>();
    private FirebaseRemoteConfigSettings settings;

    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public void setConfigSettings(final FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    /** Replaces the defaults. */
    public synchronized void setDefaults(final Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Fetches the remote values. */
    public Task<Void> fetch() {
        return Tasks.forResult(null);
    }

    /** Activates the fetched values: there are none. */
    public boolean activateFetched() {
        return false;
    }

    public synchronized String getString(final String key) {
        final Object value = this.defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean getBoolean(final String key) {
        return Boolean.parseBoolean(this.getString(key));
    }

    public long getLong(final String key) {
        try {
            return Long.parseLong(this.getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
