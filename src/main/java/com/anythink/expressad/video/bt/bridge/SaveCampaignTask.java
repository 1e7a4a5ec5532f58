/*
 * A Runnable that records one more sighting of a campaign in a database-backed count store and
 * then saves the campaign with ContainerBridge.saveCampaign under the campaign's unit id. The
 * bridge and campaign are fixed at construction and read when run executes.
 */
package com.anythink.expressad.video.bt.bridge;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.RecordCountStore;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.CountRecord;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

public final class SaveCampaignTask implements Runnable {
    public final ContainerBridge bridge;
    public final CampaignEx campaign;

    public SaveCampaignTask(ContainerBridge containerBridge, CampaignEx campaignEx) {
        this.bridge = containerBridge;
        this.campaign = campaignEx;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            RecordCountStore recordCountStore = RecordCountStore.getInstance(CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext()));
            // With no store, counting is skipped but the campaign is still saved below.
            if (recordCountStore != null) {
                // The first sighting creates a record with count 1 and the current time; later
                // sightings only increment the stored count.
                if (!recordCountStore.hasRecord(this.campaign.getId())) {
                    CountRecord countRecord = new CountRecord();
                    countRecord.setCampaignId(this.campaign.getId());
                    countRecord.setClickId(this.campaign.getRecordUrl());
                    countRecord.setCampaignMd(this.campaign.getRecordPackage());
                    // Runs before setCount and setTime, so the explicit count and time are the
                    // last values written.
                    countRecord.initDefaults();
                    countRecord.setCount(1);
                    countRecord.setTime(System.currentTimeMillis());
                    recordCountStore.saveIfAbsent(countRecord);
                } else {
                    recordCountStore.incrementCount(this.campaign.getId());
                }
            }
            // Runs after the counting step whether or not a store was found.
            ContainerBridge.saveCampaign(this.campaign.getUnitId(), this.campaign);
        } catch (Throwable th) {
            // Any throwable, including one from the store or the save, is logged with its stack,
            // so it does not escape run().
            Logger2.error(StringDecoder.decode(""), th.getMessage(), th);
        }
    }
}
