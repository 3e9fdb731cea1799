/*
 * Stand-in for the ad service's listener base class (stubs/ads). No real ads are fetched.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** An ad loaded. */
    public void onAdLoaded() {
    }

    /** Loading failed with the given code. */
    public void onAdFailedToLoad(int errorCode) {
    }

    /** A shown ad was closed. */
    public void onAdClosed() {
    }
}
