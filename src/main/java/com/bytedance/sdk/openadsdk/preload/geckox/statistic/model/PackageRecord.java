/*
 * Mutable per-package record with separate full and patch sections, filled in step by step by
 * StatisticsReporter and read when reported.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic.model;

import java.util.ArrayList;
import java.util.List;

/**
 * What happened to one package in an update run: its full and patch downloads, checks and apply.
 */
public class PackageRecord {
    public String accessKey;
    public String groupName;
    public String channel;
    public String ac;
    /**
     * Boxed so that an absent full package or patch shows as null.
     */
    public Long id;
    public Long patchId;

    public String fullUrl;
    /**
     * Times are SystemClock uptime in ms, so only differences such as fullDownloadEnd minus
     * fullDownloadStart carry meaning.
     */
    public long fullDownloadStart;
    public long fullDownloadEnd;
    public boolean fullDownloaded;
    public boolean fullVerified;
    public String fullVerifyError;
    /**
     * Set when a verify step succeeds off the patch route.
     */
    public long fullActiveCheckEnd;
    public boolean fullApplied;
    public long fullApplyEnd;
    public String fullApplyError;
    /**
     * One entry per failed full download, with URL and reason; starts as an empty list.
     */
    public List<StatisticModel.PackageStatisticModel.DownloadFailRecords> fullFailRecords = new ArrayList<>();

    public String patchUrl;
    public long patchDownloadStart;
    public long patchDownloadEnd;
    public boolean patchDownloaded;
    public boolean patchVerified;
    public String patchVerifyError;
    public boolean patchMerged;
    public String patchMergeError;
    /**
     * Set when a verifier succeeds on the patch route.
     */
    public long patchActiveCheckEnd;
    public boolean patchApplied;
    public long patchApplyEnd;
    public String patchApplyError;
    /**
     * Failed patch downloads in the order they happened; starts as an empty list.
     */
    public List<StatisticModel.PackageStatisticModel.DownloadFailRecords> patchFailRecords = new ArrayList<>();
}
