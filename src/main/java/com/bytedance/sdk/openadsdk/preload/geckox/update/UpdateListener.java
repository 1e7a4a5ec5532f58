package com.bytedance.sdk.openadsdk.preload.geckox.update;

/**
 * Told when an update run ends.
 */
public interface UpdateListener extends com.bytedance.sdk.openadsdk.preload.geckox.listener.UpdateListener {
    void onComplete();
}
