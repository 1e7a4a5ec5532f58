/*
 * Forwards pool and thread statistics to the event reporter, one JSON event per report call.
 */
package com.bytedance.sdk.openadsdk.executor;

import com.bytedance.sdk.openadsdk.executor.stats.PoolStats;
import com.bytedance.sdk.openadsdk.executor.stats.ThreadStats;
import com.bytedance.sdk.openadsdk.report.EventReporter;

/** Sends the thread pools' statistics as SDK events. */
public class EventMonitorCallback implements MonitorCallback {
    @Override
    public void reportPoolStats(PoolStats stats) {
        // The two event names keep pool summaries apart from thread counts in the reported stream.
        EventReporter.getInstance().reportJson("thread_pool_stats", stats.toJson());
    }

    @Override
    public void reportThreadStats(ThreadStats stats) {
        EventReporter.getInstance().reportJson("thread_stats", stats.toJson());
    }
}
