package com.bytedance.sdk.adnet.core;

/**
 * Retry policy: the timeout of one attempt, how many retries follow, and the timeout's growth.
 */
public class e {
    protected int a;
    protected int b;
    protected final float c;

    public e(int timeoutMs, int maxRetries, float backoffMultiplier) {
        this.a = timeoutMs;
        this.b = maxRetries;
        this.c = backoffMultiplier;
    }

    public int getTimeout() {
        return a;
    }

    public int getRetryCount() {
        return b;
    }

    /** Grows the timeout for the next attempt. */
    public void retry() {
        a += (int) (a * c);
    }
}
