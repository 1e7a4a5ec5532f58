package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.openadsdk.executor.stats.PoolStats;
import com.bytedance.sdk.openadsdk.executor.stats.ThreadStats;

/** Receives the thread pools' statistics from {@link ExecutorMonitor}. */
public interface MonitorCallback {
    void reportPoolStats(PoolStats stats);

    void reportThreadStats(ThreadStats stats);
}
