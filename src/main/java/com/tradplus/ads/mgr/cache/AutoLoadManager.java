/*
 * Holds one AutoLoadEntry per placement id and turns ad lifecycle signals into reloads. A
 * singleton starts a check every 5 minutes that asks for a reload with type 12 for each entry
 * whose cached ad AdCacheManager reports as timed out. Load success and failure, ad close and
 * activity notices are queued through TPTaskManager.runNormalTask. They then update the matching
 * entry's timestamps and failure count, reschedule its auto reload timer, or start a load. Failed
 * loads are retried with growing delays from AutoLoadEntry.retryIntervals. tryReload is the only
 * call here that runs at once and returns a result.
 */
package com.tradplus.ads.mgr.cache;

import com.app.resources.StringDecoder;
import com.tradplus.ads.base.common.TPTaskManager;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.core.AdCacheManager;
import com.tradplus.ads.mobileads.TradPlus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AutoLoadManager {

    private static AutoLoadManager instance;

    /**
     * Period of the expiry check in ms (5 minutes).
     */
    private final long checkInterval = 5 * 60 * 1000;
    private Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            try {
                CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_BEGIN, StringDecoder.resolve(""));
                checkExpired();
            } catch (Exception e) {
                if (TradPlus.getLocalDebugMode()) {
                    e.printStackTrace();
                }
            }
            // Reschedules itself after every run, including after an exception, so checks continue
            // until stop removes the pending run.
            TPTaskManager.getInstance().runOnThreadDelayed(checkRunnable, checkInterval);
        }
    };
    /**
     * Keyed by placement id; each method looks entries up here and returns quietly when none
     * matches.
     */
    public ConcurrentHashMap<String, AutoLoadEntry> entries = new ConcurrentHashMap<>();

    public static AutoLoadManager getInstance() {
        // Locks on every call, so only one instance is ever created, even under concurrent first
        // calls.
        synchronized (AutoLoadManager.class) {
            if (instance == null) {
                instance = new AutoLoadManager();
            }
            return instance;
        }
    }

    private AutoLoadManager() {
        // The first expiry check runs one checkInterval after the instance is created.
        scheduleCheck();
    }

    /**
     * Records the time of the latest load request for an enabled placement.
     */
    public final void markActive(final String placementId) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if(placementId == null || placementId.length() == 0) {
                    return;
                }
                AutoLoadEntry entry = entries.get(placementId);
                if(entry == null || !entry.enabled) {
                    return;
                }
                // requestLoad compares against this time, so any load request within the next 5 s
                // is dropped.
                entry.lastRequestTime = System.currentTimeMillis();
            }
        });
    }

    /**
     * Requests a new load of an enabled placement with the given load type.
     */
    public final void requestReload(final String placementId, final int type) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if(placementId == null || placementId.length() == 0) {
                    return;
                }
                AutoLoadEntry entry = entries.get(placementId);
                if(entry == null || !entry.enabled) {
                    return;
                }
                CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_ISRADEYFALSE, StringDecoder.resolve("") + entry.placementId);
                // Goes through the requestLoad throttle, so it may do nothing.
                entry.requestLoad(type);
            }
        });
    }

    public final void checkExpired() {
        for (Map.Entry<String, AutoLoadEntry> each : entries.entrySet()) {
            AutoLoadEntry entry = each.getValue();

            // Checks every entry, including disabled ones, and each expired cache requests a load
            // with type 12.
            boolean isRadey = AdCacheManager.getInstance().checkAdCacheTimeout(entry.placementId);
            if (isRadey) {
                CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_CHECK_EXPIRED, StringDecoder.resolve("") + entry.placementId);
                // 12: cached ad expired
                entry.requestLoad(12);
            }
        }
    }


    public final void scheduleCheck(){
        // Removing first keeps a single pending check if this is called again.
        TPTaskManager.getInstance().getThreadHandler().removeCallbacks(checkRunnable);
        TPTaskManager.getInstance().runOnThreadDelayed(checkRunnable, checkInterval);
    }

    public final void stop() {
        // Cancels only the pending check; a check already running will post the next one, and
        // scheduleCheck restarts the cycle.
        TPTaskManager.getInstance().getThreadHandler().removeCallbacks(checkRunnable);
    }

    public final void onLoadSuccess(final String placementId) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if(placementId == null || placementId.length() == 0) {
                    return;
                }
                AutoLoadEntry entry = entries.get(placementId);
                if(entry == null) {
                    return;
                }
                // Restarts the entry's auto reload timer from now, so the next automatic check
                // comes one full interval after this load.
                entry.scheduleAutoReload();
                entry.lastSuccessTime = System.currentTimeMillis();
                LogUtil.ownShow(StringDecoder.resolve("") + entry.lastSuccessTime);
                // A success clears the retry backoff, so the next failure waits retryIntervals[0],
                // 15 s.
                entry.failCount = 0;
            }
        });
    }

    public final void onLoadFailed(final String placementId) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if(placementId == null || placementId.length() == 0) {
                    return;
                }
                AutoLoadEntry entry = entries.get(placementId);
                if(entry == null) {
                    return;
                }
                entry.scheduleAutoReload();
                entry.lastSuccessTime = System.currentTimeMillis();
                LogUtil.ownShow(StringDecoder.resolve("") + entry.lastSuccessTime);
                // Retries are scheduled only for enabled entries, but the timer and timestamp
                // above are updated for every entry.
                if (entry.enabled) {
                    // Example: failCount 0 posts a retry in 15000 ms and becomes 1. The sixth
                    // consecutive failure posts one after 120000 ms. The seventh finds failCount
                    // 6, logs, resets it to 0 and schedules nothing.
                    if(entry.failCount >= AutoLoadEntry.retryIntervals.length) {
                        CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_ALLFAILED, StringDecoder.resolve("") + entry.placementId + StringDecoder.resolve("") + entry.failCount);
                        entry.failCount = 0;
                        return;
                    }
                    CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_ALLFAILED, StringDecoder.resolve("") + entry.placementId + StringDecoder.resolve("") + entry.failCount + StringDecoder.resolve("") + AutoLoadEntry.retryIntervals[entry.failCount]*1000);
                    // The retry runs reloadRunnable, which calls requestLoad(5) and is subject to
                    // the 5 s throttle.
                    TPTaskManager.getInstance().runOnThreadDelayed(entry.reloadRunnable, AutoLoadEntry.retryIntervals[entry.failCount]*1000);
                    entry.failCount++;
                }
            }
        });
    }

    public final boolean tryReload(String placementId, int type) {
        LogUtil.ownShow(StringDecoder.resolve("") + type);
        // Runs on the caller's thread, unlike the queued methods, and returns false when no entry
        // exists.
        AutoLoadEntry entry = this.entries.get(placementId);
        if (entry != null) {
            return entry.shouldReload(type);
        }
        return false;
    }

    public final void onAdClosed(final String placementId) {
        TPTaskManager.getInstance().runNormalTask(new Runnable() {
            @Override
            public void run() {
                if(placementId == null || placementId.length() == 0) {
                    return;
                }
                AutoLoadEntry entry = entries.get(placementId);
                if(entry == null || !entry.enabled) {
                    return;
                }
                CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTOLOAD_ADCLOSED, StringDecoder.resolve("") + entry.placementId);
                try {
                    // Loads with type 4 directly through doLoad, skipping both the requestLoad
                    // throttle and the shouldReload config checks.
                    entry.doLoad(4);
                } catch (Exception e) {
                    if (TradPlus.getLocalDebugMode()) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
