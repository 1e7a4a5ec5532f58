/*
 * Static entry point to the offline web-resource cache. It delegates to WebResourcePreloader for
 * the config, the cache directory and the validity flag, to PreloadManager for per-ad resource
 * lookup and preloading, and to WebCacheStore for saving entries. getCachedResponse serves a
 * WebView request from a local file only when the cache is marked valid, the URL exactly matches a
 * config item, and the stored file's digest equals that item's checksum; in every other case it
 * returns null. touchResource stamps an entry's access time and saves it on a background thread.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import android.webkit.WebResourceResponse;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;
import com.bytedance.sdk.openadsdk.core.model.OfflineConfig;
import com.bytedance.sdk.openadsdk.executor.PriorityRunnable;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.FileIoUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;
import java.util.Set;

/**
 * web缓存入口
 */
public class WebResourceCache {

    /**
     * 获取缓存资源信息
     */
    public static WebResourceResponse getCachedResponse(String url, WebResourceTypes.ResourceType webResource) {
        File targetFile = null;

        // When the cache is not valid, targetFile stays null and the method returns null.
        if (isCacheEnabled()) {
            // 遍历配置
            OfflineConfig offlineConfig = getCacheConfig();
            List<OfflineConfig.OfflineConfigItem> configItems = offlineConfig.getItems();

            for (OfflineConfig.OfflineConfigItem item : configItems) {
                // 查找配置信息，只使用第一个匹配的配置
                if (item.getUrl() != null && item.getUrl().equals(url)) {
                    String fileName = FileNameUtils.getFileName(item.getUrl());
                    // 本地文件
                    File file = new File(WebResourcePreloader.getCacheDir2(), fileName);
                    // 获取文件校验值对比
                    String checksum = FileNameUtils.getFileDigest(file);
                    // A digest that differs from the configured checksum, or a null configured
                    // checksum, leaves targetFile null, so a partial or stale file is not served.
                    if (item.getChecksum() != null && item.getChecksum().equals(checksum)) {
                        targetFile = file;
                    }
                    break;
                }
            }
        }

        if (targetFile != null) {
            try {
                String mimeType = webResource.getMimeType();
                String encoding = StringResolver.resolve("");

                // If opening the file throws, the error is logged and the method falls through to
                // return null.
                return new WebResourceResponse(mimeType, encoding, new FileInputStream(targetFile));
            } catch (Throwable tr) {
                LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), tr);
            }
        }

        return null;
    }

    /**
     * 获取缓存信息
     */
    public static CacheEntry getCacheEntry(String url) {
        // A lookup only; unlike touchResource, it does not update the access time.
        return PreloadManager.getInstance().getAdInfo(url);
    }

    /**
     * 异步更新缓存信息
     */
    private static void scheduleUpdate(final CacheEntry cacheEntry) {
        // Saving runs on the shared pool at priority 10, so the caller does not wait on storage.
        ThreadPoolManager.executeCachedWithPriority(new PriorityRunnable(
                StringResolver.resolve("")) {
            @Override
            public void run() {
                WebCacheStore.getInstance().save(cacheEntry);
            }
        }, 10);
    }

    /**
     * 初始化
     */
    public static void clearCache() {
        // Forces both singletons to exist. Creating WebResourcePreloader the first time schedules
        // its background config load, verification and refresh; later calls create nothing new.
        WebResourcePreloader.getInstance();
        PreloadManager.getInstance();
    }

    /**
     * 保存广告的资源
     */
    public static void saveResource(i adInfo) {
        PreloadManager.getInstance().preloadFromAd(adInfo);
    }

    /**
     * 更新缓存访问时间
     */
    public static CacheEntry touchResource(i adInfo) {
        // A null ad, or a null z() on it, yields null.
        if (adInfo == null || adInfo.z() == null) {
            return null;
        }
        // 原始key
        String url = adInfo.z().b();
        // 获取key
        CacheEntry cacheEntry = PreloadManager.getInstance().getAdInfo(url);
        if (cacheEntry != null) {
            // The access time is updated on the in-memory entry first, then written out
            // asynchronously by scheduleUpdate.
            cacheEntry.setLastAccessTime(System.currentTimeMillis());
            scheduleUpdate(cacheEntry);
        }

        return cacheEntry;
    }

    /**
     * 获取广告对应的资源名
     */
    public static Set<String> getResourceNames(String tag) {
        return PreloadManager.getInstance().getUrlsByKey(tag);
    }

    /**
     * 删除资源缓存目录
     */
    public static void deleteCacheDir() {
        try {
            // The stored config is cleared before the files are removed, so no config item is left
            // pointing at deleted files.
            OfflineConfigStore.clearConfig();

            File cacheDir = WebResourcePreloader.getCacheDir2();

            if (cacheDir != null && cacheDir.exists()) {
                // Deletes the parent of the cache directory, which takes in both nested folders
                // that getCacheDir2 creates, or the directory itself when it has no parent. Any
                // failure is ignored.
                FileIoUtils.delete(cacheDir.getParentFile() != null ? cacheDir.getParentFile() : cacheDir);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * 获取当前的缓存资源保存路径
     */
    public static String getCacheDirPath() {
        return WebCacheStore.getDatabaseName();
    }

    /**
     * 获取配置
     */
    public static OfflineConfig getCacheConfig() {
        return WebResourcePreloader.getInstance().getConfig();
    }

    /**
     * 是否开启缓存功能
     */
    public static boolean isCacheEnabled() {
        // Reads the preloader's flag, which stays false until the background verifyCache has
        // checked every configured file.
        return WebResourcePreloader.getInstance().isCacheValid();
    }

}
