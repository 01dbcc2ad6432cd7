/* Stand-in for Play services' ad request: keeps its extras per adapter. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class d_2 {
    private final Map<Class<?>, Bundle> extras;

    d_2(final Map<Class<?>, Bundle> extras) {
        this.extras = new HashMap<>(extras);
    }

    public Bundle getNetworkExtrasBundle(final Class<?> adapter) {
        return this.extras.get(adapter);
    }
}
