package com.bytedance.sdk.openadsdk.preload.geckox.statistic;

import org.json.JSONObject;

/**
 * Receives each statistics event of the updater.
 */
public interface StatisticsListener {
    void onEvent(String event, JSONObject log);

    default void upload(String event, JSONObject log) {
        onEvent(event, log);
    }
}
