/*
 * Defines a parser callback that turns a URI and its input stream into a T.
 */
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.*;

public final class ParsingLoadable {
    public interface Parser<T> {
        T parse(Uri uri, InputStream inputStream) throws IOException;
    }
}
