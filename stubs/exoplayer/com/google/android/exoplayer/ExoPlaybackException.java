/*
 * Stand-in for the media player's playback exception (stubs/exoplayer): carries the cause of a
 * failed prepare.
 */
package com.google.android.exoplayer;

public final class ExoPlaybackException extends Exception {

    ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
