package com.anythink.expressad.foundation.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.expressad.foundation.settings.cache.ImpressionCacheManager;
import com.anythink.expressad.foundation.settings.event.AdEventRecord;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.List;

/**
 * Ad-response parsing, tracking-URL macros and the impression registry, after the SDK has started.
 */
@RunWith(RobolectricTestRunner.class)
public class CampaignTest {
    @Before
    public void start() {
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());
    }

    @Test
    public void parsingStopsAtTheJsonCacheAndMacrosComeFromTheOffer() throws Exception {
        // the parser first fills json.JsonCache, whose disk store queries the hidden-named database outside any try
        assertNull(Campaign.parseString("{\"\": {\"CLICK\": \"c-9\"}}"));

        // the offer's keys are hidden (""): its macro map is the one value (its id too)
        CampaignEx offer = CampaignEx.parseOffer(new JSONObject("{\"\":{\"CLICK\":\"c-9\"}}"),
                "", "", "", false, null, "unit-1");
        // the request-parameter macro needs the hidden charset, so the URL keeps what was replaced before it
        assertEquals("http://127.0.0.1:18089/t?c=c-9",
                MacroReplacer.replaceMacros(new Campaign(), offer, "http://127.0.0.1:18089/t?c=CLICK"));
    }

    @Test
    public void impressionRegistryKeepsTheLastTwentyEvents() throws Exception {
        // the offer's keys are hidden (""): its id, event key and placement id read the one value
        CampaignEx offer = CampaignEx.parseOffer(new JSONObject("{\"\":\"p1\"}"),
                "", "", "", false, null, "unit-1");
        for (int i = 0; i < 21; i++) {
            ImpressionCacheManager.addEvent("unit-1", offer, "");
        }
        List<AdEventRecord> events = ImpressionCacheManager.firstEvents.get("unit-1");
        assertEquals(20, events.size());
        assertEquals("p1", events.get(0).getPlacementId());
    }
}
