/*
 * Exposes one process-wide single-thread executor, so submitted tasks run one at a time in
 * submission order.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * One background thread for file clean-up.
 */
public class TaskExecutor {
    private static final Executor executor = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return executor;
    }
}
