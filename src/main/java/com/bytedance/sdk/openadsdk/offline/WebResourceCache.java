package com.bytedance.sdk.openadsdk.offline;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceResponse;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.cache.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.AdSdkSettings;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.preload.falconx.loader.ResourceLoader;
import com.bytedance.sdk.openadsdk.preload.falconx.webresource.WebResponseBuilder;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.PackageUpdater;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.CheckRequestBodyModel;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventMonitor;
import com.bytedance.sdk.openadsdk.preload.geckox.monitor.event.EventSession;
import com.bytedance.sdk.openadsdk.preload.geckox.statistic.StatisticsListener;
import com.bytedance.sdk.openadsdk.proxy.io.StreamUtils;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;
import com.bytedance.sdk.openadsdk.utils.LogUtils;

import java.io.File;
import java.io.InputStream;
import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * 应用内 web 资源缓存
 *
 */
public class WebResourceCache {

    private File cacheDir;

    private Map.Entry<String, JSONObject> cachedEntry;

    private static String[] fallbackChannels = {
            StringResolver.resolve("")
    };

    private WebResourceCache() {
        cacheDir = new File(SdkManager.getContext().getCacheDir() + File.separator + StringResolver.resolve(""));

        if (AdSdkSettings.getInstance().isLogEnabled()) {
            GeckoLogger.enable();
        }
    }

    public static WebResourceCache getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        private static WebResourceCache instance = new WebResourceCache();

        public static WebResourceCache getInstance() {
            return instance;
        }
    }

    /**
     * 截取 url 中分隔符之前的部分，没有分隔符时原样返回
     */
    private String truncateAtSeparator(String origin) {
        if (origin == null) {
            return null;
        }
        final int idx = origin.indexOf(StringResolver.resolve(""));
        if (idx == -1) {
            return origin;
        }
        return origin.substring(0, idx);
    }

    private JSONObject findResourceConfig(String channelToUse, String url) {
        if (channelToUse == null || url == null) {
            return null;
        }
        try {
            // 为了避免每次加载 json 文件，这里做一下简单的缓存
            if (cachedEntry == null || !channelToUse.equals(cachedEntry.getKey())) {
                LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
                Context context = SdkManager.getContext();
                String appInfoName = StringResolver.resolve("");
                ResourceLoader appConfigLoader = new ResourceLoader(
                        context,
                        appInfoName,
                        cacheDir
                );

                String appConfigJson;
                try {
                    appConfigJson = StreamUtils.readString(appConfigLoader.openStream(channelToUse + StringResolver.resolve("")));
                } finally {
                    appConfigLoader.release();
                }
                if (TextUtils.isEmpty(appConfigJson)) {
                    LogUtils.warn(StringResolver.resolve(""), StringResolver.resolve(""));
                    return null;
                }
                // 缓存 json 数据在内存中
                final Map.Entry<String, JSONObject> entry = new AbstractMap.SimpleEntry<>(
                        channelToUse,
                        new JSONObject(appConfigJson)
                );
                cachedEntry = entry;
            }
            JSONObject appConfig = cachedEntry.getValue();
            String directUrlEncoded = com.bytedance.sdk.openadsdk.utils.FileNameUtils.encode(url);
            // 直接采用完整 url 编码后的 key 进行比较
            if (appConfig.has(directUrlEncoded)) {
                // 存在直接返回
                return appConfig.getJSONObject(directUrlEncoded);
            }
            // 采用截取后的 url 编码后的 key 进行比较
            url = truncateAtSeparator(url);
            if (url == null) {
                return null;
            }
            String strippedUrlEncoded = FileNameUtils.encode(url);
            if (appConfig.has(strippedUrlEncoded)) {
                return appConfig.getJSONObject(strippedUrlEncoded);
            }
            return null;
        } catch (Throwable throwable) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), throwable);
        }
        return null;
    }

    private InputStream openResourceStream(ResourceLoader loader, String channelToUse, String path) throws Exception {
        String packagePath = channelToUse + File.separator + path;
        if (!loader.isAvailable(packagePath)) {
            return null;
        }
        return loader.openStream(packagePath);
    }

    private String pickRandomChannel() {
        String[] channels = SdkManager.getSettings().getChannels();
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + (channels == null ? 0 : channels.length));
        if (channels == null || channels.length == 0) {
            // 兜底处理
            channels = fallbackChannels;
        }
        String channelToUse = channels[new Random().nextInt(channels.length)];
        if (TextUtils.isEmpty(channelToUse)) {
            int randomChannel = new Random().nextInt(fallbackChannels.length);
            channelToUse = fallbackChannels[randomChannel];
        }
        String msg = StringResolver.resolve("") + channelToUse;
        LogUtils.debug(StringResolver.resolve(""), msg);
        return channelToUse;
    }

    /**
     * @param loader resource loader which between open and close
     * @param channelToUse channel
     * @param url url to load
     */
    public WebResourceResponse getWebResourceResponse(ResourceLoader loader, String channelToUse, String url) {
        if (loader == null) {
            return null;
        }
        try {
            JSONObject resourceConfig = findResourceConfig(channelToUse, url);
            if (resourceConfig == null) {
                return null;
            }

            String path = resourceConfig.optString(StringResolver.resolve(""), null);
            if (path == null) {
                return null;
            }
            JSONObject headers = null;
            if (resourceConfig.has(StringResolver.resolve(""))) {
                headers = resourceConfig.getJSONObject(StringResolver.resolve(""));
            }
            if (headers == null) {
                return null;
            }
            // open stream
            InputStream ins = openResourceStream(loader, channelToUse, path);
            if (ins == null) {
                return null;
            }

            Map<String, String> responseHeaders = new HashMap<>();
            Iterator<String> iterator = headers.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                String value = headers.getString(key);
                responseHeaders.put(key, value);
            }
            return WebResponseBuilder.buildResponse(ins, responseHeaders);
        } catch (Throwable throwable) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), throwable);
        }
        return null;
    }

    /**
     * 将 resource 关闭
     */
    public void closeResource(ResourceLoader ins) {
        if (ins != null) {
            try {
                ins.release();
            } catch (Throwable e) {
                LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
            }
        }
    }

    /**
     * update channels
     */
    public void updateChannels(Map<String, AdInfo> adInfos) {
        String appId = AppInfo.getAppId(SdkManager.getContext());
        if (TextUtils.isEmpty(appId)) {
                LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        PackageUpdater packageUpdater = PackageUpdater.create(
                new GeckoConfig.Builder(SdkManager.getContext())
                        .setAllAccessKeys(new String[]{StringResolver.resolve("")})
                        .setAccessKeys(new String[]{StringResolver.resolve("")})
                        .setAppCode(38L)
                        .setHostAppId(appId)
                        .setHost(StringResolver.resolve(""))
                        .setMonitor(new EventMonitor.Builder()
                                .setLimit(20)
                                .setSession(EventSession.DEFAULT)
                                .build()
                        )
                        .setCacheDir(cacheDir)
                        .setAutoActivate(false)
                        .setChannel(pickRandomChannel())
                        .setCheckExecutor(ThreadPoolManager.getExecutor())
                        .setUpdateExecutor(ThreadPoolManager.getExecutor())
                        .setStatisticsListener(new StatisticsListener() {
                            @Override
                            public void onEvent(String event, JSONObject log) {
                                if (StringResolver.resolve("").equals(event)) {
                                    String channel = log.optString(StringResolver.resolve(""));
                                    AdInfo adInfo = adInfos.get(channel);
                                    if (adInfo == null) {
                                        return;
                                    }

                                    AdEventReporter.StatSender.sendAdStatWithJson(event, log, adInfo);
                                }
                            }
                        })
                        .build()
        );
        Map<String, List<CheckRequestBodyModel.TargetChannel>> channels = new HashMap<>();
        List<CheckRequestBodyModel.TargetChannel> targetChannels = new LinkedList<>();
        for (String channel : adInfos.keySet()) {
            CheckRequestBodyModel.TargetChannel appConfigChannel = new CheckRequestBodyModel.TargetChannel(channel);
            targetChannels.add(appConfigChannel);
        }
        channels.put(StringResolver.resolve(""), targetChannels);
        packageUpdater.update(channels);
    }

    /**
     * create a loader
     */
    public ResourceLoader newLoader() {
        try {
            ResourceLoader loader = new ResourceLoader(
                    SdkManager.getContext(),
                    StringResolver.resolve(""),
                    cacheDir
            );
            return loader;
        } catch (Throwable e) {
            LogUtils.error(StringResolver.resolve(""), StringResolver.resolve(""), e);
        }
        return null;
    }
}
