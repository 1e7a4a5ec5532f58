/*
 * Holds the partner, the measured web view or the service script with its verification scripts,
 * and the optional content url and reference data. Only the two factories build it, and the
 * session reads the package-private fields.
 */
package com.iab.omid.library.applovin.adsession;

import android.webkit.WebView;

import com.iab.omid.library.applovin.d.e;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Where a session measures: the ad's own web view (HTML), or the service script and verification scripts that
 * the session loads into a web view of its own (native).
 */
public final class AdSessionContext {
    final Partner partner;
    final WebView webView;
    final String serviceScript;
    final List<VerificationScriptResource> verificationScripts;
    final String contentUrl;
    final String customReferenceData;

    private AdSessionContext(Partner partner, WebView webView, String serviceScript, List<VerificationScriptResource> scripts,
                             String contentUrl, String customReferenceData) {
        this.partner = partner;
        this.webView = webView;
        this.serviceScript = serviceScript;
        this.verificationScripts = scripts;
        this.contentUrl = contentUrl;
        this.customReferenceData = customReferenceData;
    }

    /**
     * contentUrl and customReferenceData are not checked in either factory and may be null.
     */
    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        e.a(partner, "Partner is null");
        e.a(webView, "WebView is null");
        // An HTML context has no service script and an empty, immutable script list.
        return new AdSessionContext(partner, webView, null, Collections.<VerificationScriptResource>emptyList(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String serviceScript, List<VerificationScriptResource> scripts,
                                                                String contentUrl, String customReferenceData) {
        e.a(partner, "Partner is null");
        e.a(serviceScript, "OM SDK JS script content is null");
        e.a(scripts, "VerificationScriptResources is null");
        // The scripts are copied into a new list, so later changes to the caller's list do not
        // reach the session; the web view stays null.
        return new AdSessionContext(partner, null, serviceScript, new ArrayList<>(scripts), contentUrl, customReferenceData);
    }
}
