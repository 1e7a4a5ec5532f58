/*
 * Turns per-package download, verify, merge and apply records into statistics entries and reports
 * them in two ways. reportAll builds one StatisticModel from the source's records plus those held
 * by StatisticUploader. It passes each entry as a flat JSONObject to the configured listener, and
 * only when the config is enabled does it serialize the whole model and post it on the download
 * executor with retries. reportEvent sends a single event JSON to the listener only. Entries built
 * here are told apart by statsType: 0 to 3 for the full package and 100 to 103 for the patch.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.http.HttpResponse2;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.Common;
import com.bytedance.sdk.openadsdk.preload.geckox.stats.StatisticUploader;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.EventRecord;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.PackageRecord;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class StatisticReporter {

    /**
     * Returns the number of failure records as the retry count, or null when the list is null or
     * empty. For example, two failures give 2 and none give null, which buildPackageJson then
     * writes as 0.
     */
    private static Integer countDownloadFails(List<StatisticModel.PackageStatisticModel.DownloadFailRecords> records) {
        return records != null && !records.isEmpty() ? records.size() : null;
    }

    /**
     * Flattens one package entry together with the batch-wide Common fields into a JSONObject.
     * Null patchId, id, activeCheckDuration, applyDuration and retry count become 0, and a null
     * URL or fail-record list becomes an empty string. Other fields such as errCode and errMsg
     * pass through as they are, and org.json drops a key whose value is null, so entries without
     * an error omit those keys.
     */
    private static JSONObject buildPackageJson(StatisticModel.PackageStatisticModel model, Common common) throws Exception {
        JSONObject packageJson = new JSONObject();
        packageJson.put(StringResolver.resolve(""), StringResolver.resolve(""));
        packageJson.put(StringResolver.resolve(""), common.region);
        packageJson.put(StringResolver.resolve(""), model.errCode);
        packageJson.put(StringResolver.resolve(""), model.errMsg);
        packageJson.put(StringResolver.resolve(""), common.sdkVersion);
        packageJson.put(StringResolver.resolve(""), model.accessKey);
        packageJson.put(StringResolver.resolve(""), model.statsType);
        packageJson.put(StringResolver.resolve(""), common.deviceId);
        packageJson.put(StringResolver.resolve(""), model.patchId != null ? model.patchId : 0L);
        packageJson.put(StringResolver.resolve(""), model.groupName);
        packageJson.put(StringResolver.resolve(""), common.os);
        packageJson.put(StringResolver.resolve(""), common.appVersion);
        packageJson.put(StringResolver.resolve(""), common.deviceModel);
        packageJson.put(StringResolver.resolve(""), model.channel);
        packageJson.put(StringResolver.resolve(""), model.id != null ? model.id : 0L);
        packageJson.put(StringResolver.resolve(""), common.ac);
        packageJson.put(StringResolver.resolve(""), (model.downloadRetryTimes != null ? model.downloadRetryTimes : 0));
        packageJson.put(StringResolver.resolve(""), (model.downloadUrl != null ? model.downloadUrl : ""));
        packageJson.put(StringResolver.resolve(""), model.downloadDuration);
        packageJson.put(StringResolver.resolve(""), (model.downloadFailRecords != null ? model.downloadFailRecords : ""));
        packageJson.put(StringResolver.resolve(""), model.logId);
        packageJson.put(StringResolver.resolve(""), model.activeCheckDuration != null ? model.activeCheckDuration : 0L);
        packageJson.put(StringResolver.resolve(""), model.applyDuration != null ? model.applyDuration : 0L);
        return packageJson;
    }

    /**
     * The listener path runs even when the config is disabled, because isEnabled gates only the
     * server upload. A null model, which means no entries were collected, ends the call before
     * either path.
     */
    public static void reportAll(final GeckoConfig config, StatisticSource source) {
        StatisticModel statisticModel = buildStatisticModel(config, source);
        if (statisticModel == null || statisticModel.packages == null) {
            return;
        }

        StatisticsListener listener = config.getStatisticsListener();
        if (listener != null) {
            try {
                // The loop sits inside one try, so an exception for one entry stops the listener
                // calls for the rest and is logged, while the server upload below still goes
                // ahead.
                for (StatisticModel.PackageStatisticModel pkg : statisticModel.packages) {
                    JSONObject packageJson = buildPackageJson(pkg, statisticModel.common);
                    listener.upload(StringResolver.resolve(""), packageJson);
                }
            } catch (Throwable e) {
                GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            }
        }

        if (!config.isEnabled()) {
            return;
        }

        String statisticJson = GeckoInstance.getInstance().getSerializer().toJson(statisticModel);
        if (TextUtils.isEmpty(statisticJson)) {
            return;
        }

        // Returns at once; the upload itself runs on the download executor.
        sendWithRetry(config, statisticJson);
    }

    /**
     * Adds the full-package entries for one record. A download that was both finished and verified
     * gives a type 0 entry with its duration, followed by a type 2 entry with check and apply
     * durations when applied, or a type 3 entry with the apply error when not. Otherwise a single
     * type 1 entry is added. Example: fullDownloadStart 1000, fullDownloadEnd 1600,
     * fullActiveCheckEnd 1700 and fullApplyEnd 1750 give a download duration of 600, an active
     * check duration of 100 and an apply duration of 50.
     */
    private static void fillPackageModels(PackageRecord record, final GeckoConfig config, StatisticSource source, List<StatisticModel.PackageStatisticModel> packageModels) {
        StatisticModel.PackageStatisticModel base = new StatisticModel.PackageStatisticModel();
        if (record.fullDownloaded && record.fullVerified) {
            base.statsType = 0;
            base.accessKey = record.accessKey;
            base.groupName = record.groupName;
            base.channel = record.channel;
            base.ac = record.ac;
            base.id = record.id;
            base.downloadRetryTimes = countDownloadFails(record.fullFailRecords);
            base.downloadUrl = record.fullUrl;
            base.downloadFailRecords = nullIfEmpty(record.fullFailRecords);
            base.downloadDuration = record.fullDownloadEnd - record.fullDownloadStart;
            packageModels.add(base);
            if (record.fullApplied) {
                StatisticModel.PackageStatisticModel additionalStats = new StatisticModel.PackageStatisticModel();
                additionalStats.accessKey = record.accessKey;
                additionalStats.groupName = record.groupName;
                additionalStats.statsType = 2;
                additionalStats.id = record.id;
                additionalStats.channel = record.channel;
                additionalStats.activeCheckDuration = record.fullActiveCheckEnd - record.fullDownloadEnd;
                additionalStats.applyDuration = record.fullApplyEnd - record.fullActiveCheckEnd;
                packageModels.add(additionalStats);
            } else {
                StatisticModel.PackageStatisticModel errorStats = new StatisticModel.PackageStatisticModel();
                errorStats.statsType = 3;
                errorStats.accessKey = record.accessKey;
                errorStats.groupName = record.groupName;
                errorStats.errCode = StringResolver.resolve("");
                errorStats.id = record.id;
                errorStats.channel = record.channel;
                errorStats.errMsg = record.fullApplyError;
                packageModels.add(errorStats);
            }
        } else {
            base.statsType = 1;
            base.accessKey = record.accessKey;
            base.groupName = record.groupName;
            base.channel = record.channel;
            base.ac = record.ac;
            base.id = record.id;
            base.downloadRetryTimes = countDownloadFails(record.fullFailRecords);
            base.downloadUrl = record.fullUrl;
            base.downloadFailRecords = nullIfEmpty(record.fullFailRecords);
            // A failed download is checked before a failed verification. When both flags are
            // false, the message is the first fail record's reason, or null when there are no
            // records.
            if (!record.fullDownloaded) {
                base.errCode = StringResolver.resolve("");
                base.errMsg = record.fullFailRecords != null && !record.fullFailRecords.isEmpty() ? record.fullFailRecords.get(0).reason : null;
            } else if (!record.fullVerified) {
                base.errCode = StringResolver.resolve("");
                base.errMsg = record.fullVerifyError;
            }
            packageModels.add(base);
        }
    }

    /**
     * Builds the batch by taking, for each record, the patch entries first when a patch was
     * attempted and then the full-package entries from fillPackageModels, followed by the entries
     * StatisticUploader holds for the context. Returns null when nothing was collected, so
     * reportAll sends nothing.
     */
    private static StatisticModel buildStatisticModel(GeckoConfig config, StatisticSource source) {
        List<StatisticModel.PackageStatisticModel> packageModels = new ArrayList<>();
        List<PackageRecord> records = source.getRecords();
        for (PackageRecord record : records) {
            // records without patch data only produce the full-package entries
            if (record.patchUrl == null && record.patchDownloadStart == 0L) {
                fillPackageModels(record, config, source, packageModels);
                continue;
            }

            // Patch outcomes map to statsType as follows. A downloaded and verified patch gives a
            // 100 entry, then a second 100 entry with the merge error if unmerged, a 102 entry if
            // merged and applied, or a 103 entry if merged but not applied. A failed download or
            // verification gives a single 101 entry.
            if (record.patchDownloaded && record.patchVerified) {
                StatisticModel.PackageStatisticModel base = new StatisticModel.PackageStatisticModel();
                base.statsType = 100;
                base.groupName = record.groupName;
                base.accessKey = record.accessKey;
                base.channel = record.channel;
                base.ac = record.ac;
                base.id = record.id;
                base.patchId = record.patchId;
                base.downloadRetryTimes = countDownloadFails(record.patchFailRecords);
                base.downloadUrl = record.patchUrl;
                base.downloadFailRecords = nullIfEmpty(record.patchFailRecords);
                base.downloadDuration = record.patchDownloadEnd - record.patchDownloadStart;
                packageModels.add(base);

                if (!record.patchMerged) {
                    StatisticModel.PackageStatisticModel errorStats = new StatisticModel.PackageStatisticModel();
                    errorStats.statsType = 100;
                    errorStats.channel = record.channel;
                    errorStats.errCode = StringResolver.resolve("");
                    errorStats.errMsg = record.patchMergeError;
                    errorStats.ac = record.ac;
                    errorStats.patchId = record.patchId;
                    errorStats.id = record.id;
                    errorStats.downloadRetryTimes = countDownloadFails(record.patchFailRecords);
                    errorStats.downloadUrl = record.patchUrl;
                    errorStats.downloadFailRecords = nullIfEmpty(record.patchFailRecords);
                    packageModels.add(errorStats);
                } else if (record.patchApplied) {
                    StatisticModel.PackageStatisticModel additionalStats = new StatisticModel.PackageStatisticModel();
                    additionalStats.accessKey = record.accessKey;
                    additionalStats.groupName = record.groupName;
                    additionalStats.statsType = 102;
                    additionalStats.patchId = record.patchId;
                    additionalStats.id = record.id;
                    additionalStats.channel = record.channel;
                    additionalStats.activeCheckDuration = record.patchActiveCheckEnd - record.patchDownloadEnd;
                    additionalStats.applyDuration = record.patchApplyEnd - record.patchActiveCheckEnd;
                    packageModels.add(additionalStats);
                    // A fully applied patch skips the full-package entries, so such a record
                    // yields just the 100 and 102 entries. Every other patch outcome falls through
                    // to fillPackageModels below.
                    continue;
                } else {
                    StatisticModel.PackageStatisticModel patchError = new StatisticModel.PackageStatisticModel();
                    patchError.accessKey = record.accessKey;
                    patchError.groupName = record.groupName;
                    patchError.statsType = 103;
                    patchError.errCode = StringResolver.resolve("");
                    patchError.channel = record.channel;
                    patchError.patchId = record.patchId;
                    patchError.id = record.id;
                    patchError.errMsg = record.patchApplyError;
                    packageModels.add(patchError);
                }
            } else {
                StatisticModel.PackageStatisticModel full = new StatisticModel.PackageStatisticModel();
                full.statsType = 101;
                full.accessKey = record.accessKey;
                full.groupName = record.groupName;
                full.channel = record.channel;
                full.ac = record.ac;
                full.patchId = record.patchId;
                full.id = record.id;
                full.downloadRetryTimes = countDownloadFails(record.patchFailRecords);
                full.downloadUrl = record.patchUrl;
                full.downloadFailRecords = nullIfEmpty(record.patchFailRecords);
                // As in the full-package path, a failed download takes precedence over a failed
                // verification when choosing the message.
                if (!record.patchDownloaded) {
                    full.errCode = StringResolver.resolve("");
                    full.errMsg = record.patchFailRecords != null && !record.patchFailRecords.isEmpty() ? record.patchFailRecords.get(0).reason : null;
                } else if (!record.patchVerified) {
                    full.errCode = StringResolver.resolve("");
                    full.errMsg = record.patchVerifyError;
                }
                packageModels.add(full);
            }
            fillPackageModels(record, config, source, packageModels);
        }

        Context context = config.getContext();
        // Stored statistics are appended after this pass's records, so a run with no new records
        // can still report them.
        packageModels.addAll(StatisticUploader.getPackageStatistics(context));
        if (packageModels.isEmpty()) {
            return null;
        }
        String region = ContextUtils.getRegion(context);
        String model = DeviceUtils.getModel(context);

        Common common = new Common(config.getTimeout(), config.getDeviceId(),
                config.getAppVersion(), region, model, config.getAppKey(), config.getAccessKey());
        StatisticModel statisticModel = new StatisticModel();
        statisticModel.common = common;
        statisticModel.packages = packageModels;
        // One random id is shared by every entry of this batch, including the appended stored
        // ones, so all entries of one report carry the same logId.
        String logId = UUID.randomUUID().toString();
        for (StatisticModel.PackageStatisticModel pkg : packageModels) {
            pkg.logId = logId;
        }
        return statisticModel;
    }

    /**
     * Treats an empty failure list like no list at all, so the entry keeps null and
     * buildPackageJson writes it as an empty string.
     */
    private static List<StatisticModel.PackageStatisticModel.DownloadFailRecords> nullIfEmpty(List<StatisticModel.PackageStatisticModel.DownloadFailRecords> records) {
        return records == null || records.isEmpty() ? null : records;
    }

    /**
     * Builds the event payload from config values, the record, and the device's SDK level and
     * model. Group name, access key and channel are filled only when errorMessage is null or
     * empty; an event with an error message gets empty strings for all three instead.
     */
    private static JSONObject buildEventJson(GeckoConfig config, EventRecord record) throws Exception {
        JSONObject eventStatistic = new JSONObject();
        eventStatistic.put(StringResolver.resolve(""), StringResolver.resolve(""));
        eventStatistic.put(StringResolver.resolve(""), config.getAppVersion());
        eventStatistic.put(StringResolver.resolve(""), 0);
        eventStatistic.put(StringResolver.resolve(""), config.getDeviceId());
        eventStatistic.put(StringResolver.resolve(""), StringResolver.resolve(""));
        eventStatistic.put(StringResolver.resolve(""), config.getTimeout());
        eventStatistic.put(StringResolver.resolve(""), record.errorMessage);
        eventStatistic.put(StringResolver.resolve(""), record.code);
        eventStatistic.put(StringResolver.resolve(""), record.type);

        if (TextUtils.isEmpty(record.errorMessage)) {
            eventStatistic.put(StringResolver.resolve(""), record.groupName);
            eventStatistic.put(StringResolver.resolve(""), record.accessKey);
            eventStatistic.put(StringResolver.resolve(""), record.channel);
        } else {
            eventStatistic.put(StringResolver.resolve(""), "");
            eventStatistic.put(StringResolver.resolve(""), "");
            eventStatistic.put(StringResolver.resolve(""), "");
        }

        // The SDK level is stored as a string, not a number.
        eventStatistic.put(StringResolver.resolve(""), Build.VERSION.SDK_INT + "");
        eventStatistic.put(StringResolver.resolve(""), StringResolver.resolve(""));
        eventStatistic.put(StringResolver.resolve(""), Build.MODEL);
        eventStatistic.put(StringResolver.resolve(""), record.extra);
        return eventStatistic;
    }

    /**
     * Events go only to the listener, with no isEnabled check and no server upload, so with no
     * listener the call does nothing. Errors from building the JSON or from the listener are
     * logged, not thrown.
     */
    public static void reportEvent(final GeckoConfig config, EventRecord record) {
        StatisticsListener listener = config.getStatisticsListener();
        if (listener != null) {
            try {
                JSONObject eventJson = buildEventJson(config, record);
                listener.upload(StringResolver.resolve(""), eventJson);
            } catch (Throwable e) {
                GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            }
        }
    }

    private static void sendWithRetry(final GeckoConfig config, final String json) {
        // The URL depends on the config's bizId, which is inserted between two fixed parts.
        final String statisticUrl = StringResolver.resolve("") + config.getBizId() + StringResolver.resolve("");
        config.getDownloadExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // up to three attempts, stopping once the server answers with status 0
                for (int i = 0; i < 3; i++) {
                    try {
                        HttpResponse2 response = config.getDownloader().post(statisticUrl, json);
                        // post returns a null body for any code other than 200, so this check must
                        // come before parsing. The thrown exception is caught below and logged,
                        // and the next attempt follows.
                        if (response.code != 200) {
                            throw new NetworkErrorException(StringResolver.resolve("") +
                                    response.code +
                                    StringResolver.resolve("") +
                                    statisticUrl);
                        }
                        JSONObject respJson = new JSONObject(response.body);
                        int status = respJson.getInt(StringResolver.resolve(""));
                        // A non-zero status, or a body that fails to parse or lacks the field,
                        // counts as a failed attempt. After the third failed attempt the batch is
                        // dropped without further notice.
                        if (status == 0) {
                            break;
                        }
                    } catch (Exception e) {
                        GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
                    }
                }
            }
        });

    }

}
