package com.bytedance.sdk.openadsdk.preload.geckox.source;

/**
 * A receiver of the updater's channel-list requests.
 */
public interface PackageSource {
    boolean isReady();

    void send(String request, int type);
}
