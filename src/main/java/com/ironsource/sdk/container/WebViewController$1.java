/*
 * Runs on the UI thread after WebViewController.load posts it. It builds a fresh WebView for the
 * controller, rewrites the URL taken from params and loads it, then sends the container id to the
 * success callback. Any exception goes to the fail callback and is also passed to the event call
 * in the catch block.
 */
package com.ironsource.sdk.container;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class WebViewController$1 implements Runnable
{
    private WebViewController outer;
    private String failCallback;
    private JSONObject params;
    private String successCallback;

    public WebViewController$1(WebViewController outer, String failCallback, JSONObject params, String successCallback) {
        this.outer = outer;
        this.failCallback = failCallback;
        this.params = params;
        this.successCallback = successCallback;
    }

    @Override
    public final void run() {
        // A WebView that already exists is replaced below without being destroyed here.
        if (WebViewController.webViewOf(outer) != null) {
            com.ironsource.sdk.a.d.a(com.ironsource.sdk.a.f.o, new com.ironsource.sdk.a.a().a(StringResolver.resolve(""),StringResolver.resolve("")).a);
        }

        try {
            // Must come before the URL is loaded, because createWebView is what sets the
            // controller's webView. The fail callback is handed to the new WebView's error
            // listener.
            WebViewController.createWebView(outer, failCallback);
            String url = WebViewController.resolveUrl(outer, params.getString(StringResolver.resolve("")));
            WebViewController.webViewOf(outer).loadUrl(url);

            JSONObject resultMap = new JSONObject();
            resultMap.put(StringResolver.resolve(""), WebViewController.containerIdOf(outer));
            WebViewController.bridgeOf(outer).sendToListener(successCallback, resultMap);
        } catch (Exception e) {
            WebViewController.bridgeOf(outer).forwardMessage(failCallback, e.getMessage());
            com.ironsource.sdk.a.d.a(com.ironsource.sdk.a.f.o, new com.ironsource.sdk.a.a().a(StringResolver.resolve(""), e.getMessage()).a);

        }
    }
}
