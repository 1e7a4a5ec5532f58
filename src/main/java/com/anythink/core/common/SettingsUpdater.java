package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.CrashHandler;

/**
 * Applies newly downloaded app settings to what read them at start: the crash capture follows its switch.
 */
public final class SettingsUpdater {

    private static SettingsUpdater instance;
    private final Context context;

    private SettingsUpdater(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized SettingsUpdater getInstance(Context context) {
        if (instance == null) {
            instance = new SettingsUpdater(context);
        }
        return instance;
    }

    public void update(SettingsConfig settings) {
        if (settings != null && settings.getStatus() != 0) {
            CrashHandler.getInstance(context).install();
        }
    }
}
