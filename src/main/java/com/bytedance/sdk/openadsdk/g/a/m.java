package com.bytedance.sdk.openadsdk.g.a;

/** Told of each bridge call: done, or failed with a code. */
public interface m {
    void a(String bridgeName, String method, int code);

    void a(String bridgeName, String method);
}
