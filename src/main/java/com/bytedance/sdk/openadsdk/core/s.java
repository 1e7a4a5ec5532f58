package com.bytedance.sdk.openadsdk.core;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the ad shows of this run; the show event counts itself here. */
public class s {
    private static final AtomicInteger a = new AtomicInteger();

    public static int a() {
        return a.incrementAndGet();
    }
}
