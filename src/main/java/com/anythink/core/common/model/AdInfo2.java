package com.anythink.core.common.model;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An offer ({@link AdInfo3}) as a bid response delivers it: its values are kept as the offer's record (the
 * primary record, saved under its ad id), its tracking config as the secondary record.
 */
public class AdInfo2 extends AdTrackingInfo {

    private final JSONObject record = new JSONObject();
    private TrackingConfig tracking;

    private void put(String key, Object value) {
        try {
            record.put(key, value);
        } catch (JSONException e) {
            // the values are plain
        }
    }

    public void setPlacementId(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setAdId(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCreativeUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setTitle(String value) {
        this.title = value;
        put(StringResolver.resolve(""), value);
    }

    public void setDescription(String value) {
        this.description = value;
        put(StringResolver.resolve(""), value);
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
        put(StringResolver.resolve(""), value);
    }

    public void setWidth(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setImageUrl(String value) {
        this.imageUrl = value;
        put(StringResolver.resolve(""), value);
    }

    public void setVideoUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setHeight(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setLandingUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setDeeplinkUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setClickUrl(String value) {
        this.clickUrl = value;
        put(StringResolver.resolve(""), value);
    }

    public void setExpireTime(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setSessionId(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setPackageName(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setAppName(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setDuration(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCategory(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setVendor(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setFormat(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setExtraA(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setExtraB(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setOrder(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setToken(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setExtra(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setMeta(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCampaign(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setTrackingUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setReportUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCallbackUrl(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCreatedAt(String value) {
        put(StringResolver.resolve(""), value);
    }

    public void setSizeType(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setPosition(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setSlot(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setLevel(int value) {
        put(StringResolver.resolve(""), value);
    }

    public void setCacheTime(long value) {
        put(StringResolver.resolve(""), value);
    }

    public void setAdType(int value) {
        put(StringResolver.resolve(""), value);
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
        return tracking != null ? tracking.getValues() : new JSONObject();
    }

    public String getRecordKey() {
        return record.optString(StringResolver.resolve(""));
    }

    /** The expressad campaign response that the offer carries (set as its campaign). */
    public String getCampaignJson() {
        return record.optString(StringResolver.resolve(""));
    }

    /** The API host that the offer names in its extra values (set as its extra). */
    public String getApiHost() {
        return record.optString(StringResolver.resolve(""));
    }
}
