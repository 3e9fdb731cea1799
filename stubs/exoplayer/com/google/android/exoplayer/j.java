/*
 * Stand-in for the media player's listener (stubs/exoplayer). Every call comes on the main thread.
 */
package com.google.android.exoplayer;

public interface j {

    /** Play-when-ready was changed and applied. */
    void a();

    /** Preparing failed; the player is idle again. */
    void a(f error);

    /** States: 1 idle, 2 preparing, 3 buffering, 4 ready. */
    void a(boolean playWhenReady, int playbackState);
}
