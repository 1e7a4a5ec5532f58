package com.ironsource.mediationsdk.adunit.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.model.NetworkSettings;
import com.ironsource.mediationsdk.report.EventCategory;
import com.ironsource.mediationsdk.report.PrimaryTracker;
import com.ironsource.mediationsdk.report.ProviderInfo2;
import com.ironsource.mediationsdk.report.SecondaryTracker;
import com.ironsource.mediationsdk.utils.CappingManager;
import com.ironsource.mediationsdk.y;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InterstitialManagerTest {

    private final List<String> impressions = new ArrayList<>();

    private static BaseAdAdapter network(boolean fills) {
        return new BaseAdAdapter() {
            @Override
            public void loadAd(com.ironsource.mediationsdk.adunit.c.b instance) {
                if (fills) instance.onAdLoadSuccess();
                else instance.onAdLoadFailed(1, "no fill");
            }

            @Override
            public void showAd(com.ironsource.mediationsdk.adunit.c.b instance) {
                instance.onAdOpened();
            }
        };
    }

    private e manager(int showLimit, BaseAdAdapter... adapters) {
        List<NetworkSettings> networks = new ArrayList<>();
        for (BaseAdAdapter adapter : adapters) networks.add(new NetworkSettings("n" + networks.size(), adapter));
        com.ironsource.mediationsdk.model.d settings = new com.ironsource.mediationsdk.model.d();
        settings.d = showLimit;
        return new e(networks, settings, "server", "user", 30, Set.of(data -> impressions.add(data.optString(""))));
    }

    @Test
    public void aLoadGoesDownTheWaterfallAndAShowIsCapped() {
        e interstitial = manager(1, network(false), network(true));
        interstitial.a();
        assertTrue(interstitial.b());
        interstitial.c();
        assertEquals(List.of("INTERSTITIAL"), impressions);
        assertFalse(interstitial.b());
        interstitial.a();
        interstitial.c();
        assertEquals(1, impressions.size());
    }

    @Test
    public void whenNoNetworkLoadsTheErrorReachesTheInterstitial() {
        manager(0, network(false), network(false)).a();
        assertEquals(509, y.a().b_2.getErrorCode());
    }

    @Test
    public void classifiersSortEventsAndReportsKeepTheirData() throws Exception {
        EventRecord listed = new EventRecord(2001, 5, new JSONObject().put("unit", "main"));
        EventRecord other = new EventRecord(9, 5, null);
        assertEquals(EventCategory.IMMEDIATE.group, PrimaryTracker.getInstance().classify(2001));
        assertEquals(CappingManager.getInstance().getLimit(2), PrimaryTracker.getInstance().getLimit(listed));
        assertEquals(CappingManager.getInstance().getLimit(3), PrimaryTracker.getInstance().getLimit(other));
        assertTrue(SecondaryTracker.getInstance().isSpecial(new EventRecord(305, 5, null)));
        ArrayList<EventRecord> events = new ArrayList<>(List.of(listed));
        assertTrue(ProviderInfo2.createReport("", 3).buildReport(events, new JSONObject()).contains("unit"));
    }
}
