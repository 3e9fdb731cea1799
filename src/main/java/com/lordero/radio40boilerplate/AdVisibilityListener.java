package com.lordero.radio40boilerplate;

import android.view.View;

import com.google.android.gms.ads.AdListener;

/**
 * A loaded ad shows the banner; a failed load hides it so it takes no layout space.
 */
class AdVisibilityListener extends AdListener {
    final MainActivity activity;

    AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        activity.bannerAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        activity.bannerAd.setVisibility(View.GONE);
    }
}
