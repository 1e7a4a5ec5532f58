/*
 * Checks that trackUrls sends one request to each URL in its list, waiting on the stub server for
 * a request at each tracking path.
 */
package com.bytedance.sdk.openadsdk.tracking;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.AdServerWait;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TrackingManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    @Test
    public void trackingUrlsArePinged() throws Exception {
        TrackingManager.getInstance().trackUrls(Arrays.asList(
                "http://127.0.0.1:18089/track/show?id=1", "http://127.0.0.1:18089/track/click?id=1"));
        // Each path is awaited on its own, so the test does not depend on the order in which the
        // two pings arrive.
        assertEquals(1, AdServerWait.await("/track/show", 1).size());
        assertEquals(1, AdServerWait.await("/track/click", 1).size());
    }
}
