package com.bytedance.sdk.openadsdk.core.d;

import android.text.TextUtils;

/** An image of an ad: url, width, height. */
public class h {
    private final String a;
    private final int b;
    private final int c;

    public h(String url, int width, int height) {
        this.a = url;
        this.b = width;
        this.c = height;
    }

    public String a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }

    /** Whether the image can be shown: it has a url and a size. */
    public boolean d() {
        return !TextUtils.isEmpty(a) && b > 0 && c > 0;
    }
}
