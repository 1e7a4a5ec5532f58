package com.bytedance.sdk.adnet.err;

import com.bytedance.sdk.adnet.core.i;

/** A response that could not be parsed. */
public class e extends VAdError {
    public e(i response) {
        super(response);
    }

    public e(Throwable cause, int errorCode) {
        super(cause, errorCode);
    }
}
