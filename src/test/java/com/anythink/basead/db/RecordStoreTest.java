package com.anythink.basead.db;

import static org.junit.Assert.assertNull;

import com.anythink.basead.model.CacheEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordStoreTest {

    /** The database name and its SQL are hidden: the store cannot open its table, so it keeps nothing. */
    @Test
    public void storeKeepsNothingWithoutItsHiddenTable() {
        RecordStore store = RecordStore.getInstance(RuntimeEnvironment.getApplication());
        CacheEntry entry = new CacheEntry();
        entry.key = "k";
        entry.value = "v";
        store.save(entry);
        assertNull(store.load("k"));
    }
}
