package com.applovin.impl.adview;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.impl.sdk.l;

/**
 * The SDK's web view client: every address the page asks to load goes to {@link #a(WebView, String, boolean)},
 * which says whether it was handled.
 */
public class e extends WebViewClient {
    private final Object a;
    public final l b;

    /**
     * @param owner the ad view this client serves, or null for a web view of its own
     */
    public e(Object owner, l sdk) {
        this.a = owner;
        this.b = sdk;
    }

    /**
     * Handles an address the page asks to load: the web view loads it itself unless this returns true.
     */
    public boolean a(WebView view, String url, boolean requestedByPage) {
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return a(view, url, true);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return a(view, request.getUrl().toString(), request.hasGesture());
    }
}
