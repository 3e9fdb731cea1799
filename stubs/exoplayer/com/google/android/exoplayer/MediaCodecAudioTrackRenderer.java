/*
 * Stand-in for the media player's audio renderer (stubs/exoplayer): it holds its sample source and
 * opens it for the player.
 */
package com.google.android.exoplayer;

import com.google.android.exoplayer.extractor.ExtractorSampleSource;

import java.io.IOException;

public final class MediaCodecAudioTrackRenderer extends TrackRenderer {
    final ExtractorSampleSource source;
    final MediaCodecSelector selector;

    public MediaCodecAudioTrackRenderer(ExtractorSampleSource source, MediaCodecSelector selector) {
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
