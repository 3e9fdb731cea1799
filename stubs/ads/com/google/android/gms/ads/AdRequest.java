/*
 * Stand-in for the ad service's request (stubs/ads), built by its Builder.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    AdRequest() {
    }

    /** Stand-in for the ad service's request builder. */
    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
