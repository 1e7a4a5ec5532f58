package com.anythink.expressad.atsignalcommon.windvane;

import android.annotation.SuppressLint;
import android.webkit.WebView;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * The native side of the page bridge: readies a WebView for it (JavaScript on) and sends events to the page
 * as DOM CustomEvents whose detail is the (Base64) data. The page calls back through scheme URLs (UrlRouter).
 */
public final class WindVaneBridge {
    private static final WindVaneBridge INSTANCE = new WindVaneBridge();

    public static WindVaneBridge getInstance() {
        return INSTANCE;
    }

    public static WindVaneBridge init() {
        return INSTANCE;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public static void injectBridge(WebView webView) {
        if (webView != null) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
    }

    public static void attach(WebView webView) {
        injectBridge(webView);
    }

    public static void send(WebView webView, String event, String data) {
        if (webView == null) {
            return;
        }
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(data == null ? "" : data) + "}));";
        webView.evaluateJavascript(script, null);
    }

    // video: answers to a page's bridge call (the call object is its UrlInfo or the WebView itself)
    private static WebView webViewOf(Object call) {
        if (call instanceof UrlInfo) {
            return ((UrlInfo) call).webView;
        }
        return call instanceof WebView ? (WebView) call : null;
    }

    public void sendResponse(Object call, String data) {
        send(webViewOf(call), StringResolver.resolve(""), data);
    }

    public void a(Object call, String data) {
        sendResponse(call, data);
    }

    public void sendEvent(Object call, String event, String data) {
        send(webViewOf(call), event, data);
    }

    public static void callFunction(WebView webView, String function, String data) {
        send(webView, function, data);
    }
}
