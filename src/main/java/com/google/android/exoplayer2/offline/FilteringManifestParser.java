/*
 * Wraps another parser of the same manifest type and, once that parser returns, may narrow its
 * result by handing the configured stream keys to the manifest's copy method.
 */
package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.ParsingLoadable.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

/**
 * The bound on T guarantees that every parsed manifest offers copy, so no cast is needed.
 */
public final class FilteringManifestParser<T extends FilterableManifest<T>> implements Parser<T> {
    private final Parser<T> parser;
    private final List<StreamKey> streamKeys;

    public FilteringManifestParser(Parser<T> parser, List<StreamKey> keys) {
        this.parser = parser;
        this.streamKeys = keys;
    }

    @Override
    public final T parse(Uri uri, InputStream inputStream) throws IOException {
        // Any IOException from the wrapped parser propagates before any filtering is attempted.
        T manifest = this.parser.parse(uri, inputStream);
        // Only filter the parsed result when keys were given
        return (this.streamKeys == null || this.streamKeys.isEmpty()) ? manifest : manifest.copy(this.streamKeys);
    }
}
