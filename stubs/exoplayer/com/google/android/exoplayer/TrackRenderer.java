/*
 * Stand-in for the media player's renderer type (stubs/exoplayer): a renderer opens its source when
 * the player prepares and closes it when the player stops. Nothing is decoded or played.
 */
package com.google.android.exoplayer;

import java.io.IOException;

public abstract class TrackRenderer {

    abstract void open() throws IOException;

    abstract void close();
}
