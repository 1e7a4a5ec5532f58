package com.bytedance.sdk.openadsdk.core.nativeexpress;

/** A backup template's size: its kind, width/height ratio, width and height in dp. */
public class i {
    public final int a;
    public final float b;
    public final int c;
    public final int d;

    public i(int kind, float ratio, int width, int height) {
        this.a = kind;
        this.b = ratio;
        this.c = width;
        this.d = height;
    }
}
