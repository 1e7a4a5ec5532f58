package com.anythink.core.c;

import android.content.Context;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;

/**
 * Short-named twin of {@link CacheManager}: the app settings as the short-named {@link a}, built from the same
 * downloaded JSON; with no settings yet, the defaults.
 */
public final class b {

    private static b instance;
    private final Context context;

    private b(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized b a(Context context) {
        if (instance == null) {
            instance = new b(context);
        }
        return instance;
    }

    public a b(String appId) {
        SettingsConfig settings = CacheManager.getInstance(context).loadEntry(appId);
        a config = settings != null ? a.e(settings.getJson()) : null;
        if (config == null) {
            config = new a();
            config.I();
            config.K();
            config.Q();
            config.T();
            config.V();
            config.Y();
            config.aa();
            config.l();
            config.p();
            config.r();
            config.x();
        }
        return config;
    }
}
