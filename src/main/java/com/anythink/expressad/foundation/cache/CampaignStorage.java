package com.anythink.expressad.foundation.cache;

import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The show state of the rewarded-video campaigns, by unit and campaign id. The campaign table c.d may be its
 * short-named twin, but its where clauses and updated values are hidden, so which of its methods each of these is
 * can't be told.
 */
public final class CampaignStorage {
    public static final int STATE_LOADED = 1;
    public static final int STATE_READY = 2;
    public static final int STATE_FAILED = 3;

    private static CampaignStorage instance;
    private final Map<String, Integer> states = new ConcurrentHashMap<>();

    public static synchronized CampaignStorage getInstance(CacheDatabaseHelper helper) {
        if (instance == null) {
            instance = new CampaignStorage();
        }
        return instance;
    }

    private void put(String unitId, List<CampaignEx> campaigns, int state) {
        if (campaigns == null) {
            return;
        }
        for (CampaignEx campaign : campaigns) {
            if (campaign != null) {
                states.put(unitId + "_" + campaign.getId(), state);
            }
        }
    }

    public final void markStatus(String unitId, List<CampaignEx> campaigns) {
        put(unitId, campaigns, STATE_LOADED);
    }

    public final void saveStatus(String unitId, List<CampaignEx> campaigns, boolean multiAdMode) {
        put(unitId, campaigns, STATE_LOADED);
    }

    public final void updateStatuses(String unitId, List<CampaignEx> campaigns, List<CampaignEx> playables,
                                     boolean multiAdMode) {
        put(unitId, campaigns, STATE_READY);
        put(unitId, playables, STATE_READY);
    }

    public final void markFailed(String campaignId, String unitId) {
        states.put(unitId + "_" + campaignId, STATE_FAILED);
    }
}
