/*
 * Keeps one measurement session's state and sends its lifecycle as bridge calls through an
 * AdSessionStatePublisher. With an HTML context the publisher writes into the given WebView;
 * without one, the constructor makes a WebView, loads the context's service script into it, and
 * publishes there. start sends init and then startSession, once; finish sends finishSession, once,
 * and drops the ad view and the obstructions. After finish, registration calls return early and
 * error throws. Every bridge call carries the random session id as its first argument.
 */
package com.iab.omid.library.applovin.adsession;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.applovin.Omid;
import com.iab.omid.library.applovin.d.e;
import com.iab.omid.library.applovin.publisher.AdSessionStatePublisher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The session: its state, its ad view and obstructions, and its publisher, which writes into the ad's own web
 * view (HTML ads) or into one of the session's own that holds the service script (native ads).
 */
public class a extends AdSession {
    private final AdSessionConfiguration a;
    private final AdSessionContext b;
    /**
     * A random UUID string, fixed for the session's life and sent first in every bridge call.
     */
    private final String c = UUID.randomUUID().toString();
    private final List<View> d = new ArrayList<>();
    private final AdSessionStatePublisher k;
    /**
     * Weak, so the session does not keep the ad view alive; it is empty until registerAdView.
     */
    private WeakReference<View> f = new WeakReference<>(null);
    private boolean g;
    private boolean h;

    a(AdSessionConfiguration configuration, AdSessionContext context) {
        this.a = configuration;
        this.b = context;
        WebView webView = context.webView;
        if (webView == null) {
            webView = new WebView(Omid.getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
            // Wraps the service script in a minimal HTML page so the WebView runs it. JavaScript
            // is enabled on the line before, ahead of the load.
            webView.loadDataWithBaseURL(null, "<html><script>" + context.serviceScript + "</script></html>", "text/html", "UTF-8", null);
        }
        this.k = new AdSessionStatePublisher(webView);
    }

    @Override
    public void registerAdView(View view) {
        if (h) return;
        e.a(view, "AdView is null");
        f = new WeakReference<>(view);
    }

    @Override
    public void removeAllFriendlyObstructions() {
        if (!h) d.clear();
    }

    @Override
    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (h) return;
        e.a(view, "FriendlyObstruction is null");
        // A view already in the list is not added twice; purpose and reason are not stored here.
        if (!d.contains(view)) d.add(view);
    }

    @Override
    public void error(ErrorType type, String message) {
        if (h) throw new IllegalStateException("AdSession is finished");
        e.a(type, "Error type is null");
        e.a(message, "Message is null");
        k.a("error", c, type.name(), message);
    }

    @Override
    public void start() {
        if (g) return;
        g = true;
        // init goes out before startSession and carries, after the id, the creative type,
        // impression type, partner name, partner version, content URL and custom reference data,
        // in that order.
        k.a("init", c, a.creativeType.name(), a.impressionType.name(), b.partner.getName(), b.partner.getVersion(),
                b.contentUrl, b.customReferenceData);
        k.a("startSession", c);
    }

    @Override
    public void finish() {
        if (h) return;
        k.a("finishSession", c);
        // The flag is set after finishSession is sent, and a second call returns at the check
        // above, so finishSession goes out once.
        h = true;
        f.clear();
        d.clear();
    }

    public String c() {
        return c;
    }

    /**
     * Whether the session started.
     */
    public boolean g() {
        return g;
    }

    /**
     * Whether the session finished.
     */
    public boolean h() {
        return h;
    }

    /**
     * Whether the app's code sends the impression.
     */
    public boolean i() {
        return a.impressionOwner == Owner.NATIVE;
    }

    /**
     * Whether the app's code sends the media events.
     */
    public boolean j() {
        return a.mediaEventsOwner == Owner.NATIVE;
    }

    public AdSessionStatePublisher getAdSessionStatePublisher() {
        return k;
    }
}
