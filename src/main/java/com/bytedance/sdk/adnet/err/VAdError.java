package com.bytedance.sdk.adnet.err;

import com.bytedance.sdk.adnet.core.i;

/**
 * An error of the adnet stack, with its code and, where one came, the network response.
 */
public class VAdError extends Exception {
    public final i networkResponse;
    private final int errorCode;

    public VAdError(String message, int errorCode) {
        super(message);
        this.networkResponse = null;
        this.errorCode = errorCode;
    }

    public VAdError(Throwable cause, int errorCode) {
        super(cause);
        this.networkResponse = null;
        this.errorCode = errorCode;
    }

    public VAdError(i response) {
        super("bad response");
        this.networkResponse = response;
        this.errorCode = response == null ? 0 : response.a;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
