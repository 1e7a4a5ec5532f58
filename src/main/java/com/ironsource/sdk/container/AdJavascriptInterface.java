package com.ironsource.sdk.container;

import android.webkit.JavascriptInterface;

/** The object the ad page calls to send its messages to the container. */
public final class AdJavascriptInterface {

    private final WebViewController a;

    public AdJavascriptInterface(WebViewController controller) {
        this.a = controller;
    }

    @JavascriptInterface
    public void postMessage(String message) {
        a.handleMessageFromAd(message);
    }
}
