package com.bytedance.sdk.openadsdk.proxy.manager;

import com.bytedance.sdk.openadsdk.proxy.HostCycler;

/** Receives the download progress (percent) of a proxy task, on the main thread. */
public interface CacheManager {

    void notifyProgress(HostCycler source, int progress);
}
