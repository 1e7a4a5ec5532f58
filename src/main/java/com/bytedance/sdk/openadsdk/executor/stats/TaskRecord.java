/*
 * Holds one task's measurements as an immutable value: the pool it ran on, that pool's core and
 * maximum sizes, and the task's wait and run times, all read back through getters.
 */
package com.bytedance.sdk.openadsdk.executor.stats;

/** One task run on a pool: how long it waited and ran. */
public class TaskRecord {
    private final String poolName;
    private final int corePoolSize;
    private final int maxPoolSize;
    /**
     * Both times are stored as given, with no unit conversion and no check for negative values.
     */
    private final long waitTime;
    private final long runTime;

    public TaskRecord(String poolName, int corePoolSize, int maxPoolSize, long waitTime, long runTime) {
        this.poolName = poolName;
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.waitTime = waitTime;
        this.runTime = runTime;
    }

    public String getPoolName() {
        return poolName;
    }

    public int getCorePoolSize() {
        return corePoolSize;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public long getWaitTime() {
        return waitTime;
    }

    public long getRunTime() {
        return runTime;
    }
}
