package com.anythink.expressad.foundation.cache;

import com.anythink.expressad.foundation.c.i;
import com.anythink.expressad.foundation.campaign.ClickRecord;

/** c.i under the readable names its callers use. */
public final class PendingItemStore {
    private static PendingItemStore instance;
    private final i dao;

    private PendingItemStore(i dao) {
        this.dao = dao;
    }

    public static synchronized PendingItemStore getInstance(CacheDatabaseHelper helper) {
        if (instance == null) {
            instance = new PendingItemStore(i.a(helper));
        }
        return instance;
    }

    public void saveItem(ClickRecord record) {
        dao.a(record);
    }

    // reward: drops the unit's records older than a day
    public void deleteExpired(String unitId) {
        dao.a(unitId);
    }
}
