/*
 * Holds the inputs shared by one parse: two JSON objects, a com.applovin.impl.sdk.ad.b value, the
 * sdk, the construction time and a public, growable list of q nodes. The other classes here
 * receive it as their context argument, and j uses h() for one of its named thresholds.
 */
package com.applovin.impl.a;

import com.app.resources.text.StringDecoder;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class e {
    private final JSONObject d;
    private final JSONObject e;
    private final com.applovin.impl.sdk.ad.b f;
    private final com.applovin.impl.sdk.l b;
    /**
     * The field is public and mutable; a() and b() read this same list, so additions made through
     * either are reflected in the count.
     */
    public List<q> a;
    private final long g;

    /**
     * Arrays.asList gives a fixed-size list, and g() returns it as is, so callers cannot add to it
     * or remove from it.
     */
    private static final List<String> c = Arrays.asList(new String[]{
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve(""),
            StringDecoder.resolve("")
    });

    public e(JSONObject json, JSONObject extras, com.applovin.impl.sdk.ad.b adType, com.applovin.impl.sdk.l sdk) {
        b = sdk;
        d = json;
        e = extras;
        f = adType;
        a = new ArrayList<>();
        // Wall-clock milliseconds at construction, returned by f().
        g = System.currentTimeMillis();
    }

    public int a() {
        return a.size();
    }

    public List<q> b() {
        return a;
    }

    public JSONObject c() {
        return d;
    }

    public JSONObject d() {
        return e;
    }

    public com.applovin.impl.sdk.ad.b e() {
        return f;
    }

    public long f() {
        return g;
    }

    public List<String> g() {
        List<String> list = CollectionUtils.explode(JsonUtils.getString(d, StringDecoder.resolve(""), null));
        // Falls back to the four defaults whenever explode yields an empty list.
        if (list.isEmpty()) {
            return c;
        } else {
            return list;
        }
    }

    public int h() {
        return Utils.getVideoCompletionPercent(d);
    }
}
