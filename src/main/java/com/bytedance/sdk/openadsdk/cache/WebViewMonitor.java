/*
 * Tracks page loading in one ad WebView and reports load and stay events for it. Callers pass in
 * the WebView callbacks (page start, progress, error, finish) and lifecycle calls (resume, close,
 * destroy), which update loadStatus, timestamps and error details. Reports go through sendEvent,
 * which adds ad state flags and sends through AdEventReporter only while enabled is true. A
 * JavaScript bridge lets the injected script read the url and push a percentage into percent.
 * onPageFinished reports only once, and onDestroy reports a duration only when no finish was seen.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.video.cache.VideoCacheManager;
import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.bytedance.sdk.openadsdk.utils.WebViewUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewMonitor {

    private final Context context;
    private final AdInfo adModel;

    private WebView webView;
    private EventCollector listener;

    /**
     * 1 until a finish or counted error, 2 after a finish with no counted error, 3 after a counted
     * error; onPageFinished never overwrites 3, so it sticks.
     */
    private int loadStatus = 1;
    private boolean pageStartReported = false;
    /**
     * Makes onPageFinished report at most once, and tells onDestroy whether that report already
     * happened.
     */
    private AtomicBoolean pageFinished = new AtomicBoolean(false);
    private int errorCode = -1;
    private String errorMessage;
    private String failingUrl;
    /**
     * Starts as a resolved default; setSessionId ignores empty values, so it is never replaced by
     * an empty id.
     */
    private String sessionId = StringResolver.resolve("");
    private long pageStartTime = 0;
    private long pageEndTime = 0;
    private long firstProgressTime = 0;
    private long fullProgressTime = 0;
    private long visibleTime = 0;
    private boolean scriptInjected = false;
    private boolean paused = false;
    private AtomicInteger percent = new AtomicInteger(0);

    private boolean enabled = false;

    private String url = "";

    public WebViewMonitor(Context ctx, AdInfo ad, WebView wv) {
        context = ctx;
        adModel = ad;
        webView = wv;

        // The bridge is registered only on API 19 and above; below that nothing updates percent,
        // so it stays 0.
        if (Build.VERSION.SDK_INT >= 19) {
            wv.addJavascriptInterface(new JsBridge(), StringResolver.resolve(""));
        }
    }

    /**
     * JavascriptInterface methods run on a WebView background thread rather than the UI thread,
     * which is why percent is an AtomicInteger.
     */
    public class JsBridge {
        private JsBridge() {
        }

        @JavascriptInterface
        public String getUrl() {
            return getPageUrl(WebViewMonitor.this);
        }

        @JavascriptInterface
        public void readPercent(String value) {
            int p;
            try {
                // Parses a float string, truncates and clamps to 0–100: "57.8" gives 57, "150"
                // gives 100 and "-3" gives 0; null or unparsable input gives 0.
                p = Float.valueOf(value).intValue();
                p = Math.min(p, 100);
                p = Math.max(p, 0);
            } catch (Throwable e) {
                p = 0;
            }
            getPercent(WebViewMonitor.this).set(p);
        }
    }

    public WebViewMonitor setEnabled(boolean e) {
        enabled = e;
        return this;
    }

    public EventCollector getListener() {
        return listener;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + newProgress);

        // Because of the else, a first callback of 100 sets only firstProgressTime, and
        // fullProgressTime waits for a later 100.
        if (firstProgressTime == 0 && newProgress > 0) {
            firstProgressTime = System.currentTimeMillis();
        } else if (fullProgressTime == 0 && newProgress == 100) {
            fullProgressTime = System.currentTimeMillis();
        }
    }

    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl, String str2) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + errorCode + StringResolver.resolve("") + description + StringResolver.resolve("") + failingUrl);

        if (listener != null) {
            listener.onReceivedError();
        }

        // An error whose str2 starts with the resolved prefix is still recorded but does not mark
        // the load as failed.
        boolean matchesPrefix = str2 != null && str2.startsWith(StringResolver.resolve(""));

        if (!matchesPrefix) {
            loadStatus = 3;
        }

        // Only the latest error's details are kept, whether or not it changed loadStatus.
        this.errorCode = errorCode;
        errorMessage = description;
        this.failingUrl = failingUrl;
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onRequestError(WebView view, WebResourceRequest request) {
        if (request != null && TextUtils.isEmpty(request.getUrl().toString())) {

        }
    }

    public void onPageFinished(WebView view, String url) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + url);

        if (listener != null) {
            listener.onPageFinished();
        }

        // Injection sits before the once-only guard, so it can happen on a later finish if the
        // monitor was enabled only then, yet never more than once.
        if (view != null && !scriptInjected && enabled) {
            scriptInjected = true;
            WebViewUtils.injectScript(view, StringResolver.resolve(""));
        }

        if (pageFinished.get()) {
            return;
        }

        if (loadStatus != 3) {
            loadStatus = 2;
        }

        pageFinished.set(true);
        // onResume also resets this time; onClose measures from whichever of the two ran last.
        pageStartTime = System.currentTimeMillis();

        boolean success = loadStatus == 2;
        if (success) {
            // Example: first progress at 1000 ms and full at 1800 ms give 800; if 100 never
            // arrived, the value is zero or negative and sendEvent leaves it out.
            long duration = fullProgressTime - firstProgressTime;

            JSONObject json = new JSONObject();
            try {
                json.put(StringResolver.resolve(""), errorCode);
                json.put(StringResolver.resolve(""), errorMessage);
                json.put(StringResolver.resolve(""), failingUrl);
                json.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
                json.putOpt(StringResolver.resolve(""), 0);

            } catch (Exception e) {
            }

            sendEvent(StringResolver.resolve(""), json, duration);
        } else {
            JSONObject json = new JSONObject();
            try {
                json.put(StringResolver.resolve(""), errorCode);
                json.put(StringResolver.resolve(""), errorMessage);
                json.put(StringResolver.resolve(""), failingUrl);
                json.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
                json.putOpt(StringResolver.resolve(""), 0);

            } catch (Exception e) {
            }

            // The failure report goes through the overload without a duration, so no duration
            // field is added.
            sendEvent(StringResolver.resolve(""), json);
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap bitmap) {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + url);

        if (listener != null) {
            listener.onPageStarted();
        }

        // Only the first page start is reported; later starts only notify the listener.
        if (!pageStartReported) {
            pageStartReported = true;

            JSONObject json = new JSONObject();
            try {
                json.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
                json.putOpt(StringResolver.resolve(""), 0);
            } catch (Exception e) {
            }

            sendEvent(StringResolver.resolve(""), json);
        }
    }

    public void setListener(EventCollector listener) {
        this.listener = listener;
    }

    public void setSessionId(String sid) {
        if (TextUtils.isEmpty(sid)) {
            return;
        }
        sessionId = sid;
    }

    public void onResume() {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));
        // visibleTime keeps the first resume, while every resume restarts the stay timer in
        // pageStartTime.
        if (visibleTime == 0) {
            visibleTime = System.currentTimeMillis();
        }
        pageStartTime = System.currentTimeMillis();
    }

    public void onClose() {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));

        boolean success = loadStatus == 2;

        // The stay duration is reported only after a successful load.
        if (!success) {
            return;
        }

        pageEndTime = System.currentTimeMillis();

        long duration = pageEndTime - pageStartTime;

        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), loadStatus);
            // Sends the last percentage pushed through the bridge, or 0 if none arrived.
            json.put(StringResolver.resolve(""), percent.get());
            json.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            json.putOpt(StringResolver.resolve(""), 0);

        } catch (JSONException e) {

        }

        sendEvent(StringResolver.resolve(""), json, duration);
    }

    public void onDestroy() {
        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve(""));

        webView = null;

        // 没有上报过的数据，这里立马上报
        if (!pageFinished.get()) {
            // If onResume never ran, visibleTime is 0 and the duration equals the current epoch
            // time in milliseconds.
            long duration = System.currentTimeMillis() - visibleTime;
            AdEventReporter.reportWithDuration(context, adModel, sessionId, duration);
        }
    }

    private void sendEvent(String tag, JSONObject json) {
        sendEvent(tag, json, -1);
    }

    /**
     * Nothing is sent while disabled, with no ad or with an empty tag; a null json sends null
     * params.
     */
    private void sendEvent(String tag, JSONObject json, long duration) {
        if (!enabled) {
            return;
        }

        if (adModel == null || TextUtils.isEmpty(tag)) {
            return;
        }

        JSONObject params = null;

        if (json != null) {
            // The second flag is skipped when the first one cannot be written
            try {
                json.put(StringResolver.resolve(""), adModel.isLoaded() ? 1 : 0);
                json.put(StringResolver.resolve(""), VideoCacheManager.getInstance().isCached(adModel) ? 1 : 0);
            } catch (JSONException e) {
            }

            try {
                params = new JSONObject();
                final String key = StringResolver.resolve("");
                // The detail object goes out as a string under one resolved key, not as a nested
                // object.
                params.put(key, json.toString());

                // Non-positive durations are left out, including the -1 passed by the two-argument
                // overload.
                if (duration > 0) {
                    params.put(StringResolver.resolve(""), duration);
                }
            } catch (JSONException e) {
            }
        }

        LogUtils.debug(StringResolver.resolve(""), StringResolver.resolve("") + sessionId + StringResolver.resolve("") + tag + StringResolver.resolve("") + params);

        AdEventReporter.sendJsonEvent(context, adModel, sessionId, tag, params);
    }

    /**
     * Static accessors that JsBridge uses to reach the monitor's url and percent.
     */
    public static String getPageUrl(WebViewMonitor monitor) {
        return monitor.url;
    }

    public static AtomicInteger getPercent(WebViewMonitor monitor) {
        return monitor.percent;
    }
}
