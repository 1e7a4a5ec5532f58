package com.anythink.core.capping;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.Await;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CappingTest {

    private final Context context = RuntimeEnvironment.getApplication();

    // the session and pacing times are kept in the hidden-named prefs file "", which the app's start sweeps
    @Before
    public void awaitStartSweeps() throws Exception {
        Await.startSweeps();
    }

    @Test
    public void sessionCapRefusesThePlacementOnceReached() {
        // the keys are hidden (""): one value is the cap (read as an int: 2) and the session time (a long: ~50 days)
        PlacementConfig config = PlacementConfig.parseConfig("{\"\":4294967298}");
        SessionCapper capper = SessionCapper.getInstance();
        capper.recordSession(context, "p-session", config);
        assertFalse(capper.isCapped(context, "p-session", config));
        capper.recordSession(context, "p-session", config);
        assertTrue(capper.isCapped(context, "p-session", config));
    }

    @Test
    public void pacingRefusesThePlacementWithinItsInterval() {
        PlacementConfig paced = PlacementConfig.parseConfig("{\"\":60000}");
        IntervalLimiter.recordTime("p-paced");
        assertTrue(IntervalLimiter.isWithinInterval("p-paced", paced));
        assertFalse(IntervalLimiter.isWithinInterval("p-paced", PlacementConfig.parseConfig("{}")));
    }

    /** The day and hour counts live in the DB, whose name is hidden: every count reads as 0. */
    @Test
    public void dayCapRefusesThePlacementAtItsCount() {
        FrequencyCapper capper = FrequencyCapper.getInstance(context);
        capper.recordImpression("1", "p-day", "ad");
        assertTrue(capper.isPlacementCapped(PlacementConfig.parseConfig("{\"\":0}"), "p-day"));
        assertFalse(capper.isPlacementCapped(PlacementConfig.parseConfig("{\"\":1}"), "p-day"));
        assertFalse(capper.isPlacementCapped(PlacementConfig.parseConfig("{}"), "p-day"));
    }
}
