/*
 * Lazily created singleton around a RecordStore backed by DatabaseHelper, offering reads, event
 * writes and deletes by key. The constructor builds the store only when SdkInitManager already
 * holds a context. Otherwise each public method builds it on first use from the caller's
 * application context. Deletion also clears a matching preference entry, and the two flag helpers
 * keep a per-name 1/0 marker in preferences.
 */
package com.anythink.core.common.cache;

import android.content.Context;

import com.anythink.core.common.cache2.DatabaseHelper;
import com.anythink.core.common.cache2.RecordStore;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.PrefUtil;
import com.app.resources.strings.StringDecoder;

public final class ConfigStore {

    private static ConfigStore instance;

    private RecordStore store;

    /**
     * If the SDK context is not set yet, store stays null here, and the public methods create it
     * later from the context they receive.
     */
    private ConfigStore() {
        if (SdkInitManager.getInstance().getContext() != null) {
            store = RecordStore.getInstance(DatabaseHelper.getInstance(SdkInitManager.getInstance().getContext()));
        }
    }

    /**
     * Synchronized so that concurrent first calls create a single instance; the store field itself
     * is assigned later without locking.
     */
    public static synchronized ConfigStore getInstance() {
        if (instance == null) {
            instance = new ConfigStore();
        }
        return instance;
    }


    /**
     * Stores 1 under the name plus a fixed suffix. isFlagSet treats any other value, or absence
     * (read as the default 0), as not set.
     */
    private static void setFlag(Context context, String name) {
        PrefUtil.putInt(context, StringDecoder.resolve(""), name + StringDecoder.resolve(""), 1);
    }


    private static boolean isFlagSet(Context context, String name) {
        return (PrefUtil.getInt(context, StringDecoder.resolve(""), name + StringDecoder.resolve(""), 0) == 1);
    }

    public final String getValue(Context context, String key) {
        if (store == null) {
            store = RecordStore.getInstance(DatabaseHelper.getInstance(context.getApplicationContext()));
        }
        return store.getValue(key);
    }

    /**
     * Wraps the arguments in a TrackingRecord and passes it to the store for saving.
     */
    public final void saveEvent(Context context, int type, String key, String name, String value) {
        if (store == null) {
            store = RecordStore.getInstance(DatabaseHelper.getInstance(context.getApplicationContext()));
        }

        TrackingRecord record = new TrackingRecord();
        record.setName(name);
        record.setKey(key);
        record.setType(type);
        record.setData(value);
        store.saveRecord(record);
    }

    public final void remove(Context context, String key) {
        if (store == null) {
            store = RecordStore.getInstance(DatabaseHelper.getInstance(context.getApplicationContext()));
        }

        // The database row and the preference entry are both keyed by the same name, so both are
        // cleared together.
        store.deleteRecord(key);

        PrefUtil.remove(context, StringDecoder.resolve(""), key + StringDecoder.resolve(""));
    }
}
