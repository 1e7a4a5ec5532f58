package com.iab.omid.library.applovin.publisher;

import android.webkit.WebView;

import com.iab.omid.library.applovin.adsession.AdEvents;
import com.iab.omid.library.applovin.adsession.media.MediaEvents;

import org.json.JSONArray;

/**
 * Publishes a session's state into its web view, as calls of the measurement bridge, and holds the session's
 * ad events and media events once they are made.
 */
public class AdSessionStatePublisher {
    private final WebView a;
    private AdEvents b;
    private MediaEvents c;

    public AdSessionStatePublisher(WebView webView) {
        this.a = webView;
    }

    public AdEvents c() {
        return b;
    }

    public MediaEvents d() {
        return c;
    }

    public void a(AdEvents events) {
        this.b = events;
    }

    public void a(MediaEvents events) {
        this.c = events;
    }

    /**
     * Calls the bridge function with the arguments.
     */
    public void a(String function, Object... args) {
        JSONArray arguments = new JSONArray();
        for (Object arg : args) arguments.put(arg);
        a.evaluateJavascript("omidBridge." + function + ".apply(null, " + arguments + ");", null);
    }
}
