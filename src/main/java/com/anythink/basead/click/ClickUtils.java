/*
 * Static helpers that inspect an offer's click type and tracking URLs.
 */
package com.anythink.basead.click;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

public final class ClickUtils {

    /**
     * Jump and download click types pick one hint resource name and every other type picks
     * another. The id is looked up by that name and a resolved resource type.
     */
    public static int getHintId(Context context, AdInfo3 adInfo3) {
        String clickHintResName;

        int clickType = adInfo3.getClickType();
        if (clickType == ClickHandler.TYPE_JUMP || clickType == ClickHandler.TYPE_DOWNLOAD) {
            clickHintResName = "";
        } else {
            clickHintResName = "";
        }
        return DeviceUtils.getResourceId(context, StringResolver.resolve(clickHintResName), StringResolver.resolve(""));
    }

    /**
     * True when at least one of the three tracking URLs is non-empty.
     */
    private static boolean hasTrackingUrl(AdInfo3 offer) {
        return !TextUtils.isEmpty(offer.getTrackingUrl()) || !TextUtils.isEmpty(offer.getDeepTrackingUrl()) || !TextUtils.isEmpty(offer.getFallbackTrackingUrl());
    }
}
