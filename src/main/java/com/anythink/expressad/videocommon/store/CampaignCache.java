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
            if (TextUtils.equals(campaign.getCacheKey(), cacheKey)) {
                removed.add(campaign);
            }
        }
        list.removeAll(removed);
    }
}
