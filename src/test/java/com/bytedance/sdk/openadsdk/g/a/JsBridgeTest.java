package com.bytedance.sdk.openadsdk.g.a;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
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

    @Test
    public void theBridgesHiddenNameIsRefusedByItsBuilder() {
        SSWebView page = new SSWebView(SdkManager.a());
        page.loadUrl("http://127.0.0.1:18089/endcard.html");
        try {
            new w(SdkManager.a()).a(new i()).b(page).a(page);
            fail();
        } catch (IllegalArgumentException e) {
            // the bridge's name is hidden (""), and its builder (g/a/j) refuses an empty name
        }
        assertNull(shadowOf(page).getJavascriptInterface(w.BRIDGE_NAME));
    }
}
