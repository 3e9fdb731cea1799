/*
 * Stand-in for the ad service's request builder (stubs/ads).
 */
package com.google.android.gms.ads;

public final class f {

    public d a() {
        return new d();
    }
}
