package com.bytedance.sdk.adnet.err;

/** The server answered with an error status. */
public class f extends VAdError {
    public f(String message, int errorCode) {
        super(message, errorCode);
    }
}
