package com.anythink.expressad.reward.cache;

import android.content.Context;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;
import com.anythink.expressad.videocommon.cache.ResourceLoader;
import com.anythink.expressad.videocommon.callback.CacheCallback;

import java.util.List;

/**
 * Downloads what a rewarded video's campaigns need: their videos (through CampaignCacheManager) and a
 * playable page. Its short-named twin reward/a/c also pools WebViews and preloads templates through classes
 * of issue 7's part that are not in the build yet; it stays out until they are.
 */
public final class RewardAdManager {

    private static final RewardAdManager instance = new RewardAdManager();

    public static RewardAdManager getInstance() {
        return instance;
    }

    public final void scheduleLoad(Context context, boolean hasPlayable, int playableType, boolean multiAdMode,
                                   int orientation, final String placementId, final String unitId,
                                   final String requestId, final List<CampaignEx> campaigns,
                                   final CampaignLoadCallback loadCallback,
                                   final CampaignLoadErrorCallback errorCallback) {
        CampaignCacheManager.getInstance().loadCampaigns(unitId, campaigns, orientation, new CacheCallback() {
            @Override
            public void onSuccess(String id) {
                loadCallback.onLoaded(placementId, unitId, requestId, campaigns);
            }

            @Override
            public void onError(String id, String reason) {
                errorCallback.onFailed(unitId, reason);
            }
        });
        CampaignCacheManager.getInstance().startLoading(unitId);
    }

    public final void downloadResource(Context context, CampaignEx campaign, String placementId, String unitId,
                                       String requestId, final PlayableResourceCallback callback) {
        ResourceLoader.getInstance().download(campaign.getPlayableUrl(), new ResourceLoader.Listener() {
            @Override
            public void onSuccess(String url) {
                callback.onLoaded(url);
            }

            @Override
            public void onError(String url, String error) {
                callback.onFailed(url, error);
            }
        });
    }
}
