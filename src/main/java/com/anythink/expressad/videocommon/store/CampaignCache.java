/*
 * One shared instance maps each key to a copy-on-write list of campaigns and keeps, per unit, the
 * time of the last save and a cache duration in milliseconds. cacheCampaigns replaces a unit's
 * list in place and stamps the time. getCampaigns hides the whole list once it is older than the
 * duration, and queryCampaigns trims the result to the first campaign unless multi-ad mode is on.
 * listOf creates and stores an empty list for any key it is asked about, reads included.
 */
package com.anythink.expressad.videocommon.store;

import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The campaigns kept in memory for showing, by key (unit or request id). */
public final class CampaignCache {

    private static final CampaignCache instance = new CampaignCache();

    private final Map<String, List<CampaignEx>> campaigns = new ConcurrentHashMap<>();

    public static CampaignCache getInstance() {
        return instance;
    }

    private List<CampaignEx> listOf(String key) {
        List<CampaignEx> list = campaigns.get(key);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            campaigns.put(key, list);
        }
        return list;
    }

    public final void addCampaign(CampaignEx campaign, String key) {
        // Duplicates are judged by equals, and both listOf calls return the same stored list.
        if (campaign != null && !TextUtils.isEmpty(key) && !listOf(key).contains(campaign)) {
            listOf(key).add(campaign);
        }
    }

    /** Drops the unit's campaigns that were cached under the given cache key. */
    public final void cleanUnit(String unitId, String cacheKey) {
        List<CampaignEx> list = campaigns.get(unitId);
        if (list == null) {
            return;
        }
        List<CampaignEx> removed = new ArrayList<>();
        for (CampaignEx campaign : list) {
            // TextUtils.equals treats two nulls as equal, so a null cacheKey removes the campaigns
            // that have no cache key.
            if (TextUtils.equals(campaign.getCacheKey(), cacheKey)) {
                removed.add(campaign);
            }
        }
        // removeAll drops every entry equal to a collected campaign, repeated ones included.
        list.removeAll(removed);
    }

    private final Map<String, Long> savedAt = new ConcurrentHashMap<>();
    private final Map<String, Long> cacheDurations = new ConcurrentHashMap<>();

    public static boolean isValid(CampaignEx campaign) {
        return campaign != null && !TextUtils.isEmpty(campaign.getId());
    }

    /** Keeps the unit's campaigns for showing, replacing those it had. */
    public final void saveCampaigns(String placementId, String unitId, List<CampaignEx> list) {
        cacheCampaigns(unitId, list);
    }

    public final void cacheCampaigns(String unitId, List<CampaignEx> list) {
        List<CampaignEx> campaignsOfUnit = listOf(unitId);
        // The list is cleared and refilled in place, so the map keeps the same list object and
        // readers that are iterating keep their snapshot.
        campaignsOfUnit.clear();
        if (list != null) {
            campaignsOfUnit.addAll(list);
        }
        // The time is stamped even for a null list, which leaves the unit empty but newly saved.
        savedAt.put(unitId, System.currentTimeMillis());
    }

    public final void removeCampaign(CampaignEx campaign) {
        // The campaign is taken out of every key's list, not just one unit's.
        for (List<CampaignEx> list : campaigns.values()) {
            list.remove(campaign);
        }
    }

    public final void setCacheDuration(long durationMillis, String unitId) {
        // A duration of zero or less turns off expiry in getCampaigns.
        cacheDurations.put(unitId, durationMillis);
    }

    /** Whether the unit's campaigns were saved less than the timeout (ms) ago and some are left. */
    public final boolean hasValidCampaigns(String unitId, long timeoutMillis) {
        Long time = savedAt.get(unitId);
        // A timeout of zero or less means no age limit. For example, with a timeout of 1800000, a
        // save at time t stays valid until just before t plus 30 minutes, as long as the list is
        // not empty.
        return time != null && !listOf(unitId).isEmpty()
                && (timeoutMillis <= 0 || System.currentTimeMillis() - time < timeoutMillis);
    }

    public final CampaignEx getCampaign(String unitId, String campaignId) {
        for (CampaignEx campaign : listOf(unitId)) {
            if (TextUtils.equals(campaign.getId(), campaignId)) {
                return campaign;
            }
        }
        return null;
    }

    /** The unit's campaigns, or none once they are older than the unit's cache duration. */
    public final List<CampaignEx> getCampaigns(String unitId, int adType) {
        Long time = savedAt.get(unitId);
        Long duration = cacheDurations.get(unitId);
        // The comparison is strict, so with a duration of 3600000 a list exactly one hour old is
        // still returned. Expired campaigns are hidden, not removed.
        if (time != null && duration != null && duration > 0 && System.currentTimeMillis() - time > duration) {
            return new ArrayList<>();
        }
        // Returns a copy, so callers cannot change the cached list through it.
        return new ArrayList<>(listOf(unitId));
    }

    /** The campaigns to show: all of them in multi-ad mode, else the first. */
    public final List<CampaignEx> queryCampaigns(String unitId, int adType, boolean multiAdMode) {
        List<CampaignEx> list = getCampaigns(unitId, adType);
        // For example, three cached campaigns with multi-ad mode off give a new list holding only
        // the first one.
        return multiAdMode || list.size() <= 1 ? list : new ArrayList<>(list.subList(0, 1));
    }

    public final List<CampaignEx> getShowCampaigns(String unitId, boolean multiAdMode) {
        return queryCampaigns(unitId, 1, multiAdMode);
    }

    public final int getCachedCount(String unitId, boolean multiAdMode) {
        return queryCampaigns(unitId, 1, multiAdMode).size();
    }

    /**
     * The status is set on the given campaign objects themselves, and a null list is a no-op.
     */
    public final void updateStatus(String unitId, List<CampaignEx> list, String column, int value) {
        if (list != null) {
            for (CampaignEx campaign : list) {
                campaign.setStatus(value);
            }
        }
    }
}
