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

import com.anythink.expressad.a_2;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.campaign.p;
import com.anythink.expressad.video.bt.module.AnythinkBTLayout;
import com.anythink.expressad.video.bt.module.AnythinkBTRootLayout;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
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
    private ConcurrentHashMap<String, List<com.anythink.expressad.foundation.d.b>> c_3;

    private c() {
        HandlerThread handlerThread = new HandlerThread(StringResolver.resolve(""));
        d = new HashMap<>();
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
            com.anythink.expressad.foundation.d.b campaign, List primaryCampaigns,
            com.anythink.expressad.videocommon.e.d adUnitSetting, String unitId, String initInfo, int delaySeconds) {
        if (webView != null) {
            if (campaign == null || adUnitSetting == null || campaign.S() == null || TextUtils.isEmpty(unitId)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), initInfo);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 2);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                    com.anythink.expressad.atsignalcommon.windvane.j.a(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
                    }
                }
            } else if (!TextUtils.isEmpty(campaign.S().d())) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new c$3(manager, useOrientation, webView, campaign, primaryCampaigns, unitId,
                        adUnitSetting, initInfo), delaySeconds * 1000);
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), initInfo);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 1);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                    com.anythink.expressad.atsignalcommon.windvane.j.a(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private void a(boolean fullScreen, WindVaneWebView webView, com.anythink.expressad.foundation.d.b campaign,
            List<com.anythink.expressad.foundation.d.b> relatedCampaigns,
            com.anythink.expressad.videocommon.e.d adUnitSetting, String key, String payload, int delaySeconds) {
        if (webView != null) {
            if (campaign == null || adUnitSetting == null || campaign.S() == null || TextUtils.isEmpty(key)) {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), payload);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 2);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                    com.anythink.expressad.atsignalcommon.windvane.j.a(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
                    }
                }
            } else if (!TextUtils.isEmpty(campaign.S().d())) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(new c$3(this, fullScreen, webView, campaign, relatedCampaigns, key, adUnitSetting,
                        payload), delaySeconds * 1000);
            } else {
                JSONObject object = new JSONObject();
                try {
                    object.put(StringResolver.resolve(""), payload);
                    JSONObject config = new JSONObject();
                    config.put(StringResolver.resolve(""), 1);
                    config.put(StringResolver.resolve(""), StringResolver.resolve(""));
                    object.put(StringResolver.resolve(""), config);
                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                    com.anythink.expressad.atsignalcommon.windvane.j.a(webView, StringResolver.resolve(""),
                            Base64.encodeToString(object.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
                    }
                }
            }
        }
    }

    private static void a(boolean fullScreen, WindVaneWebView webView, String instanceKey, int orientation,
            com.anythink.expressad.foundation.d.b mainCampaign, List<com.anythink.expressad.foundation.d.b> campaigns,
            String url, String unitId, com.anythink.expressad.videocommon.e.d adUnitSetting, String callbackId,
            boolean rewarded) {
        try {
            com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
            WindVaneWebView pooled = o.a().a(false);
            WindVaneWebView loader = pooled == null
                    ? new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d())
                    : pooled;
            holder.a(loader);
            String requestId;
            com.anythink.expressad.video.signal.a.j bridge;
            if (campaigns != null && campaigns.size() > 0) {
                List<com.anythink.expressad.foundation.d.b> cached = com.anythink.expressad.videocommon.b.c.a().a(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < campaigns.size(); index++) {
                        com.anythink.expressad.foundation.d.b current = campaigns.get(index);
                        for (com.anythink.expressad.foundation.d.b existing : cached) {
                            if (existing.aX().equals(current.aX()) && existing.an().equals(current.an())) {
                                current.aN();
                                campaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new com.anythink.expressad.video.signal.a.j(mainCampaign, campaigns);
                requestId = campaigns.get(0).an();
            } else {
                bridge = new com.anythink.expressad.video.signal.a.j(null, mainCampaign);
                requestId = mainCampaign.an();
            }
            bridge.a(orientation);
            bridge.a(unitId);
            bridge.c(callbackId);
            bridge.a(adUnitSetting);
            bridge.b(fullScreen);
            loader.setWebViewListener(new n(callbackId, webView, instanceKey, unitId, holder, mainCampaign, rewarded,
                    requestId));
            loader.setObject(bridge);
            loader.loadUrl(url);
            loader.setRid(requestId);
        } catch (Exception ex) {
            if (a_2.a) {
                com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
            }
        }
    }

    private static void a(boolean fullScreen, WindVaneWebView webView, String instanceKey,
            com.anythink.expressad.foundation.d.b campaign, List relatedCampaigns, String url, String unitId,
            com.anythink.expressad.videocommon.e.d adUnitSetting, String callbackId, boolean rewarded) {
        try {
            com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
            WindVaneWebView pooled = o.a().a(false);
            WindVaneWebView loader = pooled == null
                    ? new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d())
                    : pooled;
            holder.a(loader);
            String requestId;
            com.anythink.expressad.video.signal.a.j bridge;
            if (relatedCampaigns != null && relatedCampaigns.size() > 0) {
                List<com.anythink.expressad.foundation.d.b> cached = com.anythink.expressad.videocommon.b.c.a().a(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < relatedCampaigns.size(); index++) {
                        com.anythink.expressad.foundation.d.b current =
                                (com.anythink.expressad.foundation.d.b) relatedCampaigns.get(index);
                        for (com.anythink.expressad.foundation.d.b existing : cached) {
                            if (existing.aX().equals(current.aX()) && existing.an().equals(current.an())) {
                                current.aN();
                                relatedCampaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new com.anythink.expressad.video.signal.a.j(campaign, relatedCampaigns);
                requestId = ((com.anythink.expressad.foundation.d.b) relatedCampaigns.get(0)).an();
            } else {
                bridge = new com.anythink.expressad.video.signal.a.j(null, campaign);
                requestId = campaign.an();
            }
            bridge.a(0);
            bridge.a(unitId);
            bridge.c(callbackId);
            bridge.a(adUnitSetting);
            bridge.b(fullScreen);
            loader.setWebViewListener(new n(callbackId, webView, instanceKey, unitId, holder, campaign, rewarded,
                    requestId));
            loader.setObject(bridge);
            loader.loadUrl(url);
            loader.setRid(requestId);
        } catch (Exception ex) {
            if (a_2.a) {
                com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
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
            com.anythink.expressad.foundation.g.n.c(a_4, ex.getMessage());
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
            Context context = com.anythink.expressad.foundation.b.a.b().d();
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
        Context context = com.anythink.expressad.foundation.b.a.b().d();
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

    public final synchronized void a(Context context, com.anythink.expressad.foundation.d.b campaign, String unitId,
            String adUnitId, String contentId, k callback) {
        b_3.a(context);
        if (campaign != null && !TextUtils.isEmpty(campaign.aJ())) {
            try {
                com.anythink.expressad.videocommon.b.g.a().a(campaign.aJ(), new com.anythink.expressad.videocommon.b.g.d() {
                    @Override
                    public final void a(String url) {
                        try {
                            com.anythink.expressad.videocommon.b.j.a().b(url, true);
                            Message message = Message.obtain();
                            message.what = 105;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(a_2.l, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                loadCallback.a(unitId, adUnitId, contentId);
                            }
                        } catch (Exception ex) {
                            com.anythink.expressad.videocommon.b.j.a().b(url, false);
                            Message message = Message.obtain();
                            message.what = 205;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(a_2.l, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                ex.getLocalizedMessage();
                                loadCallback.a(adUnitId);
                            }
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }

                    @Override
                    public final void a(String error, String url) {
                        try {
                            com.anythink.expressad.videocommon.b.j.a().b(url, false);
                            Message message = Message.obtain();
                            message.what = 205;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(a_2.l, unitId);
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
                            com.anythink.expressad.videocommon.b.j.a().b(url, false);
                            Message message = Message.obtain();
                            message.what = 105;
                            Bundle data = new Bundle();
                            data.putString(StringResolver.resolve(""), adUnitId);
                            data.putString(a_2.l, unitId);
                            data.putString(StringResolver.resolve(""), contentId);
                            data.putString(StringResolver.resolve(""), url);
                            data.putString(StringResolver.resolve(""), ex.getMessage());
                            message.setData(data);
                            com.anythink.expressad.reward.a.c.a(c.this).sendMessage(message);
                            k loadCallback = callback;
                            if (loadCallback != null) {
                                loadCallback.a(adUnitId);
                            }
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }
                });
            } catch (Exception ex) {
                if (a_2.a) {
                    com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
                }
            }
        }
    }

    public final synchronized void a(Context context, boolean showEndCardAfterComplete, int showType,
            boolean hasAdCache, int campaignLimit, String unitId, String adUnitId, String contentId,
            List<com.anythink.expressad.foundation.d.b> campaigns, e listener, k callback) {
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
                        com.anythink.expressad.videocommon.b.j.a().a(campaigns);
                        com.anythink.expressad.videocommon.b.c store = com.anythink.expressad.videocommon.b.c.a();
                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                        store.a(adUnitId, campaigns, campaignLimit, new h(handler, unitId, adUnitId, contentId));
                        com.anythink.expressad.videocommon.b.c.a().d(adUnitId);
                    } catch (Exception ex) {
                        if (a_2.a) {
                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                    ex.getLocalizedMessage());
                        }
                    }
                    for (com.anythink.expressad.foundation.d.b campaign : campaigns) {
                        com.anythink.expressad.foundation.d.b.c config = campaign.S();
                        if (config != null) {
                            String resourceUrl = config.d();
                            if (!TextUtils.isEmpty(resourceUrl)) {
                                if (resourceUrl.contains(StringResolver.resolve(""))) {
                                    try {
                                        com.anythink.expressad.videocommon.b.g loader = com.anythink.expressad.videocommon.b.g.a();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.a(resourceUrl, new i(context, unitId, adUnitId, contentId, campaign, 859,
                                                handler, callback, campaigns));
                                    } catch (Exception ex) {
                                        if (a_2.a) {
                                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                } else {
                                    try {
                                        com.anythink.expressad.videocommon.b.g loader = com.anythink.expressad.videocommon.b.g.a();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.a(resourceUrl, new f(859, unitId, adUnitId, contentId, campaign, callback,
                                                handler, campaigns));
                                    } catch (Exception ex) {
                                        if (a_2.a) {
                                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                }
                            }
                        }
                        String mediaUrl = campaign.M();
                        if (!TextUtils.isEmpty(mediaUrl) && !TextUtils.isEmpty(mediaUrl) && !campaign.L()) {
                            if (mediaUrl.contains(StringResolver.resolve(""))
                                    && mediaUrl.contains(StringResolver.resolve(""))) {
                                boolean notCached = TextUtils.isEmpty(
                                        com.anythink.expressad.videocommon.b.g.a().b(mediaUrl));
                                try {
                                    j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                    i downloadListener = new i(context, unitId, adUnitId, contentId, campaign, 497,
                                            handler, callback, campaigns);
                                    downloadListener.a(notCached);
                                    com.anythink.expressad.videocommon.b.g.a().a(mediaUrl, downloadListener);
                                } catch (Exception ex) {
                                    if (a_2.a) {
                                        com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            } else {
                                boolean notCached = TextUtils.isEmpty(
                                        com.anythink.expressad.videocommon.b.h.a().b(mediaUrl));
                                try {
                                    j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                    f downloadListener = new f(497, unitId, adUnitId, contentId, campaign, callback,
                                            handler, campaigns);
                                    downloadListener.a(notCached);
                                    com.anythink.expressad.videocommon.b.g.a().a(mediaUrl, downloadListener);
                                } catch (Exception ex) {
                                    if (a_2.a) {
                                        com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            }
                        }
                        if (!TextUtils.isEmpty(campaign.Y())) {
                            com.anythink.expressad.videocommon.b.g.a().a(campaign.Y());
                        }
                        String imageUrl = campaign.bb();
                        if (!TextUtils.isEmpty(imageUrl)) {
                            try {
                                com.anythink.expressad.foundation.f.d.b imageLoader = com.anythink.expressad.foundation.f.d.b.a(context);
                                j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                imageLoader.a(imageUrl, new g(handler, 0, unitId, adUnitId, contentId, campaign));
                            } catch (Exception ex) {
                                if (a_2.a) {
                                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                            ex.getLocalizedMessage());
                                }
                            }
                        }
                        String secondImageUrl = campaign.bc();
                        if (!TextUtils.isEmpty(secondImageUrl)) {
                            try {
                                com.anythink.expressad.foundation.f.d.b imageLoader = com.anythink.expressad.foundation.f.d.b.a(context);
                                j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                imageLoader.a(secondImageUrl, new g(handler, 0, unitId, adUnitId, contentId, campaign));
                            } catch (Exception ex) {
                                if (a_2.a) {
                                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                            ex.getLocalizedMessage());
                                }
                            }
                        }
                        if (config != null) {
                            String extraUrl = config.c();
                            if (!TextUtils.isEmpty(extraUrl)) {
                                if (extraUrl.contains(StringResolver.resolve(""))) {
                                    try {
                                        com.anythink.expressad.videocommon.b.g loader = com.anythink.expressad.videocommon.b.g.a();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.a(extraUrl, new i(context, unitId, adUnitId, contentId, campaign, 313,
                                                handler, callback, campaigns));
                                    } catch (Exception ex) {
                                        if (a_2.a) {
                                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                } else {
                                    try {
                                        com.anythink.expressad.videocommon.b.g loader = com.anythink.expressad.videocommon.b.g.a();
                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                        loader.a(extraUrl, new f(313, unitId, adUnitId, contentId, campaign, callback,
                                                handler, campaigns));
                                    } catch (Exception ex) {
                                        if (a_2.a) {
                                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                    ex.getLocalizedMessage());
                                        }
                                    }
                                }
                            }
                            List<com.anythink.expressad.foundation.d.b.c.a> configItems = config.e();
                            if (configItems != null && configItems.size() > 0) {
                                for (com.anythink.expressad.foundation.d.b.c.a configItem : configItems) {
                                    if (configItem != null) {
                                        List<String> itemUrls = configItem.b;
                                        if (itemUrls != null && itemUrls.size() > 0) {
                                            for (String itemUrl : configItem.b) {
                                                if (!TextUtils.isEmpty(itemUrl)) {
                                                    try {
                                                        com.anythink.expressad.foundation.f.d.b imageLoader = com.anythink.expressad.foundation.f.d.b.a(context);
                                                        j handler = com.anythink.expressad.reward.a.c.a(c.this);
                                                        imageLoader.a(itemUrl, new g(handler, 1, unitId, adUnitId,
                                                                contentId, campaign));
                                                    } catch (Exception ex) {
                                                        if (a_2.a) {
                                                            com.anythink.expressad.foundation.g.n.c(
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
            String instanceKey, int orientation, com.anythink.expressad.foundation.d.b mainCampaign,
            List<com.anythink.expressad.foundation.d.b> relatedCampaigns, String url, String adKey, String unitId,
            String requestId, com.anythink.expressad.videocommon.e.d adUnitSetting, l listener) {
        new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
        try {
            com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
            WindVaneWebView webView = o.a().a(false);
            if (webView == null) {
                try {
                    webView = new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d());
                } catch (Exception ex) {
                    holder.a(true);
                    com.anythink.expressad.videocommon.b.j.a().c(unitId + StringResolver.resolve("") + requestId
                            + StringResolver.resolve("") + instanceKey, true);
                    new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                    listener.a(adKey, unitId);
                    return;
                } catch (Throwable ex) {
                    holder.a(true);
                    com.anythink.expressad.videocommon.b.j.a().c(unitId + StringResolver.resolve("") + requestId
                            + StringResolver.resolve("") + instanceKey, true);
                    new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                    listener.a(adKey, unitId);
                    return;
                }
            }
            holder.a(webView);
            com.anythink.expressad.video.signal.a.j bridge = relatedCampaigns != null && relatedCampaigns.size() > 0
                    ? new com.anythink.expressad.video.signal.a.j(mainCampaign, relatedCampaigns)
                    : new com.anythink.expressad.video.signal.a.j(null, mainCampaign);
            bridge.a(orientation);
            bridge.a(unitId);
            bridge.a(adUnitSetting);
            bridge.b(fullScreen);
            webView.setWebViewListener(new m(handler, retry, triggerAdLoad, requestId, listener, null, instanceKey,
                    adKey, unitId, holder, mainCampaign, relatedCampaigns));
            webView.setObject(bridge);
            webView.loadUrl(url);
            webView.setRid(requestId);
        } catch (Exception ex) {
            if (a_2.a) {
                com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
            }
            listener.b(unitId, ex.getLocalizedMessage());
        }
    }

    public final synchronized void a(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad,
            String requestId, String adKey, String unitId, String instanceKey, int orientation,
            com.anythink.expressad.foundation.d.b mainCampaign,
            List<com.anythink.expressad.foundation.d.b> relatedCampaigns, String url, String sessionId,
            com.anythink.expressad.videocommon.e.d adUnitSetting, l listener, boolean skipAvailable) {
        e = skipAvailable;
        new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
        try {
            com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
            WindVaneWebView pooled = o.a().a(true);
            WindVaneWebView webView = pooled == null
                    ? new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d())
                    : pooled;
            holder.a(webView);
            com.anythink.expressad.video.bt.a.c.a();
            String rootInstanceId = com.anythink.expressad.video.bt.a.c.b();
            com.anythink.expressad.video.bt.a.c.a();
            String layoutInstanceId = com.anythink.expressad.video.bt.a.c.b();
            holder.a(layoutInstanceId);
            com.anythink.expressad.video.signal.a.j bridge;
            if (relatedCampaigns != null && relatedCampaigns.size() > 0) {
                List<com.anythink.expressad.foundation.d.b> cached = com.anythink.expressad.videocommon.b.c.a().a(unitId);
                if (cached != null && cached.size() > 0) {
                    for (int index = 0; index < relatedCampaigns.size(); index++) {
                        com.anythink.expressad.foundation.d.b current = relatedCampaigns.get(index);
                        for (com.anythink.expressad.foundation.d.b existing : cached) {
                            if (existing.aX().equals(current.aX()) && existing.an().equals(current.an())) {
                                current.aN();
                                relatedCampaigns.set(index, current);
                            }
                        }
                    }
                }
                bridge = new com.anythink.expressad.video.signal.a.j(mainCampaign, relatedCampaigns);
            } else {
                bridge = new com.anythink.expressad.video.signal.a.j(null, mainCampaign);
            }
            bridge.a(orientation);
            bridge.a(sessionId);
            bridge.c(layoutInstanceId);
            bridge.d(rootInstanceId);
            bridge.o();
            bridge.a(adUnitSetting);
            bridge.b(fullScreen);
            b webListener = new b(fullScreen, handler, retry, triggerAdLoad, orientation, instanceKey, adKey, unitId,
                    requestId, holder, mainCampaign, relatedCampaigns, adUnitSetting, listener, skipAvailable);
            webView.setWebViewListener(webListener);
            webView.setObject(bridge);
            webView.loadUrl(url);
            webView.setRid(requestId);
            AnythinkBTRootLayout rootLayout = new AnythinkBTRootLayout(com.anythink.expressad.foundation.b.a.b().d());
            rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            rootLayout.setInstanceId(rootInstanceId);
            rootLayout.setUnitId(unitId);
            AnythinkBTLayout layout = new AnythinkBTLayout(com.anythink.expressad.foundation.b.a.b().d());
            layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            layout.setInstanceId(layoutInstanceId);
            layout.setUnitId(unitId);
            layout.setWebView(webView);
            LinkedHashMap<String, View> viewContainer = com.anythink.expressad.video.bt.a.c.a().b(unitId, requestId);
            viewContainer.put(layoutInstanceId, layout);
            viewContainer.put(rootInstanceId, rootLayout);
            rootLayout.addView(layout, new FrameLayout.LayoutParams(-1, -1));
        } catch (Exception ex) {
            listener.b(unitId, ex.getMessage());
            if (a_2.a) {
                com.anythink.expressad.foundation.g.n.c(a_4, ex.getLocalizedMessage());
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
        public List<com.anythink.expressad.foundation.d.b> h;
        public CopyOnWriteArrayList<com.anythink.expressad.foundation.d.b> i;

        public a(boolean success, boolean finished, int showType, int total, String adUnitId, String contentId,
                int limit, List<com.anythink.expressad.foundation.d.b> campaigns) {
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

    public static final class n extends com.anythink.expressad.atsignalcommon.b.b {
        private boolean k;
        private boolean l;
        private final boolean c;
        private final WindVaneWebView d;
        private final String e;
        private final String f;
        private final com.anythink.expressad.videocommon.a_2.a g;
        private final com.anythink.expressad.foundation.d.b h;
        private String b;
        private boolean i;
        private String j_3;

        public n(String callbackId, WindVaneWebView webView, String instanceKey, String unitId,
                com.anythink.expressad.videocommon.a_2.a holder, com.anythink.expressad.foundation.d.b campaign,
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
        public final void a(WebView view, int status) {
            if (!l) {
                if (d != null) {
                    JSONObject response = new JSONObject();
                    try {
                        response.put(StringResolver.resolve(""), b);
                        JSONObject statusPayload = new JSONObject();
                        statusPayload.put(StringResolver.resolve(""), status);
                        statusPayload.put(StringResolver.resolve(""), "");
                        response.put(StringResolver.resolve(""), statusPayload);
                        com.anythink.expressad.atsignalcommon.windvane.j.a();
                        com.anythink.expressad.atsignalcommon.windvane.j.a(d, StringResolver.resolve(""),
                                Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                    } catch (Exception ex) {
                        if (a_2.a) {
                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                    ex.getLocalizedMessage());
                        }
                    }
                }
                String key = f + StringResolver.resolve("") + h.aX() + StringResolver.resolve("") + h.an()
                        + StringResolver.resolve("") + e;
                if (status == 1) {
                    com.anythink.expressad.videocommon.b.j.a().c(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, true);
                    com.anythink.expressad.videocommon.a_2.a holder = g;
                    if (holder != null) {
                        holder.a(true);
                    }
                    boolean flag = c;
                    h.E();
                    com.anythink.expressad.videocommon.a_2.a(key, g, false, i);
                } else {
                    com.anythink.expressad.videocommon.b.j.a().c(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, false);
                    com.anythink.expressad.videocommon.a_2.a holder = g;
                    if (holder != null) {
                        holder.a(false);
                    }
                }
                l = true;
            }
        }

        @Override
        public final void a(WebView view, int errorCode, String description, String failingUrl) {
            com.anythink.expressad.videocommon.b.j.a().c(f + StringResolver.resolve("") + j_3
                    + StringResolver.resolve("") + e, false);
            com.anythink.expressad.videocommon.a_2.a holder = g;
            if (holder != null) {
                holder.a(false);
            }
            if (d != null) {
                JSONObject response = new JSONObject();
                try {
                    response.put(StringResolver.resolve(""), b);
                    JSONObject errorPayload = new JSONObject();
                    errorPayload.put(StringResolver.resolve(""), 2);
                    errorPayload.put(StringResolver.resolve(""), description);
                    response.put(StringResolver.resolve(""), errorPayload);
                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                    com.anythink.expressad.atsignalcommon.windvane.j.a(d, StringResolver.resolve(""),
                            Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
                    }
                }
            }
        }

        @Override
        public final void a(WebView view, String url) {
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
                            com.anythink.expressad.atsignalcommon.windvane.j.a();
                            com.anythink.expressad.atsignalcommon.windvane.j.a(d, StringResolver.resolve(""),
                                    Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                        } catch (Exception ex) {
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                        ex.getLocalizedMessage());
                            }
                        }
                    }
                    com.anythink.expressad.videocommon.b.j.a().c(f + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + e, true);
                    com.anythink.expressad.videocommon.a_2.a holder = g;
                    if (holder != null) {
                        holder.a(true);
                    }
                    String key = f + StringResolver.resolve("") + h.aX() + StringResolver.resolve("") + h.an()
                            + StringResolver.resolve("") + e;
                    if (c) {
                        if (!h.E()) {
                            com.anythink.expressad.videocommon.a_2.a(key, g, false, i);
                        } else {
                            com.anythink.expressad.videocommon.a_2.a(287, h.ao(), g);
                        }
                    } else if (!h.E()) {
                        com.anythink.expressad.videocommon.a_2.a(key, g, false, i);
                    } else {
                        com.anythink.expressad.videocommon.a_2.a(94, h.ao(), g);
                    }
                }
                com.anythink.expressad.atsignalcommon.windvane.j.a();
                com.anythink.expressad.atsignalcommon.windvane.j.a(view);
                k = true;
            }
        }
    }

    public static final class o {
        private static final c a = new c((byte) 0);

        private o() {}

        public static c a() {
            return a;
        }
    }

    public static final class b extends com.anythink.expressad.atsignalcommon.b.a {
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
        private com.anythink.expressad.videocommon.a_2.a k;
        private com.anythink.expressad.foundation.d.b l;
        private List<com.anythink.expressad.foundation.d.b> m;
        private com.anythink.expressad.videocommon.e.d n_2;
        private final l o_2;
        private boolean p;
        private boolean t;

        public b(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, int orientation,
                String instanceKey, String adKey, String unitId, String requestId,
                com.anythink.expressad.videocommon.a_2.a holder, com.anythink.expressad.foundation.d.b campaign,
                List<com.anythink.expressad.foundation.d.b> campaigns,
                com.anythink.expressad.videocommon.e.d adUnitSetting, l listener, boolean skipAvailable) {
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
        public final String a(String url) {
            return com.anythink.expressad.videocommon.b.g.a().b(url);
        }

        @Override
        public final void a(WebView view, int status) {
            if (!r) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                if (status == 1) {
                    if (p) {
                        com.anythink.expressad.videocommon.a_2.d(h + StringResolver.resolve("") + j_3);
                    } else {
                        com.anythink.expressad.videocommon.a_2.c(h + StringResolver.resolve("") + j_3);
                    }
                    com.anythink.expressad.videocommon.a_2.a(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, k, true, p);
                    Handler handler = b;
                    if (handler != null) {
                        Runnable timeoutTask = this.c_3;
                        if (timeoutTask != null) {
                            handler.removeCallbacks(timeoutTask);
                        }
                    }
                    com.anythink.expressad.videocommon.b.j.a().c(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, true);
                    com.anythink.expressad.videocommon.a_2.a holder = k;
                    if (holder != null) {
                        holder.a(true);
                    }
                    l listener = this.o_2;
                    if (listener != null) {
                        listener.a(i, h);
                    }
                } else {
                    com.anythink.expressad.videocommon.b.j.a().c(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, false);
                    com.anythink.expressad.videocommon.a_2.a holder = k;
                    if (holder != null) {
                        holder.a(false);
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
        public final void a(WebView view, int errorCode, String description, String failingUrl) {
            super.a(view, errorCode, description, failingUrl);
            com.anythink.expressad.videocommon.b.j.a().c(h + StringResolver.resolve("") + j_3
                    + StringResolver.resolve("") + g_3, false);
            if (o_2 != null) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                com.anythink.expressad.videocommon.a_2.a holder = k;
                if (holder != null) {
                    holder.a(false);
                }
                o_2.b(h, description);
            }
        }

        @Override
        public final void a(WebView view, String url) {
            super.a(view, url);
            if (!q) {
                new StringBuilder().append(h).append(StringResolver.resolve("")).append(g_3);
                if (!url.contains(StringResolver.resolve(""))) {
                    com.anythink.expressad.videocommon.b.j.a().c(h + StringResolver.resolve("") + j_3
                            + StringResolver.resolve("") + g_3, true);
                    Handler handler = b;
                    if (handler != null) {
                        Runnable timeoutTask = this.c_3;
                        if (timeoutTask != null) {
                            handler.removeCallbacks(timeoutTask);
                        }
                    }
                    com.anythink.expressad.videocommon.a_2.a holder = k;
                    if (holder != null) {
                        holder.a(true);
                    }
                    l listener = this.o_2;
                    if (listener != null) {
                        listener.a(i, h);
                    }
                }
                com.anythink.expressad.atsignalcommon.windvane.j.a();
                com.anythink.expressad.atsignalcommon.windvane.j.a(view);
                q = true;
            }
        }

        @Override
        public final void a(Object bridge, String payload) {
            try {
                if (bridge != null && !TextUtils.isEmpty(payload)) {
                    String sessionId = new JSONObject(payload).optString(StringResolver.resolve(""));
                    com.anythink.expressad.video.bt.a.c.a();
                    com.anythink.expressad.video.bt.a.c.a(bridge, sessionId);
                    com.anythink.expressad.video.bt.a.c.a();
                    String unitId = com.anythink.expressad.video.bt.a.c.c(sessionId);
                    com.anythink.expressad.video.bt.a.c.a();
                    com.anythink.expressad.foundation.d.b campaign = com.anythink.expressad.video.bt.a.c.a(sessionId);
                    com.anythink.expressad.video.bt.a.c.a();
                    com.anythink.expressad.videocommon.e.d unitSetting = com.anythink.expressad.video.bt.a.c.b(sessionId);
                    ArrayList campaigns = new ArrayList<>();
                    campaigns.add(campaign);
                    WebView bridgeWebView = ((com.anythink.expressad.atsignalcommon.windvane.a) bridge).a;
                    if (bridgeWebView instanceof WindVaneWebView) {
                        WindVaneWebView target = (WindVaneWebView) bridgeWebView;
                        c manager = o.a();
                        boolean fullScreen = this.t;
                        // The first attempt waits 3 seconds, later ones 6
                        int delaySeconds = this.s == 0 ? 3 : 6;
                        if (target != null) {
                            if (campaign != null && unitSetting != null && campaign.S() != null
                                    && !TextUtils.isEmpty(unitId)) {
                                if (!TextUtils.isEmpty(campaign.S().d())) {
                                    new Handler(Looper.getMainLooper()).postDelayed(new c$3(manager, fullScreen, target,
                                            campaign, campaigns, unitId, unitSetting, sessionId), delaySeconds * 1000);
                                } else {
                                    JSONObject response = new JSONObject();
                                    try {
                                        response.put(StringResolver.resolve(""), sessionId);
                                        JSONObject statusPayload = new JSONObject();
                                        statusPayload.put(StringResolver.resolve(""), 1);
                                        statusPayload.put(StringResolver.resolve(""), StringResolver.resolve(""));
                                        response.put(StringResolver.resolve(""), statusPayload);
                                        com.anythink.expressad.atsignalcommon.windvane.j.a();
                                        com.anythink.expressad.atsignalcommon.windvane.j.a(target,
                                                StringResolver.resolve(""),
                                                Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                                    } catch (Exception ex) {
                                        if (a_2.a) {
                                            com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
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
                                    com.anythink.expressad.atsignalcommon.windvane.j.a();
                                    com.anythink.expressad.atsignalcommon.windvane.j.a(target,
                                            StringResolver.resolve(""),
                                            Base64.encodeToString(response.toString().getBytes(), Base64.NO_WRAP));
                                } catch (Exception ex) {
                                    if (a_2.a) {
                                        com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
                                                ex.getLocalizedMessage());
                                    }
                                }
                            }
                        }
                        this.s++;
                    }
                }
            } catch (Throwable ex) {
                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getMessage());
            }
        }

        @Override
        public final void a(String placement, String adKey, int eventType, int orientation) {
            if (eventType == 1) {
                try {
                    com.anythink.expressad.reward.b.a controller = new com.anythink.expressad.reward.b.a();
                    controller.a();
                    controller.a(orientation == 2);
                    controller.a(placement, adKey);
                    controller.a(new com.anythink.expressad.video.bt.module.b.a());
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
        private final com.anythink.expressad.foundation.d.b i;
        private final List<com.anythink.expressad.foundation.d.b> j;
        private final String k;
        private final String l;
        private final String f;
        private final com.anythink.expressad.videocommon.e.d m;
        private final l n_2;
        private final boolean o_2;
        private final boolean p;

        private c_2(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, String requestId,
                String adKey, String unitId, String instanceKey, int orientation,
                com.anythink.expressad.foundation.d.b campaign, List<com.anythink.expressad.foundation.d.b> campaigns,
                String url, String sessionId, com.anythink.expressad.videocommon.e.d adUnitSetting, l listener,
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
                com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
                c manager = o.a();
                WindVaneWebView webView = manager.a(false);
                if (webView == null) {
                    webView = new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d());
                }
                holder.a(webView);
                com.anythink.expressad.video.bt.a.c.a();
                String rootInstanceId = com.anythink.expressad.video.bt.a.c.b();
                com.anythink.expressad.video.bt.a.c.a();
                String layoutInstanceId = com.anythink.expressad.video.bt.a.c.b();
                holder.a(layoutInstanceId);
                List<com.anythink.expressad.foundation.d.b> campaigns = j;
                com.anythink.expressad.video.signal.a.j bridge;
                if (campaigns != null && campaigns.size() > 0) {
                    List<com.anythink.expressad.foundation.d.b> cached = com.anythink.expressad.videocommon.b.c.a().a(e);
                    if (cached != null && cached.size() > 0) {
                        for (int index = 0; index < j.size(); index++) {
                            com.anythink.expressad.foundation.d.b current = j.get(index);
                            for (com.anythink.expressad.foundation.d.b existing : cached) {
                                if (existing.aX().equals(current.aX()) && existing.an().equals(current.an())) {
                                    current.aN();
                                    j.set(index, current);
                                }
                            }
                        }
                    }
                    bridge = new com.anythink.expressad.video.signal.a.j(i, j);
                } else {
                    bridge = new com.anythink.expressad.video.signal.a.j(null, i);
                }
                bridge.a(h);
                bridge.a(l);
                bridge.c(layoutInstanceId);
                bridge.d(rootInstanceId);
                bridge.o();
                bridge.a(m);
                bridge.b(p);
                b webListener = new b(p, a_4, b, c_3, h, g, f, e, d, holder, i, j, m, this.n_2, o_2);
                webView.setWebViewListener(webListener);
                webView.setObject(bridge);
                webView.loadUrl(k);
                webView.setRid(d);
                AnythinkBTRootLayout rootLayout = new AnythinkBTRootLayout(com.anythink.expressad.foundation.b.a.b().d());
                rootLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                rootLayout.setInstanceId(rootInstanceId);
                rootLayout.setUnitId(e);
                AnythinkBTLayout layout = new AnythinkBTLayout(com.anythink.expressad.foundation.b.a.b().d());
                layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                layout.setInstanceId(layoutInstanceId);
                layout.setUnitId(e);
                layout.setWebView(webView);
                LinkedHashMap<String, View> viewContainer = com.anythink.expressad.video.bt.a.c.a().b(e, d);
                viewContainer.put(layoutInstanceId, layout);
                viewContainer.put(rootInstanceId, rootLayout);
                rootLayout.addView(layout, new FrameLayout.LayoutParams(-1, -1));
            } catch (Exception ex) {
                l listener = this.n_2;
                if (listener != null) {
                    listener.b(e, ex.getMessage());
                }
                if (a_2.a) {
                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }
    }

    public interface l {
        void a(String adKey, String unitId);

        void b(String unitId, String error);
    }

    public static final class m extends com.anythink.expressad.atsignalcommon.b.b {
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
        private final com.anythink.expressad.videocommon.a_2.a l;
        private final com.anythink.expressad.foundation.d.b m;
        private List<com.anythink.expressad.foundation.d.b> n_2;
        private final Runnable r;
        private final Runnable q;

        public m(Handler handler, boolean retry, boolean triggerAdLoad, String requestId, l listener,
                WindVaneWebView webView, String instanceKey, String adKey, String unitId,
                com.anythink.expressad.videocommon.a_2.a holder, com.anythink.expressad.foundation.d.b campaign,
                List<com.anythink.expressad.foundation.d.b> campaigns) {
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
                            holder.a(true);
                            com.anythink.expressad.videocommon.b.j.a().c(unitId + StringResolver.resolve("")
                                    + requestId + StringResolver.resolve("") + instanceKey, true);
                            new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                            listener.a(adKey, unitId);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.a();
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
                            holder.a(true);
                            com.anythink.expressad.videocommon.b.j.a().c(unitId + StringResolver.resolve("")
                                    + requestId + StringResolver.resolve("") + instanceKey, true);
                            new StringBuilder().append(unitId).append(StringResolver.resolve("")).append(instanceKey);
                            listener.a(adKey, unitId);
                        }
                    }
                    if (holder != null) {
                        WindVaneWebView view = holder.a();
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
        public final void a(WebView view, int status) {
            super.a(view, status);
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
                    com.anythink.expressad.videocommon.b.j.a().c(j_3 + StringResolver.resolve("") + f
                            + StringResolver.resolve("") + i, true);
                    com.anythink.expressad.videocommon.a_2.a holder = l;
                    if (holder != null) {
                        holder.a(true);
                    }
                    if (d) {
                        if (!e) {
                            com.anythink.expressad.videocommon.a_2.b(287, m.ao(), l);
                        } else {
                            com.anythink.expressad.videocommon.a_2.a(287, m.ao(), l);
                        }
                    } else {
                        if (!e) {
                            com.anythink.expressad.videocommon.a_2.b(94, m.ao(), l);
                        } else {
                            com.anythink.expressad.videocommon.a_2.a(94, m.ao(), l);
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
        public final void a(WebView view, int errorCode, String description, String failingUrl) {
            super.a(view, errorCode, description, failingUrl);
            com.anythink.expressad.videocommon.b.j.a().c(j_3 + StringResolver.resolve("") + f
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
                com.anythink.expressad.videocommon.a_2.a holder = l;
                if (holder != null) {
                    holder.a(false);
                }
                l listener = g;
                if (listener != null) {
                    listener.b(j_3, description);
                }
            } catch (Exception ex) {
                if (a_2.a) {
                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }

        @Override
        public final void a(WebView view, SslErrorHandler handler, SslError error) {
            super.a(view, handler, error);
            com.anythink.expressad.videocommon.b.j.a().c(j_3 + StringResolver.resolve("") + f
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
                com.anythink.expressad.videocommon.a_2.a holder = l;
                if (holder != null) {
                    holder.a(false);
                }
                l listener = g;
                if (listener != null) {
                    listener.b(j_3, error == null ? "" : Integer.toString(error.getPrimaryError()));
                }
            } catch (Exception ex) {
                if (a_2.a) {
                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
                }
            }
        }

        @Override
        public final void a(WebView view, String url) {
            super.a(view, url);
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
                    com.anythink.expressad.videocommon.b.j.a().c(j_3 + StringResolver.resolve("") + f
                            + StringResolver.resolve("") + i, true);
                    Runnable pending = c;
                    if (pending != null) {
                        Handler pendingHandler = b;
                        if (pendingHandler != null) {
                            pendingHandler.removeCallbacks(pending);
                        }
                    }
                    com.anythink.expressad.videocommon.a_2.a holder = l;
                    if (holder != null) {
                        holder.a(true);
                    }
                    if (d) {
                        boolean flag = m.E();
                        if (!flag) {
                            com.anythink.expressad.videocommon.a_2.b(287, m.ao(), l);
                        } else {
                            com.anythink.expressad.videocommon.a_2.a(287, m.ao(), l);
                        }
                    } else {
                        boolean flag = m.E();
                        if (!flag) {
                            com.anythink.expressad.videocommon.a_2.b(94, m.ao(), l);
                        } else {
                            com.anythink.expressad.videocommon.a_2.a(94, m.ao(), l);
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
                com.anythink.expressad.atsignalcommon.windvane.j.a();
                com.anythink.expressad.atsignalcommon.windvane.j.a(view);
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
        private final com.anythink.expressad.foundation.d.b g;
        private final List<com.anythink.expressad.foundation.d.b> h;
        private final String i;
        private final String k;
        private final String j;
        private final String l;
        private final com.anythink.expressad.videocommon.e.d m;
        private final l n_2;
        private final boolean o;

        private d(boolean fullScreen, Handler handler, boolean retry, boolean triggerAdLoad, WindVaneWebView webView,
                String instanceKey, int orientation, com.anythink.expressad.foundation.d.b campaign,
                List<com.anythink.expressad.foundation.d.b> campaigns, String url, String adKey, String unitId,
                String requestId, com.anythink.expressad.videocommon.e.d adUnitSetting, l listener) {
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
                com.anythink.expressad.videocommon.a_2.a holder = new com.anythink.expressad.videocommon.a_2.a();
                WindVaneWebView webView = new WindVaneWebView(com.anythink.expressad.foundation.b.a.b().d());
                holder.a(webView);
                List<com.anythink.expressad.foundation.d.b> campaigns = h;
                com.anythink.expressad.video.signal.a.j bridge;
                if (campaigns != null && campaigns.size() > 0) {
                    bridge = new com.anythink.expressad.video.signal.a.j(g, h);
                } else {
                    bridge = new com.anythink.expressad.video.signal.a.j(null, g);
                }
                bridge.a(f);
                bridge.a(j);
                bridge.a(m);
                bridge.b(o);
                m webListener = new m(a_4, b, c, l, this.n_2, d, e, k, j, holder, g, h);
                webView.setWebViewListener(webListener);
                webView.setObject(bridge);
                webView.loadUrl(i);
                webView.setRid(l);
            } catch (Exception ex) {
                if (a_2.a) {
                    com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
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
        private ConcurrentHashMap<String, List<com.anythink.expressad.foundation.d.b>> d = new ConcurrentHashMap<>();

        public j(Looper looper) {
            super(looper);
        }

        public final void a(Context context) {
            a = context;
        }

        public final void a(String adUnitId, String contentId, e listener) {
            c_3.put(adUnitId + StringResolver.resolve("") + contentId, listener);
        }

        public final void a(String key, List<com.anythink.expressad.foundation.d.b> campaigns) {
            d.put(key, campaigns);
        }

        // Codes 1xx report a finished download, 2xx a failed one
        @Override
        public final void handleMessage(Message message) {
            Bundle data = message.getData();
            String unitId = data.getString(a_2.l);
            String adUnitId = data.getString(StringResolver.resolve(""));
            String contentId = data.getString(StringResolver.resolve(""));
            String key = adUnitId + StringResolver.resolve("") + contentId;
            a entry = (a) c.c().get(key);
            e listener = c_3.get(key);
            List<com.anythink.expressad.foundation.d.b> campaigns = d.get(key);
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
                                        if (entry.i.get(index).ag().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                    }
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                } else if (code == 201) {
                                    for (int index = 0; index < entry.i.size(); index++) {
                                        com.anythink.expressad.foundation.d.b current = entry.i.get(index);
                                        if (current.S() != null && current.S().c().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                        if (current.M().equals(url)) {
                                            entry.i.remove(index);
                                        }
                                    }
                                    c.c().remove(key);
                                    c.c().put(key, entry);
                                } else if (code == 203) {
                                    for (int index = 0; index < entry.i.size(); index++) {
                                        com.anythink.expressad.foundation.d.b current = entry.i.get(index);
                                        if (current.S() != null && current.S().d().equals(url)) {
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
                                if (com.anythink.expressad.videocommon.b.c.a()
                                        .a(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns)) {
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
                            if (com.anythink.expressad.videocommon.b.c.a()
                                    .a(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns)) {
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
                    ready = com.anythink.expressad.videocommon.b.c.a()
                            .a(entry.e, entry.b, entry.d, entry.a, entry.c, campaigns);
                } catch (Exception ex) {
                    if (a_2.a) {
                        com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""), ex.getLocalizedMessage());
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

    public static final class f implements com.anythink.expressad.videocommon.b.g.b {
        public static final int a = 497;
        public static final int b = 313;
        public static final int c = 859;
        private boolean d = false;
        private int e;
        private final String f;
        private final String g;
        private final String h;
        private com.anythink.expressad.foundation.d.b i;
        private k j_3;
        private Handler k;
        private List<com.anythink.expressad.foundation.d.b> l;
        private final long m;

        public f(int kind, String unitId, String adUnitId, String contentId,
                com.anythink.expressad.foundation.d.b campaign, k callback, Handler handler,
                List<com.anythink.expressad.foundation.d.b> campaigns) {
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
        public final void a(String url) {
            com.anythink.expressad.videocommon.b.j.a().b(url, true);
            int kind = e;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 105;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(a_2.l, f);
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
                    data.putString(a_2.l, f);
                    data.putString(StringResolver.resolve(""), h);
                    data.putString(StringResolver.resolve(""), url);
                    message.setData(data);
                    k.sendMessage(message);
                    if (d) {
                        long cost = System.currentTimeMillis() - m;
                        try {
                            p record = new p(StringResolver.resolve(""), 20, String.valueOf(cost), url, i.aX(), g, "",
                                    StringResolver.resolve(""));
                            record.f(i.ao());
                            record.h(i.aX());
                            if (i.q() == 287) {
                                record.c(StringResolver.resolve(""));
                                return;
                            }
                            if (i.q() == 94) {
                                record.c(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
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
            data.putString(a_2.l, f);
            data.putString(StringResolver.resolve(""), h);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            k.sendMessage(message);
        }

        @Override
        public final void a(String url, String error) {
            com.anythink.expressad.videocommon.b.j.a().b(url, false);
            int kind = e;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 205;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(a_2.l, f);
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
                    data.putString(a_2.l, f);
                    data.putString(StringResolver.resolve(""), h);
                    data.putString(StringResolver.resolve(""), url);
                    data.putString(StringResolver.resolve(""), error);
                    message.setData(data);
                    k.sendMessage(message);
                    if (d) {
                        long cost = System.currentTimeMillis() - m;
                        try {
                            p record = new p(StringResolver.resolve(""), 21, String.valueOf(cost), url, i.aX(), g,
                                    StringResolver.resolve(""), StringResolver.resolve(""));
                            record.f(i.ao());
                            record.h(i.aX());
                            if (i.q() == 287) {
                                record.c(StringResolver.resolve(""));
                                return;
                            }
                            if (i.q() == 94) {
                                record.c(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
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
            data.putString(a_2.l, f);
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

    public static final class i implements com.anythink.expressad.videocommon.b.g.d {
        public static final int a = 497;
        public static final int b = 859;
        public static final int c = 313;
        public static final int d = 502;
        private boolean e = false;
        private Context f;
        private String h;
        private String g;
        private String i;
        private com.anythink.expressad.foundation.d.b j_3;
        private int k;
        private Handler l;
        private k m;
        private List<com.anythink.expressad.foundation.d.b> n_2;
        private long o;

        public i(Context context, String unitId, String adUnitId, String contentId,
                com.anythink.expressad.foundation.d.b campaign, int kind, Handler handler, k callback,
                List<com.anythink.expressad.foundation.d.b> campaigns) {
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
        public final void a(String url) {
            com.anythink.expressad.videocommon.b.j.a().b(url, true);
            long cost = System.currentTimeMillis() - o;
            int kind = k;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 103;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(a_2.l, h);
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
                    data.putString(a_2.l, h);
                    data.putString(StringResolver.resolve(""), i);
                    data.putString(StringResolver.resolve(""), url);
                    message.setData(data);
                    l.sendMessage(message);
                    if (e) {
                        try {
                            p record = new p(StringResolver.resolve(""), 1, String.valueOf(cost), url, j_3.aX(), g, "",
                                    StringResolver.resolve(""));
                            record.f(j_3.ao());
                            record.h(j_3.aX());
                            if (j_3.q() == 287) {
                                record.c(StringResolver.resolve(""));
                                return;
                            }
                            if (j_3.q() == 94) {
                                record.c(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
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
            data.putString(a_2.l, h);
            data.putString(StringResolver.resolve(""), i);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            l.sendMessage(message);
        }

        @Override
        public final void a(String error, String url) {
            com.anythink.expressad.videocommon.b.j.a().b(url, false);
            long cost = System.currentTimeMillis() - o;
            int kind = k;
            if (kind != 313) {
                if (kind != 497) {
                    if (kind == 859) {
                        Message message = Message.obtain();
                        message.what = 203;
                        Bundle data = new Bundle();
                        data.putString(StringResolver.resolve(""), g);
                        data.putString(a_2.l, h);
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
                    data.putString(a_2.l, h);
                    data.putString(StringResolver.resolve(""), i);
                    data.putString(StringResolver.resolve(""), url);
                    data.putString(StringResolver.resolve(""), error);
                    message.setData(data);
                    l.sendMessage(message);
                    if (e) {
                        try {
                            p record = new p(StringResolver.resolve(""), 3, String.valueOf(cost), url, j_3.aX(), g,
                                    StringResolver.resolve(""), StringResolver.resolve(""));
                            record.f(j_3.ao());
                            record.h(j_3.aX());
                            if (j_3.q() == 287) {
                                record.c(StringResolver.resolve(""));
                                return;
                            }
                            if (j_3.q() == 94) {
                                record.c(StringResolver.resolve(""));
                            }
                            return;
                        } catch (Exception ex) {
                            if (a_2.a) {
                                com.anythink.expressad.foundation.g.n.c(StringResolver.resolve(""),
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
            data.putString(a_2.l, h);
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

    public static final class h implements com.anythink.expressad.videocommon.d.b {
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
        public final void a(String url) {
            com.anythink.expressad.videocommon.b.j.a().a(url, true);
            Message message = Message.obtain();
            message.what = 100;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), b);
            data.putString(a_2.l, c);
            data.putString(StringResolver.resolve(""), d);
            data.putString(StringResolver.resolve(""), url);
            message.setData(data);
            a.sendMessage(message);
        }

        @Override
        public final void a(String error, String url) {
            com.anythink.expressad.videocommon.b.j.a().a(url, false);
            Message message = Message.obtain();
            message.what = 200;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), b);
            data.putString(a_2.l, c);
            data.putString(StringResolver.resolve(""), d);
            data.putString(StringResolver.resolve(""), url);
            data.putString(StringResolver.resolve(""), error);
            message.setData(data);
            a.sendMessage(message);
        }
    }

    public static final class g implements com.anythink.expressad.foundation.f.d.c {
        public static final int a = 0;
        public static final int b = 1;
        private Handler c;
        private int d;
        private String f;
        private String e;
        private String g;
        private com.anythink.expressad.foundation.d.b h;

        public g(Handler handler, int type, String unitId, String adUnitId, String contentId,
                com.anythink.expressad.foundation.d.b campaign) {
            this.c = handler;
            this.d = type;
            this.f = unitId;
            this.e = adUnitId;
            this.g = contentId;
            this.h = campaign;
        }

        @Override
        public final void a(Bitmap bitmap, String url) {
            com.anythink.expressad.videocommon.b.j.a();
            com.anythink.expressad.videocommon.b.j.c(url);
            Message message = Message.obtain();
            message.what = d == 0 ? 102 : 104;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), e);
            data.putString(a_2.l, f);
            data.putString(StringResolver.resolve(""), g);
            message.setData(data);
            c.sendMessage(message);
        }

        @Override
        public final void a(String error, String url) {
            Message message = Message.obtain();
            message.what = d == 0 ? 202 : 204;
            Bundle data = new Bundle();
            data.putString(StringResolver.resolve(""), e);
            data.putString(a_2.l, f);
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

        void a(String unitId, String adUnitId, String contentId, List<com.anythink.expressad.foundation.d.b> campaigns);
    }
}
