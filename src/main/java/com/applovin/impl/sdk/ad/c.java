package com.applovin.impl.sdk.ad;

/**
 * An ad spec: the ad token and the format it is asked in.
 */
public class c {
    private final String a;
    private final String b;

    public c(String token, String format) {
        this.a = token;
        this.b = format;
    }

    public String a() {
        return a;
    }

    public String c() {
        return b;
    }
}
