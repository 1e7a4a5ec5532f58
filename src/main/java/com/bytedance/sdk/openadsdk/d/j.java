package com.bytedance.sdk.openadsdk.d;

/** An event that the event queue keeps: it has an id. */
public interface j {
    String b();
}
