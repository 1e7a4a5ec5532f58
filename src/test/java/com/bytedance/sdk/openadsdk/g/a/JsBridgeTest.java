/*
 * Checks that the page bridge answers a call only when the web view's page comes from the local
 * stub server's host. call loads the URL into a fresh web view and hands the page through a chain
 * of calls on a new w. It then fetches the Javascript interface registered under w.BRIDGE_NAME,
 * invokes it with callback id cb1 and returns the script the view last evaluated.
 */
package com.bytedance.sdk.openadsdk.g.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.w;
import com.bytedance.sdk.openadsdk.core.widget.webview.SSWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {

    /** The page's call as the bridge parses it; the API's name is the hidden one that g.b.b registers. */
    private static String call(String pageUrl) {
        SSWebView page = new SSWebView(SdkManager.a());
        page.loadUrl(pageUrl);
        new w(SdkManager.a()).a(new i()).b(page).a(page);
        a bridge = (a) shadowOf(page).getJavascriptInterface(w.BRIDGE_NAME);
        bridge.a(p.a().c("").d("{}").e("cb1").a());
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void aCallFromTheAdServersPageIsAnsweredAndOneFromAnotherHostIsRefused() {
        // An answered call evaluates the bridge name, the callback id and the {} result, and a
        // refused one carries -1 in place of the result.
        assertEquals(w.BRIDGE_NAME + "cb1{}", call("http://127.0.0.1:18089/endcard.html"));
        assertEquals(w.BRIDGE_NAME + "cb1-1", call("http://other.example/page.html"));
    }
}
