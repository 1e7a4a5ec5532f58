package com.bytedance.sdk.openadsdk.core.model;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/** Where an express ad was clicked: the clicked view's position and size on screen. */
public class g {
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public g(int x, int y, int width, int height) {
        this.a = x;
        this.b = y;
        this.c = width;
        this.d = height;
    }

    public JSONObject a() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), a).put(StringResolver.resolve(""), b).put(StringResolver.resolve(""), c).put(StringResolver.resolve(""), d);
        } catch (Exception ignored) {
        }
        return json;
    }
}
