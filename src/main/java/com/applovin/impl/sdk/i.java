package com.applovin.impl.sdk;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Flags the app sets for the SDK in its own preferences (real-time bidding, precaching, ad review), and the
 * preferences file they live in.
 */
public class i {
    private static final a b = new a("rtb_enabled");
    private static final a c = new a("precache_enabled");
    private static final a d = new a("adreview_enabled");

    public static a a() {
        return c;
    }

    public static a b() {
        return b;
    }

    public static a c() {
        return d;
    }

    /**
     * The flags that are set, as text.
     */
    public static String a(Context context) {
        return b.a() + "=" + b.b(context) + ", " + c.a() + "=" + c.b(context) + ", " + d.a() + "=" + d.b(context);
    }

    private static SharedPreferences d(Context context) {
        return context.getSharedPreferences("com.applovin.sdk.flags", Context.MODE_PRIVATE);
    }

    public static class a {
        private final String a;

        a(String name) {
            this.a = name;
        }

        public String a() {
            return a;
        }

        /**
         * The flag, or null when the app has not set it.
         */
        public Boolean a(Context context) {
            SharedPreferences preferences = d(context);
            return preferences.contains(a) ? preferences.getBoolean(a, false) : null;
        }

        public String b(Context context) {
            Boolean value = a(context);
            return value != null ? value.toString() : "unset";
        }
    }
}
