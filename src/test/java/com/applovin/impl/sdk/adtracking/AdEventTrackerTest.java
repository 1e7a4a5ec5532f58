package com.applovin.impl.sdk.adtracking;

import static org.junit.Assert.fail;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdEventTrackerTest {
    /**
     * The per-ad statistics stop at their keys: the event names are hidden (empty), and the key class refuses
     * an empty name when it loads.
     */
    @Test
    public void trackerStopsAtHiddenEventNames() throws Exception {
        l sdk = SdkStartTest.started();
        com.applovin.impl.sdk.ad.a ad = new com.applovin.impl.sdk.ad.a(new JSONObject().put("", 5),
                new JSONObject(), com.applovin.impl.sdk.ad.b.b, sdk);
        try {
            new AdEventTracker(ad, sdk).trackAdShown();
            fail();
        } catch (ExceptionInInitializerError | NoClassDefFoundError expected) {
            // the key class did not load
        }
    }
}
