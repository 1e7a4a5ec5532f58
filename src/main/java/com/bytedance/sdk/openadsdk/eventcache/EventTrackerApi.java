/*
 * Contract for loading stored events, tracking each one, optionally synchronously, and shutting
 * down.
 */
package com.bytedance.sdk.openadsdk.eventcache;

import com.bytedance.sdk.openadsdk.report.model.AdEvent;

/** The SDK's event logger. */
public interface EventTrackerApi {
    void loadEvents();

    void track(AdEvent event);

    void track(AdEvent event, boolean synchronous);

    void shutdown();
}
