package com.bytedance.sdk.openadsdk.core.d;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/** An ad's video: cover size and url, size, duration, resolution, url, file hash, and its switches. */
public class o {
    private int a;
    private int b;
    private int c;
    private double e;
    private String h;
    private String i;
    private String j;
    private int m;
    private int n;

    public o(String videoUrl, String fileHash, double duration) {
        this.i = videoUrl;
        this.j = fileHash;
        this.e = duration;
    }

    /** 1 when the ad's settings pick the second of two values. */
    public int a() {
        return a;
    }

    public int b() {
        return b;
    }

    public int c() {
        return c;
    }

    public double e() {
        return e;
    }

    public String i() {
        return i;
    }

    public String j() {
        return j;
    }

    public String k() {
        return h;
    }

    public JSONObject l() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), b);
            json.put(StringResolver.resolve(""), c);
            json.put(StringResolver.resolve(""), e);
            json.put(StringResolver.resolve(""), i);
            json.put(StringResolver.resolve(""), j);
        } catch (Exception ignored) {
        }
        return json;
    }

    public int m() {
        return m;
    }

    public int n() {
        return n;
    }
}
