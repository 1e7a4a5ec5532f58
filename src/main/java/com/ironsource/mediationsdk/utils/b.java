package com.ironsource.mediationsdk.utils;

/** A placement's capping: how many shows per period. */
public class b {
    public final int a;
    public final long b;

    public b(int limit, long periodMillis) {
        this.a = limit;
        this.b = periodMillis;
    }
}
