/*
 * Stand-in for the media player (stubs/exoplayer). It is the device's audio renderer, which is not
 * rebuilt here: it decodes and plays no sound. Preparing does open each renderer's stream and read
 * its first bytes off the main thread, so a reachable stream ends ready (4) and an unreachable one
 * reports the error and ends idle (1). Changes are reported to the listeners on the main thread.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class g {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<j> listeners = new CopyOnWriteArrayList<>();
    private aq[] renderers = new aq[0];
    private boolean playWhenReady;
    private int state = 1;

    g() {
    }

    public void a(j listener) {
        listeners.add(listener);
    }

    public void b(j listener) {
        listeners.remove(listener);
    }

    /** Prepares: state 2, then 4 once every renderer's stream answered, or the error and 1. */
    public void a(final aq[] prepared) {
        close(renderers);
        renderers = prepared;
        setState(2);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    for (aq renderer : prepared) renderer.open();
                } catch (Exception e) {
                    error = e;
                }
                final Exception cause = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (renderers != prepared) {
                            // Stopped or replaced while preparing.
                            close(prepared);
                        } else if (cause == null) {
                            setState(4);
                        } else {
                            close(prepared);
                            renderers = new aq[0];
                            for (j listener : listeners) listener.a(new f(cause));
                            setState(1);
                        }
                    }
                });
            }
        }).start();
    }

    public void a(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        report();
        for (j listener : listeners) listener.a();
    }

    public boolean b() {
        return playWhenReady;
    }

    public int a() {
        return state;
    }

    /** Stops: closes the streams and goes idle. */
    public void c() {
        close(renderers);
        renderers = new aq[0];
        setState(1);
    }

    /** Releases: stops and drops the listeners. */
    public void d() {
        c();
        listeners.clear();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        report();
    }

    private void report() {
        for (j listener : listeners) listener.a(playWhenReady, state);
    }

    private static void close(aq[] renderers) {
        for (aq renderer : renderers) renderer.close();
    }
}
