/*
 * Stand-in for the media player's codec selector (stubs/exoplayer); nothing is decoded here.
 */
package com.google.android.exoplayer;

public final class MediaCodecSelector {
    public static final MediaCodecSelector DEFAULT = new MediaCodecSelector();
}
