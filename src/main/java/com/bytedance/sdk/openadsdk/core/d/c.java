package com.bytedance.sdk.openadsdk.core.d;

/** Which areas of an ad take a click: title, description, image, icon, button, video. */
public class c {
    public boolean a = true;
    public boolean b = true;
    public boolean c = true;
    public boolean d = true;
    public boolean e = true;
    public boolean f = true;
}
