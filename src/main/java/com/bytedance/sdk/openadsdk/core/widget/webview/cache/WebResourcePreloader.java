package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.b.c;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.request.i;
import com.bytedance.sdk.openadsdk.core.ErrorCodes;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;
import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.report.EventReporter;
import com.bytedance.sdk.openadsdk.report.model.EventBuilder;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * web端资源下载逻辑
 */
public class WebResourcePreloader {

    // 单例
    private static volatile WebResourcePreloader instance;
    // 是否需要等待初始化
    private AtomicBoolean initPending = new AtomicBoolean(true);
    // 是否正在加载中
    private AtomicBoolean loading = new AtomicBoolean(false);
    // 是否启用了
    private boolean cacheValid = false;
    // 网络请求内存缓存，用于动态取消
    private CopyOnWriteArrayList<c> requests =
            new CopyOnWriteArrayList<>();
    // 请求返回，用于取消请求
    private CopyOnWriteArrayList<i> futures =
            new CopyOnWriteArrayList<>();
    // 是否取消
    private AtomicBoolean cancelled = new AtomicBoolean(false);
    // 加载中收到的重试请求次数
    private AtomicInteger pendingRetries = new AtomicInteger(0);
    // 最新加载时间
    private AtomicLong lastLoadTime = new AtomicLong();
    // 缓存目录
    private static File cacheDir;

    /**
     * 获取单例
     */
    public static WebResourcePreloader getInstance() {
        if (instance == null) {
            synchronized (WebResourcePreloader.class) {
                if (instance == null) {
                    instance = new WebResourcePreloader();
                }
            }
        }

        return instance;
    }

    /**
     * 触发上报
     */
    private void reportEvent(int code) {
        EventBuilder eventBuilder = EventBuilder.create().setLevel(code)
                .setUrl(ErrorCodes.getMessage(code));

        EventReporter.getInstance().reportTaggedEvent(eventBuilder);
    }

    private WebResourcePreloader() {
        init();
    }

    /**
     * 初始化加载配置
     */
    private void init() {
        LogUtils.debug(StringResolver.resolve(""),
                StringResolver.resolve(""));
        ThreadPoolManager.executeCachedWithPriority(new PriorityRunnable(
                StringResolver.resolve("")) {
            @Override
            public void run() {
                OfflineConfigStore.loadConfig();
                // 加载完成
                initPending.set(false);
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                // 验证
                verifyCache();
                // 刷新配置
                refresh();
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
            }
        }, 10);
    }

    /**
     * 验证缓存是否有效
     */
    private void verifyCache() {
        boolean verified = true;
        LogUtils.debug(StringResolver.resolve(""),
                StringResolver.resolve(""));

        OfflineConfig offlineConfig = OfflineConfigStore.getConfig();
        if (offlineConfig != null && offlineConfig.isValid()) {
            List<OfflineConfig.OfflineConfigItem> configs = offlineConfig.getItems();
            // 遍历所有的配置
            for (OfflineConfig.OfflineConfigItem config : configs) {
                String url = config.getUrl();
                String fileName = FileNameUtils.getFileName(url);
                File file = new File(WebResourcePreloader.getCacheDir2(), fileName);
                String fileCode = FileNameUtils.getFileDigest(file);
                // 验证下载文件是否正确
                if (!file.exists()
                        || !file.isFile()
                        || config.getChecksum() == null
                        || !config.getChecksum().equals(fileCode)) {
                    verified = false;
                    String message = StringResolver.resolve("") + url;
                    message += StringResolver.resolve("")
                            + file.getAbsolutePath();
                    LogUtils.debug(StringResolver.resolve(""),
                            message);
                    break;
                }
            }
            // 验证失败
            if (!verified) {
                OfflineConfigStore.clearConfig();
            }

            String result = StringResolver.resolve("") + verified;
            LogUtils.debug(StringResolver.resolve(""),
                    result);
            cacheValid = verified;
        } else {
            LogUtils.debug(StringResolver.resolve(""),
                    StringResolver.resolve(""));
        }
    }

    /**
     * 清空请求队列
     */
    private void clearRequests() {
        LogUtils.warn(StringResolver.resolve(""),
                StringResolver.resolve(""));
        if (requests != null) {
            requests.clear();
        }

        if (futures != null) {
            futures.clear();
        }
    }

    /**
     * 开启下载
     */
    public void load(boolean retry) {
        // 初始化是异步的，需要等初始从配置之后方可进行下一步取配置
        if (initPending.get()) {
            LogUtils.debug(StringResolver.resolve(""),
                    StringResolver.resolve(""));
            return;
        }
        // 正在下载状态中，再也不下载
        if (loading.get()) {
            if (retry) {
                pendingRetries.getAndIncrement();
            }
            LogUtils.debug(StringResolver.resolve(""),
                    StringResolver.resolve("") + retry);
            return;
        }
        LogUtils.debug(StringResolver.resolve(""),
                StringResolver.resolve(""));
        // 更新状态位
        loading.set(true);
        try {
            OfflineConfig newConfig = SdkManager.getNetApi().fetchOfflineConfig();
            OfflineConfig oldConfig = OfflineConfigStore.getConfig();

            if (newConfig != null && newConfig.isValid()) {
                // 远距离下发配置成功
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
            } else {
                loading.set(false);
                // 配置失败
                reportEvent(109);
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                return;
            }
            // 校验版本号
            if (OfflineConfigStore.isVersionNewer(newConfig.getVersion())) {
                // 远距离配置版本新版
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
            } else {
                loading.set(false);
                lastLoadTime.set(System.currentTimeMillis());
                // 远端配置版本旧版
                LogUtils.debug(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                return;
            }
            // 待删除列表
            List<OfflineConfig.OfflineConfigItem> removeConfigs =
                    new ArrayList<>();
            // 待同步资源列表
            List<OfflineConfig.OfflineConfigItem> targetConfigs =
                    new ArrayList<>();
            // 本地配置为空，直接使用网络获取的配置
            if (oldConfig == null || oldConfig.getItems().isEmpty()) {
                // 本地没有缓存，整队全部需要下载
                targetConfigs.addAll(newConfig.getItems());
                String message = StringResolver.resolve("");
                LogUtils.debug(StringResolver.resolve(""), message);
            } else {
                // 处理下载文件
                if (newConfig.getItems().isEmpty()) {
                    // 新的列表为空，将本地资源清空
                    removeConfigs.addAll(oldConfig.getItems());
                    String message = StringResolver.resolve("");
                    LogUtils.debug(StringResolver.resolve(""), message);
                } else {
                    // 数据不为空，处理好变更的文件信息
                    for (OfflineConfig.OfflineConfigItem oldItem : newConfig.getItems()) {
                        // 包含
                        if (oldConfig.getItems().contains(oldItem)) {
                            // 查找出旧的
                            OfflineConfig.OfflineConfigItem newItem =
                                    OfflineConfigStore.findItem(oldItem.getUrl());
                            // 如果资源的校验值不相同，则需要进入下载列表替换
                            if (newItem != null
                                    && oldItem.getChecksum() != null
                                    && !oldItem.getChecksum().equals(newItem.getChecksum())) {
                                targetConfigs.add(oldItem);
                            }
                        } else {
                            // 不包含则直接需要进行下载
                            targetConfigs.add(oldItem);
                        }
                    }
                    // 本地有而远端没有的资源需要删除
                    for (OfflineConfig.OfflineConfigItem local : oldConfig.getItems()) {
                        if (!newConfig.getItems().contains(local)) {
                            removeConfigs.add(local);
                        }
                    }
                    String message = StringResolver.resolve("");
                    LogUtils.debug(StringResolver.resolve(""), message);
                }
            }
            // 展开下载
            String mesDownload = StringResolver.resolve("");
            LogUtils.debug(StringResolver.resolve(""), mesDownload);
            // 遍历所有的下载任务
            for (OfflineConfig.OfflineConfigItem offlineConfigItem : targetConfigs) {
                // 取消下载
                if (cancelled.get()) {
                    LogUtils.warn(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    loading.set(false);
                    return;
                }
                String url = offlineConfigItem.getUrl();
                String fileName = FileNameUtils.getFileName(url);
                File file = new File(getCacheDir2(), fileName);
                // 文件和缓存文件删除
                File tempFile = new File(file + StringResolver.resolve(""));
                // 删除目标文件
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                // 删除缓存文件
                if (tempFile.exists()) {
                    try {
                        tempFile.delete();
                    } catch (Throwable ignored) {
                    }
                }
                // 同步下载队列
                i<File> future = i.a();
                // 开始下载
                c fdr =
                        new c(file.getAbsolutePath(), url, future);
                fdr.build(NetworkManager.getInstance().getRequestQueue());
                // 缓存
                requests.add(fdr);
                futures.add(future);

                m<File> response = null;
                try {
                    response = future.b();
                } catch (Throwable ignored) {
                }
                // 失败
                if (response == null || !response.a()) {
                    loading.set(false);
                    deleteFiles(targetConfigs);
                    LogUtils.debug(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    clearRequests();
                    return;
                }
            }
            // 同步就绪，清空任务队列
            clearRequests();

            // 删除本地文件
            for (OfflineConfig.OfflineConfigItem item : removeConfigs) {
                // 取消下载
                if (cancelled.get()) {
                    LogUtils.warn(StringResolver.resolve(""),
                            StringResolver.resolve(""));
                    loading.set(false);
                    return;
                }
                String fileName = FileNameUtils.getFileName(item.getUrl());
                File file = new File(getCacheDir2(), fileName);
                // 文件和缓存文件删除
                File tempFile = new File(file + StringResolver.resolve(""));
                // 删除目标文件
                if (file.exists()) {
                    try {
                        file.delete();
                    } catch (Throwable ignored) {
                    }
                }
                // 删除缓存文件
                if (tempFile.exists()) {
                    try {
                        tempFile.delete();
                    } catch (Throwable ignored) {
                    }
                }
            }

            if (cancelled.get()) {
                LogUtils.warn(StringResolver.resolve(""),
                        StringResolver.resolve(""));
                loading.set(false);
                return;
            }
            // 处理完毕，将配置更换
            OfflineConfigStore.setConfig(newConfig);

            // 保存配置化
            OfflineConfigStore.saveConfig();
            LogUtils.debug(StringResolver.resolve(""),
                    StringResolver.resolve("") + newConfig.getVersion());
            // 校验缓存
            verifyCache();
            // 更新完成
            loading.set(false);
            lastLoadTime.set(System.currentTimeMillis());
            // 判断是否需要重试
            retryIfNeeded();
        } catch (Throwable e) {
            LogUtils.logError(StringResolver.resolve(""),
                    StringResolver.resolve(""), e);
            loading.set(false);
            return;
        }
    }

    /**
     * 删除文件
     */
    private void deleteFiles(List<OfflineConfig.OfflineConfigItem> configItems) {
        if (configItems == null || configItems.isEmpty()) {
            return;
        }
        for (OfflineConfig.OfflineConfigItem offlineConfigItem : configItems) {
            String fileName = FileNameUtils.getFileName(offlineConfigItem.getUrl());
            File file = new File(getCacheDir2(), fileName);
            File tempFile = new File(file + StringResolver.resolve(""));
            // 删除目标文件
            if (file.exists()) {
                try {
                    file.delete();
                } catch (Throwable ignored) {
                }
            }
            // 删除缓存文件
            if (tempFile.exists()) {
                try {
                    tempFile.delete();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    /**
     * 判断是否需要重试
     */
    private void retryIfNeeded() {
        if (pendingRetries.getAndSet(0) > 0
                && (System.currentTimeMillis() - lastLoadTime.get())
                > 10 * 60 * 1000) {
            refresh();
        }
    }

    /**
     * 停止
     */
    public void setCancelled(boolean cancelled) {
        this.cancelled.set(cancelled);
    }

    /**
     * 重新开始下载
     */
    public void restart() {
        init();
    }

    /**
     * 缓存是否有效
     */
    public boolean isCacheValid() {
        return cacheValid;
    }

    /**
     * 获取配置
     */
    public OfflineConfig getConfig() {
        return OfflineConfigStore.getConfig();
    }

    /**
     * 获取cache dir
     */
    public static File getCacheDir2() {
        if (cacheDir == null) {
            try {
                // 获取cache目录
                File file = SdkManager.getContext().getCacheDir();
                // 子文件的目录名
                file = new File(file, StringResolver.resolve(""));
                file = new File(file, StringResolver.resolve(""));
                if (!file.exists()) {
                    file.mkdirs();
                }
                cacheDir = file;
            } catch (Throwable tr) {
                LogUtils.error(StringResolver.resolve(""),
                        StringResolver.resolve(""), tr);
            }
        }

        return cacheDir;
    }

    /**
     * 更新了配置
     */
    public void refresh() {
        load(false);
    }

    /**
     * 取消所有的请求
     */
    public void cancelAll() {
        // 关闭下载
        cancelled.set(true);
        // future
        if (futures != null && futures.size() > 0) {
            for (i future : futures) {
                if (future != null) {
                    try {
                        if (!future.isDone() || !future.isCancelled()) {
                            future.cancel(true);
                        }
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
        // request
        if (requests != null && requests.size() > 0) {
            for (c request : requests) {
                if (request != null) {
                    request.cancel();
                }
            }
        }
        clearRequests();
        // 关闭可使用
        cacheValid = false;
        loading.set(false);
    }

}
