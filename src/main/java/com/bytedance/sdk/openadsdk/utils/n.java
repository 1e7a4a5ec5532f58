package com.bytedance.sdk.openadsdk.utils;

import android.webkit.WebView;

/** The user agent of an ad's WebView: the WebView's own, with the ad screen's orientation. */
public class n {
    public static String a(WebView webView, int orientation) {
        return webView.getSettings().getUserAgentString() + " AdScreen/" + orientation;
    }
}
