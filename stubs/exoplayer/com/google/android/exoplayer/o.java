/*
 * Stand-in for the media player's audio renderer (stubs/exoplayer): it holds its sample source and
 * opens it for the player.
 */
package com.google.android.exoplayer;

import java.io.IOException;

import unnamed.fd;

public final class o extends aq {
    final fd source;
    final t selector;

    public o(fd source, t selector) {
        this.source = source;
        this.selector = selector;
    }

    @Override
    void open() throws IOException {
        source.open();
    }

    @Override
    void close() {
        source.close();
    }
}
