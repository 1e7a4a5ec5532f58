package com.applovin.impl.adview;

import com.app.resources.StringResolver;
import android.view.Gravity;

import org.json.JSONObject;

/**
 * The countdown's layout as the ad gives it: its size in percent of the screen, margin, gravity and when it fades in
 * and out.
 */
public class s {
    private final JSONObject a;

    public s(JSONObject layout) {
        this.a = layout != null ? layout : new JSONObject();
    }

    /**
     * Width, in percent of the screen's width.
     */
    public int a() {
        return a.optInt(StringResolver.resolve(""), 10);
    }

    /**
     * Height, in percent of the screen's height.
     */
    public int b() {
        return a.optInt(StringResolver.resolve(""), 10);
    }

    /**
     * Margin, in dp.
     */
    public int c() {
        return a.optInt(StringResolver.resolve(""), 8);
    }

    public int d() {
        return a.optInt(StringResolver.resolve(""), Gravity.TOP | Gravity.LEFT);
    }

    /**
     * Fade-in, in milliseconds.
     */
    public long g() {
        return a.optLong(StringResolver.resolve(""), 300);
    }

    /**
     * Fade-out, in milliseconds.
     */
    public long h() {
        return a.optLong(StringResolver.resolve(""), 300);
    }

    /**
     * Seconds before it fades in.
     */
    public float i() {
        return (float) a.optDouble(StringResolver.resolve(""), 0);
    }

    /**
     * Seconds before it fades out; 0 for never.
     */
    public float j() {
        return (float) a.optDouble(StringResolver.resolve(""), 0);
    }
}
