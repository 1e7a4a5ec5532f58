package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.KeyValueStore;

/** A stored kind of event: its table and the retry count it keeps in the SDK's key-value store ({@code d.o} under its own names). */
public abstract class EventStore2 extends com.bytedance.sdk.openadsdk.d.o {

    protected final KeyValueStore keyValueStore;

    public EventStore2(Context context) {
        super(context);
        keyValueStore = KeyValueStore.getInstance(context);
    }

    public abstract void saveRetryCount(int count);

    public abstract int getRetryCount();

    public abstract String getTableName();

    @Override
    public void a(int retryCount) {
        saveRetryCount(retryCount);
    }

    @Override
    public int b() {
        return getRetryCount();
    }

    @Override
    public String c() {
        return getTableName();
    }
}
