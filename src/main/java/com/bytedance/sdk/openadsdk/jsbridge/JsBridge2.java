package com.bytedance.sdk.openadsdk.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.app.resources.StringResolver;

public class JsBridge2 extends JsBridge {
    private String jsName;
    private WebView webView;

    public static WebView getWebView(JsBridge2 jsBridge2) {
        return jsBridge2.webView;
    }

    private void runScript(final String url, final String script) {
        if (destroyed) return;
        if (TextUtils.isEmpty(script)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (destroyed) return;
                if (Build.VERSION.SDK_INT >= 19) {
                    BridgeLogger.logInfo(StringResolver.resolve("") + script);
                    getWebView(JsBridge2.this).evaluateJavascript(script, null);
                } else {
                    BridgeLogger.logInfo(StringResolver.resolve("") + script);
                    getWebView(JsBridge2.this).loadUrl(script);
                }
            }
        };
        if (Looper.myLooper() != Looper.getMainLooper()) {
            BridgeLogger.logInfo(StringResolver.resolve("") + script);
            mainHandler.post(task);
        } else {
            task.run();
        }
    }

    @NonNull
    @Override
    public Context createContext(JsBridgeBuilder b) {
        Context ctx = b.context;
        if (ctx != null) {
            return ctx;
        } else {
            if (b.webView == null) {
                throw new IllegalStateException(StringResolver.resolve(""));
            } else {
                return b.webView.getContext();
            }
        }
    }

    @Override
    public String getBridgeName() {
        return webView.getUrl();
    }

    /**
     * evaluate the callback scr.
     *
     * @param script the callback scr.
     */
    @Override
    public void evaluateJs(String script) {
        final String url = StringResolver.resolve("") + jsName + StringResolver.resolve("") + script + StringResolver.resolve("");
        runScript(script, url);
    }

    /**
     * Send message.
     */
    @Override
    public void sendResult(String callbackId, @Nullable JsMessage result) {
        if (result == null || TextUtils.isEmpty(result.payload)) {
            super.sendResult(callbackId, result);
        } else {
            final String url = String.format(StringResolver.resolve(""), result.payload, callbackId, result.payload);
            runScript(callbackId, url);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void initBridge(JsBridgeBuilder b) {
        webView = b.webView;
        jsName = b.namespace;
        if (Build.VERSION.SDK_INT >= 17) {
            if (!b.allowEmpty) {
                assert webView != null;
                webView.addJavascriptInterface(this, jsName);
            }
        }
    }

    /**
     * The methods annotated by the JavascriptInterface will be invoked
     * in a non-main thread(JavaBridge thread).
     *
     * @param request the request data.
     */
    @JavascriptInterface
    @Override
    public void invokeMethod(String request) {
        super.invokeMethod(request);
    }

}
