package com.google.android.exoplayer2.Iu4e28L;

import android.net.Uri;

import java.io.*;

public interface Oo8<T> {
    T O8〇oO8〇o8(Uri uri, InputStream inputStream) throws IOException;
}
