/* Stand-in for Play services' task: already complete; a listener is called on the main looper. */
package com.google.android.gms.d;

import android.os.Handler;
import android.os.Looper;

public class h {
    private final boolean successful;

    public h(final boolean successful) {
        this.successful = successful;
    }

    public boolean b() {
        return this.successful;
    }

    public h a(final c listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
        return this;
    }
}
