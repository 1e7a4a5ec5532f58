package com.bytedance.sdk.openadsdk.core.d;

/** How many times an ad may be shown. */
public class f {
    private final int a;

    public f(int count) {
        this.a = count;
    }

    public int a() {
        return a;
    }
}
