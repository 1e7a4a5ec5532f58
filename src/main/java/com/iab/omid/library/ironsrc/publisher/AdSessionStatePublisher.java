package com.iab.omid.library.ironsrc.publisher;

import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.iab.omid.library.ironsrc.adsession.AdSessionConfiguration;
import com.iab.omid.library.ironsrc.b.e;

import org.json.JSONObject;

/** Tells a session's state to the measurement script in its WebView, and keeps when each event went. */
public final class AdSessionStatePublisher {
    private final WebView a;
    private Long b;
    private Long c;

    public AdSessionStatePublisher(WebView webView) {
        this.a = webView;
    }

    // Session start: its id and configuration.
    public final void a(String sessionId, AdSessionConfiguration configuration) {
        JSONObject settings = new JSONObject();
        com.iab.omid.library.ironsrc.d.b.a(settings, StringResolver.resolve(""), configuration.c);
        com.iab.omid.library.ironsrc.d.b.a(settings, StringResolver.resolve(""), configuration.d);
        com.iab.omid.library.ironsrc.d.b.a(settings, StringResolver.resolve(""), configuration.a);
        com.iab.omid.library.ironsrc.d.b.a(settings, StringResolver.resolve(""), configuration.b);
        e.a().a(a, sessionId, settings, com.iab.omid.library.ironsrc.d.a.d(), new JSONObject());
    }

    public final void b() {
        c = System.currentTimeMillis();
        e.a().b(a, StringResolver.resolve(""));
    }

    public final void c(String sessionId) {
        b = System.currentTimeMillis();
        e.a().b(a, StringResolver.resolve(""));
    }

    public final void a() {
        e.a().b(a);
    }

    // When the impression went, or null.
    public final Long c() {
        return b;
    }

    // When the loaded event went, or null.
    public final Long d() {
        return c;
    }
}
