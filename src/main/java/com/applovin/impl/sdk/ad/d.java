package com.applovin.impl.sdk.ad;

import com.app.resources.StringResolver;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An ad zone: its id, and the format, size and type the server's replies gave it (an interstitial of the
 * regular type until they say otherwise).
 */
public class d {
    private static final Map<String, d> a = new ConcurrentHashMap<>();

    private final String b;
    private volatile boolean c;

    private d(String id) {
        this.b = id;
    }

    public static d a(String id) {
        d zone = a.get(id);
        if (zone == null) {
            zone = new d(id);
            d known = a.putIfAbsent(id, zone);
            if (known != null) zone = known;
        }
        return zone;
    }

    /**
     * Learns the zones a reply lists (each with its id and whether it is incentivized).
     */
    public static void a(JSONObject response) {
        JSONArray zones = response != null ? response.optJSONArray(StringResolver.resolve("")) : null;
        if (zones == null) return;
        for (int i = 0; i < zones.length(); i++) {
            JSONObject zone = zones.optJSONObject(i);
            if (zone != null && zone.has(StringResolver.resolve(""))) {
                a(zone.optString(StringResolver.resolve(""))).c = zone.optBoolean(StringResolver.resolve(""));
            }
        }
    }

    public String a() {
        return b;
    }

    public MaxAdFormat b() {
        return c ? MaxAdFormat.REWARDED : MaxAdFormat.INTERSTITIAL;
    }

    public AppLovinAdSize c() {
        return AppLovinAdSize.INTERSTITIAL;
    }

    public AppLovinAdType d() {
        return c ? AppLovinAdType.INCENTIVIZED : AppLovinAdType.REGULAR;
    }

    /**
     * Whether the zone is incentivized.
     */
    public boolean e() {
        return c;
    }

    @Override
    public String toString() {
        return "AdZone{id=" + b + "}";
    }
}
