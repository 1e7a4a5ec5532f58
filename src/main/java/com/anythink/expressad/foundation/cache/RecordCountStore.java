/*
 * Wraps the c.j DAO in one process-wide store. The first getInstance call builds the DAO from its
 * helper; later calls return that same store and ignore their helper argument. Each method passes
 * straight through to the matching DAO call.
 */
package com.anythink.expressad.foundation.cache;

import com.anythink.expressad.foundation.c.j;
import com.anythink.expressad.foundation.campaign.CountRecord;

/** c.j under the readable names its callers use. */
public final class RecordCountStore {
    private static RecordCountStore instance;
    private final j dao;

    private RecordCountStore(j dao) {
        this.dao = dao;
    }

    /**
     * Being synchronized stops two first calls from building two stores.
     */
    public static synchronized RecordCountStore getInstance(CacheDatabaseHelper helper) {
        if (instance == null) {
            instance = new RecordCountStore(j.a(helper));
        }
        return instance;
    }

    public boolean hasRecord(String key) {
        return dao.a(key);
    }

    public void saveIfAbsent(CountRecord record) {
        dao.a(record);
    }

    public long[] queryIds() {
        return dao.c();
    }

    // video: one more showing of the campaign
    public void incrementCount(String key) {
        dao.b(key);
    }
}
