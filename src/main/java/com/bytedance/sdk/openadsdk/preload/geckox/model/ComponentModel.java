/*
 * Check answer as two maps keyed by access key: the update packages, and the clean-up strategies
 * naming channels.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.model;

import java.util.List;
import java.util.Map;

/**
 * The check answer: packages per access key, and the clean-up strategies per access key.
 */
public class ComponentModel {
    /**
     * Both getters return the stored maps themselves, not copies, and either may be null if never
     * set.
     */
    private Map<String, List<UpdatePackage>> packages;
    private Map<String, AccessKeyPackage> universalStrategies;

    public Map<String, List<UpdatePackage>> getPackages() {
        return packages;
    }

    public Map<String, AccessKeyPackage> getUniversalStrategies() {
        return universalStrategies;
    }

    public static class AccessKeyPackage {
        public List<ChannelInfo> channels;
    }

    public static class ChannelInfo {
        public String channel;
        /**
         * versions holds boxed Long values, so a null entry is possible.
         */
        public int updateType;
        public List<Long> versions;
    }
}
