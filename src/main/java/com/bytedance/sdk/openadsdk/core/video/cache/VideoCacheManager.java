package com.bytedance.sdk.openadsdk.core.video.cache;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.b.b;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.openadsdk.crypto.CryptoUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkConfig;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;
import com.bytedance.sdk.openadsdk.utils.ContentDecoder;
import com.bytedance.sdk.openadsdk.utils.FileCopyUtils;
import com.bytedance.sdk.openadsdk.utils.FileIoUtils;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.utils.MimeTypeUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 视频缓存管理器（单例）。
 * 负责视频资源的下载、缓存、校验以及 WebView 请求的拦截与本地响应。
 * 主要功能：
 * - 预加载视频（preload）并下载至本地缓存
 * - 根据缓存将 WebView 请求重定向为本地文件响应
 * - 管理缓存目录、索引文件、校验和以及缓存事件上报
 */
public class VideoCacheManager {

    /**
     * 单例实例。采用双重检查锁定以避免并发问题。
     */
    private static volatile VideoCacheManager instance;

    /**
     * 记录尚未完成的下载任务的时间信息，key 为 AdInfo。
     * 用于计算下载耗时以及上报缓存时延。
     */
    private Map<AdInfo, TimingRecord> pendingTimings = Collections.synchronizedMap(new HashMap<AdInfo, TimingRecord>());

    /**
     * 缓存已读取的索引内容（映射 key 为缓存目录名，值为 JSONObject）。
     * 用于校验索引中记录的期望校验和。
     */
    private Map<String, JSONObject> cachedMetadata = Collections.synchronizedMap(new HashMap<String, JSONObject>());

    /**
     * 表明缓存管理器是否已完成初始化
     */
    private AtomicBoolean initialized = new AtomicBoolean(false);

    /**
     * 存储正在下载的资源 URL，防止重复下载。
     */
    private Set<String> downloadingKeys = Collections.synchronizedSet(new HashSet<String>());

    // 根缓存目录路径（应用 cacheDir 下的子目录）
    private String cacheRootPath;

    // 用于在主线程执行回调的 Handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    private VideoCacheManager() {
        // 私有构造，防止外部实例化
    }

    /**
     * 获取单例实例。
     *
     * @return VideoCacheManager 单例对象
     */
    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    /**
     * 查找目录中的索引文件。
     * 优先返回第一种命名的可读文件，否则返回第二种命名对应的文件对象。
     *
     * @param cacheDir 缓存目录
     * @return 返回匹配的 File 对象（可能不存在）
     */
    private File findCacheFile(File cacheDir) {
        File decrypted = new File(cacheDir, StringResolver.resolve(""));
        if (isValidFile(decrypted)) {
            return decrypted;
        }
        return new File(cacheDir, StringResolver.resolve(""));
    }

    /**
     * 获取（并确保存在的）视频缓存目录路径。
     * 若不存在则尝试创建。
     *
     * @return 视频缓存目录绝对路径
     */
    private String getVideoCacheDir() {
        File videoDir = new File(getRootCacheDir(), StringResolver.resolve(""));
        if (!videoDir.exists()) {
            videoDir.mkdirs();
        }
        return videoDir.getAbsolutePath();
    }

    /**
     * 获取根缓存目录（应用 cacheDir 下的指定子目录）。
     * 如果创建失败则记录警告并返回 null。
     *
     * @return 根缓存目录绝对路径或 null
     */
    private String getRootCacheDir() {
        if (TextUtils.isEmpty(cacheRootPath)) {
            try {
                File cacheDir = SdkManager.getContext().getCacheDir();
                File rootDir = new File(cacheDir, StringResolver.resolve(""));
                if (!rootDir.exists()) {
                    rootDir.mkdirs();
                }
                cacheRootPath = rootDir.getAbsolutePath();
            } catch (Throwable e) {
                LogUtils.info(StringResolver.resolve(""), StringResolver.resolve("") + e);
            }
        }
        return cacheRootPath;
    }

    /**
     * 读取索引文件，按文件名选择解码或解密方式，并解析为 JSONObject。
     *
     * @param indexFile 索引文件对象
     * @param putInMap  为 true 时按父目录名缓存解析结果
     * @return 解析后的 JSONObject 或 null（解析失败或为空）
     */
    private JSONObject readMetadata(File indexFile, boolean putInMap) {
        try {
            if (isValidFile(indexFile)) {
                byte[] contentBytes = FileIoUtils.readBytes(indexFile);
                if (null != contentBytes && contentBytes.length > 0) {
                    String content = TextUtils.equals(indexFile.getName(), StringResolver.resolve("")) ? ContentDecoder.decode(new String(contentBytes)) : CryptoUtils.decrypt(new String(contentBytes), SdkConfig.getKey());
                    if (!TextUtils.isEmpty(content)) {
                        JSONObject result = new JSONObject(content);
                        if (putInMap && result.length() > 0) {
                            cachedMetadata.put(indexFile.getParentFile().getName(), result);
                        }
                        return result;
                    }
                }
            }
        } catch (Throwable ignore) {
        }
        return null;
    }

    /**
     * 在主线程或当前线程通知回调（如果当前线程不是主线程则通过 Handler 切换）。
     *
     * @param callback 回调对象
     * @param result   回调参数
     */
    private void notifyCallback(final CacheCallback callback, final boolean result) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (null != callback) {
                callback.onFinished(result);
            }
        } else {
            if (null != callback) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (null != callback) {
                            callback.onFinished(result);
                        }
                    }
                });
            }
        }
    }

    /**
     * 判断指定 checksum 键对应的校验是否与文件实际 checksum 匹配。
     * 校验步骤：
     * 1. 确认文件存在；
     * 2. 从 cachedMetadata 获取该目录的索引；
     * 3. 取出 index 中指定 key 的期望 checksum 并与计算得到的 checksum 比较（忽略大小写）。
     *
     * @param cacheDirName 缓存目录名
     * @param checksumKey  索引中用于存储 checksum 的键
     * @param targetedFile 待校验的文件对象
     * @return checksum 匹配则返回 true，否则 false
     */
    private boolean isMatchingChecksum(String cacheDirName, String checksumKey, File targetedFile) {
        if (null != targetedFile && targetedFile.exists()) {
            JSONObject index = cachedMetadata.get(cacheDirName);
            if (null != index) {
                String expected = index.optString(checksumKey);
                return null != expected && expected.equalsIgnoreCase(FileNameUtils.getChecksum(targetedFile));
            }
        }
        return false;
    }

    /**
     * 判断缓存目录中是否包含索引文件。
     *
     * @param cacheDir 缓存目录
     * @return 是否包含索引文件
     */
    private boolean containsIndexFile(File cacheDir) {
        if (null != cacheDir && cacheDir.isDirectory()) {
            String[] list = cacheDir.list();
            if (list != null && list.length > 0) {
                return Arrays.asList(list).contains(StringResolver.resolve(""));
            }
        }
        return false;
    }

    /**
     * 规范化 baseUrl：按分隔符拆分并根据首段结尾做截取，再移除指定片段，
     * 得到用于从请求 URL 中去除的前缀。
     *
     * @param url 原始 URL
     * @return 规范化后的字符串，若无法处理则返回 null
     */
    private String normalizeFileName(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        String fileNameWithoutIndex = url;
        String[] segments = fileNameWithoutIndex.split(StringResolver.resolve(""));
        if (null != segments && segments.length == 2) {
            if (null != segments[0] && segments[0].endsWith(StringResolver.resolve(""))) {
                fileNameWithoutIndex = fileNameWithoutIndex.substring(0, segments[0].length() - 1);
            }
            if (null != segments[0] && segments[0].endsWith(StringResolver.resolve(""))) {
                fileNameWithoutIndex = segments[0];
            }
        }
        return fileNameWithoutIndex.replace(StringResolver.resolve(""), "");
    }

    /**
     * 检查文件对象是否有效（存在、为文件且可读）。
     *
     * @param file 待检查文件
     * @return 文件是否有效
     */
    private boolean isValidFile(File file) {
        return null != file && file.exists() && file.isFile() && file.canRead();
    }

    /**
     * 更新文件的最后修改时间，并将文件注册到缓存控制器。
     *
     * @param file 待注册的文件对象
     */
    private void registerCacheFile(File file) {
        touchFile(file);
        try {
            AdSdkSettings.getInstance().getCacheController().record(file);
        } catch (Throwable ignore) {
        }
    }

    /**
     * 尝试更新文件最后修改时间。
     * 若直接设置失败，则将文件重命名为自身作为后备方式。
     *
     * @param file 待 touch 的文件
     */
    private void touchFile(File file) {
        try {
            if (!file.exists()) return;

            // 直接尝试设置为当前时间
            long now = System.currentTimeMillis();
            if (file.setLastModified(now)) {
                return; // 成功则直接返回
            }

            // 直接设置失败时，将文件重命名为自身后再检查修改时间
            file.renameTo(file);

            if (file.lastModified() >= now) {
                return;
            }

        } catch (Throwable ignore) {
            return;
        }
        // 两种方式均未能更新修改时间时记录日志
        try {
            LogUtils.debug(StringResolver.resolve(""),
                    StringResolver.resolve("") +
                            new Date(file.lastModified()) +
                            StringResolver.resolve("") +
                            file.getAbsolutePath());
        } catch (Throwable ignore) {
        }
    }

    /**
     * 缓存预加载结果的回调接口。
     */
    public interface CacheCallback {
        /**
         * 缓存操作完成的回调。
         *
         * @param success 是否成功（下载并缓存成功或已存在缓存）
         */
        void onFinished(boolean success);
    }

    /**
     * 计时记录内部类，用于保存预加载各阶段的时间点，以便计算耗时与上报数据。
     */
    public static class TimingRecord {

        /**
         * 预加载开始时间
         */
        public long startTime;

        /**
         * 下载完成时间
         */
        public long endTime;

        /**
         * 下载文件处理开始时间
         */
        public long downloadStart;

        /**
         * 下载文件处理结束时间
         */
        public long downloadEnd;

        private TimingRecord() {
        }

        /**
         * 获取从开始到下载完成的耗时（毫秒）。
         *
         * @return endTime - startTime
         */
        public long getDuration() {
            return endTime - startTime;
        }

        /**
         * 设置开始时间。
         */
        public TimingRecord setStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        /**
         * 获取下载文件处理耗时（毫秒）
         */
        public long getDownloadDuration() {
            return downloadEnd - downloadStart;
        }

        /**
         * 设置下载完成时间。
         */
        public TimingRecord setEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * 设置处理开始时间。
         */
        public TimingRecord setDownloadStart(long downloadStart) {
            this.downloadStart = downloadStart;
            return this;
        }

        /**
         * 设置处理结束时间。
         */
        public TimingRecord setDownloadEnd(long downloadEnd) {
            this.downloadEnd = downloadEnd;
            return this;
        }
    }

    /**
     * 拦截 WebView 请求并尝试返回本地缓存响应。
     * 返回的 WebResourceResponse 如果非空则表示满足条件并已读取缓存文件（输入流）。
     *
     * @param sourceUrl    原始视频 URL（用于计算目录名）
     * @param baseUrl      WebView 加载时使用的 baseUrl（用于替换得到相对路径）
     * @param interceptUrl 实际拦截到的请求 URL
     * @return WebResourceResponse 或 null（表示不拦截）
     */
    public WebResourceResponse interceptRequest(String sourceUrl, String baseUrl, String interceptUrl) {
        try {
            // 若管理器尚未完成初始化，直接不拦截
            if (!initialized.get()) return null;
            if (TextUtils.isEmpty(sourceUrl) || TextUtils.isEmpty(baseUrl) || TextUtils.isEmpty(interceptUrl))
                return null;

            // 对特定前缀的请求 URL 截取分隔符之前的部分，并按需去掉末尾字符
            try {
                if (interceptUrl.startsWith(StringResolver.resolve("")) && interceptUrl.contains(StringResolver.resolve(""))) {
                    interceptUrl = interceptUrl.split(StringResolver.resolve(""))[0];
                    if (interceptUrl.endsWith(StringResolver.resolve(""))) {
                        interceptUrl = interceptUrl.substring(0, interceptUrl.length() - 1);
                    }
                }
            } catch (Throwable ignore) {
            }

            // 无法识别 mime type 时不拦截
            String mimeType = MimeTypeUtils.getMimeType(SdkManager.getContext(), interceptUrl);
            if (TextUtils.isEmpty(mimeType)) return null;

            // 判断缓存目录是否为包含索引的目录
            String cacheDirName = FileNameUtils.toFileName(sourceUrl);
            if (TextUtils.isEmpty(cacheDirName)) return null;
            String cacheDirPath = getVideoCacheDir();
            File cacheDir = new File(cacheDirPath, cacheDirName);
            if (!containsIndexFile(cacheDir)) return null;

            // 根据 baseUrl 与 interceptUrl 计算相对路径（用作 key 在索引中查找）
            String normalized = normalizeFileName(baseUrl);
            if (TextUtils.isEmpty(normalized)) return null;
            String key = interceptUrl.replace(normalized, "");
            if (TextUtils.isEmpty(key)) return null;

            // 校验目标文件是否存在并且 checksum 匹配
            File targetFile = new File(cacheDir, key);
            if (!isMatchingChecksum(cacheDirName, key, targetFile)) return null;

            // 返回本地文件流响应
            return new WebResourceResponse(mimeType, StringResolver.resolve(""), new FileInputStream(targetFile));
        } catch (Throwable e) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
        }
        return null;
    }

    /** {@link #interceptRequest} under its short name. */
    public WebResourceResponse a(String sourceUrl, String baseUrl, String interceptUrl) {
        return interceptRequest(sourceUrl, baseUrl, interceptUrl);
    }

    /**
     * 预加载并缓存指定视频资源。
     * 下载完成后在后台线程复制到缓存目录，并根据结果调用回调。
     *
     * @param info     AdInfo 描述，包含视频 URL 与上下文信息
     * @param callback 操作完成回调（可为空）
     */
    public void preload(final AdInfo info, final CacheCallback callback) {
        if (info == null || info.getSettings() == null || TextUtils.isEmpty(info.getSettings().getUrl())) {
            CacheEventReporter.reportCacheError(SdkManager.getContext(), info, -701, null);
            notifyCallback(callback, false);
            return;
        }
        final String downloadUrl = info.getSettings().getUrl();
        if (downloadingKeys.contains(downloadUrl)) {
            // 已经在下载，不重复发起（callback 不被调用）
            return;
        }

        // 记录开始时间，用于计算下载耗时
        pendingTimings.put(info, new TimingRecord().setStartTime(System.currentTimeMillis()));

        // 上报缓存开始事件
        CacheEventReporter.reportCacheEvent(SdkManager.getContext(), info);

        final String finalKey = FileNameUtils.toFileName(downloadUrl);
        final File cacheDirFile = new File(getVideoCacheDir(), finalKey);

        boolean isApungLoaded = containsIndexFile(cacheDirFile);
        if (isApungLoaded) {
            CacheEventReporter.reportCacheError(SdkManager.getContext(), info, -702, null);
            touchFile(cacheDirFile);
            pendingTimings.remove(info);
            notifyCallback(callback, true);
            return;
        }
        try {
            FileIoUtils.delete(cacheDirFile);
        } catch (Throwable ignore) {
        }

        downloadingKeys.add(downloadUrl);

        NetworkManager.getInstance().getDownloadManager().a(downloadUrl, new b.a() {
            @Override
            public void a(long contentLength, long progress) {

            }

            @Override
            public void a(final m<File> response) {
                downloadingKeys.remove(downloadUrl);
                final TimingRecord timing = pendingTimings.remove(info);
                if (null != timing) {
                    timing.setEndTime(System.currentTimeMillis());
                }

                if (null == response || null == response.a) {
                    int code = -700;
                    if (null != response) {
                        long errorCode = null == response.c ? 0 : response.c.getErrorCode();
                        if (0 != errorCode) {
                            code = Long.valueOf(errorCode).intValue();
                        }
                    }
                    CacheEventReporter.reportCacheError(SdkManager.getContext(), info, code, null);
                    notifyCallback(callback, false);
                    return;
                }
                ThreadPoolManager.executeCachedWithPriority(new PriorityRunnable(StringResolver.resolve("")) {
                    @Override
                    public void run() {
                        if (null != timing) {
                            timing.setDownloadStart(System.currentTimeMillis());
                        }

                        boolean blCacheState = true;

                        try {
                            // 将下载好的临时文件复制到视频缓存目录
                            FileCopyUtils.copyFile(response.a.getAbsolutePath(), getVideoCacheDir());
                            if (null != timing) {
                                timing.setDownloadEnd(System.currentTimeMillis());
                            }
                            long duration = 0;
                            long downloadDuration = 0;
                            if (null != timing) {
                                duration = timing.getDuration();
                                downloadDuration = timing.getDownloadDuration();
                            }
                            CacheEventReporter.reportCacheTiming(SdkManager.getContext(), info, duration, downloadDuration);
                            registerCacheFile(cacheDirFile);
                        } catch (Throwable e) {
                            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
                            CacheEventReporter.reportCacheError(SdkManager.getContext(), info, -704, e.getMessage());
                            blCacheState = false;
                        }
                        // 成功时读取并缓存新目录的索引
                        if (blCacheState) {
                            try {
                                File file = findCacheFile(cacheDirFile);
                                readMetadata(file, true);
                            } catch (Throwable ignore) {
                            }
                        }
                        // 删除下载的临时文件
                        try {
                            response.a.delete();
                        } catch (Throwable ignore) {
                        }
                        notifyCallback(callback, blCacheState);
                    }
                }, 5);
            }

            @Override
            public void b(final m<File> response) {
                downloadingKeys.remove(downloadUrl);
                pendingTimings.remove(info);
                int errorCode = -700;
                String extra = null;
                if (null != response) {
                    long code = null == response.c ? 0 : response.c.getErrorCode();
                    if (0 != code) {
                        errorCode = Long.valueOf(code).intValue();
                    } else if (null != response.c && null != response.c.networkResponse) {
                        int statusCode = response.c.networkResponse.a;
                        if (0 != statusCode) {
                            errorCode = statusCode;
                        }
                    }
                    if (null != response.c) {
                        extra = response.c.getMessage();
                    }
                }
                CacheEventReporter.reportCacheError(SdkManager.getContext(), info, errorCode, extra);
                notifyCallback(callback, false);
            }

            @Override
            public File b(String tempKey) {
                return new File(getRootCacheDir(), finalKey + StringResolver.resolve(""));
            }

            @Override
            public File a(String s) {
                return null;
            }

            @Override
            public void a(String s, File file) {

            }
        });
    }

    /**
     * 判断给定 AdInfo 对应的视频是否已经缓存（索引已加载且目录中存在索引文件）。
     *
     * @param info AdInfo 对象
     * @return 是否已缓存
     */
    public boolean isCached(AdInfo info) {
        if (!initialized.get()) return false;
        if (null != info && null != info.getSettings() && null != info.getSettings().getUrl()) {
            try {
                String key = FileNameUtils.toFileName(info.getSettings().getUrl());
                JSONObject value = cachedMetadata.get(key);
                if (null == value) return false;
                return containsIndexFile(new File(getVideoCacheDir(), key));
            } catch (Throwable ignore) {
            }
        }
        return false;
    }

    /**
     * 初始化缓存管理器：
     * 在后台线程异步扫描视频缓存目录，读取每个缓存条目的索引并缓存到内存中。
     * 扫描结束后会把 initialized 标记置为 true。
     */
    public void initCache() {
        if (!initialized.get()) {
            ThreadPoolManager.executeCachedWithPriority(new PriorityRunnable(StringResolver.resolve("")) {
                @Override
                public void run() {
                    try {
                        String cacheRoot = getVideoCacheDir();
                        if (!TextUtils.isEmpty(cacheRoot)) {
                            File file = new File(cacheRoot);
                            if (file.exists() && file.isDirectory()) {
                                File[] files = file.listFiles();
                                if (null != files) {
                                    for (File entry : files) {
                                        try {
                                            File indexFile = findCacheFile(entry);
                                            readMetadata(indexFile, true);
                                        } catch (Throwable ignore) {
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Throwable ignore) {
                    }
                    initialized.set(true);
                }
            }, 5);
        }
    }
}
