/* Stand-in for Play services' analytics hit builders: only the event builder. */
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> fields = new HashMap<>();

        public EventBuilder set(final String key, final String value) {
            this.fields.put(key, value);
            return this;
        }

        public Map<String, String> build() {
            return new HashMap<>(this.fields);
        }
    }
}
