/*
 * Gives EventStore2 fixed names resolved through StringResolver: a storage key built from twelve
 * fragments, a table name, and a retry count kept in the inherited keyValueStore.
 */
package com.bytedance.sdk.openadsdk.cache;

import android.content.Context;

import com.app.resources.StringResolver;

public class AdStorage extends EventStore2 {

    /**
     * Appends the twelve resolved fragments in order, so reordering or dropping any call yields a
     * different key.
     */
    public static String buildKey() {
        StringBuilder b = new StringBuilder();
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        b.append(StringResolver.resolve(""));
        return b.toString();
    }

    public AdStorage(Context context) {
        super(context);
    }

    @Override
    public void saveRetryCount(int count) {
        // getRetryCount reads the same resolved key, so the two must stay in step for the saved
        // count to be found.
        keyValueStore.putInt(StringResolver.resolve(""), count);
    }

    @Override
    public int getRetryCount() {
        // Returns 0 when no count has been saved yet.
        return keyValueStore.getInt(StringResolver.resolve(""), 0);
    }

    @Override
    public String getTableName() {
        return StringResolver.resolve("");
    }
}
