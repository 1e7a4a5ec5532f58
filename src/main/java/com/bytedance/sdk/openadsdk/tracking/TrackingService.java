package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/** Sends tracking-URL pings with retries. */
public interface TrackingService {
    void reloadPending();

    void trackUrls(List<String> trackUrls);

    void shutdown();

    /** {@link #trackUrls} under its short name. */
    default void a(List<String> trackUrls) {
        trackUrls(trackUrls);
    }
}
