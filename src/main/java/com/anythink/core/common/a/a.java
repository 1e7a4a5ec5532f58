package com.anythink.core.common.a;

import android.content.Context;

import com.anythink.core.common.cache.ConfigStore;

/**
 * Short-named twin of {@link ConfigStore}: b() forgets a stored bid record.
 */
public final class a {

    private static final a instance = new a();

    private a() {
    }

    public static a a() {
        return instance;
    }

    public void b(Context context, String key) {
        ConfigStore.getInstance().remove(context, key);
    }
}
