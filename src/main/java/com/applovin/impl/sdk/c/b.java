/*
 * Defines typed settings, each a name with a non-null default, and keeps a registry of every
 * setting made through a(String, Object). The constants below register themselves during class
 * initialization, and c() returns a snapshot of that registry. A stored value passes through
 * a(Object), which converts numbers to the setting's type; the default's runtime class decides the
 * conversion.
 */
package com.applovin.impl.sdk.c;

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
    /**
     * Registry guarded by its own lock. It must stay declared above the constants: static
     * initializers run in textual order, and otherwise a() would add to a null list and fail class
     * initialization.
     */
    private static final List<b<?>> g = new ArrayList<>();

    public static final b<String> Z = a("Z", "");
    public static final b<String> ab = a("ab", "");
    public static final b<Long> ac = a("ac", 0L);
    public static final b<Boolean> ad = a("ad", false);
    public static final b<Boolean> ah = a("ah", false);
    public static final b<Boolean> aB = a("aB", false);
    /**
     * Default of 30 seconds expressed in milliseconds, 30000.
     */
    public static final b<Long> aC = a("aC", TimeUnit.SECONDS.toMillis(30));
    public static final b<String> aR = a("aR", "");
    public static final b<String> aS = a("aS", "");
    public static final b<String> aT = a("aT", "");
    public static final b<String> aU = a("aU", "");
    public static final b<String> aV = a("aV", "");
    public static final b<String> aW = a("aW", "");
    public static final b<String> aX = a("aX", "");
    /**
     * f.a() checks this before activating OM and loading its script; it is on by default.
     */
    public static final b<Boolean> as = a("as", true);
    /**
     * f.d() uses this as the OM partner name.
     */
    public static final b<String> at = a("at", "AppLovin");
    public static final b<String> ba = a("ba", "");
    public static final b<String> bb = a("bb", "");
    public static final b<Boolean> bl = a("bl", true);
    public static final b<String> bp = a("bp", " '()<>\n");
    public static final b<Boolean> bq = a("bq", true);
    public static final b<Integer> bu = a("bu", 3);
    public static final b<Integer> bv = a("bv", 3);
    public static final b<String> cc = a("cc", "applovin");
    public static final b<String> cd = a("cd", "load_succeeded");
    public static final b<String> ce = a("ce", "load_failed");
    public static final b<Long> co = a("co", 5L);
    public static final b<Boolean> cp = a("cp", true);
    public static final b<Boolean> cr = a("cr", true);
    public static final b<Boolean> cs = a("cs", true);
    public static final b<Boolean> ct = a("ct", true);
    public static final b<Boolean> cv = a("cv", true);
    public static final b<Integer> cx = a("cx", 30);
    public static final b<Integer> cy = a("cy", 30);
    public static final b<Integer> cz = a("cz", 30);
    public static final b<Integer> cC = a("cC", 50);
    public static final b<Integer> cD = a("cD", 50);
    public static final b<Long> cE = a("cE", 0L);
    public static final b<Boolean> cH = a("cH", false);
    /**
     * Int form of 30 seconds in milliseconds, 30000. The cast keeps the exact value because it
     * fits in an int.
     */
    public static final b<Integer> cU = a("cU", (int) TimeUnit.SECONDS.toMillis(30));
    public static final b<Integer> cV = a("cV", 1);
    public static final b<Boolean> cW = a("cW", false);
    public static final b<Boolean> cX = a("cX", false);
    public static final b<Integer> cY = a("cY", 1);
    /**
     * 10 seconds in milliseconds, 10000.
     */
    public static final b<Integer> da = a("da", (int) TimeUnit.SECONDS.toMillis(10));
    public static final b<Integer> db = a("db", 1);
    /**
     * 1 second in milliseconds, 1000.
     */
    public static final b<Integer> de = a("de", (int) TimeUnit.SECONDS.toMillis(1));
    /**
     * 10 seconds in milliseconds, 10000.
     */
    public static final b<Integer> df = a("df", (int) TimeUnit.SECONDS.toMillis(10));
    public static final b<Boolean> dg = a("dg", true);
    public static final b<Boolean> dh = a("dh", false);
    public static final b<Integer> dm = a("dm", 60);
    public static final b<Boolean> ds = a("ds", false);
    public static final b<Boolean> dv = a("dv", true);
    public static final b<Boolean> dx = a("dx", true);
    public static final b<String> dA = a("dA", "");
    public static final b<Boolean> dG = a("dG", false);
    public static final b<Boolean> dJ = a("dJ", false);
    public static final b<Boolean> dU = a("dU", false);
    public static final b<Boolean> eE = a("eE", false);
    public static final b<Boolean> eI = a("eI", false);
    public static final b<Boolean> eL = a("eL", false);
    public static final b<Boolean> eR = a("eR", true);
    public static final b<Integer> ei = a("ei", 1048576);
    public static final b<Integer> ej = a("ej", 5);
    /**
     * 2 seconds in milliseconds, 2000L.
     */
    public static final b<Long> ek = a("ek", TimeUnit.SECONDS.toMillis(2));
    public static final b<Boolean> er = a("er", false);
    public static final b<Long> et = a("et", 0L);
    public static final b<Long> eu = a("eu", 0L);
    public static final b<Boolean> ex = a("ex", false);
    public static final b<Boolean> ey = a("ey", false);
    public static final b<Boolean> ez = a("ez", false);

    private final String e;
    private final T f;

    /**
     * Direct construction neither rejects a null default nor registers the setting, so c() leaves
     * out such settings. Use a(String, Object) to get a registered one.
     */
    public b(String name, T defaultValue) {
        this.e = name;
        this.f = defaultValue;
    }

    public static <T> b<T> a(String name, T defaultValue) {
        // A null default is rejected because a(Object) picks its numeric conversion from the
        // default's runtime class.
        if (defaultValue == null) {
            throw new IllegalArgumentException("No default value");
        }
        b<T> setting = new b<>(name, defaultValue);
        // Adds under the same lock that c() copies under, so a snapshot never sees a partly
        // updated list.
        synchronized (g) {
            g.add(setting);
        }
        return setting;
    }

    public static Collection<b<?>> c() {
        synchronized (g) {
            // The copy is taken under the lock and wrapped read-only, so settings registered later
            // do not appear in it.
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
        // A stored number may arrive as a different numeric type. For example, Integer 5 for co (a
        // Long setting) gives 5L, and Double 2.9 for an Integer setting gives 2, because intValue
        // truncates.
        if (value instanceof Number) {
            Number number = (Number) value;
            if (f instanceof Long) return (T) Long.valueOf(number.longValue());
            if (f instanceof Integer) return (T) Integer.valueOf(number.intValue());
            if (f instanceof Float) return (T) Float.valueOf(number.floatValue());
        }
        // Anything else, including a Number for a String or Boolean setting, comes back through an
        // unchecked cast. A mismatch shows up as ClassCastException where the caller uses the
        // result.
        return (T) value;
    }
}
