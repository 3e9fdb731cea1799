/*
 * Stand-in for the media player's sample source (stubs/exoplayer): opening it opens its Uri through
 * the data source and reads the first bytes; it fails when the stream can't be had or is empty.
 */
package com.google.android.exoplayer.extractor;

import android.net.Uri;

import com.google.android.exoplayer.upstream.DefaultAllocator;
import com.google.android.exoplayer.upstream.DefaultUriDataSource;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

public final class ExtractorSampleSource {
    final Uri uri;
    final DefaultUriDataSource dataSource;
    final DefaultAllocator allocator;
    final int bufferSize;
    private volatile InputStream stream;

    public ExtractorSampleSource(Uri uri, DefaultUriDataSource dataSource, DefaultAllocator allocator, int bufferSize) {
        this.uri = uri;
        this.dataSource = dataSource;
        this.allocator = allocator;
        this.bufferSize = bufferSize;
    }

    public void open() throws IOException {
        stream = dataSource.open(uri);
        if (stream.read(new byte[Math.min(allocator.getIndividualAllocationLength(), bufferSize)]) < 0) {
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
