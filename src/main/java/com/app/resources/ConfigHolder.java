/*
 * Singleton holding the latest config value and the future of its periodic refresh. The value is
 * volatile, so readers on any thread see the scheduler's last write without locking.
 */
package com.app.resources;

import java.util.concurrent.ScheduledFuture;

/** Holds the ad config value that AdConfig loads, and its periodic refresh until stop(). */
public final class ConfigHolder {

    private static final ConfigHolder INSTANCE = new ConfigHolder();

    private volatile String configValue;
    private ScheduledFuture<?> refresh;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public String getConfigValue() {
        return configValue;
    }

    void setConfigValue(String value) {
        configValue = value;
    }

    /**
     * Synchronized with stop(), so at most one refresh is kept; any earlier one is cancelled
     * first.
     */
    synchronized void start(ScheduledFuture<?> refresh) {
        stop();
        this.refresh = refresh;
    }

    public synchronized void stop() {
        if (refresh != null) {
            // false lets a fetch that is already running finish instead of interrupting it.
            refresh.cancel(false);
            refresh = null;
        }
    }
}
