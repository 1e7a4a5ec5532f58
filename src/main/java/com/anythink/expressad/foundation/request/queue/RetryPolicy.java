package com.anythink.expressad.foundation.request.queue;

public interface RetryPolicy {
    /** The connect and read timeout of one attempt, in ms. */
    int getRetryCount();

    boolean hasAttemptsLeft();
}
