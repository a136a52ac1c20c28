package com.google.android.exoplayer2.offline;

import android.net.Uri;

import com.google.android.exoplayer2.Iu4e28L.Oo8;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class IL1Iii<T extends O8u3007oO8u3007o8<T>> implements Oo8 {
    private final Oo8<T> O8〇oO8〇o8;
    private final List<u3007Ooo> IL1Iii;

    public IL1Iii(Oo8<T> parser, List<u3007Ooo> keys) {
        this.O8〇oO8〇o8 = parser;
        this.IL1Iii = keys;
    }

    @Override
    public final Object O8〇oO8〇o8(Uri uri, InputStream inputStream) throws IOException {
        O8u3007oO8u3007o8 manifest = this.O8〇oO8〇o8.O8〇oO8〇o8(uri, inputStream);
        List<u3007Ooo> list = this.IL1Iii;
        // Only filter the parsed result when keys were given
        return (list == null || list.isEmpty()) ? manifest : (O8u3007oO8u3007o8) manifest.O8〇oO8〇o8(this.IL1Iii);
    }
}
