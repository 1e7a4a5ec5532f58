/*
 * Stores zoom and wide-view-port choices, both on by default, and writes them into a WebView's
 * settings, along with JavaScript, DOM storage and media playback without a user gesture.
 */
package com.bytedance.sdk.openadsdk.core.widget.webview;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** Sets an ad WebView up: script, storage and media on; zoom and wide view port as asked. */
public class a_2 {
    private boolean zoom = true;
    private boolean wideViewPort = true;

    public static a_2 a(Context context) {
        return new a_2();
    }

    public a_2 a(boolean zoom) {
        this.zoom = zoom;
        return this;
    }

    public a_2 b(boolean wideViewPort) {
        this.wideViewPort = wideViewPort;
        return this;
    }

    /**
     * A null WebView is ignored.
     */
    public void a(WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Lets page media start playing without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // One zoom flag turns on both zoom support and the built-in controls.
        settings.setSupportZoom(zoom);
        settings.setBuiltInZoomControls(zoom);
        // The wide view port flag also sets overview mode, so a wide page loads zoomed out to fit
        // the screen.
        settings.setUseWideViewPort(wideViewPort);
        settings.setLoadWithOverviewMode(wideViewPort);
    }
}
