/* Stand-in for Firebase's remote config settings. */
package com.google.firebase.remoteconfig;

public final class f {
    final boolean developerMode;

    f(final boolean developerMode) {
        this.developerMode = developerMode;
    }
}
