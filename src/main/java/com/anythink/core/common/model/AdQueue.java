/*
 * Holds a pool of AdCandidate2 entries for one request and lets callers pick, prune and clear them
 * while holding the instance lock. setAds installs the list. fillWithTracking narrows it to live,
 * showable entries and stamps tracking info and the slot index on them. pollAvailable and
 * getExpiredAds then select entries whose getRemaining() is at most 0.
 */
package com.anythink.core.common.model;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.BaseAd;

import java.util.ArrayList;
import java.util.List;

public final class AdQueue {

    /**
     * 缓存列表
     */
    private List<AdCandidate2> pool;

    public String requestId;

    public int slotIndex;

    /**
     * 返回首个 getRemaining() 不大于 0 的广告，并标记其是否为列表末项
     */
    public final synchronized AdCandidate2 pollAvailable() {
        if (pool != null) {
            for (AdCandidate2 item : pool) {
                if (item.getRemaining() <= 0) {
                    // indexOf finds the first equal entry, so in a pool of 3 the entry at index 2
                    // is marked last and entries at index 0 or 1 are not.
                    item.setLast(pool.indexOf(item) >= pool.size() - 1);
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 移除指定广告
     */
    public final synchronized void removeAd(AdCandidate2 item) {
        if (pool != null && pool.size() > 0) {
            pool.remove(item);
        }
    }

    /**
     * 注入追踪信息，并只保留未过缓存时长且可展示的广告
     */
    public final void fillWithTracking(AdInfo info, int index) {
        synchronized (AdQueue.this) {
            List<AdCandidate2> filtered = new ArrayList<>();
            slotIndex = index;
            requestId = info.getRequestKey();
            if (pool != null) {
                for (AdCandidate2 item : pool) {
                    // An entry is kept only while its load time plus cache duration is still later
                    // than now; with load time 1000 and duration 500, it is kept until the clock
                    // reaches 1500 ms.
                    if (item.isAvailable() && item.getLoadTime() + item.getCacheDuration() > System.currentTimeMillis() && item.isShowable()) {
                        ATBaseAdAdapter adapter = item.getAdapter();
                        adapter.setTrackingInfo(info);
                        // Each kept entry overwrites the placement id on the shared info, so the
                        // info ends up holding the last kept adapter's id.
                        info.setPlacementId(adapter.getNetworkPlacementId());
                        item.setSlotIndex(index);
                        BaseAd ad = item.getAd();
                        if (ad != null) {
                            // The adapter receives info itself, while the ad receives info.copy()
                            // taken after this entry's placement id was set.
                            ad.setTrackingInfo(info.copy());
                        }
                        filtered.add(item);
                    }
                }
            }
            // The old list is swapped out, not edited in place, so the list given to setAds keeps
            // all its entries.
            pool = filtered;
        }
    }

    /**
     * 设置广告列表
     */
    public final void setAds(List<AdCandidate2> ads) {
        synchronized (this) {
            pool = ads;
        }
    }

    /**
     * 返回所有 getRemaining() 不大于 0 的广告，没有时返回 null
     */
    public final synchronized List<AdCandidate2> getExpiredAds() {
        if (pool != null) {
            List<AdCandidate2> result = null;
            for (AdCandidate2 item : pool) {
                if (item.getRemaining() <= 0) {
                    if (result == null) {
                        result = new ArrayList<>();
                    }
                    result.add(item);
                }
            }
            return result;
        }
        return null;
    }

    /**
     * 清空缓存
     */
    public final synchronized void clear() {
        if (pool != null) {
            // The list itself is emptied before the field is dropped, so any other holder of the
            // list passed to setAds also sees it empty.
            pool.clear();
            pool = null;
        }
    }

    /**
     * @return 列表是否非空
     */
    public final boolean hasAds() {
        return pool != null && pool.size() > 0;
    }
}
