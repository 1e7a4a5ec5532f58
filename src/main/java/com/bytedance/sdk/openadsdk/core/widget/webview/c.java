/*
 * Passes an ad page's load events to its load monitor. Each override first lets WebViewClient do
 * its default work, then forwards only if a monitor was given. The context, bridge and tag are
 * kept protected for subclasses and are not used here.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bytedance.sdk.openadsdk.cache.k;
import com.bytedance.sdk.openadsdk.core.w;

/** The client of an ad page: it tells the page's load monitor when the page starts, ends or fails. */
public class c extends WebViewClient {
    protected final Context c;
    protected final w b;
    protected final String tag;
    private final k monitor;

    public c(Context context, w bridge, String tag, k monitor) {
        this.c = context;
        this.b = bridge;
        this.tag = tag;
        this.monitor = monitor;
    }

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap favicon) {
        super.onPageStarted(webView, url, favicon);
        if (monitor != null) {
            monitor.onPageStarted(webView, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        super.onPageFinished(webView, url);
        if (monitor != null) {
            monitor.onPageFinished(webView, url);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        if (monitor != null) {
            // The older error callback carries no request, so the monitor gets null for it.
            monitor.onReceivedError(webView, errorCode, description, failingUrl, null);
        }
    }

    @Override
    public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(webView, request, error);
        if (monitor != null) {
            // Only the request reaches the monitor; the error's code and description are not
            // forwarded.
            monitor.onRequestError(webView, request);
        }
    }
}
