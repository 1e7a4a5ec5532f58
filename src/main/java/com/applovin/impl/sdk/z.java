package com.applovin.impl.sdk;

import android.webkit.WebView;

/**
 * Warms the web view engine up on the main thread, so that the first ad's web view opens faster.
 */
public class z {
    public static void a(l sdk) {
        try {
            new WebView(sdk.K()).destroy();
        } catch (Throwable th) {
            sdk.A().b("WebViewWarmUp", "Web view could not be made", th);
        }
    }
}
