/*
 * One reporter instance is registered by init as the interceptor for nine update-step classes. It
 * keeps one PackageRecord per access key and channel. onStart stamps the download URL and start
 * time, while onSuccess and onFailure set flags, end times and error texts by step class;
 * patchRoute tells patch work from full work. The end of PackageUpdateTask passes the reporter to
 * StatisticReporter.reportAll, and getRecords drains the map, so each record is handed out once.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import android.os.SystemClock;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.PackageUpdater;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.PackageRecord;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsdk.preload.geckox.task.PackageUpdateTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.DownloadTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.Md5VerifyTask;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.VersionDirRenameTask;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.FullPackageVerifier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchApplier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchDownloader;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.PatchVerifier;
import com.bytedance.sdk.openadsdk.preload.geckox.update.patch2.VersionDirRenamer;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Records, through interceptors on the update steps, what happens to each package, and reports
 * the records ({@link StatisticReporter#reportAll}) when the update task ends.
 */
public class StatisticsReporter implements StatisticSource, Interceptor {
    /**
     * Handed to reportAll when the update task ends.
     */
    private final GeckoConfig config;
    /**
     * Keyed "accessKey/channel" and kept in insertion order. It is shared by every interceptor
     * call, so it is reached only through synchronized methods.
     */
    private final Map<String, PackageRecord> records = new LinkedHashMap<>();

    private StatisticsReporter(GeckoConfig config) {
        this.config = config;
    }

    /**
     * The only way to create a reporter; one instance serves every listed class, so all of them
     * feed one map.
     */
    public static void init(PackageUpdater updater, GeckoConfig config) {
        StatisticsReporter reporter = new StatisticsReporter(config);
        // The patch-side classes here are the update.patch2 ones; DownloadTask, Md5VerifyTask and
        // VersionDirRenameTask belong to the single-file full route.
        Class[] steps = {PackageUpdateTask.class, DownloadTask.class, Md5VerifyTask.class, FullPackageVerifier.class,
                VersionDirRenameTask.class, VersionDirRenamer.class, PatchDownloader.class, PatchVerifier.class, PatchApplier.class};
        for (Class step : steps) {
            updater.registerTask(step, reporter);
        }
    }

    /**
     * Copies the values and then clears the map under one lock, so a record added concurrently
     * lands either in this batch or in the next.
     */
    @Override
    public synchronized List<PackageRecord> getRecords() {
        List<PackageRecord> list = new ArrayList<>(records.values());
        records.clear();
        return list;
    }

    /**
     * Requires the invocation's input to be a Pair whose second value is the UpdatePackage;
     * anything else throws ClassCastException. The first call for a key creates and stores the
     * record with both ids, and later calls return that same object.
     */
    private synchronized PackageRecord record(Invocation invocation) {
        UpdatePackage pkg = (UpdatePackage) ((Pair) invocation.input).second;
        // For example, access key "k1" and channel "home" give "k1/home", and a null access key
        // gives "null/home".
        String key = pkg.getAccessKey() + '/' + pkg.getChannel();
        PackageRecord record = records.get(key);
        if (record == null) {
            record = new PackageRecord();
            record.accessKey = pkg.getAccessKey();
            record.channel = pkg.getChannel();
            // Null, not 0, when the package is absent, which is why the ids are boxed Long.
            record.id = pkg.getFullPackage() == null ? null : pkg.getFullPackage().getId();
            record.patchId = pkg.getPatch() == null ? null : pkg.getPatch().getId();
            records.put(key, record);
        }
        return record;
    }

    /**
     * Walks the invocation and its parent links and answers true if any of them is a patch2
     * PatchDownloader, so steps beneath a patch download count as patch work.
     */
    private static boolean patchRoute(Invocation invocation) {
        for (Invocation i = invocation; i != null; i = i.parent) {
            if (i instanceof PatchDownloader) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the two download steps are stamped at start: the URL is the Pair's first value as text,
     * and the time is uptime in ms.
     */
    @Override
    public void onStart(Chain chain, Invocation invocation) {
        if (invocation instanceof DownloadTask) {
            PackageRecord record = record(invocation);
            record.fullUrl = String.valueOf(((Pair) invocation.input).first);
            record.fullDownloadStart = SystemClock.uptimeMillis();
        } else if (invocation instanceof PatchDownloader) {
            PackageRecord record = record(invocation);
            record.patchUrl = String.valueOf(((Pair) invocation.input).first);
            record.patchDownloadStart = SystemClock.uptimeMillis();
        }
    }

    @Override
    public void onSuccess(Chain chain, Invocation invocation) {
        // Returns before record(), so the update task itself never creates a package record.
        if (invocation instanceof PackageUpdateTask) {
            return;
        }
        PackageRecord record = record(invocation);
        // One timestamp, used by whichever branch matches.
        long now = SystemClock.uptimeMillis();
        if (invocation instanceof DownloadTask) {
            record.fullDownloaded = true;
            record.fullDownloadEnd = now;
        } else if (invocation instanceof PatchDownloader) {
            record.patchDownloaded = true;
            record.patchDownloadEnd = now;
        } else if (invocation instanceof PatchVerifier) {
            record.patchVerified = true;
        } else if (invocation instanceof PatchApplier) {
            record.patchMerged = true;
        } else if (invocation instanceof Md5VerifyTask || invocation instanceof FullPackageVerifier) {
            if (patchRoute(invocation)) {
                record.patchActiveCheckEnd = now;
            } else {
                record.fullVerified = true;
                record.fullActiveCheckEnd = now;
            }
        } else if (patchRoute(invocation)) {
            record.patchApplied = true;
            record.patchApplyEnd = now;
        } else {
            record.fullApplied = true;
            record.fullApplyEnd = now;
        }
    }

    @Override
    public void onFailure(Chain chain, Invocation invocation, Throwable t) {
        if (invocation instanceof PackageUpdateTask) {
            return;
        }
        PackageRecord record = record(invocation);
        // String.valueOf turns a null message into the text "null".
        String reason = String.valueOf(t.getMessage());
        if (invocation instanceof DownloadTask) {
            // Each failed download adds one entry, carrying the URL stored at onStart.
            record.fullFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(record.fullUrl, reason));
        } else if (invocation instanceof PatchDownloader) {
            record.patchFailRecords.add(new StatisticModel.PackageStatisticModel.DownloadFailRecords(record.patchUrl, reason));
        } else if (invocation instanceof PatchVerifier) {
            record.patchVerifyError = reason;
        } else if (invocation instanceof PatchApplier) {
            record.patchMergeError = reason;
        } else if (patchRoute(invocation)) {
            record.patchApplyError = reason;
        } else if (invocation instanceof Md5VerifyTask || invocation instanceof FullPackageVerifier) {
            record.fullVerifyError = reason;
        } else {
            record.fullApplyError = reason;
        }
    }

    @Override
    public void onEnd(Chain chain, Invocation invocation) {
        // The end of the update task triggers a report of the records gathered so far.
        if (invocation instanceof PackageUpdateTask) {
            StatisticReporter.reportAll(config, this);
        }
    }

    /**
     * Cancels and errors leave the records unchanged.
     */
    @Override
    public void onCancel(Chain chain, Invocation invocation, Throwable t) {
    }

    @Override
    public void onError(Chain chain, Invocation invocation, Throwable t) {
    }
}
