package com.bytedance.sdk.openadsdk.executor;

/** A pool task under its short name: see {@link PriorityRunnable}. */
public abstract class g extends PriorityRunnable {
    public g(String tag) {
        super(tag);
    }
}
