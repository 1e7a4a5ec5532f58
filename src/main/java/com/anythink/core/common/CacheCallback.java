/*
 * A k.a callback bound to one PostLoadTask that handles the outcome of a started request. On
 * completion, a(String) resets u for the request, calls e() on the holder and queues the sort
 * report with the recorded start time. The list callbacks keep only ads whose unit id the current
 * placement config accepts through a(...). They store those ads in u and forward them to the
 * request's holder. b separates priced from unpriced ads, and only the priced ones reach the
 * holder.
 */
package com.anythink.core.common;

import android.text.TextUtils;

import com.anythink.core.c.d;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.j.a.a;
import com.anythink.core.common.util.e;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

public final class CacheCallback implements k.a {

    public final PostLoadTask postLoadTask;
    /**
     * One-element array whose first slot is reported as the load start time.
     */
    public final long[] loadDuration;

    public CacheCallback(PostLoadTask postLoadTask, long[] loadDuration) {
        this.postLoadTask = postLoadTask;
        this.loadDuration = loadDuration;
    }

    @Override
    public final void a(String requestId) {
        e.b(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );

        u.a().a(postLoadTask.placementId, requestId);

        // A holder removed in the meantime is skipped, but the report is still sent.
        h_2 adHolder = (h_2) postLoadTask.loader.adHolders.get(requestId);
        if (adHolder != null) {
            adHolder.e();
        }

        PostLoadTask task = this.postLoadTask;
        BaseAdLoader baseAdLoader = task.loader;
        d placementConfig = task.placementConfig;
        // config.d, mapped to 1 or 0, fills ReportTask's biddingFlag slot.
        int debugFlag = task.config.d ? 1 : 0;
        List<ad> list = u.a().a(postLoadTask.placementId);
        long loadStartTime = this.loadDuration[0];
        int count = postLoadTask.adInfo.N();

        a.a().a(new ReportTask(baseAdLoader, requestId, placementConfig, debugFlag, loadStartTime, count, list));
    }

    @Override
    public final void a(String requestId, List<ad> list) {
        e.b(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );
        h_2 adHolder = (h_2) postLoadTask.loader.adHolders.get(requestId);
        // The config is read again at callback time rather than taken from the task, so the filter
        // follows the current config.
        d placementConfig = com.anythink.core.c.e.a(postLoadTask.loader.context).a(postLoadTask.loader.placementId);
        List<ad> validAds = new ArrayList<>();
        for (ad adCandidate : list) {
            if (placementConfig.a(adCandidate.t())) {
                validAds.add(adCandidate);
            }
        }
        u.a().a(postLoadTask.placementId, requestId, validAds);
        if (adHolder != null) {
            adHolder.a(validAds);
        }
    }

    @Override
    public final void b(String requestId, List<ad> list) {
        d placementConfig = com.anythink.core.c.e.a(postLoadTask.loader.context).a(postLoadTask.loader.placementId);
        List<ad> unpricedAds = new ArrayList<>();
        List<ad> pricedAds = new ArrayList<>();

        for (ad adCandidate : list) {
            if (placementConfig.a(adCandidate.t())) {
                // An ad counts as priced only with a positive g.a price and a non-empty y().
                // Example: price 1.2 with empty y() is treated as unpriced.
                if (g.a(adCandidate) > 0.0 && !TextUtils.isEmpty(adCandidate.y())) {
                    pricedAds.add(adCandidate);
                    continue;
                }
                unpricedAds.add(adCandidate);

                // Unpriced ads with a non-zero k() get the current time recorded under their unit
                // id in d_2's b map.
                if (adCandidate.k() != 0L) {
                    d_2 record = d_2.a();
                    String unitId = adCandidate.t();
                    long currentTimeMillis = System.currentTimeMillis();
                    record.b.put(unitId, currentTimeMillis);
                }
            }
        }

        e.b(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );

        u.a().a(postLoadTask.placementId, requestId, pricedAds);
        u.a().a(postLoadTask.placementId, requestId, unpricedAds);

        h_2 adHolder = (h_2) postLoadTask.loader.adHolders.get(requestId);
        // The holder is called only when at least one priced ad exists.
        if (adHolder != null && pricedAds.size() > 0) {
            adHolder.a(pricedAds);
        }
    }
}
