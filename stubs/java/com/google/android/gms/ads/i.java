/*
 * Stand-in for Play services' interstitial ad. No ad server is reached: a(d_2) starts a load
 * (busy) that completes on the main looper; show() shows a loaded ad, which the user closes at
 * once (listener b() then c()), and does nothing when none is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {
    public boolean busy;
    private boolean loaded;
    private String adUnitId;
    private AdListener listener;

    public i(final Context context) {
    }

    public void a(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(final AdListener listener) {
        this.listener = listener;
    }

    public void a(final d_2 request) {
        this.busy = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            this.busy = false;
            this.loaded = true;
            if (this.listener != null) {
                this.listener.a();
            }
        });
    }

    public boolean isReady() {
        return this.loaded;
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            if (this.listener != null) {
                this.listener.b();
                this.listener.c();
            }
        }
    }
}
