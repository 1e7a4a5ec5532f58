package com.bytedance.sdk.openadsdk.core.model;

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
            json.put("click_x", a).put("click_y", b).put("width", c).put("height", d);
        } catch (Exception ignored) {
        }
        return json;
    }
}
