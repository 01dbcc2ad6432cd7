/* Stand-in for Play services' ad request and its builder: keeps its extras per adapter. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps a copy of the builder's extras per adapter class and models nothing else of a request.
 */
public final class AdRequest {
    private final Map<Class<?>, Bundle> extras;

    AdRequest(final Map<Class<?>, Bundle> extras) {
        this.extras = new HashMap<>(extras);
    }

    public Bundle getNetworkExtrasBundle(final Class<?> adapter) {
        return this.extras.get(adapter);
    }

    public static final class Builder {
        private final Map<Class<?>, Bundle> extras = new HashMap<>();

        public Builder addNetworkExtrasBundle(final Class<?> adapter, final Bundle networkExtras) {
            this.extras.put(adapter, networkExtras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this.extras);
        }
    }
}
