package com.bytedance.sdk.adnet.err;

/** The request's headers or body could not be made. */
public class a extends VAdError {
    public a(String message) {
        super(message, 0);
    }
}
