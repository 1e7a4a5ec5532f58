/*
 * Wraps one ad's two JSON sources, a metadata object and a full response object, plus a map of
 * local extras, and offers typed lookups over them. Each JSON object has its own lock: metadata
 * (c) is read and written under e, and the response (a_4) is read under f. The a(...) overloads
 * mostly read the response and the b(...) overloads read metadata. Derived getters combine both
 * sources, fall back to settings read through the sdk object, or build an Android Bundle. The
 * placement and source id are plain fields set separately after construction.
 */
package com.applovin.impl.mediation.a;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.BundleUtils;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class f {
    public final l b_3;
    /**
     * Stored as passed, with no null check; V() hands back this same reference.
     */
    private final Map<String, Object> d;
    /**
     * Metadata object; the c(key, value) setters change it in place, so later reads and callers
     * holding M()'s result see those writes.
     */
    private final JSONObject c;
    private final JSONObject a_4;
    /**
     * Lock for every access to c.
     */
    private final Object e = new Object();
    /**
     * Lock for every access to a_4.
     */
    private final Object f = new Object();
    /**
     * Set only through d(); unlike the JSON fields it is read and written without a lock.
     */
    private String g;
    @Nullable
    private String h;

    /**
     * Checks sdk, then fullResponse, then metadata, and throws IllegalArgumentException on the
     * first null; localExtras may be null.
     */
    public f(final Map<String, Object> localExtras, final JSONObject metadata, final JSONObject fullResponse, final l sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        this.b_3 = sdk;

        if (fullResponse == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        this.a_4 = fullResponse;

        if (metadata == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }
        this.c = metadata;

        this.d = localExtras;
    }

    /**
     * Mute mode as an int: the metadata value wins, falling back to the response value, whose own
     * fallback is the sdk setting read with key L; W() reads it as -1, 2 or anything else.
     */
    private int a() {
        return b(StringResolver.resolve(""), a(StringResolver.resolve(""), b_3.a(com.applovin.impl.sdk.c.a.L)));
    }

    public JSONObject L() {
        synchronized (f) {
            return a_4;
        }
    }

    public JSONObject M() {
        synchronized (e) {
            return c;
        }
    }

    public String N() {
        return b(StringResolver.resolve(""), (String) null);
    }

    public String O() {
        return b(StringResolver.resolve(""), (String) null);
    }

    /**
     * Keeps the text before the first match of the separator; String.split takes a regex, and when
     * nothing matches the whole of O() comes back.
     */
    public String P() {
        return O().split(StringResolver.resolve(""))[0];
    }

    public boolean Q() {
        return b(StringResolver.resolve(""), Boolean.FALSE);
    }

    /**
     * Tri-state lookup: if metadata has the key, its boolean (default FALSE) is returned;
     * otherwise the response value, which is null when the response lacks it too.
     */
    public Boolean R() {
        if (b(StringResolver.resolve(""))) {
            return b(StringResolver.resolve(""), Boolean.FALSE);
        } else {
            return a(StringResolver.resolve(""), (Boolean) null);
        }
    }

    public Boolean S() {
        if (b(StringResolver.resolve(""))) {
            return b(StringResolver.resolve(""), Boolean.FALSE);
        } else {
            return a(StringResolver.resolve(""), (Boolean) null);
        }
    }

    public Boolean T() {
        if (b(StringResolver.resolve(""))) {
            return b(StringResolver.resolve(""), Boolean.FALSE);
        } else {
            return a(StringResolver.resolve(""), (Boolean) null);
        }
    }

    public boolean U() {
        return b(StringResolver.resolve(""), Boolean.TRUE);
    }

    public Map<String, Object> V() {
        return d;
    }

    /**
     * Builds a new Bundle on each call, so callers may change the result freely.
     */
    public Bundle W() {
        // The extra-parameter object is read from metadata only when that key holds a JSONObject;
        // any other value type yields an empty Bundle.
        final boolean useResponseBundle = c(StringResolver.resolve("")) instanceof JSONObject;
        final JSONObject extraParameters = useResponseBundle ? a(StringResolver.resolve(""), (JSONObject) null) : null;
        final Bundle localExtrasBundle = useResponseBundle ? JsonUtils.toBundle(extraParameters) : new Bundle();

        final int muteSetting = a();
        // Example: mode -1 adds nothing, 2 copies the muted state from b_3.p(), 0 stores true, and
        // 1 (or any other value) stores false.
        if (muteSetting != -1) {
            if (muteSetting == 2) {
                localExtrasBundle.putBoolean(StringResolver.resolve(""), b_3.p().isMuted());
            } else {
                localExtrasBundle.putBoolean(StringResolver.resolve(""), muteSetting == 0);
            }
        }

        // Filled only when absent, so a value already supplied by the metadata object wins over
        // the response.
        if (!localExtrasBundle.containsKey(StringResolver.resolve(""))) {
            localExtrasBundle.putLong(StringResolver.resolve(""), a(StringResolver.resolve(""), 0L));
        }
        if (!localExtrasBundle.containsKey(StringResolver.resolve(""))) {
            localExtrasBundle.putString(StringResolver.resolve(""), a(StringResolver.resolve(""), ""));
        }

        return localExtrasBundle;
    }

    /**
     * Reads a nested Bundle out of W(), passing a fresh empty Bundle as the fallback.
     */
    public Bundle X() {
        return BundleUtils.getBundle(StringResolver.resolve(""), new Bundle(), W());
    }

    /**
     * Metadata long whose default comes from the sdk setting read with key l.
     */
    public long Y() {
        return b(StringResolver.resolve(""), b_3.a(com.applovin.impl.sdk.c.a.l));
    }

    public long Z() {
        return b(StringResolver.resolve(""), -1L);
    }

    /**
     * Unlike most a(...) overloads, this one and the JSONObject overload read metadata under lock
     * e.
     */
    public float a(final String key, final float defaultValue) {
        synchronized (e) {
            return JsonUtils.getFloat(c, key, defaultValue);
        }
    }

    /**
     * Response lookups: each takes lock f and returns defaultValue when the key is missing.
     */
    public int a(final String key, final int defaultValue) {
        synchronized (f) {
            return JsonUtils.getInt(a_4, key, defaultValue);
        }
    }

    public long a(final String key, final long defaultValue) {
        synchronized (f) {
            return JsonUtils.getLong(a_4, key, defaultValue);
        }
    }

    public Boolean a(final String key, final Boolean defaultValue) {
        synchronized (f) {
            return JsonUtils.getBoolean(a_4, key, defaultValue);
        }
    }

    public String a(final String key, final String defaultValue) {
        synchronized (f) {
            return JsonUtils.getString(a_4, key, defaultValue);
        }
    }

    public JSONArray a(final String key, final JSONArray defaultValue) {
        synchronized (f) {
            return JsonUtils.getJSONArray(a_4, key, defaultValue);
        }
    }

    public JSONObject a(final String key, final JSONObject defaultValue) {
        synchronized (e) {
            return JsonUtils.getJSONObject(c, key, defaultValue);
        }
    }

    public long aa() {
        return b(StringResolver.resolve(""), 0L);
    }

    @Nullable
    public String ab() {
        return h;
    }

    /**
     * Metadata lookups under lock e, returning defaultValue when the key is missing.
     */
    public int b(final String key, final int defaultValue) {
        synchronized (e) {
            return JsonUtils.getInt(c, key, defaultValue);
        }
    }

    public long b(final String key, final long defaultValue) {
        synchronized (e) {
            return JsonUtils.getLong(c, key, defaultValue);
        }
    }

    public Boolean b(final String key, final Boolean defaultValue) {
        synchronized (e) {
            return JsonUtils.getBoolean(c, key, defaultValue);
        }
    }

    public String b(final String key, final String defaultValue) {
        synchronized (e) {
            return JsonUtils.getString(c, key, defaultValue);
        }
    }

    public JSONArray b(final String key, final JSONArray defaultValue) {
        synchronized (e) {
            return JsonUtils.getJSONArray(c, key, defaultValue);
        }
    }

    /**
     * Tests presence only, so a key mapped to JSONObject.NULL still counts.
     */
    public boolean b(final String key) {
        synchronized (e) {
            return c.has(key);
        }
    }

    /**
     * Returns the raw stored value, or null when absent.
     */
    public Object c(final String key) {
        synchronized (e) {
            return c.opt(key);
        }
    }

    public void c(final String key, final long value) {
        synchronized (e) {
            JsonUtils.putLong(c, key, value);
        }
    }

    public void c(final String key, final String value) {
        synchronized (e) {
            JsonUtils.putString(c, key, value);
        }
    }

    /**
     * Neither setter takes a lock.
     */
    public void d(String placementId) {
        g = placementId;
    }

    public void e(@Nullable final String sourceId) {
        this.h = sourceId;
    }

    /**
     * Concatenates the string lists found under one key in both sources, response items first;
     * each array is read with an empty-array default and converted by JsonUtils.optList.
     */
    public List<String> f(final String key) {
        if (key == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        final List<String> fromResponse = JsonUtils.optList(a(key, new JSONArray()), Collections.emptyList());
        final List<String> fromMetadata = JsonUtils.optList(b(key, new JSONArray()), Collections.emptyList());

        // Sized to the combined count up front; entries in both sources stay twice, e.g. response
        // ["x","y"] and metadata ["y"] give ["x","y","y"].
        final List<String> uniqueSet = new ArrayList<>(fromResponse.size() + fromMetadata.size());

        uniqueSet.addAll(fromResponse);
        uniqueSet.addAll(fromMetadata);

        return uniqueSet;
    }

    /**
     * Prefers the metadata string if StringUtils.isValidString accepts it; otherwise returns the
     * response string, or "" when missing.
     */
    public String g(final String key) {
        final String fromMetadata = b(key, "");
        if (StringUtils.isValidString(fromMetadata)) {
            return fromMetadata;
        }
        return a(key, "");
    }

    /**
     * Read from the response, "" when absent.
     */
    public String getAdUnitId() {
        return a(StringResolver.resolve(""), "");
    }

    public String getPlacement() {
        return g;
    }

    /**
     * Built from N(), O() and Q(), so it reads metadata under lock e.
     */
    @Override
    public String toString() {
        return StringResolver.resolve("") + N() + StringResolver.resolve("")
                + O() + StringResolver.resolve("")
                + Q() + '}';
    }
}
