package com.ironsource.mediationsdk.adunit.b;

import com.app.resources.StringResolver;
import com.ironsource.mediationsdk.adunit.adapter.internal.BaseAdAdapter;
import com.ironsource.mediationsdk.adunit.events.AdLifecycleEvents;
import com.ironsource.mediationsdk.adunit.events.EventNames;
import com.ironsource.mediationsdk.adunit.events.EventSink;
import com.ironsource.mediationsdk.adunit.events.LoadEvents;
import com.ironsource.mediationsdk.adunit.events.PlaybackEvents;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.logger.IronSourceLogger;
import com.ironsource.mediationsdk.logger.IronSourceLoggerManager;
import com.ironsource.mediationsdk.model.NetworkSettings;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad unit manager: a load goes down the waterfall of networks until one loads, a show shows the loaded
 * ad within the placement's capping, and each event of its instances is logged, an opened ad also told to
 * the impression listeners.
 */
public abstract class d implements EventSink {
    public final a h_3;
    public final LoadEvents f_3;
    public final AdLifecycleEvents c_3;
    public final PlaybackEvents d_3;
    public final b e;
    private final Set<ImpressionDataListener> a;
    private int b;
    private com.ironsource.mediationsdk.adunit.c.b g;
    private int i;
    private long j;

    protected d(a settings, Set<ImpressionDataListener> impressionDataListeners) {
        this.h_3 = settings;
        this.a = impressionDataListeners;
        this.f_3 = new LoadEvents(this);
        this.c_3 = new AdLifecycleEvents(this);
        this.d_3 = new PlaybackEvents(this);
        this.e = new b(settings.a);
    }

    public abstract com.ironsource.mediationsdk.adunit.c.b a(NetworkSettings networkSettings, BaseAdAdapter adapter, int position);

    // Loads an ad, from the first network on.
    public final void a() {
        b = 0;
        g = null;
        f();
    }

    private void f() {
        int networks = h_3.d.size();
        if (h_3.e > 0) {
            networks = Math.min(networks, h_3.e);
        }
        if (b >= networks) {
            e.a(new IronSourceError(509, "No ad loaded by " + networks + " networks"));
            return;
        }
        NetworkSettings settings = h_3.d.get(b);
        a(settings, settings.getAdapter(), b++).a();
    }

    public final void a(com.ironsource.mediationsdk.adunit.c.b instance) {
        g = instance;
        c_3.reportReady(instance.a.i.getProviderName());
    }

    public final void a(com.ironsource.mediationsdk.adunit.c.b instance, int code, String message) {
        f();
    }

    public final boolean b() {
        return g != null;
    }

    // Shows the loaded ad unless none is loaded or the placement's capping is reached.
    public final void c() {
        long now = System.currentTimeMillis();
        if (g == null) {
            c_3.reportFail("No ad loaded");
        } else if ((h_3.g > 0 && i >= h_3.g) || (i > 0 && now - j < h_3.h)) {
            c_3.reportFail("Placement capped");
        } else {
            i++;
            j = now;
            com.ironsource.mediationsdk.adunit.c.b shown = g;
            g = null;
            shown.b();
        }
    }

    @Override
    public void onEvent(EventNames name, Map<String, Object> data) {
        IronSourceLoggerManager.getLogger().log(IronSourceLogger.IronSourceTag.INTERNAL,
                h_3.a + " " + name + " " + data, 0);
        if (name == EventNames.OPEN) {
            JSONObject impression = new JSONObject(data);
            try {
                impression.put(StringResolver.resolve(""), h_3.a.toString());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
            for (ImpressionDataListener listener : a) {
                listener.onImpressionSuccess(impression);
            }
        }
    }
}
