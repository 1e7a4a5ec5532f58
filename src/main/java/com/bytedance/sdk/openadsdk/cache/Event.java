package com.bytedance.sdk.openadsdk.cache;

/** A stored event, known by its id. */
public interface Event {
    String getEventId();
}
