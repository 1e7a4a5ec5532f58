package com.bytedance.sdk.openadsdk.g.a;

/** A listener of the bridge's life, kept by the bridge. */
public interface n {
}
