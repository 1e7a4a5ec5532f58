/*
 * Open measurement for a native ad. The session uses the NATIVE_DISPLAY creative type, the
 * BEGIN_TO_RENDER impression type, a native impression owner and no media-event owner. Its context
 * is a native one built from two values of b.aj() and the ad's verification scripts, content URL
 * and custom reference data; any WebView given is not used. Each hook returns null when creation
 * throws, stopping b(WebView) before a session exists.
 */
package com.applovin.impl.sdk.a;

import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.app.resources.strings.StringDecoder;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.iab.omid.library.applovin.adsession.AdSessionConfiguration;
import com.iab.omid.library.applovin.adsession.AdSessionContext;
import com.iab.omid.library.applovin.adsession.CreativeType;
import com.iab.omid.library.applovin.adsession.ImpressionType;
import com.iab.omid.library.applovin.adsession.Owner;

public class e
        extends b {

    public e(final AppLovinNativeAdImpl ad) {
        super(ad);
    }

    @Nullable
    @Override
    public AdSessionConfiguration a() {
        AdSessionConfiguration ret = null;
        try {
            ret = AdSessionConfiguration.createAdSessionConfiguration(
                    CreativeType.NATIVE_DISPLAY,
                    ImpressionType.BEGIN_TO_RENDER,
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
            ret = AdSessionContext.createNativeAdSessionContext(
                    b.aj()
                            .d(),
                    b.aj()
                            .e(),
                    a.getOpenMeasurementVerificationScriptResources(),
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
