package com.lordero.radio40boilerplate;

import android.view.View;

/**
 * The no-argument callback shows the banner; the int callback hides it so it takes no layout
 * space.
 */
class AdVisibilityListener extends com.google.android.gms.ads.a {
    final MainActivity activity;

    AdVisibilityListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        super.a();
        activity.bannerAd.setVisibility(View.VISIBLE);
    }

    @Override
    public void a(int i) {
        activity.bannerAd.setVisibility(View.GONE);
    }
}
