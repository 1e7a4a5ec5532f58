package com.applovin.impl.a;

/**
 * Why a VAST ad failed, with the VAST error code its error trackers are fired with.
 */
public enum f {
    a(900), b(2), c(3), e(100), f(403), h(302), i(303), m(301);

    private final int g;

    f(int code) {
        this.g = code;
    }

    public int a() {
        return g;
    }
}
