/*
 * Builds cache-related report events for an ad and hands them to AdEventReporter.reportMapNested,
 * passing two resolved names and an optional map of extra fields. Every method first checks that
 * the AdInfo is non-null and either feed-ready or loaded, so events for any other ad are dropped
 * without a trace.
 */
package com.bytedance.sdk.openadsdk.core.video.cache;

import android.content.Context;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 视频缓存事件上报器，构造缓存相关事件的上报数据并委托到底层上报实现。
 */
public class CacheEventReporter {

    /**
     * 上报缓存开始事件，用于统计缓存触发情况。
     *
     * @param context 请求上下文
     * @param info    广告描述对象，包含广告基础信息
     */
    public static void reportCacheEvent(Context context, AdInfo info) {
        // A null info, or one that is neither feed-ready nor loaded, produces no event; for
        // example, the -701 report that preload sends for a null info is dropped here while
        // preload still goes on.
        if (null != info && (info.isFeedReady() || info.isLoaded())) {
            AdEventReporter.reportMapNested(context, info, StringResolver.resolve(""), StringResolver.resolve(""), null);
        }
    }

    /**
     * 上报带结果码与详情的缓存事件（如失败或已存在缓存）。
     *
     * @param context 请求上下文
     * @param info    广告描述对象，包含广告基础信息
     * @param code    缓存操作的结果码
     * @param extra   可选的详情描述
     */
    public static void reportCacheError(Context context, AdInfo info, int code, String extra) {
        if (null != info && (info.isFeedReady() || info.isLoaded())) {
            Map<String, Object> extraMap = new HashMap<>();
            // The result code is boxed as an Integer, and extra may be null, in which case a null
            // value is stored under its key.
            extraMap.put(StringResolver.resolve(""), code);
            extraMap.put(StringResolver.resolve(""), extra);
            AdEventReporter.reportMapNested(context, info, StringResolver.resolve(""), StringResolver.resolve(""), extraMap);
        }
    }

    /**
     * 上报缓存耗时事件，记录下载耗时与文件处理耗时。
     *
     * @param context          请求上下文
     * @param info             广告描述对象，包含广告基础信息
     * @param duration         从预加载开始到下载完成的耗时（毫秒）
     * @param downloadDuration 下载文件处理的耗时（毫秒）
     */
    public static void reportCacheTiming(Context context, AdInfo info, long duration, long downloadDuration) {
        if (null != info && (info.isFeedReady() || info.isLoaded())) {
            Map<String, Object> extraMap = new HashMap<>();
            // Both values are boxed as Long milliseconds; preload passes 0 and 0 when it had no
            // timing record, so a zero here does not prove the steps took no time.
            extraMap.put(StringResolver.resolve(""), duration);
            extraMap.put(StringResolver.resolve(""), downloadDuration);
            AdEventReporter.reportMapNested(context, info, StringResolver.resolve(""), StringResolver.resolve(""), extraMap);
        }
    }
}
