package com.bytedance.sdk.openadsdk.core.widget.webview.a;

import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.widget.webview.cache.WebResourcePreloader;

/**
 * The web cache's entry as the ad model calls it (its full form is {@code WebResourceCache}, which
 * the web cache part joins): an ad with a web resource has the web resources loaded, when the cache is on.
 */
public class a {
    public static void a(i ad) {
        if (ad != null && ad.z() != null && WebResourcePreloader.getInstance().isCacheValid()) {
            WebResourcePreloader.getInstance().load(false);
        }
    }
}
