package com.applovin.impl.sdk.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class AdLoadTest {
    private l sdk;
    private final AtomicReference<AppLovinAd> received = new AtomicReference<>();
    private final AtomicInteger failed = new AtomicInteger();
    private final AppLovinAdLoadListener listener = new AppLovinAdLoadListener() {
        @Override
        public void adReceived(AppLovinAd ad) {
            received.set(ad);
        }

        @Override
        public void failedToReceiveAd(int errorCode) {
            failed.set(errorCode);
        }
    };

    @Before
    public void setUp() throws Exception {
        SdkStartTest.startServer();
        sdk = SdkStartTest.started();
    }

    /**
     * The server's reply for a zone goes down the chain: an ad without a type (every field is under "", so the
     * type is the one value, empty here) takes the HTML path and is handed over.
     */
    @Test
    public void htmlAdReplyEndsInAdReceived() throws Exception {
        JSONObject ad = new JSONObject().put("", "");
        new k(com.applovin.impl.sdk.ad.d.a("zone1"), null, listener, sdk)
                .b(new JSONObject().put("", new org.json.JSONArray().put(ad)));
        SdkStartTest.await(() -> received.get() != null);
        assertTrue(received.get() instanceof com.applovin.impl.sdk.ad.a);
    }

    /**
     * A reply without ads is a no-fill (204).
     */
    @Test
    public void emptyReplyFailsWithNoFill() throws Exception {
        new k(com.applovin.impl.sdk.ad.d.a("zone2"), null, listener, sdk).b(new JSONObject());
        SdkStartTest.await(() -> failed.get() != 0);
        assertEquals(204, failed.get());
    }

    /**
     * A VAST reply is parsed, but its element names are hidden (empty): no element matches, so the load fails
     * with the VAST error code -6.
     */
    @Test
    public void vastReplyStopsAtHiddenElementNames() throws Exception {
        JSONObject ad = new JSONObject().put("", "<VAST version=\"3.0\"><Ad><InLine/></Ad></VAST>");
        sdk.R().a(r.a(ad, new JSONObject(), com.applovin.impl.sdk.ad.b.b, listener, sdk));
        SdkStartTest.await(() -> failed.get() != 0);
        assertEquals(-6, failed.get());
    }

    /**
     * Raw ad text that is no XML fails the load once, and the task ends there.
     */
    @Test
    public void unparsableVastFailsTheLoadAndEndsTheTask() throws Exception {
        r.a("no xml", new JSONObject(), new JSONObject(), com.applovin.impl.sdk.ad.b.b, listener, sdk).run();
        SdkStartTest.await(() -> failed.get() != 0);
        assertEquals(-6, failed.get());
    }
}
