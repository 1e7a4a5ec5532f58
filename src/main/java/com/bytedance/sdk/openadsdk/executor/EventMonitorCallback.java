package com.bytedance.sdk.openadsdk.executor;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.executor.stats.PoolStats;
import com.bytedance.sdk.openadsdk.executor.stats.ThreadStats;
import com.bytedance.sdk.openadsdk.report.EventReporter;

/** Sends the thread pools' statistics as SDK events. */
public class EventMonitorCallback implements MonitorCallback {
    @Override
    public void reportPoolStats(PoolStats stats) {
        EventReporter.getInstance().reportJson(StringResolver.resolve(""), stats.toJson());
    }

    @Override
    public void reportThreadStats(ThreadStats stats) {
        EventReporter.getInstance().reportJson(StringResolver.resolve(""), stats.toJson());
    }
}
