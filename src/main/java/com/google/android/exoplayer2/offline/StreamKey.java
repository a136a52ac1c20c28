/*
 * Identifies a track by period, group and track index, with value equality, a matching hash and an
 * ordering by period, then group, then track.
 */
package com.google.android.exoplayer2.offline;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class StreamKey implements Comparable<StreamKey> {
    public final int groupIndex;
    public final int periodIndex;
    public final int trackIndex;

    /**
     * This is the only constructor, and the fields are final, so every instance has all three
     * indices set to -1.
     */
    public StreamKey() {
        this.periodIndex = -1;
        this.groupIndex = -1;
        this.trackIndex = -1;
    }

    @Override
    public final int compareTo(@NonNull StreamKey other) {
        // Each level compares by subtraction; for example, period 2 against 5 gives -3, which
        // orders this key first, and a zero falls through to the next index.
        int i = this.periodIndex - other.periodIndex;
        if (i == 0) {
            i = this.groupIndex - other.groupIndex;
            if (i == 0) {
                return this.trackIndex - other.trackIndex;
            }
        }
        return i;
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        StreamKey other = (StreamKey) obj;
        return this.periodIndex == other.periodIndex && this.groupIndex == other.groupIndex && this.trackIndex == other.trackIndex;
    }

    @Override
    public final int hashCode() {
        // For example, indices period 1, group 2, track 3 give (1*31+2)*31+3 = 1026.
        return (((this.periodIndex * 31) + this.groupIndex) * 31) + this.trackIndex;
    }

    @Override
    public final String toString() {
        // For example, a default key prints as -1.-1.-1.
        return this.periodIndex + "." + this.groupIndex + "." + this.trackIndex;
    }
}
