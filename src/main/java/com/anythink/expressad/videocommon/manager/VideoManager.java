package com.anythink.expressad.videocommon.manager;

import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.util.concurrent.ConcurrentLinkedQueue;

/** Holds the campaigns whose video download was released, to be downloaded again later. */
public final class VideoManager {

    private static final VideoManager instance = new VideoManager();

    private final ConcurrentLinkedQueue<CampaignEx> queue = new ConcurrentLinkedQueue<>();

    public static VideoManager getInstance() {
        return instance;
    }

    public final void enqueue(CampaignEx campaign) {
        if (campaign != null && !queue.contains(campaign)) {
            queue.add(campaign);
        }
    }
}
