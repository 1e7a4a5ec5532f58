/*
 * Builds an AdInfo2 model for one placement from a JSON ad response. It looks for a nested ad-info
 * object, or uses the whole object when that object carries the expected key, then reads the first
 * element of an array inside it. Each field is copied onto the model with optString, optInt or
 * optLong, so a missing key gives an empty string or zero unless the call passes a default. The
 * network type picks the ad type, and the tracking and source sub-strings are handed to
 * TrackingConfig.parse and AdSource.parse. Any failure along the way makes the method return null.
 */
package com.anythink.core.common.cache;

import android.text.TextUtils;

import com.anythink.core.common.config.AppConstants;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.AdSource;
import com.anythink.core.common.model.TrackingConfig;
import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

public final class AdInfoParser {

    /**
     * Returns null when neither container is found or when any step throws, so callers must check
     * for null before using the model.
     */
    public static AdInfo2 parseAdInfo(String placementId, JSONObject jsonObject, int networkType) {
        try {
            JSONObject obj = jsonObject.optJSONObject(AppConstants.AdConfigKeys.adInfoKey);

            if (obj == null) {
                if (jsonObject.has(StringDecoder.resolve(""))) {
                    obj = jsonObject;
                } else {
                    return null;
                }
            }

            // Only index 0 is read, and any further entries are ignored. If the array is absent or
            // empty, the null dereference that follows is caught by the outer handler, and the
            // method returns null.
            JSONObject object = obj.optJSONArray(StringDecoder.resolve("")).optJSONObject(0);

            AdInfo2 model = new AdInfo2();

            model.setPlacementId(placementId);
            model.setAdId(object.optString(StringDecoder.resolve("")));
            model.setCreativeUrl(object.optString(StringDecoder.resolve("")));
            model.setTitle(object.optString(StringDecoder.resolve("")));
            model.setDescription(object.optString(StringDecoder.resolve("")));
            model.setIconUrl(object.optString(StringDecoder.resolve("")));
            model.setWidth(object.optInt(StringDecoder.resolve("")));
            model.setImageUrl(object.optString(StringDecoder.resolve("")));
            model.setVideoUrl(object.optString(StringDecoder.resolve("")));
            model.setHeight(object.optInt(StringDecoder.resolve("")));
            model.setLandingUrl(object.optString(StringDecoder.resolve("")));
            model.setDeeplinkUrl(object.optString(StringDecoder.resolve("")));
            model.setClickUrl(object.optString(StringDecoder.resolve("")));
            model.setExpireTime(object.optInt(StringDecoder.resolve("")));
            model.setSessionId(object.optString(StringDecoder.resolve("")));
            model.setPackageName(object.optString(StringDecoder.resolve("")));
            model.setAppName(object.optString(StringDecoder.resolve("")));
            model.setDuration(object.optInt(StringDecoder.resolve("")));
            model.setCategory(object.optString(StringDecoder.resolve("")));
            model.setVendor(object.optString(StringDecoder.resolve("")));
            // Format falls back to 1 when the key is missing or not numeric, unlike the earlier
            // int fields, which fall back to 0.
            model.setFormat(object.optInt(StringDecoder.resolve(""), 1));
            model.setExtraA(object.optString(StringDecoder.resolve("")));
            model.setExtraB(object.optString(StringDecoder.resolve("")));
            model.setOrder(object.optInt(StringDecoder.resolve("")));
            model.setToken(object.optString(StringDecoder.resolve("")));

            // This nested parse has its own guard, so a malformed extra string only leaves extra
            // unset instead of discarding the whole model.
            try {
                String extra = object.optString(StringDecoder.resolve(""));
                if (!TextUtils.isEmpty(extra)) {
                    JSONObject extraJson = new JSONObject(extra);
                    model.setExtra(extraJson.optString(StringDecoder.resolve("")));
                }

            } catch (Throwable e) {
            }

            model.setMeta(object.optString(StringDecoder.resolve("")));
            model.setCampaign(object.optString(StringDecoder.resolve("")));
            model.setTrackingUrl(object.optString(StringDecoder.resolve("")));
            model.setReportUrl(object.optString(StringDecoder.resolve("")));
            model.setCallbackUrl(object.optString(StringDecoder.resolve("")));
            model.setCreatedAt(object.optString(StringDecoder.resolve("")));

            // These four fields fall back to 2 when their keys are absent.
            model.setSizeType(object.optInt(StringDecoder.resolve(""), 2));
            model.setPosition(object.optInt(StringDecoder.resolve(""), 2));
            model.setSlot(object.optInt(StringDecoder.resolve(""), 2));
            model.setLevel(object.optInt(StringDecoder.resolve(""), 2));

            // Cache time is read as a long and defaults to 0.
            model.setCacheTime(object.optLong(StringDecoder.resolve(""), 0));

            // Network type 66 maps to ad type 1, and every other value, including 0, maps to 2.
            if (networkType == 66) {
                model.setAdType(1);
            } else {
                model.setAdType(2);
            }
            // The raw strings go straight to the parse helpers, which decide what an empty string
            // yields.
            TrackingConfig config = TrackingConfig.parse(object.optString(StringDecoder.resolve("")));
            model.setTracking(config);
            AdSource source = AdSource.parse(object.optString(StringDecoder.resolve("")));
            model.setAdSource(source);
            return model;
        } catch (Throwable e) {
        }
        return null;
    }
}
