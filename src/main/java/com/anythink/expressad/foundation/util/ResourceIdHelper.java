/*
 * Resolves an Android resource id by name and type. It prefers the package name held by AppContext
 * and falls back to the Context's own package. An empty package name, a null Context or any
 * exception gives -1.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;

import com.anythink.expressad.foundation.init.AppContext;
import com.app.resources.StringResolver;

public final class ResourceIdHelper {
    /**
     * The error value of getResourceId; a name that simply does not exist gives 0 from
     * getIdentifier instead.
     */
    public static final int invalidId = -1;
    public static final String CONST_A = StringResolver.resolve("");
    public static final String CONST_B =StringResolver.resolve("");

    public static final String CONST_C = StringResolver.resolve("");

    public static final String CONST_D = StringResolver.resolve("");

    public static final String CONST_E =StringResolver.resolve("");

    public static final String CONST_F =  StringResolver.resolve("");


    private static final String tag = StringResolver.resolve("");

    /**
     * An exception from AppContext is logged and treated as an empty package name, which triggers
     * the Context fallback. With a package and a Context, the result is whatever getIdentifier
     * returns, which is 0 for an unknown name.
     */
    public static int getResourceId(Context context, String str, String str2) {
        int i = -1;
        try {
            String packageName = "";
            try {
                packageName = AppContext.getInstance().getPackageName();
            } catch (Exception e) {
                Logger2.warn(tag, StringResolver.resolve("") + String.valueOf(str));
            }
            if (StringUtil.isEmpty(packageName) && context != null) {
                packageName = context.getPackageName();
            }
            if (StringUtil.isEmpty(packageName)) {
                return -1;
            }
            if (context != null) {
                i = context.getResources().getIdentifier(str, str2, packageName);
            }
            return i;
        } catch (Exception e) {
            Logger2.warn(tag, StringResolver.resolve("") + String.valueOf(str));
            return -1;
        }
    }
}
