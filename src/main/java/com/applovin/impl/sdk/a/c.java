/*
 * Open measurement for an HTML display ad. The session uses the HTML_DISPLAY creative type, the
 * LOADED impression type, a native impression owner and no media-event owner, and its context is
 * an HTML context over the given web view. Each hook returns null when creation throws, which
 * makes b(WebView) stop before a session exists.
 */
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class c
        extends b {

    public c(final com.applovin.impl.sdk.ad.a ad) {
        super(ad);
    }

    @Nullable
    @Override
    public AdSessionConfiguration a() {
        AdSessionConfiguration ret = null;
        try {
            ret = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.HTML_DISPLAY,
                    ImpressionType.LOADED,
                    Owner.NATIVE,
                    Owner.NONE,
                    false
            );
        } catch (final Throwable t) {
            c.b(
                    d,
                    StringDecoder.resolve("")
                    , t
            );
        }
        return ret;
    }

    @Nullable
    @Override
    public AdSessionContext a(@Nullable final WebView webView) {
        AdSessionContext ret = null;
        try {
            // The first argument comes from b.aj().d(); b() without a web view passes null here.
            ret = AdSessionContext.createHtmlAdSessionContext(
                    b.aj()
                            .d(),
                    webView,
                    a.getOpenMeasurementContentUrl(),
                    a.getOpenMeasurementCustomReferenceData()
            );
        } catch (final Throwable t) {
            c.b(
                    d,
                    StringDecoder.resolve("")
                    , t
            );
        }
        return ret;
    }
}
