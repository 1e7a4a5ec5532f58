package com.anythink.expressad.atsignalcommon.windvane;

import android.webkit.WebView;

/** WindVaneBridge under the short names of the obfuscated callers. */
public final class j {
    public static WindVaneBridge a() {
        return WindVaneBridge.getInstance();
    }

    public static void a(WebView webView, String event, String data) {
        WindVaneBridge.send(webView, event, data);
    }
}
