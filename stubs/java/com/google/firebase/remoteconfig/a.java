/*
 * Stand-in for Firebase remote config. There is no server here: a fetch succeeds with no remote
 * values, so values come from the defaults; a missing key gives "", false or 0.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.d.h;

import java.util.HashMap;
import java.util.Map;

public final class a {
    private final Map<String, Object> defaults = new HashMap<>();
    private f settings;

    public void a(final f settings) {
        this.settings = settings;
    }

    /** Replaces the defaults. */
    public synchronized void a(final Map<String, Object> defaults) {
        this.defaults.clear();
        this.defaults.putAll(defaults);
    }

    /** Fetches the remote values. */
    public h b() {
        return new h(true);
    }

    /** Activates the fetched values: there are none. */
    public boolean a() {
        return false;
    }

    public synchronized String a(final String key) {
        final Object value = this.defaults.get(key);
        return value == null ? "" : String.valueOf(value);
    }

    public boolean b(final String key) {
        return Boolean.parseBoolean(this.a(key));
    }

    public long c(final String key) {
        try {
            return Long.parseLong(this.a(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}
