/*
 * Returns true only when a dimension resource, looked up by resolved name, type and package, has a
 * pixel size above zero; a null Context, a missing resource or any other error gives false.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.res.Resources;

import com.app.resources.StringResolver;

public class DimensionChecker {
    private static String tag = StringResolver.resolve("");

    private static boolean hasPositiveDimension(Context context) {
        if (context == null) {
            return false;
        }
        try {
            Resources resources = context.getResources();
            // An unknown name gives identifier 0, for which getDimensionPixelSize throws, so a
            // missing resource lands in the catch and returns false.
            if (resources.getDimensionPixelSize(resources.getIdentifier(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))) > 0) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            Logger2.error(tag, th.getMessage(), th);
            return false;
        }
    }
}
