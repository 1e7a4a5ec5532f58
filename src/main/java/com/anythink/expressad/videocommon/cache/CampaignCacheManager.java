/*
 * One shared instance keeps, per unit id, a copied campaign list and a CacheCallback in concurrent
 * maps. loadCampaigns must come before startLoading, which does nothing for a unit without a list.
 * startLoading downloads each uncached video with its own VideoCacheTask, and every completed
 * download checks the whole unit again. finish removes the callback before calling it, so one
 * registration hears at most one outcome.
 */
package com.anythink.expressad.videocommon.cache;

import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.videocommon.callback.CacheCallback;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Caches the videos of a unit's campaigns, one VideoCacheTask each, and tells the unit's callback. */
public final class CampaignCacheManager {

    private static final CampaignCacheManager instance = new CampaignCacheManager();

    private final Map<String, List<CampaignEx>> campaigns = new ConcurrentHashMap<>();
    private final Map<String, CacheCallback> callbacks = new ConcurrentHashMap<>();

    public static CampaignCacheManager getInstance() {
        return instance;
    }

    public final List<CampaignEx> getCampaigns(String unitId) {
        return campaigns.get(unitId);
    }

    public final void loadCampaigns(String unitId, List<CampaignEx> list, int orientation, CacheCallback callback) {
        // The copy keeps later changes to the caller's list out of the cache, and it can be
        // iterated while download callbacks read it.
        campaigns.put(unitId, new CopyOnWriteArrayList<>(list));
        if (callback != null) {
            // A null callback leaves any callback already registered for the unit in place.
            callbacks.put(unitId, callback);
        }
    }

    /** Starts the downloads of the unit's videos; the callback hears once all are cached, or of the first failure. */
    public final void startLoading(final String unitId) {
        List<CampaignEx> list = campaigns.get(unitId);
        if (list == null) {
            return;
        }
        // When every video is already cached, the callback is told at once and no task starts.
        if (isReady(unitId, false, list.size(), false, 0, list)) {
            finish(unitId, null);
            return;
        }
        for (CampaignEx campaign : list) {
            // Campaigns with no video URL, or whose URL is already marked ready, are skipped, and
            // isReady counts them as ready too.
            if (TextUtils.isEmpty(campaign.getVideoUrl())
                    || ResourceStatusCache.getInstance().isUrlReady(campaign.getVideoUrl())) {
                continue;
            }
            VideoCacheTask task = new VideoCacheTask(AppContext.getInstance().getContext(), campaign,
                    ThreadPools.getCachedPool(), campaign.getRequestId());
            task.setListener(new com.anythink.expressad.videocommon.listener.CacheCallback() {
                @Override
                public void onResult(String url) {
                    // The URL is marked first so that the check below counts this video.
                    ResourceStatusCache.getInstance().setUrlReady(url, true);
                    List<CampaignEx> current = campaigns.get(unitId);
                    // Only the last download to finish sees every video ready. For example, with
                    // two tasks, the first success still finds one video uncached and returns
                    // false, and the second success returns true and calls finish.
                    if (current != null && isReady(unitId, false, current.size(), false, 0, current)) {
                        finish(unitId, null);
                    }
                }

                @Override
                public void onResult(String reason, String url) {
                    // The first failure ends the unit with its reason. Because finish removes the
                    // callback, results that arrive later for this unit reach no one.
                    finish(unitId, reason);
                }
            });
            task.start();
        }
    }

    private void finish(String unitId, String error) {
        CacheCallback callback = callbacks.remove(unitId);
        if (callback == null) {
            return;
        }
        if (error == null) {
            callback.onSuccess(unitId);
        } else {
            callback.onError(unitId, error);
        }
    }

    /** Ready when each of the campaigns' videos is cached. */
    public final boolean isReady(String unitId, boolean multiAdMode, int count, boolean hasPlayable, int playableType,
                                 List<CampaignEx> list) {
        // A null or empty list is never ready, so startLoading starts nothing for it and its
        // callback is not called.
        if (list == null || list.isEmpty()) {
            return false;
        }
        for (CampaignEx campaign : list) {
            if (!TextUtils.isEmpty(campaign.getVideoUrl())
                    && !ResourceStatusCache.getInstance().isUrlReady(campaign.getVideoUrl())) {
                return false;
            }
        }
        return true;
    }
}
