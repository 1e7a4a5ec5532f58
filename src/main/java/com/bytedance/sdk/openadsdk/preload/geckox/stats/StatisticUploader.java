/*
 * Finds package directories that an update response marks for removal, deletes them in the
 * background, records each outcome through StatisticDbHelper and later uploads the stored records.
 * scanAndReport renames matching directories on the calling thread through collectPackages.
 * recordPackages then deletes the renamed files on the task executor and inserts a success or
 * failure row for each. reportStatistics takes all stored rows, wraps them with app and device
 * details and posts them as JSON, trying up to three times.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.stats;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.os.SystemClock;

import com.app.resources.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.http.HttpResponse;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;
import com.bytedance.sdk.openadsdk.preload.geckox.listener.UpdateListener;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.Common;
import com.bytedance.sdk.openadsdk.preload.geckox.model.ComponentModel;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.StatisticModel;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.TaskExecutor;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.VersionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class StatisticUploader {
    /**
     * A successful read also deletes the rows, so each call consumes what it returns.
     */
    public static List<StatisticModel.PackageStatisticModel> getPackageStatistics(Context context) {
        return StatisticDbHelper.getInstance(context).takePackageStatistics();
    }

    /**
     * 收集指定目录下需要清理的包，并将其重命名
     */
    private static List<PackageFile> collectPackages(Map<String, ComponentModel.AccessKeyPackage> files, File baseDir) {

        // 待清理的包文件
        List<PackageFile> resValidPackageFileList = new ArrayList<>();

        // Each map key names an access-key directory under baseDir. Entries whose directory
        // escapes baseDir, is not a directory, or has no package or no channels are skipped.
        // Directories are renamed at once, before any deletion, and the PackageFile records the
        // new name. renameTo's result is not checked, so a failed rename shows up later as a
        // failed delete.
        for (Map.Entry<String, ComponentModel.AccessKeyPackage> entry : files.entrySet()) {
            final String accessKey = entry.getKey();
            final File accessKeyDir = new File(baseDir, accessKey);

            if (!isWithin(baseDir, accessKeyDir)) {
                continue;
            }

            // 只处理目录
            if (!accessKeyDir.isDirectory()) {
                continue;
            }

            ComponentModel.AccessKeyPackage accessKeyPackage = entry.getValue();

            if (accessKeyPackage == null) {
                continue;
            }

            List<ComponentModel.ChannelInfo> channelInfoList = accessKeyPackage.channels;

            if (channelInfoList == null || channelInfoList.isEmpty()) {
                continue;
            }

            // 避免重复扫描通道目录
            Set<String> channelSet = new HashSet<>();

            // When a channel is listed twice under one access key, only its first ChannelInfo is
            // used, even if later ones carry another update type or other versions.
            for (ComponentModel.ChannelInfo channelInfo : channelInfoList) {
                String channel = channelInfo.channel;

                if (channelSet.contains(channel)) {
                    continue;
                }

                // 避免重复扫描通道目录
                channelSet.add(channel);

                int updateType = channelInfo.updateType;
                List<Long> versions = channelInfo.versions;

                File channelDir = new File(accessKeyDir, channel);

                // Rejects channel names such as ".." that would resolve outside the access-key
                // directory.
                if (!isWithin(accessKeyDir, channelDir)) {
                    continue;
                }

                // Any update type other than 1, 2 or 3 leaves the channel untouched, and types 1
                // and 2 do nothing when versions is null.
                switch (updateType) {
                    case 1:
                        // 列出通道目录下的所有版本，清理列表中指定的版本
                        if (versions != null) {
                            // With versions [3, 7] and version directories 3, 5 and 7, directories
                            // 3 and 7 are renamed and 5 stays.
                            List<Long> dirs = VersionUtils.listVersions(channelDir);
                            if (dirs != null && !dirs.isEmpty()) {

                                for (Long dir : dirs) {
                                    if (versions.contains(dir)) {
                                        File srcFile = new File(channelDir, String.valueOf(dir));

                                        File dstFile = new File(channelDir, dir + StringDecoder.decode(""));
                                        srcFile.renameTo(dstFile);

                                        // 记录待清理的包
                                        resValidPackageFileList.add(
                                                new PackageFile(accessKey, channel, updateType, dir, dstFile));
                                    }

                                }
                            }
                        }
                        break;

                    case 2:
                        if (versions != null) {
                            // Only versions.get(0) is compared: with versions [5, 2] and
                            // directories 3, 5 and 7, only 3 is renamed, because 3 < 5.
                            List<Long> dirs = VersionUtils.listVersions(channelDir);
                            if (dirs != null && !dirs.isEmpty()) {
                                for (Long dir : dirs) {
                                    // 比列表中第一个版本小的版本需要被清理
                                    if (versions.get(0) > dir) {
                                        File dstFile = new File(channelDir, dir + StringDecoder.decode(""));
                                        File srcFile = new File(channelDir, String.valueOf(dir));
                                        srcFile.renameTo(dstFile);
                                        // 记录待清理的包
                                        resValidPackageFileList.add(
                                                new PackageFile(accessKey, channel, updateType, dir, dstFile));
                                    }
                                }
                            }
                        }
                        break;

                    case 3:
                        // 整个通道目录需要被清理
                        File srcFile = new File(accessKeyDir, channel);
                        // The version is recorded as 0 because the whole channel directory is
                        // renamed, not a single version.
                        File dstFile = new File(accessKeyDir, channel + StringDecoder.decode(""));

                        srcFile.renameTo(dstFile);
                        // 记录待清理的包
                        resValidPackageFileList.add(
                                new PackageFile(accessKey, channel, updateType, 0L, dstFile));
                        break;

                    default:
                        break;
                }


            }
        }

        // 返回扫描的结果
        return resValidPackageFileList;
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The separator is appended
     * so a sibling sharing a prefix fails: /a/bc does not start with /a/b/. The parent itself also
     * fails, since /a/b lacks the trailing separator, so a "." name is rejected. An IOException
     * counts as outside.
     */
    private static boolean isWithin(File parent, File child) {
        try {
            String parentPath = parent.getCanonicalPath();
            String childPath = child.getCanonicalPath();
            if (!parentPath.endsWith(File.separator)) {
                parentPath = parentPath + File.separator;
            }
            return childPath.startsWith(parentPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 扫描需要清理的包文件，并在线程池中清理
     */
    public static void scanAndReport(
            final Context context, final Map<String, ComponentModel.AccessKeyPackage> files, final File baseDir,
            final UpdateListener listener) {

        // Null or empty input returns without touching the disk.
        if (files == null || files.isEmpty()) {
            return;
        }

        List<PackageFile> packageFiles = null;

        // Collection and renaming run on the caller's thread. If an exception occurs, it is
        // printed and nothing is deleted or recorded, while directories already renamed keep their
        // new names.
        try {

            // 收集指定目录下需要清理的包
            packageFiles = collectPackages(files, baseDir);

        } catch (Exception e) {
            e.printStackTrace();
        }

        if (packageFiles == null) {
            return;
        }

        final List<PackageFile> finalPackageFiles = packageFiles;

        // Deletion and database writes run on TaskExecutor's executor, so scanAndReport returns
        // before anything is deleted and onChannelCleaned is called from that thread.
        TaskExecutor.getExecutor().execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {

                            // 清理收集到的包并记录结果
                            reportPackages(context, finalPackageFiles, listener);

                        } catch (Exception e) {
                            GeckoLogger.log(
                                    StringDecoder.decode(""),
                                    "",
                                    e);
                        }
                    }
                });
    }

    /**
     * 清理收集到的包，并把清理结果保存到本地数据库
     */
    public static void reportPackages(
            Context context, List<PackageFile> packageFiles, UpdateListener listener) {
        // Runs on the caller's thread, unlike the deferred work started by scanAndReport.
        recordPackages(context, packageFiles, listener);
    }

    private static void recordPackages(
            Context context, List<PackageFile> packageFiles, UpdateListener listener) {

        if (packageFiles == null || packageFiles.isEmpty()) {
            return;
        }

        for (PackageFile packageFile : packageFiles) {
            File file = packageFile.file;

            // uptimeMillis is monotonic, so cost is not affected by wall-clock changes during the
            // delete.
            long start = SystemClock.uptimeMillis();

            // 删除包文件
            boolean result = FileUtils.delete(file);

            long cost = SystemClock.uptimeMillis() - start;

            // A success is stored as stats type 200 with error code 0, which takePackageStatistics
            // reads back as no error, and only a success notifies the listener. A failure is
            // stored as 201 with code 601 and a decoded message. Both store the package version as
            // the row id and clean strategy 1.
            if (result) {

                if (listener != null) {
                    listener.onChannelCleaned(packageFile.channel);
                }
                StatisticDbHelper.getInstance(context).insertPackage(
                        packageFile.accessKey,
                        packageFile.channel,
                        packageFile.type,
                        200,
                        packageFile.version,
                        0,
                        null,
                        cost,
                        1);
            } else {
                StatisticDbHelper.getInstance(context).insertPackage(
                        packageFile.accessKey,
                        packageFile.channel,
                        packageFile.type,
                        201,
                        packageFile.version,
                        601,
                        StringDecoder.decode(""),
                        cost,
                        1);
            }
        }
    }

    /**
     * Sends nothing when statistics are disabled or no rows are stored.
     */
    public static void reportStatistics(final GeckoConfig config) {
        if (!config.isStatisticEnabled()) {
            return;
        }

        Common common = new Common(
                config.getAppId(),
                config.getAppVersion(),
                config.getDeviceId(),
                ContextUtils.getAppName(config.getContext()),
                DeviceUtils.getNetworkType(config.getContext()),
                config.getRegion(),
                config.getUid());


        // 读取数据
        StatisticModel statisticModel = new StatisticModel();
        statisticModel.common = common;
        // Taking the rows deletes them before the upload, so records that fail all three attempts
        // remain only in the final log entry, which includes the body.
        statisticModel.packages.addAll(
                getPackageStatistics(config.getContext()));

        // 如果没有统计，就不上传
        if (statisticModel.packages.isEmpty()) {
            return;
        }

        // The URL places the configured host between two decoded pieces, and the body is
        // serialized once and reused by every attempt.
        String apiUrl = StringDecoder.decode("") + config.getHost() + StringDecoder.decode("");
        String body = GeckoInstance.getInstance().getSerializer().toJson(statisticModel);

        // 上传失败时最多尝试 3 次
        for (int i = 0; i < 3; i++) {
            try {
                postStatistics(config, apiUrl, body);
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Object[] args = {StringDecoder.decode(""), body};
        GeckoLogger.log(StringDecoder.decode(""), args);
    }

    /**
     * 上报统计数据
     */
    private static void postStatistics(
            GeckoConfig config, String url, String body) throws Exception {
        // Any status other than 200 throws NetworkErrorException naming the status and URL, which
        // the caller counts as a failed attempt.
        HttpResponse response = config.getNetworkImpl().doPost(url, body);
        if (response.code != 200) {
            throw new NetworkErrorException(
                    StringDecoder.decode("") + response.code + StringDecoder.decode("") + url);
        }

        // The body must be a JSON object or JSONObject throws, and getInt below throws if the
        // field is missing or not a number; both count as failed attempts.
        JSONObject root = new JSONObject(response.body);

        // 服务端会告知客户端是否上报成功
        int errCode = root.getInt(StringDecoder.decode(""));

        // 如果上报失败，则抛异常，所以前面重试 3 次
        if (errCode != 0) {
            // 上报失败的情况下
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    /**
     * One directory renamed by collectPackages: type is the update type, 1 to 3, version is the
     * version number or 0 when the whole channel was renamed, and file is the renamed path that
     * recordPackages deletes.
     */
    public static class PackageFile {
        public String accessKey;
        public String channel;
        public int type;
        public long version;
        public File file;

        public PackageFile(
                String accessKey, String channel, int type, long version, File file) {
            this.accessKey = accessKey;
            this.channel = channel;
            this.type = type;
            this.version = version;
            this.file = file;
        }
    }
}
