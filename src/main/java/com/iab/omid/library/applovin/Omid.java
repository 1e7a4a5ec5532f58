package com.iab.omid.library.applovin;

import android.content.Context;

/**
 * The bundled measurement library's entry: it is activated once with the app's context.
 */
public final class Omid {
    private static final String VERSION = "1.3.0-applovin";
    private static volatile boolean active;
    private static Context applicationContext;

    private Omid() {
    }

    public static void activate(Context context) {
        com.iab.omid.library.applovin.d.e.a(context, "Application Context cannot be null");
        com.iab.omid.library.applovin.d.b.a(context.getApplicationContext());
        applicationContext = context.getApplicationContext();
        active = true;
    }

    public static boolean isActive() {
        return active;
    }

    /**
     * The app's context, for the web views of native sessions.
     */
    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static String getVersion() {
        return VERSION;
    }
}
