package com.anythink.expressad.atsignalcommon.windvane;

import android.content.Context;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.anythink.expressad.atsignalcommon.base.WebViewListener;
import com.anythink.expressad.atsignalcommon.bridge.UrlRouter;
import com.anythink.expressad.foundation.util.Logger2;

/** The SDK's ad WebView: a WebView that knows the campaign it shows and hands the page's calls to its object. */
public class WindVaneWebView extends WebView {
    private String campaignId;

    public WindVaneWebView(Context context) {
        super(context);
        setWebViewClient(new RouterClient());
    }

    public String getCampaignId() {
        return campaignId;
    }

    // video: the id of the page load, set by the loader that keeps the WebView
    private String rid;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    // reward: the page listener told of the page's load, and the signal object the page calls
    private Object jsObject;

    public void setWebViewListener(final WebViewListener listener) {
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                listener.onPageLoaded(view, progress);
            }
        });
        setWebViewClient(new RouterClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                listener.onReceivedSslError(view, handler, error);
            }
        });
    }

    public void setObject(Object jsObject) {
        this.jsObject = jsObject;
    }

    /** Hands a page's scheme URL through UrlRouter to the kept object's method of the call, this view set on it. */
    private class RouterClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            UrlInfo info = UrlRouter.parseSchemeUrl(WindVaneWebView.this, url);
            if (info == null || jsObject == null) {
                return false;
            }
            info.webView = WindVaneWebView.this;
            try {
                jsObject.getClass().getMethod(info.methodName, Object.class, String.class)
                        .invoke(jsObject, info, info.params);
            } catch (Exception e) {
                Logger2.error("WindVaneWebView", "bridge call " + info.methodName + " failed", e);
            }
            return true;
        }
    }

    public void release() {
        jsObject = null;
        stopLoading();
        destroy();
    }
}
