/* Stand-in for Play services' AdListener: a() loaded, b() opened, c() closed. */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void onAdFailedToLoad(final int errorCode) {
    }
}
