/*
 * Applies the shared settings to an ad WebView: JavaScript and DOM storage on, media playback
 * without a user gesture, and no scroll bars.
 */
package com.ironsource.sdk.utils;

import android.webkit.WebSettings;
import android.webkit.WebView;

/** The settings every ad WebView gets. */
public final class WebViewUtils {

    private WebViewUtils() {
    }

    public static void configure(WebView webView) {
        WebSettings settings = webView.getSettings();
        // The controller page's script calls and its JavaScript bridge depend on this.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
    }
}
