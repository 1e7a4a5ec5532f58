package com.bytedance.sdk.openadsdk.h;

/** Told whether the ad page's content loaded, with the code and error when it did not. */
public interface b {
    void a(boolean loaded, int code, String error);
}
