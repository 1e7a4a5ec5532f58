package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;

/** The page load monitor under its short name, as the ad screens call it: see {@link WebViewMonitor}. */
public class k extends WebViewMonitor {
    public k(Context context, i ad, SSWebView webView) {
        super(context, (AdInfo) ad, webView);
    }

    public k a(boolean enabled) {
        setEnabled(enabled);
        return this;
    }

    /** The tag of the page's events. */
    public void a(String tag) {
        setSessionId(tag);
    }

    public void b() {
        onResume();
    }

    public void c() {
        onClose();
    }

    public void d() {
        onDestroy();
    }
}
