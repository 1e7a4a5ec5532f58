package com.bytedance.sdk.openadsdk.g.a;

import com.bytedance.sdk.openadsdk.jsbridge.Decision;

/** The context of a raw bridge call: the method, the page's permission, and the call's listener. */
public class s {
    public final String a;
    public final Decision b;
    public final a c;

    public s(String method, Decision decision, a listener) {
        this.a = method;
        this.b = decision;
        this.c = listener;
    }

    /** Listens to a raw call. */
    public interface a {
    }
}
