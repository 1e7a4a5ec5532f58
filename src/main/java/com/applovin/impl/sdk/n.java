package com.applovin.impl.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.app.resources.StringResolver;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * What the SDK tells its server about the device and the app, the server's variables, and the SDK's counters.
 */
public class n {
    private final l a;
    private final Map<String, Object> b = new ConcurrentHashMap<>();
    private final Map<String, Object> c = new ConcurrentHashMap<>();
    private final Map<String, Object> d = new ConcurrentHashMap<>();
    private final Map<String, Object> e = new ConcurrentHashMap<>();
    private final a f = new a();

    public n(l sdk) {
        this.a = sdk;
    }

    /**
     * Collects the device and app facts.
     */
    public void e() {
        Context context = a.K();
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        b.put(StringResolver.resolve(""), Build.MANUFACTURER);
        b.put(StringResolver.resolve(""), Build.MODEL);
        b.put(StringResolver.resolve(""), Build.VERSION.RELEASE);
        b.put(StringResolver.resolve(""), Build.VERSION.SDK_INT);
        b.put(StringResolver.resolve(""), Locale.getDefault().toString());
        b.put(StringResolver.resolve(""), metrics.widthPixels);
        b.put(StringResolver.resolve(""), metrics.heightPixels);
        c.put(StringResolver.resolve(""), context.getPackageName());
        c.put(StringResolver.resolve(""), AppLovinSdk.VERSION);
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) c.put(StringResolver.resolve(""), info.versionName);
            c.put(StringResolver.resolve(""), info.firstInstallTime);
        } catch (Throwable ignored) {
        }
    }

    /**
     * The request parameters: device and app facts, then the given ones; with the counters and the server's
     * variables when asked.
     */
    public Map<String, Object> a(Map<String, String> params, boolean withCounters, boolean withVariables) {
        if (b.isEmpty()) e();
        Map<String, Object> result = new HashMap<>(b);
        result.putAll(c);
        if (withCounters) result.putAll(e);
        if (withVariables) result.putAll(d);
        if (params != null) result.putAll(params);
        return result;
    }

    /**
     * The counters.
     */
    public Map<String, Object> b() {
        return e;
    }

    /**
     * The device facts.
     */
    public Map<String, Object> c() {
        if (b.isEmpty()) e();
        return b;
    }

    /**
     * The variables the server set.
     */
    public Map<String, Object> d() {
        return d;
    }

    /**
     * The app facts.
     */
    public Map<String, Object> h() {
        if (c.isEmpty()) e();
        return c;
    }

    /**
     * Adds one to a counter.
     */
    public void a(String counter) {
        e.merge(counter, 1L, (x, y) -> ((Long) x) + ((Long) y));
    }

    /**
     * Counts a failed request and keeps its text.
     */
    public void b(String failure) {
        synchronized (f) {
            f.a++;
            f.b = failure;
        }
    }

    public a k() {
        synchronized (f) {
            a copy = new a();
            copy.a = f.a;
            copy.b = f.b;
            return copy;
        }
    }

    /**
     * The SDK's crash statistics: none are kept, so there are none to send.
     */
    public b l() {
        return null;
    }

    /**
     * Failed requests: how many, and the last one's text.
     */
    public static class a {
        public int a;
        public String b;
    }

    /**
     * Crash statistics: how many, and when the last was.
     */
    public static class b {
        public int a;
        public long b;
    }
}
