/*
 * Hands out a process-wide running number that is one higher on each getValue call; the singleton
 * instance holds no state of its own.
 */
package com.anythink.expressad.foundation.core.net;

import java.util.concurrent.atomic.AtomicInteger;

/** Request-wide settings: the running number sent with each request. */
public final class RequestConfig {
    private static final RequestConfig INSTANCE = new RequestConfig();
    /**
     * AtomicInteger gives concurrent callers distinct values; the first call returns 1, and the
     * value wraps to negative after Integer.MAX_VALUE.
     */
    private static final AtomicInteger counter = new AtomicInteger();

    public static RequestConfig getInstance() {
        return INSTANCE;
    }

    public static int getValue() {
        return counter.incrementAndGet();
    }
}
