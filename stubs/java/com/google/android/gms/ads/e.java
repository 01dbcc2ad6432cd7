/* Stand-in for Play services' ad request builder: a(Class, Bundle) adds extras for an adapter, a() builds the request. */
package com.google.android.gms.ads;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class e {
    private final Map<Class<?>, Bundle> extras = new HashMap<>();

    public e a(final Class<?> adapter, final Bundle networkExtras) {
        this.extras.put(adapter, networkExtras);
        return this;
    }

    public d_2 a() {
        return new d_2(this.extras);
    }
}
