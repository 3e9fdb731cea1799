/*
 * Stand-in for the ad service's listener base class (stubs/ads). No real ads are fetched.
 */
package com.google.android.gms.ads;

public abstract class a {

    /** An ad loaded. */
    public void a() {
    }

    /** Loading failed with the given code. */
    public void a(int errorCode) {
    }

    /** A shown ad was closed. */
    public void b() {
    }
}
