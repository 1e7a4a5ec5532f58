package com.ironsource.sdk;

/** The product type of a request, as events report it. */
public final class d_2 {

    private d_2() {
    }

    public static Object a(b_2 request) {
        return request.a() ? com.ironsource.sdk.g.d.e.a : com.ironsource.sdk.g.d.e.c;
    }
}
