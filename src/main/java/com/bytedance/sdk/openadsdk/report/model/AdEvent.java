package com.bytedance.sdk.openadsdk.report.model;

import org.json.JSONObject;

/** An event the SDK reports, as JSON. */
public interface AdEvent {
    JSONObject toJson();
}
