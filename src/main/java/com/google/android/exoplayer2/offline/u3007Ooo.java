package com.google.android.exoplayer2.offline;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public final class u3007Ooo implements Comparable {
    public final int IL1Iii;
    public final int O8〇oO8〇o8;
    public final int 〇Ooo;

    public u3007Ooo() {
        this.O8〇oO8〇o8 = -1;
        this.IL1Iii = -1;
        this.〇Ooo = -1;
    }

    @Override
    public final int compareTo(@NonNull Object obj) {
        u3007Ooo other = (u3007Ooo) obj;
        int i = this.O8〇oO8〇o8 - other.O8〇oO8〇o8;
        if (i == 0) {
            i = this.IL1Iii - other.IL1Iii;
            if (i == 0) {
                return this.〇Ooo - other.〇Ooo;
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
        u3007Ooo other = (u3007Ooo) obj;
        return this.O8〇oO8〇o8 == other.O8〇oO8〇o8 && this.IL1Iii == other.IL1Iii && this.〇Ooo == other.〇Ooo;
    }

    @Override
    public final int hashCode() {
        return (((this.O8〇oO8〇o8 * 31) + this.IL1Iii) * 31) + this.〇Ooo;
    }

    @Override
    public final String toString() {
        return this.O8〇oO8〇o8 + "." + this.IL1Iii + "." + this.〇Ooo;
    }
}
