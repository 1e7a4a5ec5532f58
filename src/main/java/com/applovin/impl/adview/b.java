package com.applovin.impl.adview;

import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinAdView;
import com.applovin.impl.sdk.adtracking.AdEventTracker;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinSdkUtils;

/**
 * The ad view's controller: it owns the ad's web view, renders the ad's HTML into it, takes a link the page opens as
 * the ad's click, and hands the events of the page's own video (its "applovin" script bridge) to a listener.
 */
public class b {
    private final l a;
    private final d b;
    private AppLovinAd c;
    private AppLovinAdClickListener d;
    private AppLovinAdDisplayListener e;
    private AdEventTracker f;
    private g g;

    public b(AppLovinAdView view, l sdk) {
        this.a = sdk;
        this.b = new d(new e(view, sdk) {
            @Override
            public boolean a(WebView webView, String url, boolean requestedByPage) {
                if (!requestedByPage || c == null) return false;
                com.applovin.impl.sdk.utils.j.a(d, c);
                return true;
            }
        }, sdk, view.getContext());
        this.b.addJavascriptInterface(new VideoBridge(), "applovin");
        view.addView(b, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
    }

    public void a(AdEventTracker tracker) {
        this.f = tracker;
    }

    public void a(g listener) {
        this.g = listener;
    }

    public void a(AppLovinAdClickListener listener) {
        this.d = listener;
    }

    public void a(AppLovinAdDisplayListener listener) {
        this.e = listener;
    }

    public d s() {
        return b;
    }

    /**
     * Shows the web view.
     */
    public void m() {
        b.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the web view.
     */
    public void n() {
        b.setVisibility(View.INVISIBLE);
    }

    /**
     * Loads the ad's HTML (a video ad has none) and tells the display listener.
     */
    public void a(AppLovinAd ad) {
        this.c = ad;
        if (ad instanceof com.applovin.impl.sdk.ad.a) {
            com.applovin.impl.sdk.ad.a htmlAd = (com.applovin.impl.sdk.ad.a) ad;
            b.loadDataWithBaseURL(htmlAd.as(), htmlAd.b(), "text/html", "UTF-8", null);
        }
        com.applovin.impl.sdk.utils.j.a(e, ad);
    }

    public void a() {
        b.destroy();
    }

    /**
     * The page's video tells the presenter of its progress through this bridge.
     */
    private class VideoBridge {
        @JavascriptInterface
        public void videoStarted(double durationSeconds) {
            AppLovinSdkUtils.runOnUiThread(() -> {
                if (g != null) g.a(durationSeconds);
            });
        }

        @JavascriptInterface
        public void videoProgress(double percentViewed) {
            AppLovinSdkUtils.runOnUiThread(() -> {
                if (g != null) g.b(percentViewed);
            });
        }

        @JavascriptInterface
        public void videoBuffering() {
            AppLovinSdkUtils.runOnUiThread(() -> {
                if (g != null) g.b_();
            });
        }

        @JavascriptInterface
        public void videoResumed() {
            AppLovinSdkUtils.runOnUiThread(() -> {
                if (g != null) g.c();
            });
        }

        @JavascriptInterface
        public void hideAd() {
            AppLovinSdkUtils.runOnUiThread(() -> {
                if (g != null) g.a_();
            });
        }
    }
}
