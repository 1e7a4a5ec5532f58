package com.iab.omid.library.mopub.a;

/** Turns a stream's volume into a value from 0 to 1. */
public final class a {

    public final float a(int current, int max) {
        if (max <= 0 || current <= 0) {
            return 0f;
        }
        return Math.min(1f, (float) current / max);
    }
}
