package com.app.resources;

public final class TextAffixes {

    private TextAffixes() {
    }

    /** Whether text starts with prefix; bit 2 of the mask means ignoreCase was left to its default (false). */
    public static boolean hasAffix(String text, String prefix, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return ignoreCase ? text.regionMatches(true, 0, prefix, 0, prefix.length()) : text.startsWith(prefix);
    }
}
