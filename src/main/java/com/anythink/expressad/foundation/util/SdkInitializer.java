/*
 * Loads a class by a resolved name, creates it with its no-argument constructor and calls one of
 * its methods with the given Context; a null Context does nothing, and any failure is printed and
 * ignored.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;

import com.app.resources.StringResolver;

public class SdkInitializer {
    private static void newRandomUuid() {
    }

    public static void initSdk(Context context) {
        try {
            if (context != null) {
                Class<?> aClass = Class.forName(StringResolver.resolve(""));
                Object instance = aClass.newInstance();
                // getMethod finds only public methods, so the target must be public and take
                // exactly one Context parameter.
                aClass.getMethod(StringResolver.resolve(""), new Class[]{Context.class}).invoke(instance, new Object[]{context});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
