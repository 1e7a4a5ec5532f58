/*
 * A lazily created singleton that reads the manufacturer, model, OS name, release and API level
 * once, at construction. b() drops the instance, so the next a(context) reads them again.
 */
package com.ironsource.sdk.utils;

import android.content.Context;
import android.os.Build;

/** Device facts reported with each event, and the SDK version. */
public final class a {

    private static a f;

    public String a;
    public String b;
    public String c;
    public String d;
    public Object e;

    private a() {
        a = Build.MANUFACTURER;
        b = Build.MODEL;
        c = "android";
        d = Build.VERSION.RELEASE;
        e = Build.VERSION.SDK_INT;
    }

    public static synchronized a a(Context context) {
        if (f == null) {
            f = new a();
        }
        return f;
    }

    public static String a() {
        // The SDK version is a constant string here.
        return "5.0";
    }

    public static synchronized void b() {
        f = null;
    }
}
