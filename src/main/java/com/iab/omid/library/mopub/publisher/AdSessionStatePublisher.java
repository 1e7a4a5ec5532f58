package com.iab.omid.library.mopub.publisher;

import android.webkit.WebView;

import com.iab.omid.library.mopub.b.e;

/** Tells a session's state to the measurement script in its WebView, and keeps when each event went. */
public final class AdSessionStatePublisher {
    private final WebView a;
    private Long b;
    private Long c;

    public AdSessionStatePublisher(WebView webView) {
        this.a = webView;
    }

    // The app went to the foreground or the background.
    public final void a(boolean foreground) {
        e.a().c(a, foreground ? "foregrounded" : "backgrounded");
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
