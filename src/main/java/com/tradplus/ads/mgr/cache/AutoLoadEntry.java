/*
 * Keeps one ad placement loaded in the background; subclasses supply the actual loading in doLoad.
 * startAutoLoad fetches the placement config and requests a first load, and every later load goes
 * through one of two gates. requestLoad is throttled by lastRequestTime, and shouldReload is
 * checked against the reload config and lastSuccessTime. After scheduleAutoReload is called, a
 * self-rescheduling timer calls shouldReload with type 8. The public timestamp and failure-count
 * fields are shared with AutoLoadManager, which updates them after loads and schedules retries.
 */
package com.tradplus.ads.mgr.cache;

import com.app.resources.StringDecoder;
import com.tradplus.ads.base.common.TPTaskManager;
import com.tradplus.ads.base.config.ConfigLoadManager;
import com.tradplus.ads.common.util.CustomLogUtils;
import com.tradplus.ads.common.util.LogUtil;
import com.tradplus.ads.core.track.LoadLifecycleCallback;
import com.tradplus.ads.mobileads.TradPlus;
import com.tradplus.ads.network.response.ConfigResponse;
import com.tradplus.ads.volley.VolleyError;

public abstract class AutoLoadEntry {
    public String placementId;
    public boolean enabled;

    /**
     * Minimum gap of 5000 ms between load requests, measured in requestLoad against
     * lastRequestTime.
     */
    private final long throttleInterval = 5 * 1000;

    public AutoLoadEntry(String placementId, boolean enabled) {
        this.placementId = placementId;
        this.enabled = enabled;
    }

    /**
     * Fallback timer period of 300000 ms (5 minutes), used when the configured auto check interval
     * is not positive.
     */
    private final long defaultInterval = 5 * 60 * 1000;

    public final void startAutoLoad() {
        if(!enabled) {
            return;
        }
        CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.OPEN_AUTOLOAD, placementId);
        // A failed config fetch is ignored, and a null config also starts nothing, so no load
        // happens until something else triggers one.
        ConfigLoadManager.getInstance().loadConfig(placementId, new ConfigLoadManager.ConfigLoadListener() {
            @Override
            public void onSuccess(ConfigResponse configResponse) {
                if(configResponse == null) {
                    return;
                }
                requestLoad(1);
            }
            @Override
            public void onFailed(VolleyError volleyError) {
            }
        });
    }

    // Reload types: 7 manual, 8 auto, 9 ad scene
    private void reportReloadEvent(boolean isSuccess, int type) {
        LoadLifecycleCallback loadLifecycleCallback = new LoadLifecycleCallback(placementId, null);
        // Only types 7, 8 and 9 report an event; any other type returns without reporting.
        switch (type) {
            case 8:
                loadLifecycleCallback.reloadEvent(StringDecoder.resolve(isSuccess ? "" : ""));
                break;
            case 7:
                loadLifecycleCallback.reloadEvent(StringDecoder.resolve(isSuccess ? "" : ""));
                break;
            case 9:
                loadLifecycleCallback.reloadEvent(StringDecoder.resolve(isSuccess ? "" : ""));
                break;
            default:
                break;
        }
    }

    /**
     * Created once and reused, so removeCallbacks in scheduleAutoReload can find and cancel the
     * instance already posted.
     */
    private Runnable autoCheckRunnable;

    private Runnable createAutoReloadRunnable() {
        return new Runnable() {
            @Override
            public void run() {
                try {
                    CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.AUTORELOAD_BEGIN);
                    shouldReload(8);
                } catch (Exception e) {
                    if (TradPlus.getLocalDebugMode()) {
                        e.printStackTrace();
                    }
                }
                // Reschedules even after an exception, so the timer keeps running for as long as
                // the config enables auto reload.
                scheduleAutoReload();
            }
        };
    }

    public final void scheduleAutoReload(){
        if(autoCheckRunnable == null){
            autoCheckRunnable = createAutoReloadRunnable();
        }
        LogUtil.ownShow(StringDecoder.resolve(""));
        // Cancels any pending run first, so repeated calls leave at most one timer pending.
        TPTaskManager.getInstance().getThreadHandler().removeCallbacks(autoCheckRunnable);
        ConfigResponse configResponse = ConfigLoadManager.getInstance().getLocalConfigResponse(placementId);
        if(configResponse != null) {
            ConfigResponse.ReloadBean reloadBean = configResponse.getReload_config();
            if (reloadBean != null && reloadBean.getAuto_reload() == 1) {
                // The configured value is in seconds; for example, 60 gives 60000 ms, and 0 or
                // less falls back to defaultInterval.
                long interval = reloadBean.getAuto_check_interval() * 1000;
                if(interval <= 0){
                    interval = defaultInterval;
                }
                TPTaskManager.getInstance().runOnThreadDelayed(autoCheckRunnable, interval);
            }
        }
    }

    /**
     * Set by AutoLoadManager: lastSuccessTime feeds the minimum-interval check in shouldReload,
     * lastRequestTime feeds the throttle in requestLoad, and failCount indexes retryIntervals.
     */
    public long lastSuccessTime;
    public long lastRequestTime;
    public int failCount;

    /**
     * Retry delays in seconds, indexed by failCount; after six failures AutoLoadManager stops
     * retrying and resets the count.
     */
    public  static final int[] retryIntervals = new int[]{15, 30, 60, 90, 120, 120};

    /**
     * Posted by AutoLoadManager.onLoadFailed as a delayed retry, and still subject to the
     * requestLoad throttle.
     */
    public Runnable reloadRunnable = new Runnable() {
        @Override
        public void run() {
            requestLoad(5);
        }
    };

    public final void requestLoad(int type) {
        // Math.abs also rejects requests when lastRequestTime lies up to 5 s in the future. For
        // example, a request 3000 ms after the last one is dropped, and one 6000 ms after it
        // proceeds.
        if (Math.abs(System.currentTimeMillis() - lastRequestTime) < throttleInterval) {
            return;
        }
        try {
            doLoad(type);
        } catch (Exception e) {
            if (TradPlus.getLocalDebugMode()) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Called with a load type code; exceptions from it are swallowed by requestLoad and by the
     * auto reload timer.
     */
    public abstract void doLoad(int type);

    public final boolean shouldReload(int type) {
        // Each rejection path still reports a failed reload event for types 7, 8 and 9.
        ConfigResponse configResponse = ConfigLoadManager.getInstance().getLocalConfigResponse(placementId);
        if (configResponse == null) {
            reportReloadEvent(false, type);
            return false;
        }
        ConfigResponse.ReloadBean reloadBean = configResponse.getReload_config();
        if (reloadBean == null) {
            reportReloadEvent(false, type);
            return false;
        }
        long interval = System.currentTimeMillis() - lastSuccessTime;
        // Example: with last_reload_interval 30 and a success 10 s ago, 10000 < 30000, so the
        // reload is refused.
        if (Math.abs(interval) < reloadBean.getLast_reload_interval()*1000) {
            reportReloadEvent(false, type);
            return false;
        }
        boolean reloadAllowed;
        switch (type) {
            case 7:
                reloadAllowed = reloadBean.getManual_reload() == 1;
                break;
            case 8:
                reloadAllowed = reloadBean.getAuto_reload() == 1;
                break;
            case 9:
                reloadAllowed = reloadBean.getAdscene_reload() == 1;
                if (reloadAllowed) {
                    CustomLogUtils.getInstance().log(CustomLogUtils.TradPlusLog.RELOAD_INTO_SCENE);
                }
                break;
            default:
                reloadAllowed = false;
        }
        reportReloadEvent(reloadAllowed, type);
        if (reloadAllowed) {
            // Calls doLoad directly, so this path skips the requestLoad throttle.
            doLoad(type);
        }
        return reloadAllowed;
    }
}
