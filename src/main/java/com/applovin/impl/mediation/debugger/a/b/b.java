package com.applovin.impl.mediation.debugger.a.b;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.adapter.MaxAdapter;

import org.json.JSONObject;

/**
 * A mediated network as the debugger shows it: what the server says of it, and what the app holds of it (its adapter,
 * found by class name, and the versions the adapter reports).
 */
public class b implements Comparable<b> {
    private final l s;
    private final String b;
    private final String c;
    private final String d;
    private final String e;
    private final b_2 f;
    private final MaxAdapter g;

    public b(JSONObject json, l sdk) {
        this.s = sdk;
        this.b = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.c = JsonUtils.getString(json, StringResolver.resolve(""), b);
        this.d = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.e = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.f = b_2.values()[Math.max(0, Math.min(2, JsonUtils.getInt(json, StringResolver.resolve(""), 0)))];
        this.g = com.applovin.impl.mediation.c.c.b(d, sdk);
    }

    /**
     * The network's key.
     */
    public String m() {
        return b;
    }

    /**
     * How complete the network's integration is.
     */
    public a a() {
        if (g == null) return a.a;
        return d() && !f() ? a.b : a.c;
    }

    /**
     * How the live test shows the network's ads.
     */
    public b_2 c() {
        return f;
    }

    /**
     * Whether the network's SDK is in the app.
     */
    public boolean d() {
        return StringUtils.isValidString(j());
    }

    /**
     * Whether the network's adapter is in the app.
     */
    public boolean e() {
        return g != null;
    }

    /**
     * Whether a newer adapter is out.
     */
    public boolean f() {
        return e() && StringUtils.isValidString(e) && !e.equals(k());
    }

    /**
     * The adapter's class, which names the network in test mode.
     */
    public String h() {
        return d;
    }

    public String i() {
        return c;
    }

    public String j() {
        return g != null ? g.getSdkVersion() : "";
    }

    public String k() {
        return g != null ? g.getAdapterVersion() : "";
    }

    public String l() {
        return e;
    }

    /**
     * The network's icon, 0 for none.
     */
    public int o() {
        return 0;
    }

    public l v() {
        return s;
    }

    @Override
    public int compareTo(b other) {
        return c.compareToIgnoreCase(other.c);
    }

    @Override
    public String toString() {
        return "MediatedNetwork{name=" + b + ", adapter=" + d + "}";
    }

    /**
     * The integration: missing (no adapter), complete, incomplete (no SDK, or an older adapter).
     */
    public enum a {
        a, b, c
    }

    /**
     * The live test: none, test mode, several ads at once.
     */
    public enum b_2 {
        a, d, e
    }
}
