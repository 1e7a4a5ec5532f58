package com.applovin.impl.adview;

import android.content.Context;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.network.i;
import com.applovin.sdk.AppLovinPostbackListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The SDK's ad web view, with JavaScript on and the SDK's client.
 */
public class d extends WebView {
    public d(e client, l sdk, Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(client != null ? client : new e(null, sdk));
    }

    /**
     * Fires a postback by loading its address in a web view of its own: success when the page finishes,
     * failure (-1) when the web view reports an error or cannot be made.
     */
    public static void a(final i postback, final l sdk, final AppLovinPostbackListener listener) {
        AppLovinSdkUtils.runOnUiThread(() -> {
            final String url = postback.a();
            try {
                d view = new d(null, sdk, sdk.K());
                view.setWebViewClient(new WebViewClient() {
                    private boolean done;

                    @Override
                    public void onPageFinished(WebView webView, String finishedUrl) {
                        if (!done && listener != null) listener.onPostbackSuccess(url);
                        done = true;
                    }

                    @Override
                    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                        if (!done && listener != null) listener.onPostbackFailure(url, -1);
                        done = true;
                    }
                });
                view.loadUrl(url);
            } catch (Throwable th) {
                sdk.A().b("PostbackWebView", "Unable to fire " + url, th);
                if (listener != null) listener.onPostbackFailure(url, -1);
            }
        });
    }

    private boolean b;

    /**
     * Runs the script in the page.
     */
    public void a(String script) {
        evaluateJavascript(script, null);
    }

    public void setIsShownOutOfContext(boolean shownOutOfContext) {
        this.b = shownOutOfContext;
    }
}
