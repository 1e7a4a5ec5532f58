package com.bytedance.sdk.openadsdk.executor.stats;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/** The summed statistics of one pool's tasks. */
public class PoolStats {
    private final String poolName;
    private final int corePoolSize;
    private final int maxPoolSize;
    private long maxWaitTime;
    private long totalWaitTime;
    private long maxRunTime;
    private long totalRunTime;
    private int count;
    private int largestPoolSize;

    public PoolStats(String poolName, int corePoolSize, int maxPoolSize, long maxWaitTime, long totalWaitTime,
                     long maxRunTime, long totalRunTime, int count) {
        this.poolName = poolName;
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.maxWaitTime = maxWaitTime;
        this.totalWaitTime = totalWaitTime;
        this.maxRunTime = maxRunTime;
        this.totalRunTime = totalRunTime;
        this.count = count;
    }

    public String getPoolName() {
        return poolName;
    }

    public long getMaxWaitTime() {
        return maxWaitTime;
    }

    public void setMaxWaitTime(long maxWaitTime) {
        this.maxWaitTime = maxWaitTime;
    }

    public void addWaitTime(long waitTime) {
        totalWaitTime += waitTime;
    }

    public long getMaxRunTime() {
        return maxRunTime;
    }

    public void setMaxRunTime(long maxRunTime) {
        this.maxRunTime = maxRunTime;
    }

    public void addRunTime(long runTime) {
        totalRunTime += runTime;
    }

    public int getCount() {
        return count;
    }

    public void addCount(int n) {
        count += n;
    }

    public void setLargestPoolSize(int largestPoolSize) {
        this.largestPoolSize = largestPoolSize;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), poolName).put(StringResolver.resolve(""), corePoolSize).put(StringResolver.resolve(""), maxPoolSize)
                    .put(StringResolver.resolve(""), maxWaitTime).put(StringResolver.resolve(""), totalWaitTime)
                    .put(StringResolver.resolve(""), maxRunTime).put(StringResolver.resolve(""), totalRunTime)
                    .put(StringResolver.resolve(""), count).put(StringResolver.resolve(""), largestPoolSize);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
