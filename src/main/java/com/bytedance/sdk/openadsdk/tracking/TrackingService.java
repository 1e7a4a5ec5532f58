package com.bytedance.sdk.openadsdk.tracking;

import java.util.List;

/** Sends tracking-URL pings with retries. */
public interface TrackingService {
    void reloadPending();

    void trackUrls(List<String> trackUrls);

    void shutdown();
}
