/*
 * One channel's update from the check answer: the target version, package type, full package and
 * optional patch. Each package is described by a nested Package with id, URL list, MD5 and length.
 * Only accessKey and localVersion have setters. They are transient, so Gson and Java serialization
 * skip them, and they are filled in by code rather than read from the answer.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.model;

import java.util.List;

/**
 * One channel's package as the check answer describes it: the full package and, optionally,
 * a patch from the local version.
 */
public class UpdatePackage {
    private String channel;
    /**
     * Version offered by the answer, to be compared with the separately set localVersion.
     */
    private long version;
    private int packageType;
    private Package fullPackage;
    /**
     * Null when no patch is given; StatisticsReporter checks both packages for null before reading
     * their ids.
     */
    private Package patch;
    private transient String accessKey;
    private transient long localVersion;

    public String getChannel() {
        return channel;
    }

    public long getVersion() {
        return version;
    }

    public int getPackageType() {
        return packageType;
    }

    public Package getFullPackage() {
        return fullPackage;
    }

    public Package getPatch() {
        return patch;
    }

    public String getAccessKey() {
        return accessKey;
    }

    public void setAccessKey(String accessKey) {
        this.accessKey = accessKey;
    }

    public long getLocalVersion() {
        return localVersion;
    }

    public void setLocalVersion(long localVersion) {
        this.localVersion = localVersion;
    }

    /**
     * Download descriptor used for both the full package and the patch.
     */
    public static class Package {
        private long id;
        private List<String> urlList;
        private String md5;
        /**
         * Expected byte count; Downloader.download takes a length of this kind alongside the URL.
         */
        private long length;

        public long getId() {
            return id;
        }

        public List<String> getUrlList() {
            return urlList;
        }

        public String getMd5() {
            return md5;
        }

        public long getLength() {
            return length;
        }
    }
}
