package com.applovin.impl.sdk.a;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.iab.omid.library.applovin.Omid;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class OmidSessionTest {
    /**
     * With the library activated by the SDK's start, an HTML ad's session would start in its web view, but the
     * partner name is a setting whose default is hidden (""), which the library refuses: no session starts and
     * nothing reaches the web view. (A name set in memory shares the settings' one entry, and a Boolean setting
     * read then fails with a ClassCastException.)
     */
    @Test
    public void htmlAdSessionStopsAtTheHiddenPartnerName() throws Exception {
        l sdk = SdkStartTest.started();
        SdkStartTest.await(Omid::isActive);
        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(new JSONObject().put("", true),
                new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        c tracker = new c(ad);
        tracker.b(webView);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tracker.e);
        assertNull(tracker.f_3);
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());
    }
}
