/*
 * Forwards player events to a WebView through WindVaneBridge. Each send method calls the
 * superclass first, then builds a small JSON object, Base64-encodes it on one line and sends it to
 * a fixed callback name. initBridge initializes the bridge and attaches it to the WebView, and
 * each send also calls WindVaneBridge.init itself. Failures are caught and printed in every send
 * method except sendData, which has no catch.
 */
package com.anythink.expressad.video.signal.impl;

import android.util.Base64;
import android.webkit.WebView;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.foundation.util.CommonUtils;
import com.anythink.expressad.video.module.AnythinkVideoView.VideoInteractionInfo;
import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class WebViewSignalSender extends PlayerLogger {
    /**
     * Callback names are resolved once, when the class loads, and shared by every instance.
     */
    private static final String progressCallback = StringResolver.resolve(
            "");
    private static final String errorCallback = StringResolver.resolve(
            "");
    private static final String progressDataCallback = StringResolver.resolve(
            "");
    private static final String dataCallback = StringResolver.resolve(
            "");
    private static final String stateCallback = StringResolver.resolve(
            "");
    private static final String stateFalseCallback = StringResolver.resolve(
            "");
    private static final String stateTrueCallback = StringResolver.resolve(
            "");
    private WebView webView;

    public WebViewSignalSender(WebView webView) {
        this.webView = webView;
    }

    /**
     * Divides in float and formats through CommonUtils, e.g. 30 of 120 gives the formatted 0.25. A
     * total of 0 returns "0" without dividing, and if formatting throws, the total itself is
     * returned as text.
     */
    private static String formatRatio(int current, int total) {
        if (total != 0) {
            double d = ((double) (((float) current) / ((float) total)));
            try {
                return "" +
                        CommonUtils.formatDouble(Double.valueOf(d));
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
        return String.valueOf(total);
    }

    @Override
    public final void initBridge() {
        super.initBridge();
        WindVaneBridge.init();
        WindVaneBridge.attach(this.webView);
    }

    @Override
    public final void sendCode(int i) {
        super.sendCode(i);
        try {
            JSONObject json = new JSONObject();
            json.put(StringResolver.resolve(""), i);
            WindVaneBridge.init();
            // Flag 2 is Base64.NO_WRAP, so the encoded payload has no line breaks.
            WindVaneBridge.send(this.webView,
                    progressCallback,
                    Base64.encodeToString(json.toString().getBytes(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendState(int i, int i2, int i3, int i4) {
        super.sendState(i, i2, i3, i4);
        try {
            JSONObject json = new JSONObject();
            JSONObject state = new JSONObject();
            // For state 2 the true name is chosen unless i2 is 1; for any other state it is chosen
            // only when i2 is 2. E.g. (2, 0) gives the true name and (1, 0) the false one.
            state.put(StringResolver.resolve(""),
                    (i == 2 ? i2 != 1 : i2 == 2) ?
                            stateTrueCallback :
                            stateFalseCallback);
            state.put(StringResolver.resolve(
                    ""), i3);
            state.put(
                    StringResolver.resolve(""), i4);
            json.put(StringResolver.resolve(""), state);
            WindVaneBridge.init();
            WindVaneBridge.send(this.webView, stateCallback,
                    Base64.encodeToString(json.toString().getBytes(), 2));
        } catch (Exception e) {
            // Unlike the other send methods, errors here are printed only when SdkConfig.debug is
            // on.
            if (SdkConfig.debug) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void sendError(int i, String str) {
        super.sendError(i, str);
        try {
            JSONObject json = new JSONObject();
            json.put(StringResolver.resolve(""), i);
            json.put(StringResolver.resolve(""), str);

            WindVaneBridge.init();
            WindVaneBridge.send(this.webView, errorCallback,
                    Base64.encodeToString(json.toString().getBytes(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendProgress(VideoInteractionInfo interactive) {
        super.sendProgress(interactive);
        try {
            JSONObject json = new JSONObject();
            // The ratio is sent as formatted text alongside the raw current and total values,
            // which are also sent as strings.
            json.put(StringResolver.resolve("") ,
                    formatRatio(interactive.current, interactive.total));
            json.put(StringResolver.resolve(
                    ""), String.valueOf(interactive.current));
            json.put(StringResolver.resolve(
                    ""), String.valueOf(interactive.total));
            WindVaneBridge.init();
            WindVaneBridge.send(this.webView, progressDataCallback,
                    Base64.encodeToString(json.toString().getBytes(), 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void sendData(Object obj) {
        super.sendData(obj);
        // Non-string payloads, null included, are sent as an empty string. Nothing is caught here,
        // so a bridge failure reaches the caller.
        String data = (obj != null && obj instanceof String) ?
                Base64.encodeToString(obj.toString().getBytes(), 2) : "";
        WindVaneBridge.init();
        WindVaneBridge.send(this.webView, dataCallback, data);
    }
}
