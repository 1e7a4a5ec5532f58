package com.bytedance.sdk.openadsdk.executor;

import java.util.concurrent.ExecutorService;

/** The thread pools under short names: see {@link ThreadPoolManager}; tasks go to the base pool. */
public class e extends ThreadPoolManager {

    public static ExecutorService a() {
        return getBasePool();
    }

    public static void a(PriorityRunnable task) {
        executeBase(task);
    }
}
