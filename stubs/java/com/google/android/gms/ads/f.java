/* Stand-in for Play services' ad sizes; g is the smart banner. */
package com.google.android.gms.ads;

public final class f {
    public static final f g = new f();
}
