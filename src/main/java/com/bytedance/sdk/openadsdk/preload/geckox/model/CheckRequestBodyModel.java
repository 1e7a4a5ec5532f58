/*
 * Holds the check request's four parts, set through setters, with nested types for a local
 * version, a group and a target channel.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.model;

import java.util.List;
import java.util.Map;

/**
 * The body of the check request: device data, local versions and the channels asked for.
 */
public class CheckRequestBodyModel {
    private Common common;
    /**
     * local and deployments are untyped maps, so whatever values the caller puts in decide their
     * shape.
     */
    private Map<String, Object> local;
    private Map<String, Object> deployments;
    /**
     * Custom data per key; PackageFetcher hands its customData map to the update task.
     */
    private Map<String, Map<String, Object>> custom;

    public void setCommon(Common common) {
        this.common = common;
    }

    public void setLocal(Map<String, Object> local) {
        this.local = local;
    }

    public void setDeployments(Map<String, Object> deployments) {
        this.deployments = deployments;
    }

    public void setCustom(Map<String, Map<String, Object>> custom) {
        this.custom = custom;
    }

    /**
     * One channel's local version number.
     */
    public static class LocalChannel {
        public long localVersion;
    }

    /**
     * Pairs a group name with the channels asked for in it.
     */
    public static class Group {
        public String groupName;
        public List<TargetChannel> targetChannels;
    }

    /**
     * Names one channel asked for.
     */
    public static class TargetChannel {
        public String channelName;

        public TargetChannel(String channelName) {
            this.channelName = channelName;
        }
    }
}
