package com.iab.omid.library.applovin;

import java.util.Locale;

/**
 * Puts the measurement script into an ad's HTML: after the opening head tag, else after the opening html tag,
 * else in front of it all.
 */
public final class ScriptInjector {
    private ScriptInjector() {
    }

    public static String injectScriptContentIntoHtml(String script, String html) {
        if (script == null || script.isEmpty()) {
            throw new IllegalArgumentException("Script content is empty");
        }
        if (html == null || html.isEmpty()) {
            throw new IllegalArgumentException("HTML is empty");
        }
        String tag = "<script type=\"text/javascript\">" + script + "</script>";
        String lower = html.toLowerCase(Locale.US);
        for (String opening : new String[]{"<head", "<html"}) {
            int start = lower.indexOf(opening);
            if (start >= 0) {
                int end = lower.indexOf('>', start);
                if (end >= 0) {
                    return html.substring(0, end + 1) + tag + html.substring(end + 1);
                }
            }
        }
        return tag + html;
    }
}
