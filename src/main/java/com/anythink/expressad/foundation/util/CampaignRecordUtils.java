/*
 * Records a campaign once in a count store backed by the cache database. Separately, it checks
 * whether a dimension resource, looked up by resolved names, is larger than zero. saveRecord does
 * nothing when the context or campaign is null, the store is null, or the store already has a
 * record for the campaign id. hasPositiveDimension returns false on any error instead of throwing.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;
import android.content.res.Resources;

import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.cache.RecordCountStore;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.campaign.CountRecord;
import com.app.resources.StringResolver;

public class CampaignRecordUtils {
    private static String tag = StringResolver.resolve("");

    /**
     * Copies campaign id, click id and campaign md into a new record, then calls initDefaults
     * before setting type 0 and the current time in milliseconds.
     */
    private static void saveRecord(Context context, CampaignEx campaignEx) {
        if (context == null) {
            return;
        }
        RecordCountStore instance = RecordCountStore.getInstance(CacheDatabaseHelper.getInstance(context));
        // The hasRecord check means a repeat call for the same campaign id creates no new record.
        if (campaignEx != null && instance != null && !instance.hasRecord(campaignEx.getCampaignId())) {
            CountRecord countRecord = new CountRecord();
            countRecord.setCampaignId(campaignEx.getCampaignId());
            countRecord.setClickId(campaignEx.getClickId());
            countRecord.setCampaignMd(campaignEx.getCampaignMd());
            countRecord.initDefaults();
            countRecord.setType(0);
            countRecord.setTime(System.currentTimeMillis());
            instance.saveIfAbsent(countRecord);
        }
    }

    public static boolean hasPositiveDimension(Context context) {
        if (context == null) {
            return false;
        }
        try {
            Resources resources = context.getResources();
            // getIdentifier returns 0 for an unknown name, and getDimensionPixelSize(0) then
            // throws Resources.NotFoundException, which the catch turns into false.
            if (resources.getDimensionPixelSize(resources.getIdentifier(StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""))) > 0) {
                return true;
            }
            return false;
        } catch (Throwable th) {
            Logger2.error(tag, th.getMessage(), th);
            return false;
        }
    }
}
