/*
 * Treats null and zero-length strings as empty; a string of only whitespace counts as not empty.
 */
package com.anythink.expressad.foundation.util;

public final class StringUtil {
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }
}
