package com.anythink.basead.click;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.anythink.basead.model.EventMessage;
import com.anythink.core.common.model.AdOffer;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.BaseConfig;

/**
 * The own-offer ads' event and click dispatcher: an event of an offer goes to its tracking URLs and report
 * ({@link TrackingUrlUtils#fireEvent}); it also answers whether an app is installed and whether a request carries the
 * user agent.
 */
public final class AdActionHandler {

    private AdActionHandler() {
    }

    /** Fires the tracking of the event type for the offer, when the offer carries tracking. */
    public static void handleEvent(int type, AdOffer offer, EventMessage message) {
        if (offer instanceof AdTrackingInfo && ((AdTrackingInfo) offer).getAdSource() != null) {
            TrackingUrlUtils.fireEvent(type, (AdTrackingInfo) offer, message);
        }
    }

    /** {@link #handleEvent} for a loaded offer. */
    public static void sendEvent(int type, AdTrackingInfo offer, EventMessage message) {
        handleEvent(type, offer, message);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether requests of the event type send the user agent: they do for an ad source with settings. */
    public static boolean isEnabled(int type, BaseConfig config) {
        return config != null;
    }

    public static boolean shouldAddUserAgent(int type, BaseConfig config) {
        return isEnabled(type, config);
    }
}
