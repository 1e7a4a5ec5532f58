package com.applovin.impl.adview;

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
        return a.optInt("width_percent", 10);
    }

    /**
     * Height, in percent of the screen's height.
     */
    public int b() {
        return a.optInt("height_percent", 10);
    }

    /**
     * Margin, in dp.
     */
    public int c() {
        return a.optInt("margin_dp", 8);
    }

    public int d() {
        return a.optInt("gravity", Gravity.TOP | Gravity.LEFT);
    }

    /**
     * Fade-in, in milliseconds.
     */
    public long g() {
        return a.optLong("fade_in_millis", 300);
    }

    /**
     * Fade-out, in milliseconds.
     */
    public long h() {
        return a.optLong("fade_out_millis", 300);
    }

    /**
     * Seconds before it fades in.
     */
    public float i() {
        return (float) a.optDouble("fade_in_delay_seconds", 0);
    }

    /**
     * Seconds before it fades out; 0 for never.
     */
    public float j() {
        return (float) a.optDouble("fade_out_delay_seconds", 0);
    }
}
