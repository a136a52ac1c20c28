package com.google.android.exoplayer2.offline;

import java.util.List;

public interface O8u3007oO8u3007o8<T> {
    T O8〇oO8〇o8(List<u3007Ooo> keys);
}
