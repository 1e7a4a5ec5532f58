package com.bytedance.sdk.openadsdk.executor.stats;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/** How many of the SDK's threads are alive, and their names with counts. */
public class ThreadStats {
    private final int threadCount;
    private final String threads;

    public ThreadStats(int threadCount, String threads) {
        this.threadCount = threadCount;
        this.threads = threads;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), threadCount).put(StringResolver.resolve(""), threads);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
