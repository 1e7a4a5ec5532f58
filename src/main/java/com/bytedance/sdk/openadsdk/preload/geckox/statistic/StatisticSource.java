package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.PackageRecord;

import java.util.List;

/**
 * Hands over the package records gathered since the last report.
 */
public interface StatisticSource {
    List<PackageRecord> getRecords();
}
