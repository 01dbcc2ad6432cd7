/* Stand-in for Firebase's remote config settings builder. */
package com.google.firebase.remoteconfig;

public final class g {
    private boolean developerMode;

    public g a(final boolean developerMode) {
        this.developerMode = developerMode;
        return this;
    }

    public f a() {
        return new f(this.developerMode);
    }
}
