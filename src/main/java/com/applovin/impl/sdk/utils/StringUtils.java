package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Text checks and conversions.
 */
public class StringUtils {
    public static boolean isValidString(String text) {
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) return false;
        char first = text.charAt(0);
        int start = (first == '-' || first == '+') ? 1 : 0;
        if (start == text.length()) return false;
        for (int i = start; i < text.length(); i++) {
            if (!Character.isDigit(text.charAt(i))) return false;
        }
        return true;
    }

    /**
     * The number the text holds, or 0.
     */
    public static int parseInt(String text) {
        return isNumeric(text) ? Integer.parseInt(text) : 0;
    }

    public static String encodeUrlString(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable th) {
            return "";
        }
    }
}
