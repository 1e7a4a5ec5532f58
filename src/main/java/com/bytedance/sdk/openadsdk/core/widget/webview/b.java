package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.bytedance.sdk.openadsdk.cache.k;
import com.bytedance.sdk.openadsdk.core.w;

/** The chrome client of an ad page: it tells the page's load monitor the progress. */
public class b extends WebChromeClient {
    private final w bridge;
    private final k monitor;

    public b(w bridge, k monitor) {
        this.bridge = bridge;
        this.monitor = monitor;
    }

    @Override
    public void onProgressChanged(WebView webView, int newProgress) {
        super.onProgressChanged(webView, newProgress);
        if (monitor != null) {
            monitor.onProgressChanged(webView, newProgress);
        }
    }
}
