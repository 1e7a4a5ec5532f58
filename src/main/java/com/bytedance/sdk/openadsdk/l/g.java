package com.bytedance.sdk.openadsdk.l;

import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;

/** A pool task under another short name: see {@link PriorityRunnable}. */
public abstract class g extends PriorityRunnable {
    public g(String tag) {
        super(tag);
    }
}
