package com.anythink.expressad.foundation.campaign;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Report lines: the unit id plainly, then the URL-encoded fields (the hidden charset name encodes them as ""). */
@RunWith(RobolectricTestRunner.class)
public class TrackingRecordTest {
    @Test
    public void serializedLineCarriesTheUnitId() {
        TrackingRecord record = new TrackingRecord("unit-1", "a b", "label", "desc");
        assertEquals("unit-1", TrackingRecord.serializeRecord(record));
    }
}
