/*
 * Stand-in for the media player's factory (stubs/exoplayer).
 */
package com.google.android.exoplayer;

public final class i {

    private i() {
    }

    public static g a(int rendererCount) {
        return new g();
    }
}
