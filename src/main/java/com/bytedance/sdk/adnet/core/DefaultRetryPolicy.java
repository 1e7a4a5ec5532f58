/*
 * A retry policy starting at 2500 ms with one retry and a multiplier of 1, so each retry doubles
 * the timeout; callers may change timeout and retry count in place.
 */
package com.bytedance.sdk.adnet.core;

/**
 * The retry policy with setters; see {@link e}.
 */
public class DefaultRetryPolicy extends e {

    public DefaultRetryPolicy() {
        super(2500, 1, 1.0f);
    }

    public DefaultRetryPolicy setTimeout(int timeoutMs) {
        a = timeoutMs;
        return this;
    }

    public DefaultRetryPolicy withTimeout(int timeoutMs) {
        return setTimeout(timeoutMs);
    }

    public DefaultRetryPolicy setRetryCount(int retries) {
        b = retries;
        return this;
    }
}
