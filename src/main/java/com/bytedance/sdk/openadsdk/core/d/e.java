package com.bytedance.sdk.openadsdk.core.d;

/** The deep link of an ad: the app link, the fallback web url, the fallback kind. */
public class e {
    private final String a;
    private final String b;
    private final int c;

    public e(String deepLink, String fallbackUrl, int fallbackType) {
        this.a = deepLink;
        this.b = fallbackUrl;
        this.c = fallbackType;
    }

    public String a() {
        return a;
    }

    public String b() {
        return b;
    }

    public int c() {
        return c;
    }
}
