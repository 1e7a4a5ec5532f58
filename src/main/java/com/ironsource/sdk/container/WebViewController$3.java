/*
 * Error listener that createWebView installs through WebErrorClient for one controller. Page-load
 * errors are logged and forwarded to the fail callback; a lost renderer detaches the WebView and
 * closes the whole controller.
 */
package com.ironsource.sdk.container;

import android.view.ViewGroup;

import com.app.resources.StringResolver;
import com.ironsource.sdk.utils.Logger;

public final class WebViewController$3 implements ContainerApi.ErrorListener
{
    private WebViewController outer;
    private String failCallback;

    public WebViewController$3(WebViewController outer, String failCallback) {
        this.outer = outer;
        this.failCallback = failCallback;
    }


    @Override
    public final void onError(String str) {
        Logger.i(WebViewController.getLogTag(),StringResolver.resolve(""));
        WebViewController.bridgeOf(outer).forwardMessage(failCallback, str);
    }

    @Override
    public final void onRendererGone(String error) {
        Logger.i(WebViewController.getLogTag(), new StringBuilder(StringResolver.resolve(""))
                .append(error)
                .toString());
        // A WebView with no parent gives a null getParent and the exception is caught, so the
        // close below still runs.
        try {
            ((ViewGroup) WebViewController.webViewOf(outer).getParent()).removeView(WebViewController.webViewOf(outer));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Closes with empty callbacks, since no caller is waiting for a result here.
        WebViewController.closeContainer(outer);
    }
}
