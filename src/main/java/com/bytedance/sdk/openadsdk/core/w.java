package com.bytedance.sdk.openadsdk.core;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.audio.c;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;
import com.bytedance.sdk.openadsdk.g.a.j;
import com.bytedance.sdk.openadsdk.g.a.l;
import com.bytedance.sdk.openadsdk.g.a.q;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The host of an ad page's JS bridge: it builds the bridge on the page's WebView (pages of the ad
 * server's host may call it), answers the page's API calls from the ad, and sends events to the page.
 */
public class w {
    /** The JS interface name of the bridge on the page. */
    public static final String BRIDGE_NAME = StringResolver.resolve("");

    private final Context context;
    private WeakReference<SSWebView> webView;
    private i ad;
    private String tag;
    private View rootView;
    private String adId;
    private int orientation;
    private boolean debug;
    private int sourceType;
    private Map<String, Object> extra;
    private q bridge;
    private boolean viewable;
    private com.bytedance.sdk.openadsdk.h.a sizeProvider;
    private com.bytedance.sdk.openadsdk.audio.e rewardListener;
    private com.bytedance.sdk.openadsdk.audio.d readyListener;
    private com.bytedance.sdk.openadsdk.h.b loadListener;
    private com.bytedance.sdk.openadsdk.audio.h pauseListener;

    public w(Context context) {
        this.context = context;
    }

    /** A page's API call: its type, its API name and its parameters. */
    public static class a {
        public String a;
        public String c;
        public JSONObject d;
    }

    public w b(SSWebView view) {
        this.webView = new WeakReference<>(view);
        return this;
    }

    public w a(i ad) {
        this.ad = ad;
        return this;
    }

    public w a(String tag) {
        this.tag = tag;
        return this;
    }

    public w a(View rootView) {
        this.rootView = rootView;
        return this;
    }

    public w b(String adId) {
        this.adId = adId;
        return this;
    }

    public w b(int orientation) {
        this.orientation = orientation;
        return this;
    }

    public w a(boolean debug) {
        this.debug = debug;
        return this;
    }

    public w c(int sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    public w a(Map<String, Object> extra) {
        this.extra = extra;
        return this;
    }

    /** Builds the bridge on the page and registers the SDK's API on it. */
    public w a(SSWebView view) {
        j builder = q.a(view).a(BRIDGE_NAME).a(new l() {
            private final Gson gson = new Gson();

            @Override
            public <T> T a(String json, Type type) {
                return gson.fromJson(json, type);
            }

            @Override
            public String a(Object data) {
                return gson.toJson(data);
            }
        }).a(debug || LogUtils.isDebugEnabled());
        builder.l.add(Uri.parse(SdkManager.getServerUrl()).getHost());
        bridge = builder.b();
        com.bytedance.sdk.openadsdk.g.b.a.a(bridge, this);
        com.bytedance.sdk.openadsdk.g.b.b.a(bridge, this);
        return this;
    }

    /** Answers a page's API call from this screen's ad. */
    public JSONObject a(a call, int type) {
        JSONObject answer = new JSONObject();
        try {
            if (StringResolver.resolve("").equals(call.c) && ad != null) {
                answer = ad.ag();
            } else if (StringResolver.resolve("").equals(call.c)) {
                answer.put(StringResolver.resolve(""), AppInfo.getAppName(context));
                answer.put(StringResolver.resolve(""), adId);
                answer.put(StringResolver.resolve(""), orientation);
                answer.put(StringResolver.resolve(""), sourceType);
            } else if (StringResolver.resolve("").equals(call.c)) {
                answer.put(StringResolver.resolve(""), viewable);
            } else if (StringResolver.resolve("").equals(call.c) && sizeProvider != null) {
                answer.put(StringResolver.resolve(""), sizeProvider.b());
                answer.put(StringResolver.resolve(""), sizeProvider.a());
            } else if (StringResolver.resolve("").equals(call.c) && readyListener != null) {
                readyListener.a();
            } else if (StringResolver.resolve("").equals(call.c) && rewardListener != null) {
                rewardListener.a();
            } else if (StringResolver.resolve("").equals(call.c) && loadListener != null && call.d != null) {
                loadListener.a(call.d.optBoolean(StringResolver.resolve("")), call.d.optInt(StringResolver.resolve("")), call.d.optString(StringResolver.resolve("")));
            } else if (StringResolver.resolve("").equals(call.c) && pauseListener != null) {
                pauseListener.a();
            } else if (StringResolver.resolve("").equals(call.c) && pauseListener != null) {
                pauseListener.b();
            }
        } catch (Exception e) {
            LogUtils.logException("JsBridgeHost", "call not answered", e);
        }
        return answer;
    }

    /** A page asks for ads: it gets this screen's ad. */
    public void a(JSONObject params, c callback) {
        List<i> ads = new ArrayList<>();
        if (ad != null) {
            ads.add(ad);
        }
        callback.a(!ads.isEmpty(), ads);
    }

    public static JSONArray a(List<i> ads) {
        JSONArray array = new JSONArray();
        if (ads != null) {
            for (i ad : ads) {
                array.put(ad.ag());
            }
        }
        return array;
    }

    /** Sends an event with its data to the page. */
    public void a(String event, JSONObject data) {
        SSWebView view = webView == null ? null : webView.get();
        if (view != null) {
            view.evaluateJavascript("javascript:" + BRIDGE_NAME + "." + StringResolver.resolve("") + "("
                    + JSONObject.quote(event) + "," + (data == null ? "{}" : data) + ")", null);
        }
    }

    public boolean b() {
        return viewable;
    }

    public void b(boolean viewable) {
        this.viewable = viewable;
        try {
            a(StringResolver.resolve(""), new JSONObject().put(StringResolver.resolve(""), viewable));
        } catch (Exception ignored) {
        }
    }

    public w a(com.bytedance.sdk.openadsdk.h.a sizeProvider) {
        this.sizeProvider = sizeProvider;
        return this;
    }

    public w a(com.bytedance.sdk.openadsdk.audio.e rewardListener) {
        this.rewardListener = rewardListener;
        return this;
    }

    public w a(com.bytedance.sdk.openadsdk.audio.d readyListener) {
        this.readyListener = readyListener;
        return this;
    }

    public void a(com.bytedance.sdk.openadsdk.h.b loadListener) {
        this.loadListener = loadListener;
    }

    public void a(com.bytedance.sdk.openadsdk.audio.h pauseListener) {
        this.pauseListener = pauseListener;
    }

    /** The screen is shown again. */
    public void f() {
        a(StringResolver.resolve(""), null);
    }

    /** The screen is left. */
    public void g() {
        a(StringResolver.resolve(""), null);
    }

    /** The screen is closed: the page's view is let go. */
    public void h() {
        webView = null;
    }
}
