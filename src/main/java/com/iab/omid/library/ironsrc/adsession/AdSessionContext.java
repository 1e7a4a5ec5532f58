/*
 * Holds what an HTML session measures: the partner, the WebView showing the ad, a content URL and
 * optional custom reference data. The factory passes partner and WebView to e.a before building.
 */
package com.iab.omid.library.ironsrc.adsession;

import android.webkit.WebView;

import com.iab.omid.library.ironsrc.d.e;

/** What a session measures: for an HTML ad, the WebView that shows it. */
public final class AdSessionContext {
    public final Partner a;
    public final WebView b;
    public final String c;
    public final String d;

    private AdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        this.a = partner;
        this.b = webView;
        this.c = contentUrl;
        this.d = customReferenceData;
    }

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl,
                                                              String customReferenceData) {
        e.a(partner, "Partner is null");
        e.a(webView, "WebView is null");
        // Null custom data skips the length call, so it stays allowed. The content URL passes
        // through unchanged.
        if (customReferenceData != null) {
            e.a(customReferenceData, 256, "CustomReferenceData is greater than 256 characters");
        }
        return new AdSessionContext(partner, webView, contentUrl, customReferenceData);
    }
}
