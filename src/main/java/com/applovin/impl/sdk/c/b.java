package com.applovin.impl.sdk.c;

import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * A setting: its key, which the server's settings use as their name, and its default value.
 * Each key made through {@link #a(String, Object)} is registered, and {@link #c()} lists them all.
 */
public class b<T> {
    private static final List<b<?>> g = new ArrayList<>();

    public static final b<String> Z = a(StringDecoder.resolve(""), "");
    public static final b<String> ab = a(StringDecoder.resolve(""), "");
    public static final b<Long> ac = a(StringDecoder.resolve(""), 0L);
    public static final b<Boolean> ad = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> ah = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> aB = a(StringDecoder.resolve(""), false);
    public static final b<Long> aC = a(StringDecoder.resolve(""), TimeUnit.SECONDS.toMillis(30));
    public static final b<String> aR = a(StringDecoder.resolve(""), "");
    public static final b<String> aS = a(StringDecoder.resolve(""), "");
    public static final b<String> aT = a(StringDecoder.resolve(""), "");
    public static final b<String> aU = a(StringDecoder.resolve(""), "");
    public static final b<String> aV = a(StringDecoder.resolve(""), "");
    public static final b<String> aW = a(StringDecoder.resolve(""), "");
    public static final b<String> aX = a(StringDecoder.resolve(""), "");
    public static final b<Boolean> as = a(StringDecoder.resolve(""), true);
    public static final b<String> at = a(StringDecoder.resolve(""), StringDecoder.resolve(""));
    public static final b<String> ba = a(StringDecoder.resolve(""), "");
    public static final b<String> bb = a(StringDecoder.resolve(""), "");
    public static final b<Boolean> bl = a(StringDecoder.resolve(""), true);
    public static final b<String> bp = a(StringDecoder.resolve(""), " '()<>\n");
    public static final b<Boolean> bq = a(StringDecoder.resolve(""), true);
    public static final b<Integer> bu = a(StringDecoder.resolve(""), 3);
    public static final b<Integer> bv = a(StringDecoder.resolve(""), 3);
    public static final b<String> cc = a(StringDecoder.resolve(""), StringDecoder.resolve(""));
    public static final b<String> cd = a(StringDecoder.resolve(""), StringDecoder.resolve(""));
    public static final b<String> ce = a(StringDecoder.resolve(""), StringDecoder.resolve(""));
    public static final b<Long> co = a(StringDecoder.resolve(""), 5L);
    public static final b<Boolean> cp = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> cr = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> cs = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> ct = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> cv = a(StringDecoder.resolve(""), true);
    public static final b<Integer> cx = a(StringDecoder.resolve(""), 30);
    public static final b<Integer> cy = a(StringDecoder.resolve(""), 30);
    public static final b<Integer> cz = a(StringDecoder.resolve(""), 30);
    public static final b<Integer> cC = a(StringDecoder.resolve(""), 50);
    public static final b<Integer> cD = a(StringDecoder.resolve(""), 50);
    public static final b<Long> cE = a(StringDecoder.resolve(""), 0L);
    public static final b<Boolean> cH = a(StringDecoder.resolve(""), false);
    public static final b<Integer> cU = a(StringDecoder.resolve(""), (int) TimeUnit.SECONDS.toMillis(30));
    public static final b<Integer> cV = a(StringDecoder.resolve(""), 1);
    public static final b<Boolean> cW = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> cX = a(StringDecoder.resolve(""), false);
    public static final b<Integer> cY = a(StringDecoder.resolve(""), 1);
    public static final b<Integer> da = a(StringDecoder.resolve(""), (int) TimeUnit.SECONDS.toMillis(10));
    public static final b<Integer> db = a(StringDecoder.resolve(""), 1);
    public static final b<Integer> de = a(StringDecoder.resolve(""), (int) TimeUnit.SECONDS.toMillis(1));
    public static final b<Integer> df = a(StringDecoder.resolve(""), (int) TimeUnit.SECONDS.toMillis(10));
    public static final b<Boolean> dg = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> dh = a(StringDecoder.resolve(""), false);
    public static final b<Integer> dm = a(StringDecoder.resolve(""), 60);
    public static final b<Boolean> ds = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> dv = a(StringDecoder.resolve(""), true);
    public static final b<Boolean> dx = a(StringDecoder.resolve(""), true);
    public static final b<String> dA = a(StringDecoder.resolve(""), "");
    public static final b<Boolean> dG = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> dJ = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> dU = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> eE = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> eI = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> eL = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> eR = a(StringDecoder.resolve(""), true);
    public static final b<Integer> ei = a(StringDecoder.resolve(""), 1048576);
    public static final b<Integer> ej = a(StringDecoder.resolve(""), 5);
    public static final b<Long> ek = a(StringDecoder.resolve(""), TimeUnit.SECONDS.toMillis(2));
    public static final b<Boolean> er = a(StringDecoder.resolve(""), false);
    public static final b<Long> et = a(StringDecoder.resolve(""), 0L);
    public static final b<Long> eu = a(StringDecoder.resolve(""), 0L);
    public static final b<Boolean> ex = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> ey = a(StringDecoder.resolve(""), false);
    public static final b<Boolean> ez = a(StringDecoder.resolve(""), false);

    private final String e;
    private final T f;

    public b(String name, T defaultValue) {
        this.e = name;
        this.f = defaultValue;
    }

    public static <T> b<T> a(String name, T defaultValue) {
        if (defaultValue == null) {
            throw new IllegalArgumentException("No default value");
        }
        b<T> setting = new b<>(name, defaultValue);
        synchronized (g) {
            g.add(setting);
        }
        return setting;
    }

    public static Collection<b<?>> c() {
        synchronized (g) {
            return Collections.unmodifiableList(new ArrayList<>(g));
        }
    }

    public String a() {
        return e;
    }

    public T b() {
        return f;
    }

    /**
     * The stored value as this setting's type: numbers are widened or narrowed to the type of the default.
     */
    @SuppressWarnings("unchecked")
    public T a(Object value) {
        if (value instanceof Number) {
            Number number = (Number) value;
            if (f instanceof Long) return (T) Long.valueOf(number.longValue());
            if (f instanceof Integer) return (T) Integer.valueOf(number.intValue());
            if (f instanceof Float) return (T) Float.valueOf(number.floatValue());
        }
        return (T) value;
    }
}
