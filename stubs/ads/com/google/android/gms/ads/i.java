/*
 * Stand-in for the ad service's interstitial (stubs/ads): a load reports a blank ad as loaded on
 * the main thread; showing it closes it at once, so it is no longer loaded and the closed callback
 * follows.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class i {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private a listener;
    private boolean loaded;

    public i(Context context) {
    }

    /** The ad unit id: no ads are fetched, so it is not used. */
    public void a(String adUnitId) {
    }

    public void a(a listener) {
        this.listener = listener;
    }

    public void a(d request) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                if (listener != null) listener.a();
            }
        });
    }

    public boolean a() {
        return loaded;
    }

    public void b() {
        if (!loaded) return;
        loaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.b();
            }
        });
    }
}
