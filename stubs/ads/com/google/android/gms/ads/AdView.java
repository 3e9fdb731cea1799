/*
 * Stand-in for the ad service's banner (stubs/ads): a plain view. Loading needs no network and
 * reports a blank ad as loaded on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public final class AdView extends View {
    private a listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(a listener) {
        this.listener = listener;
    }

    public void a(d request) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.a();
            }
        });
    }

    /** Resume: nothing is running to resume. */
    public void a() {
    }
}
