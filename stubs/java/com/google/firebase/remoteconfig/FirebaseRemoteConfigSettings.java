/* Stand-in for Firebase's remote config settings and their builder. */
package com.google.firebase.remoteconfig;

/**
 * Keeps the developer-mode flag, but unlike Firebase's isDeveloperModeEnabled() it offers no
 * getter.
 */
public final class FirebaseRemoteConfigSettings {
    final boolean developerMode;

    FirebaseRemoteConfigSettings(final boolean developerMode) {
        this.developerMode = developerMode;
    }

    public static final class Builder {
        private boolean developerMode;

        public Builder setDeveloperModeEnabled(final boolean developerMode) {
            this.developerMode = developerMode;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this.developerMode);
        }
    }
}
