package com.anythink.basead.click;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.anythink.basead.entity.ClickResult;
import com.anythink.basead.model.EventMessage;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.AdOffer;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.model.NetworkInfo2;

/**
 * The own-offer ads' event and click dispatcher: an event of an offer goes to its tracking URLs and report
 * ({@link TrackingUrlUtils#fireEvent}); it also answers whether an app is installed and whether a request carries the
 * user agent; after a click it opens the offer's landing, at once or through its landing handler.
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

    /** {@link #handleEvent} for an offer's in-process event (18 to 21, {@link AdEventHub}). */
    public static void dispatch(int type, AdTrackingInfo offer, EventMessage message) {
        handleEvent(type, offer, message);
    }

    /** {@link #handleEvent} for a clicked offer. */
    public static void track(int type, AdInfo3 offer, EventMessage message) {
        handleEvent(type, offer, message);
    }

    /** Opens the offer's landing: its target URL, else its click URL; false when it has none or it can't open. */
    public static boolean handleClick(Context context, AdInfo3 offer) {
        String url = TextUtils.isEmpty(offer.getTargetUrl()) ? offer.getClickUrl() : offer.getTargetUrl();
        return !TextUtils.isEmpty(url) && UrlOpener.openUri(context, url, false);
    }

    /** {@link #handleClick} for the offer whose landing was delayed or confirmed. */
    public static boolean handleAction(Context context, AdTrackingInfo offer) {
        return handleClick(context, offer);
    }

    /**
     * Hands the landing of a click to its handler, which opens it at once unless the offer's settings ask for a
     * countdown (mode 1) or a confirmation (mode 3); false when the offer carries no settings.
     */
    public static boolean openLanding(Context context, NetworkInfo2 request, AdInfo3 offer, ClickResult result, String url,
                                      LandingPageHandler handler) {
        if (!(offer instanceof AdTrackingInfo) || ((AdTrackingInfo) offer).getBaseConfig() == null) {
            return false;
        }
        int mode = ((AdTrackingInfo) offer).getBaseConfig().getPriority();
        handler.onClickResult((AdTrackingInfo) offer, request.requestId, request.unitId, mode != 1 && mode != 3);
        return true;
    }

    /** Whether an app can open the URL. */
    public static boolean canOpenDirect(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return false;
        }
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).resolveActivity(context.getPackageManager()) != null;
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
