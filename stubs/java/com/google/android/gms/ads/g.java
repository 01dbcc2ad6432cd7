/*
 * Stand-in for Play services' banner view. No ad server is reached: a(d_2) "loads" at once and
 * tells the listener a() on the main looper.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g extends View {
    private String adUnitId;
    private f adSize;
    private AdListener listener;

    public g(final Context context) {
        super(context);
    }

    public void a(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(final f adSize) {
        this.adSize = adSize;
    }

    public void a(final AdListener listener) {
        this.listener = listener;
    }

    public void a(final d_2 request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (this.listener != null) {
                this.listener.a();
            }
        });
    }
}
