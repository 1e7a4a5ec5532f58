package com.applovin.impl.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.q;
import com.applovin.impl.vast.AdTrackingUtils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class VastTest {
    private static final String VAST = "<VAST version=\"3.0\"><Ad><InLine><Creatives><Creative><Linear>"
            + "<MediaFiles><MediaFile type=\"video/mp4\">http://127.0.0.1:18089/v.mp4</MediaFile></MediaFiles>"
            + "<TrackingEvents><Tracking event=\"start\">http://127.0.0.1:18089/t?c=[CACHEBUSTING]</Tracking></TrackingEvents>"
            + "</Linear></Creative><Creative><CompanionAds><Companion duration=\"5\">"
            + "<StaticResource>http://127.0.0.1:18089/c.png</StaticResource></Companion></CompanionAds></Creative>"
            + "</Creatives></InLine></Ad></VAST>";

    /**
     * The VAST XML is parsed into its video and companions, but the media file and companion element names are
     * hidden (empty), so neither finds its element; a tracker is read from its element, and fired: the macro names
     * are hidden too, so replacing them breaks the address and the request fails without reaching the server.
     */
    @Test
    public void vastIsParsedAndItsTrackerFired() throws Exception {
        SdkStartTest.startServer();
        l sdk = SdkStartTest.started();
        q root = com.applovin.impl.sdk.utils.r.a(VAST, sdk);
        e context = new e(new JSONObject(), new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk);
        d video = d.a(root.c("Linear"), null, context, sdk);
        assertNull(video.b());
        m companions = m.a(root.c("CompanionAds"), null, context, sdk);
        assertTrue(companions.a().isEmpty());
        assertEquals(0, companions.b());

        j tracker = j.a(root.c("Tracking"), context, sdk);
        assertTrue(tracker.b().startsWith("http://127.0.0.1:18089/t"));
        int failuresBefore = sdk.U().k().a;
        AdTrackingUtils.fireTrackers(Collections.singleton(tracker), 3, null, f.a, sdk);
        SdkStartTest.await(() -> sdk.U().k().a > failuresBefore);
        assertTrue(sdk.U().k().b.contains("no protocol"));
        assertTrue(StubAdServer.requests("/t").isEmpty());
    }
}
