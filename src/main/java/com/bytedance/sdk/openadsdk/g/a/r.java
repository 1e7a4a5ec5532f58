package com.bytedance.sdk.openadsdk.g.a;

/** A bridge call's failure, with its code (-1 refused, -2 no answer, -4 no such namespace). */
public class r extends Exception {
    public final int code;

    public r(int code) {
        this.code = code;
    }

    public r(int code, String message) {
        super(message);
        this.code = code;
    }
}
