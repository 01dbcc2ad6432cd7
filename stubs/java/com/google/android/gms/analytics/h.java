/* Stand-in for Play services' analytics event builder. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class h {
    private final Map<String, String> fields = new HashMap<>();

    public h a(final String key, final String value) {
        this.fields.put(key, value);
        return this;
    }

    public Map<String, String> a() {
        return new HashMap<>(this.fields);
    }
}
