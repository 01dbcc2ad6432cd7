/* Stand-in for AndEngine's Debug: logs errors. */
package org.andengine.util.debug;

import android.util.Log;

public final class Debug {
    private Debug() {
    }

    public static void e(final Throwable throwable) {
        Log.e("AndEngine", throwable.toString(), throwable);
    }
}
