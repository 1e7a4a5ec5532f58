/*
 * Caches loaded ads in a two-level map: placement id, then ad-source key, then an ae queue. Each
 * entry wraps the adapter, the ad object, the load time and the cache time. Ads are added per
 * adapter load and looked up per source candidate. A placement is read by taking each source
 * queue's a() result, optionally sorted by the adapter's price with the highest first.
 */
package com.anythink.core.common;

import android.content.Context;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.ae;
import com.anythink.core.common.util.AdUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The loaded-ad cache: for each placement, the cached ads of each ad source.
 */
public final class a_2 {

    private static final a_2 instance = new a_2();
    private final Map<String, Map<String, ae>> cache = new ConcurrentHashMap<>();

    private a_2() {
    }

    public static a_2 a() {
        return instance;
    }

    /**
     * Creates the placement's inner map on first use, so every lookup gets a map rather than null.
     */
    private Map<String, ae> placement(String placementId) {
        Map<String, ae> sources = cache.get(placementId);
        if (sources == null) {
            sources = new ConcurrentHashMap<>();
            cache.put(placementId, sources);
        }
        return sources;
    }

    /** Keeps the ads that an adapter loaded for the placement, for their cache time. */
    public void a(String placementId, int networkFirmId, ATBaseAdAdapter adapter, List<? extends BaseAd> ads, long cacheTime) {
        // The source key is the unit group's t(), or the network firm id as text when the adapter
        // has no unit group info; the candidate lookup below uses candidate.t(), so the two keys
        // must match.
        String unitId = adapter.getUnitGroupInfo() != null ? adapter.getUnitGroupInfo().t() : String.valueOf(networkFirmId);
        ae queue = placement(placementId).get(unitId);
        if (queue == null) {
            queue = new ae();
            placement(placementId).put(unitId, queue);
        }
        long now = System.currentTimeMillis();
        // A load with no ad objects still stores one entry, holding the adapter and a null ad.
        if (ads == null || ads.isEmpty()) {
            queue.add(new com.anythink.core.common.e.b(adapter, null, now, cacheTime));
        } else {
            for (BaseAd baseAd : ads) {
                queue.add(new com.anythink.core.common.e.b(adapter, baseAd, now, cacheTime));
            }
        }
    }

    /** The cached ads of the ad source, or null. */
    public ae a(String placementId, ad candidate) {
        return placement(placementId).get(candidate.t());
    }

    /** The usable cached ads of the placement, the best price first when asked. */
    public List<com.anythink.core.common.e.b> a(Context context, String placementId, boolean needPriceSorting,
                                                 boolean needOpenScene, boolean all) {
        List<com.anythink.core.common.e.b> result = new ArrayList<>();
        for (ae queue : placement(placementId).values()) {
            // Each source contributes at most one entry, the one its queue's a() returns; null
            // adds nothing.
            com.anythink.core.common.e.b cached = queue.a();
            if (cached != null) {
                result.add(cached);
            }
        }
        if (needPriceSorting) {
            Collections.sort(result, new Comparator<com.anythink.core.common.e.b>() {
                @Override
                public int compare(com.anythink.core.common.e.b first, com.anythink.core.common.e.b second) {
                    // Compares the second price to the first, so the order is descending: prices
                    // 1.5 and 3.0 sort as 3.0, then 1.5.
                    return Double.compare(AdUtils.getAdPrice(second.g().getUnitGroupInfo()),
                            AdUtils.getAdPrice(first.g().getUnitGroupInfo()));
                }
            });
        }
        // Unless all is set only the first entry is kept; an empty list is returned as is, so
        // subList(0, 1) never runs on it.
        return all || result.isEmpty() ? result : result.subList(0, 1);
    }

    /** The best usable cached ad of the placement, or null. */
    public com.anythink.core.common.e.b a(Context context, String placementId, boolean needPriceSorting, boolean needOpenScene) {
        List<com.anythink.core.common.e.b> cached = a(context, placementId, needPriceSorting, needOpenScene, false);
        return cached.isEmpty() ? null : cached.get(0);
    }

    public com.anythink.core.common.e.b a(Context context, String placementId) {
        // Sorts by price, so the result is the highest-priced usable ad.
        return a(context, placementId, true, false);
    }

    /** After a load: drops the used-up ads of the placement's sources. */
    public void a(List<ad> sources, String placementId, com.anythink.core.c.d config, String requestId,
                  String unitId, String scene, boolean bidding) {
        // Calls a() once on every source queue of the placement, whichever sources are passed in.
        for (ae queue : placement(placementId).values()) {
            queue.a();
        }
    }
}
