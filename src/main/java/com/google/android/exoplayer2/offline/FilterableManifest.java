/*
 * Lets a manifest type produce a copy limited to the given stream keys.
 */
package com.google.android.exoplayer2.offline;

import java.util.List;

public interface FilterableManifest<T> {
    T copy(List<StreamKey> keys);
}
