/*
 * Stand-in for the media player's buffer allocator (stubs/exoplayer): its size bounds the buffer
 * that a sample source reads into.
 */
package com.google.android.exoplayer.upstream;

public final class DefaultAllocator {
    private final int size;

    public DefaultAllocator(int size) {
        this.size = size;
    }

    public int getIndividualAllocationLength() {
        return size;
    }
}
