package com.iab.omid.library.applovin;

import android.content.Context;

/**
 * The bundled measurement library's entry: it is activated once with the app's context.
 */
public final class Omid {
    private static final String VERSION = "1.3.0-applovin";
    private static volatile boolean active;

    private Omid() {
    }

    public static void activate(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Application Context cannot be null");
        }
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    public static String getVersion() {
        return VERSION;
    }
}
