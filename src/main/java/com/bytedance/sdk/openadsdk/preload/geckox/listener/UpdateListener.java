package com.bytedance.sdk.openadsdk.preload.geckox.listener;

/**
 * Told of each channel's update and clean-up.
 */
public interface UpdateListener {
    void onUpdateSuccess(String channel);

    void onUpdateFailed(String channel, Exception e);

    void onChannelCleaned(String channel);
}
