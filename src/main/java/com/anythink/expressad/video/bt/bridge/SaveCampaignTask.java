package com.anythink.expressad.video.bt.bridge;

import com.anythink.expressad.foundation.cache.f;
import com.anythink.expressad.foundation.cache.j;
import com.anythink.expressad.foundation.campaign.b;
import com.anythink.expressad.foundation.util.n;
import com.anythink.expressad.video.bt.bridge.c;
import com.app.resources.text.StringDecoder;

public final class SaveCampaignTask implements Runnable {
    public final c bridge;
    public final b campaign;

    public SaveCampaignTask(c containerBridge, b campaignEx) {
        this.bridge = containerBridge;
        this.campaign = campaignEx;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            j recordCountStore = j.a(f.a(com.anythink.expressad.foundation.b.a.b().d()));
            if (recordCountStore != null) {
                if (!recordCountStore.a(this.campaign.aX())) {
                    com.anythink.expressad.foundation.d.j countRecord = new com.anythink.expressad.foundation.d.j();
                    countRecord.a(this.campaign.aX());
                    countRecord.a(this.campaign.ar());
                    countRecord.b(this.campaign.as());
                    countRecord.f();
                    countRecord.c(1);
                    countRecord.a(System.currentTimeMillis());
                    recordCountStore.a(countRecord);
                } else {
                    recordCountStore.b(this.campaign.aX());
                }
            }
            c.a(this.campaign.O(), this.campaign);
        } catch (Throwable th) {
            n.b(StringDecoder.decode(""), th.getMessage(), th);
        }
    }
}
