/*
 * Registers one ad with the event hub, sends it events, then removes it. The assertions check
 * which tracking getters were called and that the hub's receiver exists while an ad is registered.
 */
package com.anythink.basead.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.anythink.core.common.model.AdSource;
import com.anythink.core.common.model.AdTrackingInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process events 18 to 21 after the app's start: each reaches the registered ad's tracking of its type. */
@RunWith(RobolectricTestRunner.class)
public class AdEventHubTest {

    /**
     * A thread-safe list, so appends made by whichever thread handles an event are visible to the
     * final assertion.
     */
    private final List<Integer> tracked = new CopyOnWriteArrayList<>();

    @Test
    public void eventsOfARegisteredAdReachItsTrackingUntilItIsRemoved() {
        // The double-brace initializers subclass the models inline; each getter records its event
        // type and returns null, so the test sees which tracking was requested without needing any
        // URLs.
        AdTrackingInfo offer = new AdTrackingInfo() {{
            adSource = new AdSource() {
                public String[] getType18TrackingUrls() { tracked.add(18); return null; }
                public String[] getType19TrackingUrls() { tracked.add(19); return null; }
                public String[] getType20TrackingUrls() { tracked.add(20); return null; }
                public String[] getType21TrackingUrls() { tracked.add(21); return null; }
            };
        }};
        AdEventHub hub = AdEventHub.getInstance(RuntimeEnvironment.getApplication());
        hub.addAd("ad-1", offer);
        hub.registerReceiver();
        assertNotNull(hub.receiver);
        hub.sendEvent18("ad-1", "r");
        hub.sendEvent19("ad-1", "r");
        hub.sendEvent20("ad-1", "r");
        // The expected list ends with 21, so removing the ad is what triggers type-21 tracking.
        hub.removeAd("ad-1", "r");
        // This event comes after the removal, and the expected list has no second 18, so it must
        // reach no tracking.
        hub.sendEvent18("ad-1", "r");
        assertEquals("[18, 19, 20, 21]", tracked.toString());
        // The last ad's removal unregisters the receiver.
        assertNull(hub.receiver);
    }
}
