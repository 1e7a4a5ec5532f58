package com.iab.omid.library.applovin.adsession;

import android.view.View;
import android.webkit.WebView;

import com.iab.omid.library.applovin.Omid;

import org.json.JSONArray;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A measurement session for one ad. Its events are published, as calls of the measurement bridge, into the
 * session's web view: the ad's own for HTML ads, one of its own (with the service script) for native ads.
 * Call it on the main thread.
 */
public final class AdSession {
    final AdSessionConfiguration configuration;
    private final AdSessionContext context;
    private final String id = UUID.randomUUID().toString();
    private final List<View> obstructions = new ArrayList<>();
    private WeakReference<View> adView = new WeakReference<>(null);
    private WebView webView;
    private boolean started;
    private boolean finished;

    private AdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        this.configuration = configuration;
        this.context = context;
    }

    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) {
        if (!Omid.isActive()) {
            throw new IllegalStateException("Method called before OM SDK activation");
        }
        if (configuration == null || context == null) {
            throw new IllegalArgumentException("Configuration and context are required");
        }
        return new AdSession(configuration, context);
    }

    public void registerAdView(View view) {
        if (finished) return;
        adView = new WeakReference<>(view);
    }

    public void removeAllFriendlyObstructions() {
        if (finished) return;
        obstructions.clear();
    }

    public void addFriendlyObstruction(View view, FriendlyObstructionPurpose purpose, String reason) {
        if (finished) return;
        if (view == null) throw new IllegalArgumentException("Obstruction view is null");
        if (!obstructions.contains(view)) obstructions.add(view);
    }

    public void start() {
        if (started) return;
        started = true;
        if (context.webView != null) {
            webView = context.webView;
        } else {
            webView = new WebView(Omid.getApplicationContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.loadDataWithBaseURL(null, "<html><script>" + context.serviceScript + "</script></html>", "text/html", "UTF-8", null);
        }
        publish("init", id, configuration.creativeType.name(), configuration.impressionType.name(), context.partner.getName(),
                context.partner.getVersion(), context.contentUrl, context.customReferenceData);
        publish("startSession", id);
    }

    public void error(ErrorType type, String message) {
        if (finished) throw new IllegalStateException("AdSession is finished");
        publish("error", id, type.name(), message);
    }

    public void finish() {
        if (finished) return;
        publish("finishSession", id);
        finished = true;
        webView = null;
    }

    /**
     * Publishes an event: a bridge call with the session's id first, into the session's web view.
     */
    public void publish(String event, Object... args) {
        if (!started || finished || webView == null) {
            throw new IllegalStateException("AdSession is not started or is finished");
        }
        JSONArray arguments = new JSONArray();
        for (Object arg : args) arguments.put(arg);
        String call = "omidBridge." + event + ".apply(null, " + arguments + ");";
        webView.evaluateJavascript(call, null);
    }
}
