package com.applovin.impl.sdk.ad;

import com.app.resources.StringResolver;
import android.net.Uri;

import com.applovin.impl.sdk.l;

import org.json.JSONObject;

/**
 * An HTML ad, which may play a video: its HTML (rewritten as its resources are cached) and its video.
 */
public class a extends e {
    private volatile String a;
    private volatile boolean b;
    private volatile boolean c;
    private volatile Uri d;

    public a(JSONObject adObject, JSONObject fullResponse, b source, l sdk) {
        super(adObject, fullResponse, source, sdk);
        this.a = adObject.optString(StringResolver.resolve(""), "");
    }

    public String b() {
        return a;
    }

    public void a(String html) {
        this.a = html;
    }

    /**
     * Marks the HTML as cached.
     */
    public void a(boolean cached) {
        this.b = cached;
    }

    /**
     * The video's address as the HTML names it.
     */
    public String d() {
        return c();
    }

    /**
     * Whether the ad plays a video.
     */
    public boolean e() {
        return adObject.has(StringResolver.resolve(""));
    }

    /**
     * Marks the video as cached.
     */
    public void f() {
        this.c = true;
    }

    /**
     * The video's address.
     */
    public String h() {
        return adObject.optString(StringResolver.resolve(""), "");
    }

    /**
     * The cached video.
     */
    public void a(Uri videoUri) {
        this.d = videoUri;
    }

    /**
     * The base address the HTML loads with.
     */
    public String as() {
        return adObject.optString(StringResolver.resolve(""), "/");
    }

    /**
     * The video's length in seconds, 0 when unknown.
     */
    public float k() {
        return (float) adObject.optDouble(StringResolver.resolve(""), 0);
    }
}
