/*
 * Holds process-wide static switches and cache settings for the proxy and the preloader, and wires
 * them together at startup. init validates its arguments and keeps the application context. On its
 * first call it also stores the main cache, obtains AppStorage and hands both to ProxyServer and
 * PreloadManager. The remaining methods are plain setters and getters over volatile fields that
 * other threads read.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheConfig;
import com.bytedance.sdk.openadsdk.proxy.cache.LocalDataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.util.Set;

public class SdkRuntime {
    
    /**
     * Read once at class load, so a later change to the log setting does not affect it.
     */
    public static final boolean DEBUG = LogUtils.isDebugEnabled();
    /** 全局启用开关 */
    public static volatile boolean enabled = true;
    /** 预加载开关 */
    public static volatile boolean preloadEnabled;
    /** 加载模式 */
    public static volatile int loadMode = 0;
    /** 预加载模式 (1:取消指定任务；2:取消所有任务且不重新进入队列；3:取消所有任务并重新进入队列) */
    public static volatile int preloadMode = 3;
    /** 主缓存配置 */
    public static volatile CacheConfig mainCache;
    /** 视频缓存 */
    public static volatile LocalDataSource videoCache;
    /** 存储 */
    private static volatile AppStorage storage;
    public static volatile Integer configId;
    /** 应用上下文 */
    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;
    public static volatile boolean mainTaskEnabled;
    public static volatile boolean netLibraryEnabled;


    public static Context getAppContext() {
        return appContext;
    }

    public static void setLoadMode(int loadMode) {
        SdkRuntime.loadMode = loadMode;
    }
    
    /**
     * 初始化，只有第一次调用会设置主缓存
     * @param mainCache 主缓存配置，不能为 null
     * @param context 初始化需使用的上下文环境，不能为 null
     */
    public static void init(CacheConfig mainCache, Context context) {
        if ((mainCache == null) || context == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        
        // Refreshed on every call, even after initialization, and stored as the application
        // context so the static field does not hold an Activity.
        appContext = context.getApplicationContext();
        // Later calls stop here, so only the first call's mainCache, listener and wiring take
        // effect.
        if (SdkRuntime.mainCache != null) { // 已进行过初始化
            return;
        }
        // If a video cache is already set, its directory must differ from the main cache's, so the
        // two caches never share files.
        final LocalDataSource video = videoCache;
        if (video != null) {
            final String videoPath = video.cacheDir.getAbsolutePath();
            final String mainPath = mainCache.cacheDir.getAbsolutePath();
            if (videoPath.equals(mainPath)) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
        }
        SdkRuntime.mainCache = mainCache;
        SdkRuntime.storage = AppStorage.getInstance(context);
        mainCache.setListener(new CacheConfig.Listener() {
            @Override
            public void onLog(String text) {
                if (DEBUG) {
                    String msg = StringResolver.resolve("") + text;
                    Log.i(StringResolver.resolve(""), msg);
                }
            }
            /** 保存文件名 */
            @Override
            public void onKeysChanged(Set<String> keys) {
                // Reads storage at callback time and saves the changed key set through it.
                SdkRuntime.getStorage().save(keys, 0);
                if (DEBUG){
                    String msg = StringResolver.resolve("") + keys;
                    Log.i(StringResolver.resolve(""), msg);
                }
            }
        });
        
        // 设置缓存配置，设置存储
        final ProxyServer server = ProxyServer.getInstance();
        // Passes the same cache and storage to the proxy server and the preloader; without this,
        // PreloadManager.enqueueDownload returns early for main-cache requests.
        server.setCacheListener(mainCache);
        server.setStorage(SdkRuntime.storage);
        
        // 设置存储区
        final PreloadManager preloadManager = PreloadManager.getInstance();
        preloadManager.setCacheConfig(mainCache);
        preloadManager.setStorage(storage);
    }
    
    /** 配置全局启用开关 */
    public static void setEnabled(boolean enable) {
        enabled = enable;
    }

    public static CacheConfig getMainCache() {
        return mainCache;
    }
    
    /** 预加载可用性 */
    public static void setPreloadEnabled(boolean enable){
        preloadEnabled = enable;
    }

    public static LocalDataSource getVideoCache() {
        return videoCache;
    }

    public static AppStorage getStorage() {
        return storage;
    }
}
