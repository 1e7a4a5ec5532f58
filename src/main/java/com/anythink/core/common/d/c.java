/*
 * Saves one string per ad unit in the preferences file anythink_unit_values, keyed by the unit id,
 * through a single shared instance.
 */
package com.anythink.core.common.d;

import android.content.Context;

import com.anythink.core.common.util.PrefUtil;

/**
 * Keeps a value for each ad unit in the preferences.
 */
public final class c {

    static final String PREFS = "anythink_unit_values";
    private static c instance;
    private final Context context;

    private c(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized c a(Context context) {
        if (instance == null) {
            instance = new c(context);
        }
        return instance;
    }

    /**
     * A second call for the same unit replaces its earlier value.
     */
    public void a(String unitId, String value) {
        PrefUtil.putString(context, PREFS, unitId, value);
    }
}
