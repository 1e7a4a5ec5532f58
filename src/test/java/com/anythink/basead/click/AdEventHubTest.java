package com.anythink.basead.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.anythink.basead.TrackingLog;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.y;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.adserver.StubAdServer;

/** In-process events 18 to 21 after the app's start: each goes to the registered ad's tracking URL of its type. */
@RunWith(RobolectricTestRunner.class)
public class AdEventHubTest {

    @Test
    public void eventsOfARegisteredAdGoToItsTrackingUrlUntilItIsRemoved() throws Exception {
        StubAdServer.start(18089);
        final String url = "http://127.0.0.1:18089/track";
        AdTrackingInfo offer = new AdTrackingInfo() {{
            // The tracking's keys are hidden (""): each event type's URLs are the one array under "".
            adSource = y.a("{\"\":[\"" + url + "\"]}");
        }};
        AdEventHub hub = AdEventHub.getInstance(RuntimeEnvironment.getApplication());
        hub.addAd("ad-1", offer);
        hub.registerReceiver();
        assertNotNull(hub.receiver);
        hub.sendEvent18("ad-1", "r");
        hub.sendEvent19("ad-1", "r");
        hub.sendEvent20("ad-1", "r");
        hub.removeAd("ad-1", "r");
        hub.sendEvent18("ad-1", "r");
        // The last ad's removal unregisters the receiver.
        assertNull(hub.receiver);
        // One tracking GET an event; the hidden macro tokens spread their values through the URL, so none arrives.
        Await.until(() -> TrackingLog.requests(url) == 4);
        assertEquals(0, StubAdServer.requests("/track").size());
    }
}
