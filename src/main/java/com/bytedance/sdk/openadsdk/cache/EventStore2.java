package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.KeyValueStore;

/** A stored kind of event: its table and the retry count it keeps in the SDK's key-value store. */
public abstract class EventStore2 {

    protected final KeyValueStore keyValueStore;

    public EventStore2(Context context) {
        keyValueStore = KeyValueStore.getInstance(context);
    }

    public abstract void saveRetryCount(int count);

    public abstract int getRetryCount();

    public abstract String getTableName();
}
