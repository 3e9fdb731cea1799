package com.lordero.radio40boilerplate;

/**
 * Loads the next interstitial once the shown one is closed.
 */
class InterstitialAdListener extends com.google.android.gms.ads.a {
    final MainActivity activity;

    InterstitialAdListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b() {
        activity.loadInterstitial();
    }
}
