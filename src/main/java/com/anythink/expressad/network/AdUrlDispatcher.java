package com.anythink.expressad.network;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.executor.ThreadPools;
import com.anythink.expressad.foundation.util.IntentUtil;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.signal.impl.VideoSignalState;
import com.anythink.expressad.videocommon.cache.CampaignCacheManager;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** Sends a campaign's tracking and report URLs: one GET each, in the background. */
public final class AdUrlDispatcher {

    private static final String TAG = "AdUrlDispatcher";

    private final Context context;
    private final String unitId;

    public AdUrlDispatcher(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    /** Takes the unit's click from the H5 page: opens the click URL of the campaign the unit's screen plays. */
    public final void dispatch(VideoSignalState.SignalListener listener) {
        List<CampaignEx> campaigns = CampaignCacheManager.getInstance().getCampaigns(unitId);
        if (campaigns == null || campaigns.isEmpty()) {
            Logger2.debug(TAG, "click of unit " + unitId + " without a campaign");
            return;
        }
        CampaignEx campaign = campaigns.get(0);
        IntentUtil.launchDetailActivity(context, campaign.getClickUrl(), campaign);
        listener.onClick(campaign, campaign.getClickUrl());
    }

    public static void dispatch(Context context, CampaignEx campaign, String requestId, String url,
                                boolean cached, boolean reportResult) {
        sendUrl(context, campaign, requestId, url, cached, reportResult);
    }

    public static void sendUrls(Context context, CampaignEx campaign, String unitId, String[] urls,
                                boolean cached, boolean reportResult) {
        if (urls == null) {
            return;
        }
        for (String url : urls) {
            sendUrl(context, campaign, unitId, url, cached, reportResult);
        }
    }

    public static void sendUrl(Context context, CampaignEx campaign, String unitId, final String url,
                               boolean cached, boolean reportResult) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThreadPools.getCachedPool().execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setConnectTimeout(15000);
                    connection.setReadTimeout(15000);
                    Logger2.debug(TAG, url + " -> " + connection.getResponseCode());
                } catch (Exception e) {
                    Logger2.error(TAG, url + ": " + e.getMessage());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
