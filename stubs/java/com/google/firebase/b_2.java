/* Stand-in for the Firebase app: c() is the default app, a(Class) its component of that type. */
package com.google.firebase;

import com.google.firebase.remoteconfig.k;

public final class b_2 {
    private static final b_2 DEFAULT_APP = new b_2();
    private final k remoteConfigComponent = new k();

    public static b_2 c() {
        return DEFAULT_APP;
    }

    public Object a(final Class<?> type) {
        return type == k.class ? this.remoteConfigComponent : null;
    }
}
