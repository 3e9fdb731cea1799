/*
 * Stand-in for the media player's codec selector (stubs/exoplayer); nothing is decoded here.
 */
package com.google.android.exoplayer;

public final class t {
    public static final t a = new t();
}
