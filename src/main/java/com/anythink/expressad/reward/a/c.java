package com.anythink.expressad.reward.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.atsignalcommon.base.WebViewCallback;
import com.anythink.expressad.atsignalcommon.base.WebViewListener;
import com.anythink.expressad.atsignalcommon.windvane.UrlInfo;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.bitmap.BitmapLoader;
import com.anythink.expressad.foundation.bitmap.LoadCallback;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.TrackingRecord;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.bt.bridge.ContainerBridge;
import com.anythink.expressad.video.signal.impl.VideoSignalBridge;
import com.anythink.expressad.videocommon.CampaignHelper;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.cache.ResourceStatusCache;
import com.anythink.expressad.videocommon.callback.CacheCallback;
import com.anythink.expressad.videocommon.config.AdUnitSetting;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTRootLayout;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 激励广告缓存管理类
 */
public final class c {
    private static Map<String, a> d;
    private static final int f = 100;
    private static final int g_3 = 200;
    private static final int h_3 = 101;
    private static final int i = 201;
    private static final int j_3 = 102;
    private static final int k = 202;
    private static final int l = 103;
    private static final int m = 203;
    private static final int n_2 = 104;
    private static final int o_2 = 204;
    private static final int p = 105;
    private static final int q = 205;
    private static final int r = 0;
    private static final int s = 1;
    private static final String a_4 = StringResolver.resolve("");
    private boolean e;
    private volatile List<WindVaneWebView> t;
    private final j b_3;
    private ConcurrentHashMap<String, List<CampaignEx>> c_3;

    private c() {
        HandlerThread handlerThread = new HandlerThread(StringResolver.resolve(""));
        d = new ConcurrentHashMap<>();
        handlerThread.start();
        b_3 = new j(handlerThread.getLooper());
        c_3 = new ConcurrentHashMap<>();
    }

    public c(byte unused) {
        this();
    }

    public static j a(c manager) {
        return manager.b_3;
    }

    public static c a() {
        return o.a();
    }

    private static String a(int code) {
        return StringResolver.resolve(code != 200
                ? code != 201 ? code != 203 ? code != 205 ? "" : "" : "" : "" : "");
    }

    private static void a(c manager, boolean useOrientation, WindVaneWebView webView,
            CampaignEx campaign, List primaryCampaigns,
            AdUnitSetting adUnitSetting, String unitId, String initInfo, int delaySeconds) {
        if (webView != null) {
            if (campaign == null || adUnitSetting == null || campaign.getRewardTemplate() == null || TextUtils.isEmpty(unitId)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), initInfo);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 2);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.send(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(a_4, ex.getLocalizedMessage());
                    }
                }
            } else if (!TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedLoad(manager, useOrientation, webView, campaign, primaryCampaigns, unitId,
                        adUnitSetting, initInfo), delaySeconds * 1000);
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), initInfo);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 1);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.send(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(a_4, ex.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private void a(boolean fullScreen, WindVaneWebView webView, CampaignEx campaign,
            List<CampaignEx> relatedCampaigns,
            AdUnitSetting adUnitSetting, String key, String payload, int delaySeconds) {
        if (webView != null) {
            if (campaign == null || adUnitSetting == null || campaign.getRewardTemplate() == null || TextUtils.isEmpty(key)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), payload);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 2);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.send(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(a_4, ex.getLocalizedMessage());
                    }
                }
            } else if (!TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new DelayedLoad(this, fullScreen, webView, campaign, relatedCampaigns, key, adUnitSetting,
                        payload), delaySeconds * 1000);
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), payload);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 1);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.send(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(a_4, ex.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private static void a(boolean fullScreen, WindVaneWebView webView, String instanceKey, int orientation,
            CampaignEx mainCampaign, List<CampaignEx> campaigns,
            String url, String unitId, AdUnitSetting adUnitSetting, String callbackId,
            boolean rewarded) {
        try {
            CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
            WindVaneWebView pooled = o.a().a(false);
            WindVaneWebView loader = pooled == null
                    ? new WindVaneWebView(AppContext.getInstance().getContext())
                    : pooled;
            holder.setWebView(loader);
            String requestId;
            VideoSignalBridge bridge;
            if (campaigns != null && campaigns.size() > 0) {
                List<CampaignEx> cached = CampaignCacheManager.getInstance().getCampaigns(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < campaigns.size(); index++) {
                        CampaignEx current = campaigns.get(index);
                        for (CampaignEx existing : cached) {
                            if (existing.getId().equals(current.getId()) && existing.getRequestId().equals(current.getRequestId())) {
                                current.isPreloaded();
                                campaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new VideoSignalBridge(mainCampaign, campaigns);
                requestId = campaigns.get(0).getRequestId();
            } else {
                bridge = new VideoSignalBridge(null, mainCampaign);
                requestId = mainCampaign.getRequestId();
            }
            bridge.setRequestType(orientation);
            bridge.setUnitId(unitId);
            bridge.setClickTag(callbackId);
            bridge.setAdConfig(adUnitSetting);
            bridge.setFullScreen(fullScreen);
            loader.setWebViewListener(new n(callbackId, webView, instanceKey, unitId, holder, mainCampaign, rewarded,
                    requestId));
            loader.setObject(bridge);
            loader.loadUrl(url);
            loader.setRid(requestId);
        } catch (Exception ex) {
            if (SdkConfig.DEBUG) {
                Logger2.error(a_4, ex.getLocalizedMessage());
            }
        }
    }

    private static void a(boolean fullScreen, WindVaneWebView webView, String instanceKey,
            CampaignEx campaign, List relatedCampaigns, String url, String unitId,
            AdUnitSetting adUnitSetting, String callbackId, boolean rewarded) {
        try {
            CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
            WindVaneWebView pooled = o.a().a(false);
            WindVaneWebView loader = pooled == null
                    ? new WindVaneWebView(AppContext.getInstance().getContext())
                    : pooled;
            holder.setWebView(loader);
            String requestId;
            VideoSignalBridge bridge;
            if (relatedCampaigns != null && relatedCampaigns.size() > 0) {
                List<CampaignEx> cached = CampaignCacheManager.getInstance().getCampaigns(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < relatedCampaigns.size(); index++) {
                        CampaignEx current =
                                (CampaignEx) relatedCampaigns.get(index);
                        for (CampaignEx existing : cached) {
                            if (existing.getId().equals(current.getId()) && existing.getRequestId().equals(current.getRequestId())) {
                                current.isPreloaded();
                                relatedCampaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new VideoSignalBridge(campaign, relatedCampaigns);
                requestId = ((CampaignEx) relatedCampaigns.get(0)).getRequestId();
            } else {
                bridge = new VideoSignalBridge(null, campaign);
                requestId = campaign.getRequestId();
            }
            bridge.setRequestType(0);
            bridge.setUnitId(unitId);
            bridge.setClickTag(callbackId);
            bridge.setAdConfig(adUnitSetting);
            bridge.setFullScreen(fullScreen);
            loader.setWebViewListener(new n(callbackId, webView, instanceKey, unitId, holder, campaign, rewarded,
                    requestId));
            loader.setObject(bridge);
            loader.loadUrl(url);
            loader.setRid(requestId);
        } catch (Exception ex) {
            if (SdkConfig.DEBUG) {
                Logger2.error(a_4, ex.getLocalizedMessage());
            }
        }
    }

    private static String b(int eventCode) {
        String payload = "";
        try {
            JSONObject object = new JSONObject();
            object.put(StringResolver.resolve(""), eventCode);
            String content = object.toString();
            if (!TextUtils.isEmpty(content)) {
                payload = Base64.encodeToString(content.getBytes(), Base64.NO_WRAP);
            }
        } catch (Throwable ex) {
            Logger2.error(a_4, ex.getMessage());
        }
        return payload;
    }

    public static boolean b(c manager) {
        return manager.e;
    }

    private static String c(int code) {
        return StringResolver.resolve(code != 200
                ? code != 201 ? code != 203 ? code != 205 ? "" : "" : "" : "" : "");
    }

    public static Map c() {
        return d;
    }

    public static void c(c manager) {
        manager.d();
    }

    private void d() {
        try {
            if (t == null) {
                t = new ArrayList<>();
            }
            Context context = AppContext.getInstance().getContext();
            if (context != null) {
                WindVaneWebView webView = new WindVaneWebView(context);
                t.add(webView);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final synchronized WindVaneWebView a(boolean warmPool) {
        // Returns a pooled web view; an empty pool is refilled and null is returned
        if (t != null && t.size() > 0) {
            return t.remove(0);
        }
        Context context = AppContext.getInstance().getContext();
        if (context != null) {
            if (t == null) {
                t = new ArrayList<>();
            }
            WindVaneWebView webView = new WindVaneWebView(context);
            t.add(webView);
            if (warmPool) {
                WindVaneWebView extraWebView = new WindVaneWebView(context);
                t.add(extraWebView);
            }
        }
        return null;
    }

    public final synchronized void a(Context context, CampaignEx campaign, String unitId,
            String adUnitId, String contentId, k callback) {
        b_3.a(context);
        if (campaign != null && !TextUtils.isEmpty(campaign.getPlayableUrl())) {
            try {
                ResourceLoader.getInstance().download(campaign.getPlayableUrl(), new ResourceLoader.ReadyListener() {
                    @Override
                    public final void onSuccess(String url) {
                        try {
                            ResourceStatusCache.getInstance().setUrlReady(url, true);
                            Message message = Message.obtain();
                            message.what = 105;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                loadCallback.a(unitId, adUnitId, contentId);
                            }
                        } catch (Exception ex) {
                            ResourceStatusCache.getInstance().setUrlReady(url, false);
                            Message message = Message.obtain();
                            message.what = 205;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                ex.getLocalizedMessage();
                                loadCallback.a(adUnitId);
                            }
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public final void onError(String url, String error) {
                        try {
                            ResourceStatusCache.getInstance().setUrlReady(url, false);
                            Message message = Message.obtain();
                            message.what = 205;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            data.putString(StringResolver.resolve(""), error);
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                loadCallback.a(adUnitId);
                            }
                        } catch (Exception ex) {
                            ResourceStatusCache.getInstance().setUrlReady(url, false);
                            Message message = Message.obtain();
                            message.what = 105;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            data.putString(StringResolver.resolve(""), ex.getMessage());
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                loadCallback.a(adUnitId);
                            }
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                if (SdkConfig.DEBUG) {
                    Logger2.error(a_4, ex.getLocalizedMessage());
                }
            }
        }
    }

    public final synchronized void a(Context context, boolean showEndCardAfterComplete, int showType,
            boolean hasAdCache, int campaignLimit, String unitId, String adUnitId, String contentId,
            List<CampaignEx> campaigns, e listener, k callback) {
        String entryKey = adUnitId + StringResolver.resolve("") + contentId;
        com.anythink.expressad.reward.a.c.d.put(entryKey, new a(showEndCardAfterComplete, hasAdCache, showType,
                campaigns.size(), adUnitId, contentId, campaignLimit, campaigns));
        b_3.a(adUnitId, contentId, listener);
        b_3.a(context);
        b_3.a(entryKey, campaigns);
        b_3.post(new Runnable() {
            @Override
            public final void run() {
                if (campaigns != null && campaigns.size() > 0) {
                    try {
                        ResourceStatusCache.getInstance().recordCampaigns(campaigns);
                        CampaignCacheManager store = CampaignCacheManager.getInstance();
                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                        store.loadCampaigns(adUnitId, campaigns, campaignLimit, new h(handler, unitId, adUnitId, contentId));
                        CampaignCacheManager.getInstance().startLoading(adUnitId);
                    } catch (Exception ex) {
                        if (SdkConfig.DEBUG) {
                            Logger2.error(StringResolver.resolve(""),
                                    ex.getLocalizedMessage());
                        }
                    }
                    for (CampaignEx campaign : campaigns) {
                        CampaignEx.RewardTemplate config = campaign.getRewardTemplate();
                        if (config != null) {
                            String resourceUrl = config.getUrl();
                            if (!TextUtils.isEmpty(resourceUrl)) {
                                if (resourceUrl.contains(StringResolver.resolve(""))) {
                                    try {
                                        ResourceLoader loader = ResourceLoader.getInstance();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.download(resourceUrl, new i(context, unitId, adUnitId, contentId, campaign, 859,
                                                handler, callback, campaigns));
                                    } catch (Exception ex) {
                                        if (SdkConfig.DEBUG) {
                                            Logger2.error(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                } else {
                                    try {
                                        ResourceLoader loader = ResourceLoader.getInstance();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.download(resourceUrl, new f(859, unitId, adUnitId, contentId, campaign, callback,
                                                handler, campaigns));
                                    } catch (Exception ex) {
                                        if (SdkConfig.DEBUG) {
                                            Logger2.error(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                }
                            }
                        }
                        String mediaUrl = campaign.getEndCardUrl();
                        if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(mediaUrl) && !campaign.hasInlineHtml()) {
                            if (mediaUrl.contains(StringResolver.resolve(""))
                                    && mediaUrl.contains(StringResolver.resolve(""))) {
                                boolean notCached = TextUtils.isEmpty(
                                        ResourceLoader.getInstance().resolveUrl(mediaUrl));
                                try {
                                    j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                    i downloadListener = new i(context, unitId, adUnitId, contentId, campaign, 497,
                                            handler, callback, campaigns);
                                    downloadListener.a(notCached);
                                    ResourceLoader.getInstance().download(mediaUrl, downloadListener);
                                } catch (Exception ex) {
                                    if (SdkConfig.DEBUG) {
                                        Logger2.error(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            } else {
                                boolean notCached = TextUtils.isEmpty(
                                        ResourceLoader.getInstance().resolveUrl(mediaUrl));
                                try {
                                    j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                    f downloadListener = new f(497, unitId, adUnitId, contentId, campaign, callback,
                                            handler, campaigns);
                                    downloadListener.a(notCached);
                                    ResourceLoader.getInstance().download(mediaUrl, downloadListener);
                                } catch (Exception ex) {
                                    if (SdkConfig.DEBUG) {
                                        Logger2.error(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(campaign.getPreloadUrl())) {
                            ResourceLoader.getInstance().preload(campaign.getPreloadUrl());
                        }
                        String imageUrl = campaign.getImageUrl();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            try {
                                BitmapLoader imageLoader = BitmapLoader.getInstance(context);
                                j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                imageLoader.load(imageUrl, new g(handler, 0, unitId, adUnitId, contentId, campaign));
                            } catch (Exception ex) {
                                if (SdkConfig.DEBUG) {
                                    Logger2.error(StringResolver.resolve(""),
                                            ex.getLocalizedMessage());
                                }
                            }
                        }
                        String secondImageUrl = campaign.getIconUrl();
                        if (!TextUtils.isEmpty(secondImageUrl)) {
                            try {
                                BitmapLoader imageLoader = BitmapLoader.getInstance(context);
                                j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                imageLoader.load(secondImageUrl, new g(handler, 0, unitId, adUnitId, contentId, campaign));
                            } catch (Exception ex) {
                                if (SdkConfig.DEBUG) {
                                    Logger2.error(StringResolver.resolve(""),
                                            ex.getLocalizedMessage());
                                }
                            }
                        }
                        if (config != null) {
                            String extraUrl = config.getPreloadUrl();
                            if (!TextUtils.isEmpty(extraUrl)) {
                                if (extraUrl.contains(StringResolver.resolve(""))) {
                                    try {
                                        ResourceLoader loader = ResourceLoader.getInstance();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.download(extraUrl, new i(context, unitId, adUnitId, contentId, campaign, 313,
                                                handler, callback, campaigns));
                                    } catch (Exception ex) {
                                        if (SdkConfig.DEBUG) {
                                            Logger2.error(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                } else {
                                    try {
                                        ResourceLoader loader = ResourceLoader.getInstance();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.download(extraUrl, new f(313, unitId, adUnitId, contentId, campaign, callback,
                                                handler, campaigns));
                                    } catch (Exception ex) {
                                        if (SdkConfig.DEBUG) {
                                            Logger2.error(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                }
                            }
                            List<CampaignEx.RewardTemplate.ImageGroup> configItems = config.getImageGroups();
                            if (configItems != null && configItems.size() > 0) {
                                for (CampaignEx.RewardTemplate.ImageGroup configItem : configItems) {
                                    if (configItem != null) {
                                        List<String> itemUrls = configItem.urls;
                                        if (itemUrls != null && itemUrls.size() > 0) {
                                            for (String itemUrl : configItem.urls) {
                                                if (!TextUtils.isEmpty(itemUrl)) {
                                                    try {
                                                        BitmapLoader imageLoader = BitmapLoader.getInstance(context);
                                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                                        imageLoader.load(itemUrl, new g(handler, 1, unitId, adUnitId,
                                                                contentId, campaign));
                                                    } catch (Exception ex) {
                                                        if (SdkConfig.DEBUG) {
                                                            Logger2.error(
                                                                    StringResolver.resolve(""),
                                                                    ex.getLocalizedMessage());
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    public final synchronized void a(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad,
            String instanceKey, int orientation, CampaignEx mainCampaign,
            List<CampaignEx> relatedCampaigns, String url, String adKey, String unitId,
            String requestId, AdUnitSetting adUnitSetting, l listener) {
        new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
        try {
            CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
            WindVaneWebView webView = o.a().a(false);
            if (webView == null) {
                try {
                    webView = new WindVaneWebView(AppContext.getInstance().getContext());
                } catch (Exception ex) {
                    holder.markLoaded(true);
                    ResourceStatusCache.getInstance().setLoaded(unitId + StringResolver.resolve("") + requestId
                            + StringResolver.resolve("") + instanceKey, true);
                    new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                    listener.a(adKey, unitId);
                    return;
                } catch (Throwable ex) {
                    holder.markLoaded(true);
                    ResourceStatusCache.getInstance().setLoaded(unitId + StringResolver.resolve("") + requestId
                            + StringResolver.resolve("") + instanceKey, true);
                    new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                    listener.a(adKey, unitId);
                    return;
                }
            }
            holder.setWebView(webView);
            VideoSignalBridge bridge = relatedCampaigns != null && relatedCampaigns.size() > 0
                    ? new VideoSignalBridge(mainCampaign, relatedCampaigns)
                    : new VideoSignalBridge(null, mainCampaign);
            bridge.setRequestType(orientation);
            bridge.setUnitId(unitId);
            bridge.setAdConfig(adUnitSetting);
            bridge.setFullScreen(fullScreen);
            webView.setWebViewListener(new m(handler, retry, triggerAdLoad, requestId, listener, null, instanceKey,
                    adKey, unitId, holder, mainCampaign, relatedCampaigns));
            webView.setObject(bridge);
            webView.loadUrl(url);
            webView.setRid(requestId);
        } catch (Exception ex) {
            if (SdkConfig.DEBUG) {
                Logger2.error(a_4, ex.getLocalizedMessage());
            }
            listener.b(unitId, ex.getLocalizedMessage());
        }
    }

    public final synchronized void a(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad,
            String requestId, String adKey, String unitId, String instanceKey, int orientation,
            CampaignEx mainCampaign,
            List<CampaignEx> relatedCampaigns, String url, String sessionId,
            AdUnitSetting adUnitSetting, l listener, boolean skipAvailable) {
        e = skipAvailable;
        new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
        try {
            CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
            WindVaneWebView pooled = o.a().a(true);
            WindVaneWebView webView = pooled == null
                    ? new WindVaneWebView(AppContext.getInstance().getContext())
                    : pooled;
            holder.setWebView(webView);
            ContainerBridge.getInstance();
            String rootInstanceId = ContainerBridge.generateInstanceId();
            ContainerBridge.getInstance();
            String layoutInstanceId = ContainerBridge.generateInstanceId();
            holder.setInstanceId(layoutInstanceId);
            VideoSignalBridge bridge;
            if (relatedCampaigns != null && relatedCampaigns.size() > 0) {
                List<CampaignEx> cached = CampaignCacheManager.getInstance().getCampaigns(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < relatedCampaigns.size(); index++) {
                        CampaignEx current = relatedCampaigns.get(index);
                        for (CampaignEx existing : cached) {
                            if (existing.getId().equals(current.getId()) && existing.getRequestId().equals(current.getRequestId())) {
                                current.isPreloaded();
                                relatedCampaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new VideoSignalBridge(mainCampaign, relatedCampaigns);
            } else {
                bridge = new VideoSignalBridge(null, mainCampaign);
            }
            bridge.setRequestType(orientation);
            bridge.setUnitId(sessionId);
            bridge.setClickTag(layoutInstanceId);
            bridge.setClickSource(rootInstanceId);
            bridge.markSkipped();
            bridge.setAdConfig(adUnitSetting);
            bridge.setFullScreen(fullScreen);
            b webListener = new b(fullScreen, handler, retry, triggerAdLoad, orientation, instanceKey, adKey, unitId,
                    requestId, holder, mainCampaign, relatedCampaigns, adUnitSetting, listener, skipAvailable);
            webView.setWebViewListener(webListener);
            webView.setObject(bridge);
            webView.loadUrl(url);
            webView.setRid(requestId);
            AnythinkBTRootLayout rootLayout = new AnythinkBTRootLayout(AppContext.getInstance().getContext());
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            rootLayout.setInstanceId(rootInstanceId);
            rootLayout.setUnitId(unitId);
            AnythinkBTLayout layout = new AnythinkBTLayout(AppContext.getInstance().getContext());
            layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            layout.setInstanceId(layoutInstanceId);
            layout.setUnitId(unitId);
            layout.setWebView(webView);
            LinkedHashMap<String, View> viewContainer = ContainerBridge.getInstance().getViewMap(unitId, requestId);
            viewContainer.put(layoutInstanceId, layout);
            viewContainer.put(rootInstanceId, rootLayout);
            rootLayout.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        } catch (Exception ex) {
            listener.b(unitId, ex.getMessage());
            if (SdkConfig.DEBUG) {
                Logger2.error(a_4, ex.getLocalizedMessage());
            }
        }
    }

    public final synchronized void b() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    c.c(c.this);
                }
            });
            return;
        }
        d();
    }

    public static final class a {
        public boolean a;
        public boolean b;
        public int c;
        public int d;
        public String e;
        public String f;
        public int g;
        public List<CampaignEx> h;
        public CopyOnWriteArrayList<CampaignEx> i;

        public a(boolean success, boolean finished, int showType, int total, String adUnitId, String contentId,
                int limit, List<CampaignEx> campaigns) {
            this.a = success;
            this.b = finished;
            this.c = showType;
            this.d = total;
            this.e = adUnitId;
            this.f = contentId;
            this.g = limit;
            this.h = campaigns;
            this.i = new CopyOnWriteArrayList<>(campaigns);
        }
    }

    public static final class n extends WebViewListener {
        private boolean k;
        private boolean l;
        private final boolean c;
        private final WindVaneWebView d;
        private final String e;
        private final String f;
        private final CampaignHelper.ViewState g;
        private final CampaignEx h;
        private String b;
        private boolean i;
        private String j_3;

        public n(String callbackId, WindVaneWebView webView, String instanceKey, String unitId,
                CampaignHelper.ViewState holder, CampaignEx campaign,
                boolean rewarded, String requestId) {
            this.c = false;
            this.d = webView;
            this.e = instanceKey;
            this.f = unitId;
            this.g = holder;
            this.h = campaign;
            this.b = callbackId;
            this.i = rewarded;
            this.j_3 = requestId;
        }

        @Override
        public final void onPageLoaded(WebView view, int status) {
            if (!l) {
                if (d != null) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringResolver.resolve(""), b);
                        JSONObject statusPayload = new JSONObject();
                        statusPayload.put(StringResolver.resolve(""), status);
                        statusPayload.put(StringResolver.resolve(""), "");
                        response.put(StringResolver.resolve(""), statusPayload);
                        WindVaneBridge.getInstance();
                        WindVaneBridge.send(d, StringResolver.resolve(""),
                                Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                    } catch (Exception ex) {
                        if (SdkConfig.DEBUG) {
                            Logger2.error(StringResolver.resolve(""),
                                    ex.getLocalizedMessage());
                        }
                    }
                }
                String key = f + StringResolver.resolve("") + h.getId() + StringResolver.resolve("") + h.getRequestId()
                        + StringResolver.resolve("") + e;
                if (status == 1) {
                    ResourceStatusCache.getInstance().setLoaded(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, true);
                    CampaignHelper.ViewState holder = g;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    boolean flag = c;
                    h.shouldCacheWebView();
                    CampaignHelper.cacheView(key, g, false, i);
                } else {
                    ResourceStatusCache.getInstance().setLoaded(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, false);
                    CampaignHelper.ViewState holder = g;
                    if (holder != null) {
                        holder.markLoaded(false);
                    }
                }
                l = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            ResourceStatusCache.getInstance().setLoaded(f + StringResolver.resolve("") + j_3
                    + StringResolver.resolve("") + e, false);
            CampaignHelper.ViewState holder = g;
            if (holder != null) {
                holder.markLoaded(false);
            }
            if (d != null) {
                JSONObject response = new JSONObject();
                try {
                    response.put(StringResolver.resolve(""), b);
                    JSONObject errorPayload = new JSONObject();
                    errorPayload.put(StringResolver.resolve(""), 2);
                    errorPayload.put(StringResolver.resolve(""), description);
                    response.put(StringResolver.resolve(""), errorPayload);
                    WindVaneBridge.getInstance();
                    WindVaneBridge.send(d, StringResolver.resolve(""),
                            Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                    }
                }
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            if (!k) {
                if (!url.contains(StringResolver.resolve(""))) {
                    if (d != null) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put(StringResolver.resolve(""), b);
                            JSONObject successPayload = new JSONObject();
                            successPayload.put(StringResolver.resolve(""), 1);
                            successPayload.put(StringResolver.resolve(""), "");
                            response.put(StringResolver.resolve(""), successPayload);
                            WindVaneBridge.getInstance();
                            WindVaneBridge.send(d, StringResolver.resolve(""),
                                    Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                        } catch (Exception ex) {
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }
                    ResourceStatusCache.getInstance().setLoaded(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, true);
                    CampaignHelper.ViewState holder = g;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    String key = f + StringResolver.resolve("") + h.getId() + StringResolver.resolve("") + h.getRequestId()
                            + StringResolver.resolve("") + e;
                    if (c) {
                        if (!h.shouldCacheWebView()) {
                            CampaignHelper.cacheView(key, g, false, i);
                        } else {
                            CampaignHelper.sendSignal(287, h.getCreativeId(), g);
                        }
                    } else if (!h.shouldCacheWebView()) {
                        CampaignHelper.cacheView(key, g, false, i);
                    } else {
                        CampaignHelper.sendSignal(94, h.getCreativeId(), g);
                    }
                }
                WindVaneBridge.getInstance();
                WindVaneBridge.injectBridge(view);
                k = true;
            }
        }
    }

    /** Loads the campaign's template page for the page that asked for it, once the delay has passed. */
    private static final class DelayedLoad implements Runnable {
        private final boolean fullScreen;
        private final WindVaneWebView webView;
        private final CampaignEx campaign;
        private final List campaigns;
        private final String unitId;
        private final AdUnitSetting setting;
        private final String callbackId;

        DelayedLoad(c manager, boolean fullScreen, WindVaneWebView webView, CampaignEx campaign, List campaigns,
                String unitId, AdUnitSetting setting, String callbackId) {
            this.fullScreen = fullScreen;
            this.webView = webView;
            this.campaign = campaign;
            this.campaigns = campaigns;
            this.unitId = unitId;
            this.setting = setting;
            this.callbackId = callbackId;
        }

        @Override
        public final void run() {
            a(fullScreen, webView, callbackId, campaign, campaigns, campaign.getRewardTemplate().getUrl(), unitId,
                    setting, callbackId, false);
        }
    }

    public static final class o {
        private static final c a = new c((byte) 0);

        private o() {}

        public static c a() {
            return a;
        }
    }

    public static final class b extends WebViewCallback {
        private boolean q;
        private boolean r;
        private int s = 0;
        private final Handler b;
        private final Runnable c_3;
        private final boolean d;
        private final boolean e;
        private int f;
        private String g_3;
        private String i;
        private String h;
        private String j_3;
        private CampaignHelper.ViewState k;
        private CampaignEx l;
        private List<CampaignEx> m;
        private AdUnitSetting n_2;
        private final l o_2;
        private boolean p;
        private boolean t;

        public b(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, int orientation,
                String instanceKey, String adKey, String unitId, String requestId,
                CampaignHelper.ViewState holder, CampaignEx campaign,
                List<CampaignEx> campaigns,
                AdUnitSetting adUnitSetting, l listener, boolean skipAvailable) {
            this.b = handler;
            this.c_3 = null;
            this.d = retry;
            this.e = triggerAdLoad;
            this.f = orientation;
            this.g_3 = instanceKey;
            this.i = adKey;
            this.h = unitId;
            this.j_3 = requestId;
            this.k = holder;
            this.l = campaign;
            this.m = campaigns;
            this.n_2 = adUnitSetting;
            this.o_2 = listener;
            this.p = skipAvailable;
            this.t = fullScreen;
        }

        @Override
        public final String resolveUrl(String url) {
            return ResourceLoader.getInstance().resolveUrl(url);
        }

        @Override
        public final void onPageLoaded(WebView view, int status) {
            if (!r) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                if (status == 1) {
                    if (p) {
                        CampaignHelper.markTemplateReady(h + StringResolver.resolve("") + j_3, true);
                    } else {
                        CampaignHelper.markTemplateReady(h + StringResolver.resolve("") + j_3, false);
                    }
                    CampaignHelper.cacheView(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, k, true, p);
                    Handler handler = b;
                    if (handler != null) {
                        Runnable timeoutTask = this.c_3;
                        if (timeoutTask != null) {
                            handler.removeCallbacks(timeoutTask);
                        }
                    }
                    ResourceStatusCache.getInstance().setLoaded(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, true);
                    CampaignHelper.ViewState holder = k;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    l listener = this.o_2;
                    if (listener != null) {
                        listener.a(i, h);
                    }
                } else {
                    ResourceStatusCache.getInstance().setLoaded(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, false);
                    CampaignHelper.ViewState holder = k;
                    if (holder != null) {
                        holder.markLoaded(false);
                    }
                    l listener = this.o_2;
                    if (listener != null) {
                        listener.b(h, StringResolver.resolve(""));
                    }
                }
                r = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ResourceStatusCache.getInstance().setLoaded(h + StringResolver.resolve("") + j_3
                    + StringResolver.resolve("") + g_3, false);
            if (o_2 != null) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                CampaignHelper.ViewState holder = k;
                if (holder != null) {
                    holder.markLoaded(false);
                }
                o_2.b(h, description);
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (!q) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                if (!url.contains(StringResolver.resolve(""))) {
                    ResourceStatusCache.getInstance().setLoaded(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, true);
                    Handler handler = b;
                    if (handler != null) {
                        Runnable timeoutTask = this.c_3;
                        if (timeoutTask != null) {
                            handler.removeCallbacks(timeoutTask);
                        }
                    }
                    CampaignHelper.ViewState holder = k;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    l listener = this.o_2;
                    if (listener != null) {
                        listener.a(i, h);
                    }
                }
                WindVaneBridge.getInstance();
                WindVaneBridge.injectBridge(view);
                q = true;
            }
        }

        @Override
        public final void onPreloadRequest(Object bridge, String payload) {
            try {
                if (bridge != null && !TextUtils.isEmpty(payload)) {
                    String sessionId = new JSONObject(payload).optString(StringResolver.resolve(""));
                    ContainerBridge.getInstance();
                    ContainerBridge.sendSuccess(bridge, sessionId);
                    ContainerBridge.getInstance();
                    String unitId = ContainerBridge.getUnitId(sessionId);
                    ContainerBridge.getInstance();
                    CampaignEx campaign = ContainerBridge.getCampaign(sessionId);
                    ContainerBridge.getInstance();
                    AdUnitSetting unitSetting = ContainerBridge.getRewardSetting(sessionId);
                    ArrayList campaigns = new ArrayList<>();
                    campaigns.add(campaign);
                    WebView bridgeWebView = ((UrlInfo) bridge).webView;
                    if (bridgeWebView instanceof WindVaneWebView) {
                        WindVaneWebView target = (WindVaneWebView) bridgeWebView;
                        c manager = o.a();
                        boolean fullScreen = this.t;
                        // The first attempt waits 3 seconds, later ones 6
                        int delaySeconds = this.s == 0 ? 3 : 6;
                        if (target != null) {
                            if (campaign != null && unitSetting != null && campaign.getRewardTemplate() != null
                                    && !TextUtils.isEmpty(unitId)) {
                                if (!TextUtils.isEmpty(campaign.getRewardTemplate().getUrl())) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoad(manager, fullScreen, target,
                                            campaign, campaigns, unitId, unitSetting, sessionId), delaySeconds * 1000);
                                } else {
                                    JSONObject response = new JSONObject();
                                    try {
                                        response.put(StringResolver.resolve(""), sessionId);
                                        JSONObject statusPayload = new JSONObject();
                                        statusPayload.put(StringResolver.resolve(""), 1);
                                        statusPayload.put(StringResolver.resolve(""), StringResolver.resolve(""));
                                        response.put(StringResolver.resolve(""), statusPayload);
                                        WindVaneBridge.getInstance();
                                        WindVaneBridge.send(target,
                                                StringResolver.resolve(""),
                                                Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                                    } catch (Exception ex) {
                                        if (SdkConfig.DEBUG) {
                                            Logger2.error(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                }
                            } else {
                                JSONObject response = new JSONObject();
                                try {
                                    response.put(StringResolver.resolve(""), sessionId);
                                    JSONObject statusPayload = new JSONObject();
                                    statusPayload.put(StringResolver.resolve(""), 2);
                                    statusPayload.put(StringResolver.resolve(""), StringResolver.resolve(""));
                                    response.put(StringResolver.resolve(""), statusPayload);
                                    WindVaneBridge.getInstance();
                                    WindVaneBridge.send(target,
                                            StringResolver.resolve(""),
                                            Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                                } catch (Exception ex) {
                                    if (SdkConfig.DEBUG) {
                                        Logger2.error(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            }
                        }
                        this.s++;
                    }
                }
            } catch (Throwable ex) {
                Logger2.error(StringResolver.resolve(""), ex.getMessage());
            }
        }

        @Override
        public final void onResourceEvent(String placement, String adKey, int eventType, int orientation) {
            if (eventType == 1) {
                try {
                    com.anythink.expressad.reward.playback.RewardVideoController controller =
                            new com.anythink.expressad.reward.playback.RewardVideoController();
                    controller.setLandscape(orientation == 2);
                    controller.init(placement, adKey);
                } catch (Exception ignored) {
                    // the load is best effort
                }
            }
        }
    }

    public static final class c_2 implements Runnable {
        private final Handler a_4;
        private final boolean b;
        private final boolean c_3;
        private final String d;
        private final String e;
        private final String g;
        private final int h;
        private final CampaignEx i;
        private final List<CampaignEx> j;
        private final String k;
        private final String l;
        private final String f;
        private final AdUnitSetting m;
        private final l n_2;
        private final boolean o_2;
        private final boolean p;

        private c_2(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, String requestId,
                String adKey, String unitId, String instanceKey, int orientation,
                CampaignEx campaign, List<CampaignEx> campaigns,
                String url, String sessionId, AdUnitSetting adUnitSetting, l listener,
                boolean skipAvailable) {
            this.a_4 = handler;
            this.b = retry;
            this.c_3 = triggerAdLoad;
            this.d = requestId;
            this.e = unitId;
            this.g = instanceKey;
            this.h = orientation;
            this.i = campaign;
            this.j = campaigns;
            this.k = url;
            this.l = sessionId;
            this.f = adKey;
            this.m = adUnitSetting;
            this.n_2 = listener;
            this.o_2 = skipAvailable;
            this.p = fullScreen;
        }

        @Override
        public final void run() {
            new StringBuilder().append(e).append(StringResolver.resolve("")).append(g);
            try {
                CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
                c manager = o.a();
                WindVaneWebView webView = manager.a(false);
                if (webView == null) {
                    webView = new WindVaneWebView(AppContext.getInstance().getContext());
                }
                holder.setWebView(webView);
                ContainerBridge.getInstance();
                String rootInstanceId = ContainerBridge.generateInstanceId();
                ContainerBridge.getInstance();
                String layoutInstanceId = ContainerBridge.generateInstanceId();
                holder.setInstanceId(layoutInstanceId);
                List<CampaignEx> campaigns = j;
                VideoSignalBridge bridge;
                if (campaigns != null && campaigns.size() > 0) {
                    List<CampaignEx> cached = CampaignCacheManager.getInstance().getCampaigns(e);
                    if (cached != null && cached.size() > 0) {
                        for (int index = 0; index < j.size(); index++) {
                            CampaignEx current = j.get(index);
                            for (CampaignEx existing : cached) {
                                if (existing.getId().equals(current.getId()) && existing.getRequestId().equals(current.getRequestId())) {
                                    current.isPreloaded();
                                    j.set(index, current);
                                }
                            }
                        }
                    }
                    bridge = new VideoSignalBridge(i, j);
                } else {
                    bridge = new VideoSignalBridge(null, i);
                }
                bridge.setRequestType(h);
                bridge.setUnitId(l);
                bridge.setClickTag(layoutInstanceId);
                bridge.setClickSource(rootInstanceId);
                bridge.markSkipped();
                bridge.setAdConfig(m);
                bridge.setFullScreen(p);
                b webListener = new b(p, a_4, b, c_3, h, g, f, e, d, holder, i, j, m, this.n_2, o_2);
                webView.setWebViewListener(webListener);
                webView.setObject(bridge);
                webView.loadUrl(k);
                webView.setRid(d);
                AnythinkBTRootLayout rootLayout = new AnythinkBTRootLayout(AppContext.getInstance().getContext());
                rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                rootLayout.setInstanceId(rootInstanceId);
                rootLayout.setUnitId(e);
                AnythinkBTLayout layout = new AnythinkBTLayout(AppContext.getInstance().getContext());
                layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                layout.setInstanceId(layoutInstanceId);
                layout.setUnitId(e);
                layout.setWebView(webView);
                LinkedHashMap<String, View> viewContainer = ContainerBridge.getInstance().getViewMap(e, d);
                viewContainer.put(layoutInstanceId, layout);
                viewContainer.put(rootInstanceId, rootLayout);
                rootLayout.addView(layout, new FrameLayout.LayoutParams(-1, -1));
            } catch (Exception ex) {
                l listener = this.n_2;
                if (listener != null) {
                    listener.b(e, ex.getMessage());
                }
                if (SdkConfig.DEBUG) {
                    Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    public interface l {
        void a(String adKey, String unitId);

        void b(String unitId, String error);
    }

    public static final class m extends WebViewListener {
        private boolean o;
        private boolean p;
        private Handler b;
        private Runnable c;
        private final boolean d;
        private final boolean e;
        private String f;
        private final l g;
        private final WindVaneWebView h;
        private final String i;
        private final String j_3;
        private final String k;
        private final CampaignHelper.ViewState l;
        private final CampaignEx m;
        private List<CampaignEx> n_2;
        private final Runnable r;
        private final Runnable q;

        public m(Handler handler, boolean retry, boolean triggerAdLoad, String requestId, l listener,
                WindVaneWebView webView, String instanceKey, String adKey, String unitId,
                CampaignHelper.ViewState holder, CampaignEx campaign,
                List<CampaignEx> campaigns) {
            this.b = handler;
            this.c = null;
            this.d = retry;
            this.e = triggerAdLoad;
            this.f = requestId;
            this.g = listener;
            this.h = webView;
            this.i = instanceKey;
            this.j_3 = unitId;
            this.k = adKey;
            this.l = holder;
            this.m = campaign;
            this.n_2 = campaigns;
            // Reports the page as ready and releases the web view when loading stalls
            this.r = new Runnable() {
                @Override
                public final void run() {
                    if (listener != null) {
                        if (holder != null) {
                            holder.markLoaded(true);
                            ResourceStatusCache.getInstance().setLoaded(unitId + StringResolver.resolve("")
                                    + requestId + StringResolver.resolve("") + instanceKey, true);
                            new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                            listener.a(adKey, unitId);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.getWebView();
                        if (view != null) {
                            try {
                                view.release();
                            } catch (Exception ignored) {
                                // the web view is already gone
                            }
                        }
                    }
                }
            };
            this.q = new Runnable() {
                @Override
                public final void run() {
                    if (listener != null) {
                        if (holder != null) {
                            holder.markLoaded(true);
                            ResourceStatusCache.getInstance().setLoaded(unitId + StringResolver.resolve("")
                                    + requestId + StringResolver.resolve("") + instanceKey, true);
                            new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                            listener.a(adKey, unitId);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.getWebView();
                        if (view != null) {
                            try {
                                view.release();
                            } catch (Exception ignored) {
                                // the web view is already gone
                            }
                        }
                    }
                }
            };
            if (handler != null) {
                handler.postDelayed(this.r, 5000L);
            }
        }

        @Override
        public final void onPageLoaded(WebView view, int status) {
            super.onPageLoaded(view, status);
            Handler handler = b;
            if (handler != null) {
                Runnable finishTask = this.q;
                if (finishTask != null) {
                    handler.removeCallbacks(finishTask);
                }
            }
            Handler timeoutHandler = b;
            if (timeoutHandler != null) {
                Runnable timeoutTask = this.r;
                if (timeoutTask != null) {
                    timeoutHandler.removeCallbacks(timeoutTask);
                }
            }
            if (!p) {
                new StringBuilder().append(j_3).append(StringResolver.resolve("")).append(i);
                if (status == 1) {
                    Runnable pending = c;
                    if (pending != null) {
                        Handler pendingHandler = b;
                        if (pendingHandler != null) {
                            pendingHandler.removeCallbacks(pending);
                        }
                    }
                    ResourceStatusCache.getInstance().setLoaded(j_3 + StringResolver.resolve("") + f
                            + StringResolver.resolve("") + i, true);
                    CampaignHelper.ViewState holder = l;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    if (d) {
                        if (!e) {
                            CampaignHelper.sendSignal(287, m.getCreativeId(), l);
                        } else {
                            CampaignHelper.sendSignal(287, m.getCreativeId(), l);
                        }
                    } else {
                        if (!e) {
                            CampaignHelper.sendSignal(94, m.getCreativeId(), l);
                        } else {
                            CampaignHelper.sendSignal(94, m.getCreativeId(), l);
                        }
                    }
                    l listener = g;
                    if (listener != null) {
                        listener.a(k, j_3);
                    }
                } else {
                    l listener = g;
                    if (listener != null) {
                        listener.b(j_3, StringResolver.resolve("").concat(String.valueOf(status)));
                    }
                }
                p = true;
            }
        }

        @Override
        public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            ResourceStatusCache.getInstance().setLoaded(j_3 + StringResolver.resolve("") + f
                    + StringResolver.resolve("") + i, false);
            Handler handler = b;
            if (handler != null) {
                if (this.q != null) {
                    handler.removeCallbacks(r);
                }
                Runnable finishTask = this.q;
                if (finishTask != null) {
                    b.removeCallbacks(finishTask);
                }
            }
            try {
                new StringBuilder().append(j_3).append(StringResolver.resolve("")).append(i);
                CampaignHelper.ViewState holder = l;
                if (holder != null) {
                    holder.markLoaded(false);
                }
                l listener = g;
                if (listener != null) {
                    listener.b(j_3, description);
                }
            } catch (Exception ex) {
                if (SdkConfig.DEBUG) {
                    Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }

        @Override
        public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            super.onReceivedSslError(view, handler, error);
            ResourceStatusCache.getInstance().setLoaded(j_3 + StringResolver.resolve("") + f
                    + StringResolver.resolve("") + i, false);
            Handler taskHandler = b;
            if (taskHandler != null) {
                if (this.q != null) {
                    taskHandler.removeCallbacks(r);
                }
                Runnable finishTask = this.q;
                if (finishTask != null) {
                    b.removeCallbacks(finishTask);
                }
            }
            try {
                new StringBuilder().append(j_3).append(StringResolver.resolve("")).append(i);
                CampaignHelper.ViewState holder = l;
                if (holder != null) {
                    holder.markLoaded(false);
                }
                l listener = g;
                if (listener != null) {
                    listener.b(j_3, error == null ? "" : Integer.toString(error.getPrimaryError()));
                }
            } catch (Exception ex) {
                if (SdkConfig.DEBUG) {
                    Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }

        @Override
        public final void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            Handler handler = b;
            if (handler != null) {
                Runnable timeoutTask = this.r;
                if (timeoutTask != null) {
                    handler.removeCallbacks(timeoutTask);
                }
            }
            if (!o) {
                if (!url.contains(StringResolver.resolve(""))) {
                    new StringBuilder().append(j_3).append(StringResolver.resolve("")).append(i);
                    ResourceStatusCache.getInstance().setLoaded(j_3 + StringResolver.resolve("") + f
                            + StringResolver.resolve("") + i, true);
                    Runnable pending = c;
                    if (pending != null) {
                        Handler pendingHandler = b;
                        if (pendingHandler != null) {
                            pendingHandler.removeCallbacks(pending);
                        }
                    }
                    CampaignHelper.ViewState holder = l;
                    if (holder != null) {
                        holder.markLoaded(true);
                    }
                    if (d) {
                        boolean flag = m.shouldCacheWebView();
                        if (!flag) {
                            CampaignHelper.sendSignal(287, m.getCreativeId(), l);
                        } else {
                            CampaignHelper.sendSignal(287, m.getCreativeId(), l);
                        }
                    } else {
                        boolean flag = m.shouldCacheWebView();
                        if (!flag) {
                            CampaignHelper.sendSignal(94, m.getCreativeId(), l);
                        } else {
                            CampaignHelper.sendSignal(94, m.getCreativeId(), l);
                        }
                    }
                    l listener = g;
                    if (listener != null) {
                        listener.a(k, j_3);
                    }
                } else {
                    Handler finishHandler = b;
                    if (finishHandler != null) {
                        Runnable finishTask = this.q;
                        if (finishTask != null) {
                            finishHandler.postDelayed(finishTask, 5000L);
                        }
                    }
                }
                WindVaneBridge.getInstance();
                WindVaneBridge.injectBridge(view);
                o = true;
            }
        }
    }

    public static final class d implements Runnable {
        private final Handler a_4;
        private final boolean b;
        private final boolean c;
        private final WindVaneWebView d;
        private final String e;
        private final int f;
        private final CampaignEx g;
        private final List<CampaignEx> h;
        private final String i;
        private final String k;
        private final String j;
        private final String l;
        private final AdUnitSetting m;
        private final l n_2;
        private final boolean o;

        private d(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, WindVaneWebView webView,
                String instanceKey, int orientation, CampaignEx campaign,
                List<CampaignEx> campaigns, String url, String adKey, String unitId,
                String requestId, AdUnitSetting adUnitSetting, l listener) {
            this.a_4 = handler;
            this.b = retry;
            this.c = triggerAdLoad;
            this.d = webView;
            this.e = instanceKey;
            this.f = orientation;
            this.g = campaign;
            this.h = campaigns;
            this.i = url;
            this.k = adKey;
            this.j = unitId;
            this.l = requestId;
            this.m = adUnitSetting;
            this.n_2 = listener;
            this.o = fullScreen;
        }

        @Override
        public final void run() {
            new StringBuilder().append(j).append(StringResolver.resolve("")).append(e);
            try {
                CampaignHelper.ViewState holder = new CampaignHelper.ViewState();
                WindVaneWebView webView = new WindVaneWebView(AppContext.getInstance().getContext());
                holder.setWebView(webView);
                List<CampaignEx> campaigns = h;
                VideoSignalBridge bridge;
                if (campaigns != null && campaigns.size() > 0) {
                    bridge = new VideoSignalBridge(g, h);
                } else {
                    bridge = new VideoSignalBridge(null, g);
                }
                bridge.setRequestType(f);
                bridge.setUnitId(j);
                bridge.setAdConfig(m);
                bridge.setFullScreen(o);
                m webListener = new m(a_4, b, c, l, this.n_2, d, e, k, j, holder, g, h);
                webView.setWebViewListener(webListener);
                webView.setObject(bridge);
                webView.loadUrl(i);
                webView.setRid(l);
            } catch (Exception ex) {
                if (SdkConfig.DEBUG) {
                    Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
                l listener = this.n_2;
                if (listener != null) {
                    listener.b(j, ex.getLocalizedMessage());
                }
            }
        }
    }

    public static final class j extends Handler {
        private Context a;
        private e b;
        private ConcurrentHashMap<String, e> c_3 = new ConcurrentHashMap<>();
        private ConcurrentHashMap<String, List<CampaignEx>> d = new ConcurrentHashMap<>();

        public j(Looper looper) {
            super(looper);
        }

        public final void a(Context context) {
            a = context;
        }

        public final void a(String adUnitId, String contentId, e listener) {
            c_3.put(adUnitId + StringResolver.resolve("") + contentId, listener);
        }

        public final void a(String key, List<CampaignEx> campaigns) {
            d.put(key, campaigns);
        }

        // Codes 1xx report a finished download, 2xx a failed one
        @Override
        public final void handleMessage(Message message) {
            Bundle data = message.getData();
            String unitId = data.getString(SdkConfig.EXTRA_PLACEMENT_ID);
            String adUnitId = data.getString(StringResolver.resolve(""));
            String contentId = data.getString(StringResolver.resolve(""));
            String key = adUnitId + StringResolver.resolve("") + contentId;
            a entry = (a) c.c().get(key);
            e listener = c_3.get(key);
            List<CampaignEx> campaigns = d.get(key);
            int what = message.what;
            boolean ready = false;
            switch (what) {
                case 100:
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 202:
                case 204:
                    break;
                case 200:
                case 201:
                case 203:
                case 205:
                    if (entry != null && listener != null) {
                        String error = data.getString(StringResolver.resolve(""));
                        String reason = error == null ? "" : error;
                        StringBuilder builder = new StringBuilder(StringResolver.resolve(""));
                        int failureCode = message.what;
                        builder.append(StringResolver.resolve(failureCode != 200
                                ? failureCode != 201
                                ? failureCode != 203 ? failureCode != 205 ? "" : "" : ""
                                : "" : "")).append(" ").append(reason);
                        try {
                            if (entry.a && entry.i != null) {
                                if (entry.c == 1) {
                                    listener.a(adUnitId);
                                    c_3.remove(key);
                                    c.c().remove(key);
                                    d.remove(key);
                                    return;
                                }
                                String url = data.getString(StringResolver.resolve(""));
                                int code = message.what;
                                if (code == 200) {
                                    for (int index = 0; index < entry.i.size(); index++) {
                                        if (entry.i.get(index).getVideoUrl().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                    }
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                } else if (code == 201) {
                                    for (int index = 0; index < entry.i.size(); index++) {
                                        CampaignEx current = entry.i.get(index);
                                        if (current.getRewardTemplate() != null && current.getRewardTemplate().getPreloadUrl().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                        if (current.getEndCardUrl().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                    }
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                } else if (code == 203) {
                                    for (int index = 0; index < entry.i.size(); index++) {
                                        CampaignEx current = entry.i.get(index);
                                        if (current.getRewardTemplate() != null && current.getRewardTemplate().getUrl().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                    }
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                } else if (code == 205) {
                                    entry.i.clear();
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                }
                                if (CampaignCacheManager.getInstance()
                                        .isReady(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns)) {
                                    listener.a(unitId, adUnitId, contentId, entry.h);
                                    c_3.remove(key);
                                    c.c().remove(key);
                                    d.remove(key);
                                    return;
                                }
                                if (entry.i.size() == 0) {
                                    listener.a(adUnitId);
                                    c_3.remove(key);
                                    c.c().remove(key);
                                    d.remove(key);
                                }
                                return;
                            }
                            if (CampaignCacheManager.getInstance()
                                    .isReady(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns)) {
                                listener.a(unitId, adUnitId, contentId, entry.h);
                                c_3.remove(key);
                                c.c().remove(key);
                                d.remove(key);
                                return;
                            }
                            listener.a(adUnitId);
                            c_3.remove(key);
                            c.c().remove(key);
                            d.remove(key);
                            return;
                        } catch (Exception ex) {
                            new StringBuilder(StringResolver.resolve("")).append(ex.getMessage());
                            listener.a(adUnitId);
                            return;
                        }
                    }
                    return;
                default:
                    return;
            }
            if (entry != null && listener != null) {
                try {
                    ready = CampaignCacheManager.getInstance()
                            .isReady(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns);
                } catch (Exception ex) {
                    if (SdkConfig.DEBUG) {
                        Logger2.error(StringResolver.resolve(""), ex.getLocalizedMessage());
                    }
                }
                if (ready) {
                    listener.a(unitId, adUnitId, contentId, entry.h);
                    c_3.remove(key);
                    c.c().remove(key);
                    d.remove(key);
                }
            }
        }
    }

    public static final class f implements ResourceLoader.Listener {
        public static final int a = 497;
        public static final int b = 313;
        public static final int c = 859;
        private boolean d = false;
        private int e;
        private final String f;
        private final String g;
        private final String h;
        private CampaignEx i;
        private k j_3;
        private Handler k;
        private List<CampaignEx> l;
        private final long m;

        public f(int kind, String unitId, String adUnitId, String contentId,
                CampaignEx campaign, k callback, Handler handler,
                List<CampaignEx> campaigns) {
            this.e = kind;
            this.f = unitId;
            this.g = adUnitId;
            this.h = contentId;
            this.i = campaign;
            this.j_3 = callback;
            this.k = handler;
            this.l = campaigns;
            this.m = System.currentTimeMillis();
        }

        @Override
        public final void onSuccess(String url) {
            ResourceStatusCache.getInstance().setUrlReady(url, true);
            int kind = e;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 105;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
                        data.putString(StringResolver.resolve(""), h);
                        message.setData(data);
                        k.sendMessage(message);
                        k callback = this.j_3;
                        if (callback != null) {
                            callback.a(f, g, h);
                        }
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 101;
                    Bundle data = new Bundle();
                    data.putString(StringResolver.resolve(""), g);
                    data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
                    data.putString(StringResolver.resolve(""), h);
                    data.putString(StringResolver.resolve(""), url);
                    message.setData(data);
                    k.sendMessage(message);
                    if (d) {
                        long cost = System.currentTimeMillis() - m;
                        try {
                            TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 20, String.valueOf(cost), url, i.getId(), g, "",
                                    StringResolver.resolve(""));
                            record.setLabel(i.getCreativeId());
                            record.setContent(i.getId());
                            if (i.getAdType() == 287) {
                                record.setChannel(StringResolver.resolve(""));
                                return;
                            }
                            if (i.getAdType() == 94) {
                                record.setChannel(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                            return;
                        }
                    }
                }
                return;
            }
            Message message = Message.obtain();
            message.what = 101;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), g);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
            data.putString(StringResolver.resolve(""), h);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            k.sendMessage(message);
        }

        @Override
        public final void onError(String url, String error) {
            ResourceStatusCache.getInstance().setUrlReady(url, false);
            int kind = e;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 205;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
                        data.putString(StringResolver.resolve(""), h);
                        data.putString(StringResolver.resolve(""), error);
                        message.setData(data);
                        k.sendMessage(message);
                        k callback = this.j_3;
                        if (callback != null) {
                            callback.a(g);
                        }
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 201;
                    Bundle data = new Bundle();
                    data.putString(StringResolver.resolve(""), g);
                    data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
                    data.putString(StringResolver.resolve(""), h);
                    data.putString(StringResolver.resolve(""), url);
                    data.putString(StringResolver.resolve(""), error);
                    message.setData(data);
                    k.sendMessage(message);
                    if (d) {
                        long cost = System.currentTimeMillis() - m;
                        try {
                            TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 21, String.valueOf(cost), url, i.getId(), g,
                                    StringResolver.resolve(""), StringResolver.resolve(""));
                            record.setLabel(i.getCreativeId());
                            record.setContent(i.getId());
                            if (i.getAdType() == 287) {
                                record.setChannel(StringResolver.resolve(""));
                                return;
                            }
                            if (i.getAdType() == 94) {
                                record.setChannel(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                            return;
                        }
                    }
                }
                return;
            }
            Message message = Message.obtain();
            message.what = 201;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), g);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
            data.putString(StringResolver.resolve(""), h);
            data.putString(StringResolver.resolve(""), url);
            data.putString(StringResolver.resolve(""), error);
            message.setData(data);
            k.sendMessage(message);
        }

        public final void a(boolean reportEnabled) {
            d = reportEnabled;
        }
    }

    public static final class i implements ResourceLoader.ReadyListener {
        public static final int a = 497;
        public static final int b = 859;
        public static final int c = 313;
        public static final int d = 502;
        private boolean e = false;
        private Context f;
        private String h;
        private String g;
        private String i;
        private CampaignEx j_3;
        private int k;
        private Handler l;
        private k m;
        private List<CampaignEx> n_2;
        private long o;

        public i(Context context, String unitId, String adUnitId, String contentId,
                CampaignEx campaign, int kind, Handler handler, k callback,
                List<CampaignEx> campaigns) {
            this.f = context;
            this.h = unitId;
            this.g = adUnitId;
            this.i = contentId;
            this.j_3 = campaign;
            this.k = kind;
            this.l = handler;
            this.m = callback;
            this.n_2 = campaigns;
            this.o = System.currentTimeMillis();
        }

        @Override
        public final void onSuccess(String url) {
            ResourceStatusCache.getInstance().setUrlReady(url, true);
            long cost = System.currentTimeMillis() - o;
            int kind = k;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 103;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
                        data.putString(StringResolver.resolve(""), i);
                        message.setData(data);
                        l.sendMessage(message);
                        k callback = m;
                        if (callback != null) {
                            callback.a(h, g, i);
                        }
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 101;
                    Bundle data = new Bundle();
                    data.putString(StringResolver.resolve(""), g);
                    data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
                    data.putString(StringResolver.resolve(""), i);
                    data.putString(StringResolver.resolve(""), url);
                    message.setData(data);
                    l.sendMessage(message);
                    if (e) {
                        try {
                            TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 1, String.valueOf(cost), url, j_3.getId(), g, "",
                                    StringResolver.resolve(""));
                            record.setLabel(j_3.getCreativeId());
                            record.setContent(j_3.getId());
                            if (j_3.getAdType() == 287) {
                                record.setChannel(StringResolver.resolve(""));
                                return;
                            }
                            if (j_3.getAdType() == 94) {
                                record.setChannel(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                            return;
                        }
                    }
                }
                return;
            }
            Message message = Message.obtain();
            message.what = 101;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), g);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
            data.putString(StringResolver.resolve(""), i);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            l.sendMessage(message);
        }

        @Override
        public final void onError(String url, String error) {
            ResourceStatusCache.getInstance().setUrlReady(url, false);
            long cost = System.currentTimeMillis() - o;
            int kind = k;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 203;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
                        data.putString(StringResolver.resolve(""), i);
                        data.putString(StringResolver.resolve(""), url);
                        data.putString(StringResolver.resolve(""), error);
                        message.setData(data);
                        l.sendMessage(message);
                        k callback = m;
                        if (callback != null) {
                            callback.a(g);
                        }
                    }
                } else {
                    Message message = Message.obtain();
                    message.what = 201;
                    Bundle data = new Bundle();
                    data.putString(StringResolver.resolve(""), g);
                    data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
                    data.putString(StringResolver.resolve(""), i);
                    data.putString(StringResolver.resolve(""), url);
                    data.putString(StringResolver.resolve(""), error);
                    message.setData(data);
                    l.sendMessage(message);
                    if (e) {
                        try {
                            TrackingRecord record = new TrackingRecord(StringResolver.resolve(""), 3, String.valueOf(cost), url, j_3.getId(), g,
                                    StringResolver.resolve(""), StringResolver.resolve(""));
                            record.setLabel(j_3.getCreativeId());
                            record.setContent(j_3.getId());
                            if (j_3.getAdType() == 287) {
                                record.setChannel(StringResolver.resolve(""));
                                return;
                            }
                            if (j_3.getAdType() == 94) {
                                record.setChannel(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (SdkConfig.DEBUG) {
                                Logger2.error(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                            return;
                        }
                    }
                }
                return;
            }
            Message message = Message.obtain();
            message.what = 201;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), g);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, h);
            data.putString(StringResolver.resolve(""), i);
            data.putString(StringResolver.resolve(""), url);
            data.putString(StringResolver.resolve(""), error);
            message.setData(data);
            l.sendMessage(message);
        }

        public final void a(boolean reportEnabled) {
            e = reportEnabled;
        }
    }

    public static final class h implements CacheCallback {
        private Handler a;
        private final String c;
        private final String b;
        private final String d;

        public h(Handler handler, String unitId, String adUnitId, String contentId) {
            this.a = handler;
            this.c = unitId;
            this.b = adUnitId;
            this.d = contentId;
        }

        @Override
        public final void onSuccess(String url) {
            ResourceStatusCache.getInstance().setCampaignReady(url, true);
            Message message = Message.obtain();
            message.what = 100;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), b);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, c);
            data.putString(StringResolver.resolve(""), d);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            a.sendMessage(message);
        }

        @Override
        public final void onError(String url, String error) {
            ResourceStatusCache.getInstance().setCampaignReady(url, false);
            Message message = Message.obtain();
            message.what = 200;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), b);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, c);
            data.putString(StringResolver.resolve(""), d);
            data.putString(StringResolver.resolve(""), url);
            data.putString(StringResolver.resolve(""), error);
            message.setData(data);
            a.sendMessage(message);
        }
    }

    public static final class g implements LoadCallback {
        public static final int a = 0;
        public static final int b = 1;
        private Handler c;
        private int d;
        private String f;
        private String e;
        private String g;
        private CampaignEx h;

        public g(Handler handler, int type, String unitId, String adUnitId, String contentId,
                CampaignEx campaign) {
            this.c = handler;
            this.d = type;
            this.f = unitId;
            this.e = adUnitId;
            this.g = contentId;
            this.h = campaign;
        }

        @Override
        public final void onLoaded(Bitmap bitmap, String url) {
            ResourceStatusCache.getInstance();
            ResourceStatusCache.markReadyUrl(url);
            Message message = Message.obtain();
            message.what = d == 0 ? 102 : 104;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), e);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
            data.putString(StringResolver.resolve(""), g);
            message.setData(data);
            c.sendMessage(message);
        }

        @Override
        public final void onFailed(String error, String url) {
            Message message = Message.obtain();
            message.what = d == 0 ? 202 : 204;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), e);
            data.putString(SdkConfig.EXTRA_PLACEMENT_ID, f);
            data.putString(StringResolver.resolve(""), g);
            message.setData(data);
            c.sendMessage(message);
        }
    }

    public interface k {
        void a(String adUnitId);

        void a(String unitId, String adUnitId, String contentId);
    }

    public interface e {
        void a(String adUnitId);

        void a(String unitId, String adUnitId, String contentId, List<CampaignEx> campaigns);
    }
}
