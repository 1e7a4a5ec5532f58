/*
 * Queries the update server with local channel versions, prunes the reply, locks each channel
 * directory and hands the remaining packages to the next chain step. doUpdate fixes the order:
 * fetchPackages builds the request, posts it and parses the reply; cleanupPackages handles server
 * versions older than local ones; prepareLocalPackages creates directories and acquires locks;
 * chain.proceed runs the downstream steps; closeResources releases the locks; and
 * deleteChannelDirs passes the paths to CacheCleaner. The single STATISTIC_SINGLE record is filled
 * across these calls and reported. setup must supply config, custom params, channel filters,
 * listener and group name, in that order.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.listener.UpdateListener;
import com.bytedance.sdk.openadsdk.preload.geckox.http.HttpResponse2;
import com.bytedance.sdk.openadsdk.preload.geckox.json.GeckoInstance;
import com.bytedance.sdk.openadsdk.preload.geckox.lock.ChannelResource;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.CheckRequestBodyModel;
import com.bytedance.sdk.openadsdk.preload.geckox.model.Common;
import com.bytedance.sdk.openadsdk.preload.geckox.model.ComponentModel;
import com.bytedance.sdk.openadsdk.preload.geckox.model.Response;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.stats.CacheCleaner;
import com.bytedance.sdk.openadsdk.preload.geckox.stats.StatisticUploader;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.StatisticReporter;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.model.EventRecord;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ContextUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.DeviceUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.TaskExecutor;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PackageUpdateTask extends Invocation {

    private GeckoConfig config;

    /**
     * Optional; when null, neither the request nor the event record carries a custom section.
     */
    private Map<String, Map<String, Object>> customParams;

    /**
     * Target channel lists keyed by access key; a missing or empty entry leaves that group without
     * targetChannels.
     */
    private Map<String, List<CheckRequestBodyModel.TargetChannel>> channelFilters;

    /**
     * May be null; notifySuccess and notifyFailure return early in that case.
     */
    private UpdateListener listener2;

    /**
     * Copied into the deployment group of every configured access key.
     */
    private String groupName;

    /**
     * Linear search by channel name that returns 0 when the channel is absent. The list must be
     * non-null.
     */
    private long getChannelVersion(List<Pair<String, Long>> versions, String channel) {
        for (Pair<String, Long> version : versions) {
            if (version.first.equals(channel)) {
                return version.second;
            }
        }
        return 0;
    }

    /**
     * Compares canonical paths, so ".." segments are resolved before the check, and dir must lie
     * strictly below base. Example: with base /data/a, dir /data/a/../b becomes /data/b, which
     * lacks the prefix /data/a/, so the result is false. An IOException while resolving also gives
     * false.
     */
    private static boolean isInsideDir(File base, File dir) {
        try {
            String basePath = base.getCanonicalPath();
            String dirPath = dir.getCanonicalPath();
            // Adding the separator stops a sibling such as /data/ab from passing as inside
            // /data/a.
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            // The length check rejects a dir equal to the prefix, for example base "/" and dir
            // "/".
            return dirPath.startsWith(prefix) && dirPath.length() > prefix.length();
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Listener exceptions are caught and logged, so a throwing callback cannot abort the
     * per-package loop in prepareLocalPackages.
     */
    private void notifySuccess(UpdateListener listener, String channel) {
        if (listener == null) return;
        try {
            listener.onUpdateSuccess(channel);
        } catch (Throwable e) {
            GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), e);
        }
    }

    /**
     * Its parameter order differs from notifySuccess: the channel comes first and the listener
     * second.
     */
    private void notifyFailure(String channel, UpdateListener listener, Exception e) {
        if (listener == null) return;
        try {
            listener.onUpdateFailed(channel, e);
        } catch (Throwable ex) {
            GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), ex);
        }
    }

    /**
     * 清理过期版本
     */
    private void cleanupStaleVersions(final Iterator<UpdatePackage> it, UpdatePackage pkg, long localVersion, long remoteVersion) {

        Object[] objects = new Object[]{pkg.getChannel(), StringResolver.resolve(""), localVersion, StringResolver.resolve(""), remoteVersion};
        GeckoLogger.debug(StringResolver.resolve(""), objects);

        // Reached only when the server version is below the local one. Numeric subdirectories
        // newer than remoteVersion are renamed and deleted in the background. If a directory equal
        // to remoteVersion exists, the package is removed from the list. Example: local 12, remote
        // 10, directories 10, 11 and 12: 11 and 12 are queued for deletion, and the package is
        // dropped because 10 is present.
        File channelDir = new File(config.getRootDir(), pkg.getAccessKey() + File.separator + pkg.getChannel());
        // A channel name that escapes the access-key directory, such as "../x", skips the package
        // without touching any files.
        if (!isInsideDir(new File(config.getRootDir(), pkg.getAccessKey()), channelDir)) {
            return;
        }
        File[] versionDirs = channelDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File dir) {
                return dir.isDirectory();
            }
        });
        // listFiles returns null when the directory is missing or cannot be read, so there is
        // nothing to clean.
        if (versionDirs == null || versionDirs.length == 0) {
            return;
        }

        for (File dir : versionDirs) {
            long itemVersion;
            try {
                // Non-numeric names are ignored, so only version-named directories are ever
                // removed.
                itemVersion = Long.parseLong(dir.getName());
            } catch (Exception e) {
                continue;
            }

            if (itemVersion > remoteVersion) {
                // The recursive delete runs on TaskExecutor against the renamed path, so this
                // thread does not wait for it.
                final File renamed = new File(dir.getParent(), dir.getName() + StringResolver.resolve(""));
                //重命名目录
                dir.renameTo(renamed);
                //异步清理
                TaskExecutor.getExecutor().execute(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.delete(renamed);
                    }
                });
            } else if (itemVersion == remoteVersion) {
                // The matching version is already on disk, so the package is taken out of the list
                // that cleanupPackages is iterating, and it never reaches locking or download.
                it.remove();
            }
        }
    }

    /**
     * Called by doUpdate with the packages kept by prepareLocalPackages. Channel directories that
     * escape their access-key directory are skipped.
     */
    private void deleteChannelDirs(List<UpdatePackage> pkgs) {
        if (pkgs == null || pkgs.isEmpty()) {
            return;
        }

        for (UpdatePackage pkg : pkgs) {
            File accessKeyDir = new File(config.getRootDir(), pkg.getAccessKey());
            File channelDir = new File(accessKeyDir, pkg.getChannel());
            if (!isInsideDir(accessKeyDir, channelDir)) {
                continue;
            }
            CacheCleaner.cleanAsync(channelDir.getAbsolutePath());
        }
    }

    /**
     * Mutates the lists in updateInfo in place through their iterators. Example: local 5, remote 7
     * is left for download; local 7, remote 5 goes to cleanupStaleVersions.
     */
    private void cleanupPackages(Map<String, List<UpdatePackage>> updateInfo) {

        for (Map.Entry<String, List<UpdatePackage>> entry : updateInfo.entrySet()) {
            Iterator<UpdatePackage> it = entry.getValue().iterator();
            while (it.hasNext()) {
                UpdatePackage pkg = it.next();

                long localVersion = pkg.getLocalVersion();
                long remoteVersion = pkg.getVersion();

                if (remoteVersion < localVersion) {
                    cleanupStaleVersions(it, pkg, localVersion, remoteVersion);
                }
            }
        }
    }

    /**
     * One record is shared by buildCheckRequestBody, fetchPackages and doUpdate. It is created
     * once per instance, so fields not overwritten keep earlier values.
     */
    private EventRecord STATISTIC_SINGLE = new EventRecord();

    /**
     * Returns packages grouped by access key, or an empty map when the server reports status 2000
     * or sends no packages. A transport error or a non-200 response raises UpdateCheckException,
     * an unparsable body raises RequestException, and status 0 without data or any status other
     * than 0 and 2000 raises EmptyResponseException. Each failure is reported before it is thrown.
     */
    private Map<String, List<UpdatePackage>> fetchPackages(Map<String, List<Pair<String, Long>>> channels) throws Exception {
        String body = buildCheckRequestBody(channels);
        String host = StringResolver.resolve("") + config.getBizId() + StringResolver.resolve("");
        String resp;
        try {
            STATISTIC_SINGLE.networkType = DeviceUtils.getNetworkType(config.getContext());
            HttpResponse2 httpResponse = config.getDownloader().doPost(host, body);
            STATISTIC_SINGLE.httpCode = httpResponse.code;
            STATISTIC_SINGLE.errMsg = httpResponse.message;
            STATISTIC_SINGLE.headers = EventRecord.formatHeaders(httpResponse.headers);
            // Throwing inside the try lets the catch below report the event and wrap the error as
            // UpdateCheckException, as for any transport failure.
            if (httpResponse.code != 200) {
                throw new NetworkErrorException(StringResolver.resolve("") + httpResponse.code + StringResolver.resolve("") + host);
            }
            resp = httpResponse.body;
            GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), resp);
        } catch (Exception e) {
            StatisticReporter.reportEvent(config, STATISTIC_SINGLE);
            throw new UpdateCheckException(StringResolver.resolve("") + host + StringResolver.resolve("") + e.getMessage(), e);
        }

        final Response<ComponentModel> model2;
        try {
            Type t = new com.bytedance.sdk.openadsdk.preload.a.c.a<Response<ComponentModel>>() {
            }.b();
            model2 = (Response) GeckoInstance.getInstance().getGson().a(resp, t);
        } catch (Exception e) {
            STATISTIC_SINGLE.errMsg = StringResolver.resolve("") + e.getMessage();
            StatisticReporter.reportEvent(config, STATISTIC_SINGLE);
            throw new RequestException(StringResolver.resolve("") + resp + StringResolver.resolve("") + e.getMessage(), e);
        }
        // Status 2000 is handled like an empty package map: statistics are uploaded and nothing is
        // updated.
        switch (model2.status) {
            case 0: {
                if (model2.data == null) {
                    STATISTIC_SINGLE.errMsg = StringResolver.resolve("");
                    StatisticReporter.reportEvent(config, STATISTIC_SINGLE);
                    throw new EmptyResponseException(StringResolver.resolve(""));
                }
                // Strategy scanning runs before the empty-package check, so it happens even when
                // there is nothing to update.
                StatisticUploader.scanAndReport(config.getContext(), model2.data.getUniversalStrategies(), config.getRootDir(), listener2);
                Map<String, List<UpdatePackage>> updateInfo = model2.data.getPackages();
                if (updateInfo == null || updateInfo.isEmpty()) {
                    StatisticUploader.reportStatistics(config);
                    return new HashMap<>();
                }

                // Only configured access keys get accessKey and localVersion set; packages under
                // any other key are returned without them.
                for (String accessKey : config.getChannels()) {
                    List<UpdatePackage> pkgs = updateInfo.get(accessKey);
                    if (pkgs == null || pkgs.isEmpty()) {
                        continue;
                    }
                    for (UpdatePackage pkg : pkgs) {
                        pkg.setAccessKey(accessKey);
                        // channels must contain every configured access key that the server
                        // answers for, because getChannelVersion needs a non-null list.
                        List<Pair<String, Long>> versions = channels.get(accessKey);
                        pkg.setLocalVersion(getChannelVersion(versions, pkg.getChannel()));
                    }
                }
                return updateInfo;
            }
            case 2000:
                StatisticUploader.reportStatistics(config);
                return new HashMap<>();
            default:
                String errMsg = StringResolver.resolve("") + model2.status;
                STATISTIC_SINGLE.errMsg = errMsg;
                StatisticReporter.reportEvent(config, STATISTIC_SINGLE);
                throw new EmptyResponseException(errMsg);
        }
    }


    /**
     * Releases each lock and logs a failure instead of rethrowing it, so one bad release cannot
     * leave later locks held. A null list means prepareLocalPackages did not return.
     */
    private void closeResources(List<Pair<String, ChannelResource>> locks) {
        if (locks == null) {
            return;
        }

        for (Pair<String, ChannelResource> lock : locks) {
            try {
                lock.second.release();
            } catch (Exception e) {
                GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            }
        }
    }

    /**
     * Builds three sections: common app and device fields, local versions as accessKey to channel
     * to localVersion, and deployments as accessKey to group. Each section is also serialized into
     * STATISTIC_SINGLE, so the reported event mirrors the request. Example: channels {k: [(c1,
     * 3)]} gives a local entry for k that maps c1 to localVersion 3.
     */
    private String buildCheckRequestBody(Map<String, List<Pair<String, Long>>> channels) {
        CheckRequestBodyModel requestModel = new CheckRequestBodyModel();

        Context context = config.getContext();
        requestModel.setCommon(new Common(config.getTimeout(), config.getDeviceId(), config.getAppVersion(), ContextUtils.getPackageName(context), DeviceUtils.getNetworkType(context), config.getAppKey(), config.getAccessKey()));

        Map<String, Object> local = new HashMap<>();
        for (Map.Entry<String, List<Pair<String, Long>>> entry : channels.entrySet()) {
            Map<String, CheckRequestBodyModel.LocalChannel> group = new HashMap<>();
            // A duplicate channel name within one key overwrites the earlier entry, so the last
            // one wins.
            for (Pair<String, Long> c : entry.getValue()) {
                CheckRequestBodyModel.LocalChannel lc = new CheckRequestBodyModel.LocalChannel();
                lc.localVersion = c.second;
                group.put(c.first, lc);
            }
            local.put(entry.getKey(), group);
        }
        STATISTIC_SINGLE.local = GeckoInstance.getInstance().getGson().a(local);
        requestModel.setLocal(local);
        Map<String, Object> deployments = new HashMap<>();

        // Deployments are keyed by the configured access keys, not by the keys of channels, so the
        // two sections may differ.
        for (String accessKey : config.getChannels()) {
            CheckRequestBodyModel.Group group = new CheckRequestBodyModel.Group();
            group.groupName = groupName;
            if (channelFilters != null && !channelFilters.isEmpty()) {
                List<CheckRequestBodyModel.TargetChannel> filters = channelFilters.get(accessKey);
                if (filters != null && !filters.isEmpty()) {
                    // The filters are copied into a new list, so the request model does not share
                    // the map's list.
                    group.targetChannels = new ArrayList<>();
                    group.targetChannels.addAll(filters);
                }
            }
            deployments.put(accessKey, group);
        }
        STATISTIC_SINGLE.deployments = GeckoInstance.getInstance().getGson().a(deployments);
        requestModel.setDeployments(deployments);

        if (customParams != null) {
            STATISTIC_SINGLE.custom = GeckoInstance.getInstance().getGson().a(customParams);
            requestModel.setCustom(customParams);
        }

        return GeckoInstance.getInstance().getGson().a(requestModel);
    }

    /**
     * For each package, ensures rootDir/accessKey/channel exists as a directory and tries to
     * acquire a ChannelResource inside it. A package whose resource is acquired is kept. A null
     * resource reports success and drops the package, and any exception reports failure and drops
     * it. pkgs is then rewritten in place, and doUpdate relies on that because it passes the same
     * list to chain.proceed.
     */
    private List<Pair<String, ChannelResource>> prepareLocalPackages(List<UpdatePackage> pkgs) {
        if (pkgs == null || pkgs.isEmpty()) {
            return Collections.emptyList();
        }

        List<Pair<String, ChannelResource>> locks = new ArrayList<>();
        List<UpdatePackage> todos = new ArrayList<>();
        for (UpdatePackage pkg : pkgs) {
            try {
                final File channelRootDir = new File(config.getRootDir(), pkg.getAccessKey());
                final File pathname = new File(channelRootDir, pkg.getChannel());
                if (!isInsideDir(channelRootDir, pathname)) {
                    throw new RuntimeException(StringResolver.resolve("") + pathname.getAbsolutePath());
                }
                // A plain file at the channel path is removed so the directory can be created in
                // its place.
                if (pathname.isFile()) {
                    FileUtils.delete(pathname);
                }

                // mkdirs also returns false when the directory already exists, so isDirectory
                // separates that case from a real failure.
                if (!pathname.mkdirs() && !pathname.isDirectory()) {
                    GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), pathname.getAbsolutePath());
                    throw new RuntimeException(StringResolver.resolve("") + pathname.getAbsolutePath());
                }

                String path = pathname.getAbsolutePath() + File.separator + StringResolver.resolve("");
                ChannelResource resource = ChannelResource.acquire(path);
                if (resource != null) {
                    locks.add(new Pair<>(pkg.getChannel(), resource));
                    todos.add(pkg);
                } else {
                    notifySuccess(listener2, pkg.getChannel());
                }
            } catch (Exception e) {
                GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
                notifyFailure(pkg.getChannel(), listener2, e);
            }
        }
        pkgs.clear();
        pkgs.addAll(todos);
        return locks;
    }

    /**
     * fetchPackages runs outside the try, so its exceptions propagate to the caller. Errors from
     * locking or from later chain steps are logged and swallowed, and the method then returns
     * null. Locks are released in finally before deleteChannelDirs runs.
     */
    public Object doUpdate(Chain<List<UpdatePackage>> chain, Map<String, List<Pair<String, Long>>> channels) throws Throwable {
        GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), channels);
        Map<String, List<UpdatePackage>> updateInfo = fetchPackages(channels);
        // Covers the successful fetch paths; every failure path was already reported inside
        // fetchPackages before it threw.
        StatisticReporter.reportEvent(config, STATISTIC_SINGLE);
        // Cleanup runs before flattening, so packages dropped by cleanupStaleVersions never reach
        // the locking or download steps.
        cleanupPackages(updateInfo);
        List<UpdatePackage> todos = new ArrayList<>();
        for (Map.Entry<String, List<UpdatePackage>> entry : updateInfo.entrySet()) {
            todos.addAll(entry.getValue());
        }
        Object result = null;
        List<Pair<String, ChannelResource>> locks = null;
        try {
            locks = prepareLocalPackages(todos);
            result = chain.proceed(todos);
        } catch (Throwable e) {
            GeckoLogger.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
        } finally {
            closeResources(locks);
            GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        }
        deleteChannelDirs(todos);
        return result;
    }

    @Override
    public void setup(Object... args) {
        super.setup(args);
        // Positions are fixed; customParams, channelFilters and listener2 may be null, because
        // later code checks each of them.
        config = (GeckoConfig) args[0];
        customParams = (Map<String, Map<String, Object>>) args[1];
        channelFilters = (Map<String, List<CheckRequestBodyModel.TargetChannel>>) args[2];
        listener2 = (UpdateListener) args[3];
        groupName = (String) args[4];
    }

    @Override
    public Object invoke(Chain chain, Object request) throws Throwable {
        return doUpdate((Chain<List<UpdatePackage>>) chain, (Map<String, List<Pair<String, Long>>>) request);
    }

    /**
     * Thrown for status 0 without data and for any status other than 0 and 2000.
     */
    public static class EmptyResponseException extends RuntimeException {
        public EmptyResponseException(String msg) {
            super(msg);
        }
    }

    /**
     * Wraps transport failures and non-200 responses, keeping the original error as the cause.
     */
    public static class UpdateCheckException extends RuntimeException {
        public UpdateCheckException(String msg, Throwable cause) {
            super(msg, cause);
        }
    }

    /**
     * Wraps parse failures; its message includes the raw response body.
     */
    public static class RequestException extends RuntimeException {
        public RequestException(String msg, Throwable t) {
            super(msg, t);
        }
    }
}
