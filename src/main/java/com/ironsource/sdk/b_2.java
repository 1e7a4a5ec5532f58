package com.ironsource.sdk;

import java.util.Map;

/** One ad request: its name, id, size (banners only), extras and listener. */
public final class b_2 {
    public boolean a;
    public String b;
    public String c;
    public boolean d;
    public a_2 e;
    public Map<String, String> f;
    public com.ironsource.sdk.j.a_2 g;
    public boolean h;

    public b_2(String name, String id, boolean rewarded, boolean encoded, a_2 size,
               Map<String, String> extras, com.ironsource.sdk.j.a_2 listener) {
        this.b = name;
        this.c = id;
        this.a = rewarded;
        this.d = encoded;
        this.e = size;
        this.f = extras;
        this.g = listener;
    }

    // Only banners have a size.
    public final boolean a() {
        return e != null;
    }
}
