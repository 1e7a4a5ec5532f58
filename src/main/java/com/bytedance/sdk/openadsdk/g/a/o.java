package com.bytedance.sdk.openadsdk.g.a;

/** Told of each method registered on the bridge. */
public interface o {
    void a(String name);
}
