/*
 * Stand-in for the media player's buffer allocator (stubs/exoplayer): its size bounds the buffer
 * that a sample source reads into.
 */
package unnamed;

public final class jt {
    final int size;

    public jt(int size) {
        this.size = size;
    }
}
