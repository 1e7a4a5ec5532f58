/*
 * Null-tolerant text checks: whether text is present or is a signed whole number, a number parse
 * that falls back to 0, UTF-8 URL encoding, and styled text that applies colour, size and style to
 * the whole string.
 */
package com.applovin.impl.sdk.utils;

import android.text.TextUtils;

import java.net.URLEncoder;

/**
 * Text checks and conversions.
 */
public class StringUtils {
    public static boolean isValidString(String text) {
        // Null and "" are invalid, but whitespace such as " " counts as valid.
        return !TextUtils.isEmpty(text);
    }

    public static boolean isNumeric(String text) {
        if (TextUtils.isEmpty(text)) return false;
        char first = text.charAt(0);
        // One leading sign is allowed, and a sign on its own is rejected: "+5" and "-12" pass, "-"
        // and "1.5" fail.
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
            // Spaces become "+" and reserved characters are percent-escaped, e.g. "a b&c" becomes
            // "a+b%26c"; null text throws and gives "".
            return URLEncoder.encode(text, "UTF-8");
        } catch (Throwable th) {
            return "";
        }
    }

    // Styled text of the mediation debugger's rows

    public static android.text.SpannedString createSpannedString(String text, int color, int sizeSp, int typefaceStyle) {
        android.text.SpannableString spannable = new android.text.SpannableString(text != null ? text : "");
        int end = spannable.length();
        spannable.setSpan(new android.text.style.ForegroundColorSpan(color), 0, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The true flag makes the size count in density-independent pixels, and each span covers
        // the whole text.
        spannable.setSpan(new android.text.style.AbsoluteSizeSpan(sizeSp, true), 0, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new android.text.style.StyleSpan(typefaceStyle), 0, end, android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new android.text.SpannedString(spannable);
    }

    public static android.text.SpannedString createListItemDetailSpannedString(String text, int color) {
        return createSpannedString(text, color, 16, android.graphics.Typeface.NORMAL);
    }

    public static android.text.SpannedString createListItemDetailSubSpannedString(String text, int color) {
        return createSpannedString(text, color, 12, android.graphics.Typeface.NORMAL);
    }
}
