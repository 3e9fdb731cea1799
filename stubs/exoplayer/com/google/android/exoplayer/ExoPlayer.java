/*
 * Stand-in for the media player (stubs/exoplayer). It is the device's audio renderer, which is not
 * rebuilt here: it decodes and plays no sound. Preparing does open each renderer's stream and read
 * its first bytes off the main thread, so a reachable stream ends ready and an unreachable one
 * reports the error and ends idle. Changes are reported to the listeners on the main thread.
 */
package com.google.android.exoplayer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ExoPlayer {
    public static final int STATE_IDLE = 1;
    public static final int STATE_PREPARING = 2;
    public static final int STATE_BUFFERING = 3;
    public static final int STATE_READY = 4;

    /** Stand-in for the media player's factory. */
    public static final class Factory {

        private Factory() {
        }

        public static ExoPlayer newInstance(int rendererCount) {
            return new ExoPlayer();
        }
    }

    /** Stand-in for the media player's listener. Every call comes on the main thread. */
    public interface Listener {

        /** Play-when-ready was changed and applied. */
        void onPlayWhenReadyCommitted();

        /** Preparing failed; the player is idle again. */
        void onPlayerError(ExoPlaybackException error);

        void onPlayerStateChanged(boolean playWhenReady, int playbackState);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<Listener> listeners = new CopyOnWriteArrayList<>();
    private TrackRenderer[] renderers = new TrackRenderer[0];
    private boolean playWhenReady;
    private int state = STATE_IDLE;

    ExoPlayer() {
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Prepares: preparing, then ready once every renderer's stream answered, or the error and idle. */
    public void prepare(final TrackRenderer... prepared) {
        close(renderers);
        renderers = prepared;
        setState(STATE_PREPARING);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Exception error = null;
                try {
                    for (TrackRenderer renderer : prepared) renderer.open();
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
                            setState(STATE_READY);
                        } else {
                            close(prepared);
                            renderers = new TrackRenderer[0];
                            for (Listener listener : listeners) listener.onPlayerError(new ExoPlaybackException(cause));
                            setState(STATE_IDLE);
                        }
                    }
                });
            }
        }).start();
    }

    public void setPlayWhenReady(boolean play) {
        if (playWhenReady == play) return;
        playWhenReady = play;
        report();
        for (Listener listener : listeners) listener.onPlayWhenReadyCommitted();
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public int getPlaybackState() {
        return state;
    }

    /** Stops: closes the streams and goes idle. */
    public void stop() {
        close(renderers);
        renderers = new TrackRenderer[0];
        setState(STATE_IDLE);
    }

    /** Releases: stops and drops the listeners. */
    public void release() {
        stop();
        listeners.clear();
    }

    private void setState(int newState) {
        if (state == newState) return;
        state = newState;
        report();
    }

    private void report() {
        for (Listener listener : listeners) listener.onPlayerStateChanged(playWhenReady, state);
    }

    private static void close(TrackRenderer[] renderers) {
        for (TrackRenderer renderer : renderers) renderer.close();
    }
}
