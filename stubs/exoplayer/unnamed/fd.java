/*
 * Stand-in for the media player's sample source (stubs/exoplayer): opening it opens its Uri through
 * the data source and reads the first bytes; it fails when the stream can't be had or is empty.
 */
package unnamed;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class fd {
    final Uri uri;
    final jv dataSource;
    final jt allocator;
    final int bufferSize;
    private volatile InputStream stream;

    public fd(Uri uri, jv dataSource, jt allocator, int bufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.allocator = allocator;
        this.bufferSize = bufferSize;
    }

    public void open() throws IOException {
        stream = dataSource.open(uri);
        if (stream.read(new byte[Math.min(allocator.size, bufferSize)]) < 0) {
            throw new EOFException("Nothing to play at " + uri);
        }
    }

    public void close() {
        InputStream open = stream;
        stream = null;
        try {
            if (open != null) open.close();
        } catch (IOException e) {
            // Already gone.
        }
    }
}
