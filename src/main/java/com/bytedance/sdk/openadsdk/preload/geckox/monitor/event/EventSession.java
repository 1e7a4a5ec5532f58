/*
 * One timed run. start stores the monitor, root directory and channels and takes an uptime
 * timestamp. finish computes the duration, logs it and, if a monitor was given, records the
 * session there.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.monitor.event;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;

import java.io.File;
import java.util.List;

/**
 * One update run: its root directory, channels and duration.
 */
public class EventSession {
    /**
     * Template named "update" that EventMonitor.Builder uses unless told otherwise.
     */
    public static final EventSession DEFAULT = new EventSession("update");

    final String name;
    private EventMonitor monitor;
    private File rootDir;
    private List<String> channels;
    private long start;
    /**
     * -1 until finish sets it.
     */
    private long duration = -1;

    EventSession(String name) {
        this.name = name;
    }

    public void start(EventMonitor monitor, File rootDir, List<String> channels) {
        this.monitor = monitor;
        this.rootDir = rootDir;
        this.channels = channels;
        // SystemClock.uptimeMillis does not count deep sleep, so a run that spans device sleep
        // reports less than wall time.
        this.start = SystemClock.uptimeMillis();
    }

    public void finish() {
        duration = SystemClock.uptimeMillis() - start;
        GeckoLogger.debug("gecko-monitor", name, rootDir, channels, duration);
        // Null if start was never called or was passed no monitor.
        if (monitor != null) {
            monitor.record(this);
        }
    }
}
