/*
 * Runs one load request while holding the loader's monitor. It refreshes i with the app id and
 * key, generates a request id and then applies the gates in order: initialisation, isLoadBlocked,
 * missing config, cache hit, reload guard, capping and the check for a load already in progress. A
 * request that passes sets loading, flags every existing holder and starts the config fetch with a
 * LoadCallback, which continues through ResultTask.
 */
package com.anythink.core.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.capping.b;
import com.anythink.core.api.AdError;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.c.d;
import com.anythink.core.c.e;
import com.anythink.core.common.config.i;
import com.anythink.core.common.report.a;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

public final class LoadTask implements Runnable {
    public final BaseAdLoader loader;
    public final j_2 config;
    /**
     * Holds the key passed to BaseAdLoader.load.
     */
    public final String placementId;
    public final Context context;
    /**
     * Its first slot is copied into adInfo.
     */
    public final int[] cacheStatus;
    /**
     * Holds the requestId passed to BaseAdLoader.load. ResultTask compares it with the config's
     * M().
     */
    public final String requestKey;

    public LoadTask(BaseAdLoader adLoader, Context context, j_2 config, String placementId, int[] cacheStatus, String requestKey) {
        this.loader = adLoader;
        this.context = context;
        this.config = config;
        this.placementId = placementId;
        this.cacheStatus = cacheStatus;
        this.requestKey = requestKey;
    }

    @Override
    public final void run() {
        // ResultTask locks the same loader, so the loading check-and-set here cannot interleave
        // with result processing.
        synchronized (loader) {
            i.a().b(context, i.a().n(), i.a().o());
            String requestId = g.a(context);
            // The generated id is written into the load config before onExtraLoad, so the subclass
            // sees it.
            this.config.c = requestId;
            loader.onExtraLoad(requestId, config);

            //check init
            Context cxt = i.a().e();
            // Missing context, app id, app key or placement id fails through a posted FailureTask.
            // A log is written when i.a().w() is true.
            if (cxt == null
                    || TextUtils.isEmpty(i.a().n())
                    || TextUtils.isEmpty(i.a().o())
                    || (placementId == null || placementId.length() == 0)
            ) {
                i.a().a(new FailureTask(this, requestId));
                if (i.a().w()) {
                    Log.e(StringResolver.resolve(""), StringResolver.resolve("") +
                            i.a().n() + StringResolver.resolve("") + i.a().o() +
                            StringResolver.resolve("") + placementId + StringResolver.resolve(""));
                }
                loader.loading = false;
                return;
            }

            if (loader.isLoadBlocked()) {
                AdError error = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                loader.onAdLoadFailed(config, error);
                return;
            }

            Context appContext = this.context.getApplicationContext();
            String appId = i.a().n();
            String appKey = i.a().o();

            d placementConfig = e.a(appContext).a(placementId);
            String oldUnitId = placementConfig != null ? placementConfig.J() : "";

            // adInfo is built even without a config, with -1 in place of P(), so every later
            // failure has something to report.
            com.anythink.core.common.e.d adInfo = com.anythink.core.common.j.p.a(requestId, placementId, "", placementConfig, "",
                    placementConfig != null ? placementConfig.P() : -1, config.d, cacheStatus[0]);
            adInfo.w(requestKey);

            if (placementConfig == null) {
                // With no config, the canLoadAd path is only considered when config.f or config.e
                // is set. Otherwise the task continues without a config.
                if (!(TextUtils.isEmpty(this.config.f) && this.config.e == null)) {
                    Log.i(StringResolver.resolve(""),
                            StringResolver.resolve(""));

                    if (loader.canLoadAd(placementId, requestId, this.config)) {
                        e.a(this.context).a(null, appId, appKey, placementId, null);
                        return;
                    }
                }
            }

            // Cache hit: status 1, an unexpired window and a cached ad. The loader reports success
            // as events 10 and 12 with u(4) and starts no fetch.
            if (loader.status == 1 && !loader.isExpired()
                    && a_2.a().a(context, placementId) != null) {
                u.a().a(placementId, requestId);

                loader.onAdLoaded(config);

                adInfo.a(false);
                adInfo.u(4);
                a.a(appContext).a(10, adInfo);
                a.a(appContext).a(12, adInfo);

                loader.loading = false;

                return;
            }

            // Reload guard. Example: Z() = 30000 and markLoaded 10000 ms ago reject the load with
            // u(7). Only the first rejection in the window is reported, because pending becomes
            // true.
            if (placementConfig != null && BaseAdLoader.isLoaded(loader)) {
                long duration = System.currentTimeMillis() - BaseAdLoader.getLoadedTime(loader);
                if (duration > 0 && duration < placementConfig.Z()) {
                    AdError error = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                    adInfo.u(7);
                    BaseAdLoader.failLoad(loader, !BaseAdLoader.isPending(loader), adInfo, new e_2(error, error.printStackTrace()), config);
                    BaseAdLoader.setPending(loader, true);
                    return;
                }
            }
            // Outside the window the guard is reset, so the next markLoaded starts a new one.
            BaseAdLoader.resetLoaded(loader);
            BaseAdLoader.resetLoadedTime(loader);
            BaseAdLoader.setPending(loader, false);


            // A capping hit from b.a() fails the load with u(8).
            if (placementConfig != null && b.a().a(appContext, placementId, placementConfig)) {
                AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                adInfo.u(8);
                BaseAdLoader.failLoad(loader, true, adInfo, new e_2(adError, adError.printStackTrace()), config);
                return;
            }

            //check is loading
            if (loader.isLoading()) {
                AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                adInfo.u(3);
                BaseAdLoader.failLoad(loader, true, adInfo, new e_2(adError, adError.printStackTrace()), config);
                return;
            }

            // Set before the fetch. It is cleared by the failure paths or once startLoad or
            // runLoad registers the holder.
            loader.loading = true;

            // Sets T on every holder from earlier requests before the new fetch starts.
            for (Object holder : loader.adHolders.values()) {
                ((h_2) holder).T = true;
            }

            e.a(this.context).a(placementConfig, appId, appKey, placementId,
                    new LoadCallback(this, adInfo, requestId, appContext, oldUnitId));
        }
    }
}
