/*
 * Stand-in for Play services' interstitial ad. No ad server is reached: loadAd starts a load
 * (isLoading) that completes on the main looper; show() shows a loaded ad, which the user closes
 * at once (listener onAdOpened() then onAdClosed()), and does nothing when none is loaded.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loading;
    private boolean loaded;
    private String adUnitId;
    private AdListener listener;

    public InterstitialAd(final Context context) {
    }

    public void setAdUnitId(final String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(final AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(final AdRequest request) {
        this.loading = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            this.loading = false;
            this.loaded = true;
            if (this.listener != null) {
                this.listener.onAdLoaded();
            }
        });
    }

    public boolean isLoading() {
        return this.loading;
    }

    public boolean isLoaded() {
        return this.loaded;
    }

    public void show() {
        if (this.loaded) {
            this.loaded = false;
            if (this.listener != null) {
                this.listener.onAdOpened();
                this.listener.onAdClosed();
            }
        }
    }
}
