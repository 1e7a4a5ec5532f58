/*
 * Runs a non-empty script in the WebView and discards its result; a null view or script does
 * nothing.
 */
package com.bytedance.sdk.openadsdk.utils;

import android.webkit.WebView;

/** Runs a script in a page. */
public class WebViewUtils {

    public static void injectScript(WebView view, String script) {
        if (view != null && script != null && !script.isEmpty()) {
            view.evaluateJavascript(script, null);
        }
    }
}
