package com.anythink.expressad.atsignalcommon.base;

/** A page listener that also maps the page's resource URLs to cached ones and hears of its resources' loads. */
public abstract class WebViewCallback extends WebViewListener {
    public String resolveUrl(String url) {
        return url;
    }

    /** The page asks to preload a template for its session (the params name it). */
    public void onPreloadRequest(Object bridge, String params) {
    }

    public void onResourceEvent(String url, String requestId, int statusCode, int errorCode) {
    }
}
