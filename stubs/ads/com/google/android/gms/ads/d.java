/*
 * Stand-in for the ad service's request (stubs/ads), built by f.
 */
package com.google.android.gms.ads;

public final class d {

    d() {
    }
}
