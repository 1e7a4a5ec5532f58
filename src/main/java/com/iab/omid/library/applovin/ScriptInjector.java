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
        com.iab.omid.library.applovin.d.e.a(script, "Script content is null or empty");
        com.iab.omid.library.applovin.d.e.a(html, "HTML is null or empty");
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
