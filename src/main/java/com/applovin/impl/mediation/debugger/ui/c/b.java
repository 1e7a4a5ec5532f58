/*
 * Lays out one network's detail screen in three sections (integration, settings, test), built from
 * the network g in c(). The constructor runs c(), and c() can be called again to rebuild. Section
 * count and header titles come from enum a and the rows from f, so f must hold one list per
 * constant of a, in the same order.
 */
package com.applovin.impl.mediation.debugger.ui.c;

import android.content.Context;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c;
import com.applovin.impl.mediation.debugger.ui.d.d;
import com.applovin.impl.mediation.debugger.ui.d.e;

import java.util.ArrayList;
import java.util.List;

/**
 * A network's detail list: its integration (SDK and adapter versions), the app's settings it relies on, and its test.
 */
public class b extends d {
    private final com.applovin.impl.mediation.debugger.a.b.b g;
    private final List<List<c>> f = new ArrayList<>();

    public b(com.applovin.impl.mediation.debugger.a.b.b network, Context context) {
        super(context);
        this.g = network;
        c();
    }

    public com.applovin.impl.mediation.debugger.a.b.b a() {
        return g;
    }

    /**
     * Builds the rows again from the network.
     */
    public void c() {
        // Clearing first keeps a rebuild from appending a second set of three sections.
        f.clear();
        List<c> integration = new ArrayList<>();
        integration.add(row("SDK", g.d() ? g.j() : "Not found", false));
        integration.add(row("Adapter", g.e() ? g.k() : "Not found", false));
        // The latest-adapter row appears only when g.f() is true, so the integration section has
        // two or three rows.
        if (g.f()) integration.add(row("Latest adapter", g.l(), false));
        f.add(integration);
        List<c> settings = new ArrayList<>();
        settings.add(new com.applovin.impl.mediation.debugger.ui.b.a.b(com.applovin.impl.sdk.i.a(), true, c_3));
        f.add(settings);
        List<c> test = new ArrayList<>();
        // The test row is clickable only when g.e() is true, the same check that picks the adapter
        // version over "Not found".
        test.add(row("Test ads", g.c().name(), g.e()));
        f.add(test);
        notifyDataSetChanged();
    }

    private c row(String title, String detail, boolean clickable) {
        // A null detail becomes an empty SpannedString.
        return new c.a(c.b.d).a(title).b(new SpannedString(detail != null ? detail : "")).a(clickable).a();
    }

    @Override
    public int b() {
        return a.values().length;
    }

    @Override
    public int a(int section) {
        return f.get(section).size();
    }

    @Override
    public c b(int section) {
        return new e(a.values()[section].name());
    }

    @Override
    public List<c> c(int section) {
        return f.get(section);
    }

    /**
     * The sections: integration, settings, test.
     */
    public enum a {
        a, b, e
    }
}
