/* Stand-in for Firebase's remote config component: one config per namespace. */
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public final class k {
    private final Map<String, a> configs = new HashMap<>();

    public synchronized a a(final String namespace) {
        return this.configs.computeIfAbsent(namespace, name -> new a());
    }
}
