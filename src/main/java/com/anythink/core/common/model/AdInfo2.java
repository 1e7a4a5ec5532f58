/*
 * Collects an offer's values from a bid response into one JSON record. Each setter writes its
 * value under a fixed key. The title, description, icon, image and click URL setters also write
 * inherited fields of the same names, which the getters read. getPrimaryRecords returns that live
 * record, and getRecordKey names it by its adId. getSecondaryRecords returns the tracking config's
 * values, or a new empty object when no config is set. getCampaignJson and getApiHost read back
 * the campaign and extra strings.
 */
package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An offer ({@link AdInfo3}) as a bid response delivers it: its values are kept as the offer's record (the
 * primary record, saved under its ad id), its tracking config as the secondary record.
 */
public class AdInfo2 extends AdTrackingInfo {

    /**
     * getPrimaryRecords returns this same object, so changes made by a caller alter the record,
     * and later setters alter what callers already hold.
     */
    private final JSONObject record = new JSONObject();
    private TrackingConfig tracking;

    private void put(String key, Object value) {
        // org.json's put throws JSONException only for a null key or a non-finite number; the keys
        // here are literals and the values are strings, ints or longs. A null value removes the
        // key instead of storing it, so setTitle(null) drops "title" from the record.
        try {
            record.put(key, value);
        } catch (JSONException e) {
            // the values are plain
        }
    }

    public void setPlacementId(String value) {
        put("placementId", value);
    }

    public void setAdId(String value) {
        put("adId", value);
    }

    public void setCreativeUrl(String value) {
        put("creativeUrl", value);
    }

    public void setTitle(String value) {
        // Writes both the inherited field and the record so that the getter and the record agree.
        // Setters without a field assignment, such as setAdId, reach only the record.
        this.title = value;
        put("title", value);
    }

    public void setDescription(String value) {
        this.description = value;
        put("description", value);
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
        put("iconUrl", value);
    }

    public void setWidth(int value) {
        put("width", value);
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
        put("imageUrl", value);
    }

    public void setVideoUrl(String value) {
        put("videoUrl", value);
    }

    public void setHeight(int value) {
        put("height", value);
    }

    public void setLandingUrl(String value) {
        put("landingUrl", value);
    }

    public void setDeeplinkUrl(String value) {
        put("deeplinkUrl", value);
    }

    public void setClickUrl(String value) {
        this.clickUrl = value;
        put("clickUrl", value);
    }

    public void setExpireTime(int value) {
        put("expireTime", value);
    }

    public void setSessionId(String value) {
        put("sessionId", value);
    }

    public void setPackageName(String value) {
        put("packageName", value);
    }

    public void setAppName(String value) {
        put("appName", value);
    }

    public void setDuration(int value) {
        put("duration", value);
    }

    public void setCategory(String value) {
        put("category", value);
    }

    public void setVendor(String value) {
        put("vendor", value);
    }

    public void setFormat(int value) {
        put("format", value);
    }

    public void setExtraA(String value) {
        put("extraA", value);
    }

    public void setExtraB(String value) {
        put("extraB", value);
    }

    public void setOrder(int value) {
        put("order", value);
    }

    public void setToken(String value) {
        put("token", value);
    }

    public void setExtra(String value) {
        put("extra", value);
    }

    public void setMeta(String value) {
        put("meta", value);
    }

    public void setCampaign(String value) {
        put("campaign", value);
    }

    public void setTrackingUrl(String value) {
        put("trackingUrl", value);
    }

    public void setReportUrl(String value) {
        put("reportUrl", value);
    }

    public void setCallbackUrl(String value) {
        put("callbackUrl", value);
    }

    public void setCreatedAt(String value) {
        put("createdAt", value);
    }

    public void setSizeType(int value) {
        put("sizeType", value);
    }

    public void setPosition(int value) {
        put("position", value);
    }

    public void setSlot(int value) {
        put("slot", value);
    }

    public void setLevel(int value) {
        put("level", value);
    }

    public void setCacheTime(long value) {
        put("cacheTime", value);
    }

    public void setAdType(int value) {
        put("adType", value);
    }

    public void setTracking(TrackingConfig tracking) {
        this.tracking = tracking;
    }

    public void setAdSource(AdSource adSource) {
        this.adSource = adSource;
    }

    public JSONObject getPrimaryRecords() {
        return record;
    }

    public JSONObject getSecondaryRecords() {
        // When no tracking config is set, each call returns a new empty JSONObject, so anything
        // written to that result is lost.
        return tracking != null ? tracking.getValues() : new JSONObject();
    }

    public String getRecordKey() {
        // optString returns "" when adId was never set or was removed by setAdId(null), so callers
        // get an empty key rather than null.
        return record.optString("adId");
    }

    /** The expressad campaign response that the offer carries (set as its campaign). */
    public String getCampaignJson() {
        // Returns "" when no campaign was set.
        return record.optString("campaign");
    }

    /** The API host that the offer names in its extra values (set as its extra). */
    public String getApiHost() {
        // Returns "" when no extra was set.
        return record.optString("extra");
    }
}
