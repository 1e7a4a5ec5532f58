package com.bytedance.sdk.openadsdk.dispatch;

import org.json.JSONObject;

/** Reports an event with its properties. */
public interface EventReporter {
    void report(String event, JSONObject properties);
}
