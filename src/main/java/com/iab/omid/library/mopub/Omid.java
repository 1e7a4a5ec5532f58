package com.iab.omid.library.mopub;

import android.content.Context;

/** The OM SDK's entry: it is activated once with the app context before any session is made. */
public final class Omid {

    private static boolean a;

    private Omid() {
    }

    public static String getVersion() {
        return "1.3.0";
    }

    public static boolean isActive() {
        return a;
    }

    public static void activate(Context context) {
        com.iab.omid.library.mopub.d.e.a(context, "Application Context cannot be null");
        if (!a) {
            a = true;
            com.iab.omid.library.mopub.d.b.a(context.getApplicationContext());
        }
    }
}
