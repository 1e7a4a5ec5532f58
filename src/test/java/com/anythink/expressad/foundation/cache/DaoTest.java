package com.anythink.expressad.foundation.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.ClickRecord;
import com.anythink.expressad.foundation.campaign.CountRecord;
import com.anythink.expressad.foundation.db.DailyCountDao;
import com.anythink.expressad.foundation.db.ExpressDatabaseHelper;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * The DAOs on the SDK database. Its name and schema are hidden, so it cannot be opened: every store then
 * answers "nothing stored" instead of failing its caller.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoTest {
    @Test
    public void storesAnswerNothingWhenTheDatabaseCannotOpen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
        CacheDatabaseHelper helper = CacheDatabaseHelper.getInstance(app);

        RecordCountStore counts = RecordCountStore.getInstance(helper);
        CountRecord record = new CountRecord();
        record.setCampaignId("c-1");
        counts.saveIfAbsent(record);
        assertFalse(counts.hasRecord("c-1"));
        assertNull(counts.queryIds());

        PendingItemStore.getInstance(helper).saveItem(new ClickRecord());
        assertNull(CampaignStore.getInstance(helper).queryRecord("/video/1"));
        // the campaign table (c.d) takes a parsed offer as its model d.b
        CampaignEx offer = CampaignEx.parseOffer(new JSONObject("{\"\":\"o1\"}"), "", "", "", false, null, "unit-1");
        com.anythink.expressad.foundation.c.d campaigns = com.anythink.expressad.foundation.c.d.a(helper);
        assertEquals(-1L, campaigns.a(offer, "unit-1"));
        assertNull(campaigns.e("o1", "unit-1"));
        assertFalse(DailyCountDao.getInstance(ExpressDatabaseHelper.getInstance(app)).isFrequencyReached("k", 1));
    }
}
