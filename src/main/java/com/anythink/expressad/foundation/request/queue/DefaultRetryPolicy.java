/*
 * Gives each request one 15-second attempt and no retries.
 */
package com.anythink.expressad.foundation.request.queue;

/** One attempt of 15 s. */
public class DefaultRetryPolicy implements RetryPolicy {
    private static final int TIMEOUT_MS = 15000;

    /**
     * RetryPolicy reads this value as the timeout of one attempt in ms.
     */
    @Override
    public int getRetryCount() {
        return TIMEOUT_MS;
    }

    @Override
    public boolean hasAttemptsLeft() {
        return false;
    }
}
