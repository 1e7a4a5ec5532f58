package com.bytedance.sdk.openadsdk.d;

/** The result of an upload: sent, the server's status code, and whether the events are to be dropped. */
public class i {
    public final boolean a;
    public final int b;
    public final boolean d;

    public i(boolean sent, int code, boolean drop) {
        this.a = sent;
        this.b = code;
        this.d = drop;
    }
}
