package com.ironsource.sdk.i;

import com.ironsource.sdk.settings.d;

/** Switch map of the display modes, indexed by mode - 1. */
final class a$1 {
    static final int[] a_4 = new int[3];

    static {
        a_4[d.a.a - 1] = 1;
        a_4[d.a.b - 1] = 2;
        a_4[d.a.c - 1] = 3;
    }

    private a$1() {
    }
}
