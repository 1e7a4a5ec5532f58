package com.iab.omid.library.applovin.adsession;

import android.webkit.WebView;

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

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) {
        if (partner == null || webView == null) {
            throw new IllegalArgumentException("Partner and web view are required");
        }
        return new AdSessionContext(partner, webView, null, Collections.<VerificationScriptResource>emptyList(), contentUrl, customReferenceData);
    }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String serviceScript, List<VerificationScriptResource> scripts,
                                                                String contentUrl, String customReferenceData) {
        if (partner == null || serviceScript == null || serviceScript.isEmpty() || scripts == null) {
            throw new IllegalArgumentException("Partner, service script and verification scripts are required");
        }
        return new AdSessionContext(partner, null, serviceScript, new ArrayList<>(scripts), contentUrl, customReferenceData);
    }
}
