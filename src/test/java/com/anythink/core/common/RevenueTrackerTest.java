package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.model.AdInfo;
import com.appsflyer.AppsFlyerLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Revenue forwarding after the SDK's start, as the placement's strategy says. */
@RunWith(RobolectricTestRunner.class)
public class RevenueTrackerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private AdInfo impression(String placementId, String revenueJson) {
        String json = "{\"\":" + org.json.JSONObject.quote(revenueJson) + "}";
        ConfigCache.getInstance(context).saveConfig(context, placementId, PlacementConfig.parseConfig(json), json);
        AdInfo info = new AdInfo();
        info.unitId = placementId;
        info.v("request-1");
        info.setAdTitle("USD");
        info.setScore(1500);
        return info;
    }

    @Test
    public void revenueGoesToAdjustAndAppsFlyer() {
        Adjust.trackedEvents.clear();
        AppsFlyerLib.getInstance().trackedEvents.clear();
        // the strategy (and its revenue settings) is read under "": the Adjust token sits under "" in the block under ""
        String revenueJson = "{\"\":{\"\":\"adjust-token\"}}";
        RevenueTracker.trackRevenue(impression("p-revenue", revenueJson));

        assertEquals(1, Adjust.trackedEvents.size());
        AdjustEvent event = Adjust.trackedEvents.get(0);
        assertEquals("adjust-token", event.eventToken);
        assertEquals(1.5, event.revenue, 0);
        // the currency is the strategy's, read under "" too (its one value), not the ad's title
        assertEquals(revenueJson, event.currency);
        assertEquals("request-1", event.orderId);
        assertEquals(1, AppsFlyerLib.getInstance().trackedEvents.size());
    }

    @Test
    public void placementWithoutRevenueSettingsForwardsNothing() {
        Adjust.trackedEvents.clear();
        AppsFlyerLib.getInstance().trackedEvents.clear();
        RevenueTracker.trackRevenue(impression("p-quiet", "{}"));
        assertTrue(Adjust.trackedEvents.isEmpty());
        assertTrue(AppsFlyerLib.getInstance().trackedEvents.isEmpty());
    }
}
