package com.applovin.impl.sdk.a;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
     * With the library activated by the SDK's start, an HTML ad's session starts in its web view and publishes
     * the loaded and impression events there; ending it finishes the session.
     */
    @Test
    public void htmlAdSessionPublishesItsEvents() throws Exception {
        l sdk = SdkStartTest.started();
        SdkStartTest.await(Omid::isActive);
        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(new JSONObject().put("", true),
                new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        c tracker = new c(ad);
        tracker.b(webView);
        SdkStartTest.await(() -> tracker.e);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("startSession"));
        tracker.c();
        tracker.d();
        SdkStartTest.await(() -> shadowOf(webView).getLastEvaluatedJavascript().contains("publishImpressionEvent"));
        tracker.e();
        SdkStartTest.await(() -> !tracker.e);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("finishSession"));
        assertNull(tracker.f_3);
    }
}
