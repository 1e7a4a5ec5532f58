package com.anythink.core.common.cache2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.anythink.core.common.model.DailyRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The DB's name and SQL are hidden: it does not open, and every store answers that nothing is kept. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void storesKeepNothingWhenTheDatabaseDoesNotOpen() {
        DatabaseHelper helper = DatabaseHelper.getInstance(RuntimeEnvironment.getApplication());
        assertNull(helper.getDatabase());
        assertEquals(-1, RecordDao.getInstance(helper).saveEntry("app", "{}", "1"));
        assertEquals(-1, StatsStore.getInstance(helper).saveStatsItem(1, "p", new DailyRecord.Record()));
        assertNull(StatsStore.getInstance(helper).queryStatsSummary("p", "day", "hour"));
    }
}
