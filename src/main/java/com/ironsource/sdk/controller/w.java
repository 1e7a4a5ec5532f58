package com.ironsource.sdk.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.ironsource.sdk.utils.SDKUtils;
import com.ironsource.sdk.utils.WebViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web controller: a WebView that runs the controller page from the ad server. Commands go to the
 * page as script calls; the page answers through {@link #messageHandler(String)}.
 */
public final class w {

    public final WebView a;
    private final g b;
    private final Handler c = new Handler(Looper.getMainLooper());

    public w(Context context, g controller, String pageUrl) {
        this.b = controller;
        this.a = new WebView(context);
        WebViewUtils.configure(a);
        a.addJavascriptInterface(this, StringResolver.resolve(""));
        a.loadUrl(pageUrl);
    }

    // The params of a call: up to four key-value pairs and a callback, the values encoded when asked.
    public static String a(String key1, String value1, String key2, String value2, String key3, String value3,
                           String key4, String value4, String callback, boolean encode) {
        JSONObject params = new JSONObject();
        String[] pairs = {key1, value1, key2, value2, key3, value3, key4, value4};
        try {
            for (int i = 0; i < pairs.length; i += 2) {
                if (pairs[i] != null) {
                    params.put(pairs[i], encode ? SDKUtils.encodeString(pairs[i + 1]) : pairs[i + 1]);
                }
            }
            if (callback != null) {
                params.put(StringResolver.resolve(""), callback);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    // The script that calls the page's function with the params.
    public static String b(String function, String params) {
        return function + "(" + JSONObject.quote(params) + ");";
    }

    // Runs the script in the controller page on the main thread.
    public final void b(final String script) {
        c.post(new Runnable() {
            @Override
            public void run() {
                a.evaluateJavascript(script, null);
            }
        });
    }

    @JavascriptInterface
    public void messageHandler(String message) {
        b.b(message);
    }
}
