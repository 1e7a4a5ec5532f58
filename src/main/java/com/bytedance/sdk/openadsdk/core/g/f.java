package com.bytedance.sdk.openadsdk.core.g;

/** The web resources of an ad page to preload, as the preload manager reads them. */
public class f {
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;

    public static f a() {
        return new f();
    }

    public f a(String value) {
        a = value;
        return this;
    }

    public f b(String value) {
        b = value;
        return this;
    }

    public f c(String value) {
        c = value;
        return this;
    }

    public f d(String value) {
        d = value;
        return this;
    }

    public f e(String value) {
        e = value;
        return this;
    }
}
