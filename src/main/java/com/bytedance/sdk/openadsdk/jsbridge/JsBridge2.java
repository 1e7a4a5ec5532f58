/*
 * Connects a WebView to the bridge base class a. Page calls arrive on invokeMethod and go to the
 * base class, and replies go back to the page as script. b reads the WebView and interface name
 * from its j argument and, unless n is set, registers this object as a JavaScript interface under
 * that name. a(String) and a(String, p) build a script string and hand it to runScript, which
 * evaluates it in the WebView. b must run before any script is sent or a() is called, since both
 * read the webView field that b sets.
 */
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
import com.bytedance.sdk.openadsdk.g.a.a;
import com.bytedance.sdk.openadsdk.g.a.i;
import com.bytedance.sdk.openadsdk.g.a.j;
import com.bytedance.sdk.openadsdk.g.a.p;

public class JsBridge2 extends a {
    private String jsName;
    private WebView webView;

    public static WebView getWebView(JsBridge2 jsBridge2) {
        return jsBridge2.webView;
    }

    private void runScript(final String url, final String script) {
        // The inherited flag f stops all script delivery. It is checked again inside the task
        // because a posted task may run after f has changed.
        if (f) return;
        if (TextUtils.isEmpty(script)) {
            return;
        }
        Runnable task = new Runnable() {
            @Override
            public void run() {
                if (f) return;
                // API 19 and later use evaluateJavascript with no result callback, and older
                // versions pass the same string to loadUrl.
                if (Build.VERSION.SDK_INT >= 19) {
                    i.a(StringResolver.resolve("") + script);
                    getWebView(JsBridge2.this).evaluateJavascript(script, null);
                } else {
                    i.a(StringResolver.resolve("") + script);
                    getWebView(JsBridge2.this).loadUrl(script);
                }
            }
        };
        // WebView calls must happen on the main thread, so a call from any other thread posts the
        // task to the inherited handler d, while a call on the main thread runs it at once.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            i.a(StringResolver.resolve("") + script);
            d.post(task);
        } else {
            task.run();
        }
    }

    @NonNull
    @Override
    public Context a(j b) {
        // The context in e takes precedence and the WebView's context is the fallback; with
        // neither, an IllegalStateException is thrown.
        Context ctx = b.e;
        if (ctx != null) {
            return ctx;
        } else {
            if (b.a == null) {
                throw new IllegalStateException(StringResolver.resolve(""));
            } else {
                return b.a.getContext();
            }
        }
    }

    @Override
    public String a() {
        return webView.getUrl();
    }

    /**
     * evaluate the callback scr.
     *
     * @param script the callback scr.
     */
    @Override
    public void a(String script) {
        final String url = StringResolver.resolve("") + jsName + StringResolver.resolve("") + script + StringResolver.resolve("");
        runScript(script, url);
    }

    /**
     * Send message.
     */
    @Override
    public void a(String callbackId, @Nullable p result) {
        // A null result, or one whose h is empty, is left to the base class; otherwise h and
        // callbackId fill a format string that is run as script.
        if (result == null || TextUtils.isEmpty(result.h)) {
            super.a(callbackId, result);
        } else {
            final String url = String.format(StringResolver.resolve(""), result.h, callbackId, result.h);
            runScript(callbackId, url);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void b(j b) {
        webView = b.a;
        jsName = b.c;
        // addJavascriptInterface is only called on API 17 and later and is skipped when n is set;
        // the assert expects a WebView in that case.
        if (Build.VERSION.SDK_INT >= 17) {
            if (!b.n) {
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
