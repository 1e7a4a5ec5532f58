/*
 * Holds one statistics report as plain public fields: a Common block plus a list of per-package
 * event records. Each record can carry the URL and reason of every failed download attempt.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic.model;

import com.bytedance.sdk.openadsdk.preload.geckox.model.Common;

import java.util.ArrayList;
import java.util.List;

/**
 * The statistics body: device data and one entry per package event.
 */
public class StatisticModel {
    public Common common;
    /**
     * Starts as an empty list, so callers can add events without a null check; common, by
     * contrast, starts null.
     */
    public List<PackageStatisticModel> packages = new ArrayList<>();

    public static class PackageStatisticModel {
        public String logId;
        public int statsType;
        public String accessKey;
        public String groupName;
        public String channel;
        public String ac;
        /**
         * Boxed fields stay null until they are set, unlike statsType, which is 0 by default.
         */
        public Long id;
        public Long patchId;
        public String errCode;
        public String errMsg;
        public Integer downloadRetryTimes;
        public String downloadUrl;
        public Long downloadDuration;
        public List<DownloadFailRecords> downloadFailRecords;
        public Long activeCheckDuration;
        public Long applyDuration;
        public Integer cleanType;
        public Integer cleanStrategy;
        public Long cleanDuration;

        public static class DownloadFailRecords {
            public String url;
            public String reason;

            public DownloadFailRecords(String url, String reason) {
                this.url = url;
                this.reason = reason;
            }
        }
    }
}
