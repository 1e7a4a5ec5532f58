package com.bytedance.sdk.openadsdk.preload.geckox.source.request;

import java.util.List;

/**
 * Asks a package source for the channels of the updater.
 */
public class ChannelListRequest {
    public List<String> channels;

    public ChannelListRequest(List<String> channels) {
        this.channels = channels;
    }
}
