/*
 * Holds the configuration values for one ad unit and converts them to and from org.json objects.
 * parseFromJson fills a new instance from a single JSON object. parseFromString parses a whole
 * JSON string, reads the first entry of an array inside it, and also updates the static pageCode
 * that every instance shares. Both parsers keep a few values within range and use fixed fallbacks
 * for missing keys, and toJson writes most fields back under keys resolved through StringDecoder.
 * Getters expose the values, the reset methods restore single fields to fixed values, and two
 * helpers turn the campaign rules into queues.
 */
package com.anythink.expressad.videocommon.config;

import android.text.TextUtils;

import com.anythink.expressad.SdkConfig;
import com.anythink.expressad.foundation.cache.CacheDatabaseHelper;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.videocommon.model.PriorityRule;
import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdUnitSetting {
    private static CacheDatabaseHelper configCache;
    public static final int MODE_ZERO = 0;

    public static final int CODE_MINUS_ONE = -1;
    public static final int MODE_FIVE = 5;
    public static final int LOAD_MODE_TWO = 2;
    public static final int LOAD_MODE_FOUR = 4;
    public static final int STATUS_FIVE = 5;
    public static final int STATUS_SIX = 6;
    public static final int LOAD_MODE_ONE = 1;
    public static final int MODE_NONE = 0;
    public static final int STATUS_SEVEN = 7;
    public static final int STATUS_ZERO = 0;
    public static final int MODE_ONE = 1;
    public static final int STATUS_ONE = 1;
    public static final int MODE_TWO = 2;
    public static final int STATUS_TWO = 2;
    public static final int CODE_MINUS_ONE_ALT = -1;
    public static final int CODE_MINUS_TWO = -2;
    public static final int CODE_MINUS_THREE = -3;
    public static final int FLAG_ONE = 1;
    public static final int FLAG_MINUS_ONE = -1;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    private String unitId;

    /**
     * Rules come from PriorityRule.parseList. getCampaignQueue reads each rule's priority,
     * getCampaignIdQueue reads each rule's weight, and toJson writes both values for every rule.
     */
    private List<PriorityRule> campaigns;

    private int showOrder;

    private int loadCount;

    private int loadLimit;
    private int showTimes;

    private int maxCount;

    private int autoLoad;

    private long expireTime;

    private int closeThreshold;
    private int winPercent;
    private int playPercent;

    private int bidFloor;

    private int maxRetry;
    private int skipCount;

    private int endCardTime;

    private int offlineFlag;

    private int cacheLimit;

    private int clickLimit;
    private int adTypeLimit;
    private int frequencyCap;
    private int preloadNum;
    private int cacheNum;

    private int priorityAd;

    private double rewardRatio;

    /**
     * Static and public, so every instance shares one value. Within this class only
     * parseFromString and setPageCode write it, and each parsed entry overwrites the previous
     * value.
     */
    public static String pageCode;

    /**
     * Integer ad types filled by the parsers. When the source has no array, the parsers store 4
     * and 6. containType treats a null or empty list as containing nothing.
     */
    private ArrayList<Integer> typeList;

    private int retryTimes;

    private int orientation;

    private String templateUrl;

    private int timeoutSeconds;

    private int intervalSeconds;

    private int priorityLevel;

    private int endPercent;

    private int sdkType;

    private int streamType;

    private String ruleId;

    private String endCardUrl;

    private int fallbackType;

    private int adSourceNum;

    /**
     * The parsers set this through setEndpointUrl, which stores ruleId instead when the string it
     * is given is empty.
     */
    private String endpointUrl;

    /**
     * Starting values for a new instance. Several differ from the parser fallbacks used for
     * missing keys: showTimes starts at 1 but parses to 5, and offlineFlag starts at -1 but parses
     * to 1. autoLoad starts at 1, and parseFromJson falls back to 2. maxRetry and adTypeLimit are
     * not set here, so they start at 0.
     */
    public AdUnitSetting() {
        this.frequencyCap = -1;
        this.preloadNum = 0;
        this.cacheNum = 0;
        this.showOrder = 1;
        this.loadCount = 1;
        this.loadLimit = 1;
        this.showTimes = 1;
        this.maxCount = 5;
        this.autoLoad = 1;
        this.closeThreshold = 3;
        this.winPercent = 80;
        this.playPercent = 100;
        this.bidFloor = 0;
        this.rewardRatio = 1.0d;
        this.priorityAd = -1;
        this.retryTimes = 3;
        this.orientation = 1;
        this.timeoutSeconds = 10;
        this.intervalSeconds = 60;
        this.clickLimit = 0;
        this.endPercent = 70;
        this.skipCount = 0;
        this.endCardTime = -1;
        this.offlineFlag = -1;
        this.cacheLimit = -1;
        this.adSourceNum = 20;
        this.sdkType = 0;
        this.streamType = 1;
        this.ruleId = "";
        this.priorityLevel = 1;
        this.endCardUrl = "";
        this.fallbackType = 1;
        // The starting endpointUrl comes straight from StringDecoder. The ruleId substitution only
        // happens when a value goes through setEndpointUrl.
        this.endpointUrl = StringDecoder.resolve("");
    }

    /**
     * Returns the static value last stored by parseFromString, or null if nothing has assigned it
     * yet.
     */
    public static String getPageCode() {
        return pageCode;
    }

    private String getUnitId() {
        return unitId;
    }

    private int getShowOrder() {
        return showOrder;
    }

    private int getLoadCount() {
        return loadCount;
    }

    private int getLoadLimit() {
        return loadLimit;
    }

    private int getShowTimes() {
        return showTimes;
    }

    private long getExpireTime() {
        return expireTime;
    }

    public final int getMaxCount() {
        return maxCount;
    }

    private int getCloseThreshold() {
        return closeThreshold;
    }

    private int getWinPercent() {
        return winPercent;
    }

    public final int getMaxRetry() {
        return maxRetry;
    }

    public final int getSkipCount() {
        return skipCount;
    }

    public final int getEndCardTime() {
        return endCardTime;
    }

    public final int getOfflineFlag() {
        return offlineFlag;
    }

    public final int getCacheLimit() {
        return cacheLimit;
    }

    public final void setEndCardTime(int i) {
        this.endCardTime = i;
    }

    public final int getAdTypeLimit() {
        return adTypeLimit;
    }

    public final int getCacheNum() {
        return this.cacheNum;
    }

    private int getSdkType() {
        return sdkType;
    }

    private int getStreamType() {
        return streamType;
    }

    public final String getEndpointUrl() {
        return this.endpointUrl;
    }

    /**
     * Builds a FIFO queue of each rule's priority in list order; for example, rules with
     * priorities 3 and 1 give [3, 1]. It returns null rather than an empty queue when campaigns is
     * null or empty. A failure's stack trace prints only when SdkConfig.debug is set.
     */
    private Queue<Integer> getCampaignQueue() {
        Queue<Integer> campagignsQueue = null;
        try {
            if (this.campaigns != null && this.campaigns.size() > 0) {
                campagignsQueue = new LinkedList<Integer>();
                for (int i = 0; i < this.campaigns.size(); i++) {
                    campagignsQueue.add(this.campaigns.get(i).getPriority());
                }
            }
        } catch (Exception e) {
            if (SdkConfig.debug) {
                e.printStackTrace();
            }
        }

        return campagignsQueue;
    }

    public final int getAdSourceNum() {
        return this.adSourceNum;
    }

    /**
     * Returns null for a null object. Otherwise it returns a new instance whose fields come from
     * the opt methods with the given fallbacks, so a missing or non-numeric value takes the
     * fallback instead of throwing. This parser does not set unitId, bidFloor or pageCode: unitId
     * stays null and bidFloor keeps its starting 0. If a step throws, the catch keeps the partly
     * filled instance and still returns it.
     */
    public static AdUnitSetting parseFromJson(JSONObject jsonObject) {
        AdUnitSetting adUnitSetting = null;
        if (jsonObject != null) {
            try {
                adUnitSetting = new AdUnitSetting();
                // Passes whatever optJSONArray returns, which is null when the key is missing or
                // its value is not an array.
                adUnitSetting.campaigns = PriorityRule.parseList(jsonObject.optJSONArray(StringDecoder.resolve("")));
                // Without a fallback argument optInt gives 0 for a missing key, while a new
                // instance starts showOrder at 1.
                adUnitSetting.showOrder = jsonObject.optInt(StringDecoder.resolve(""));
                int loadCount = jsonObject.optInt(StringDecoder.resolve(""), 1);
                // Zero or negative counts become 1; for example, 0 becomes 1 and 4 stays 4.
                adUnitSetting.loadCount = loadCount <= 0 ? 1 : loadCount;
                int loadLimit = jsonObject.optInt(StringDecoder.resolve(""), 1);
                // Only negative limits are replaced, so 0 is kept while -2 becomes 1.
                adUnitSetting.loadLimit = loadLimit < 0 ? 1 : loadLimit;
                adUnitSetting.showTimes = jsonObject.optInt(StringDecoder.resolve(""), 5);
                adUnitSetting.maxCount = jsonObject.optInt(StringDecoder.resolve(""), 5);
                // The autoLoad fallback here is 2, while parseFromString uses 1.
                adUnitSetting.autoLoad = jsonObject.optInt(StringDecoder.resolve(""), 2);
                adUnitSetting.maxRetry = jsonObject.optInt(StringDecoder.resolve(""), 2);
                adUnitSetting.closeThreshold = jsonObject.optInt(StringDecoder.resolve(""), 3);
                adUnitSetting.winPercent = jsonObject.optInt(StringDecoder.resolve(""), 80);
                adUnitSetting.setPlayPercent(jsonObject.optInt(StringDecoder.resolve(""), 100));
                // optLong gives 0 when the key is missing.
                adUnitSetting.expireTime = jsonObject.optLong(StringDecoder.resolve(""));
                adUnitSetting.clickLimit = jsonObject.optInt(StringDecoder.resolve(""), 0);
                adUnitSetting.skipCount = jsonObject.optInt(StringDecoder.resolve(""), 0);
                adUnitSetting.endCardTime = jsonObject.optInt(StringDecoder.resolve(""), -1);
                adUnitSetting.offlineFlag = jsonObject.optInt(StringDecoder.resolve(""), 1);
                adUnitSetting.cacheLimit = jsonObject.optInt(StringDecoder.resolve(""), -1);
                adUnitSetting.adTypeLimit = jsonObject.optInt(StringDecoder.resolve(""), 1);
                adUnitSetting.frequencyCap = jsonObject.optInt(StringDecoder.resolve(""), -1);
                adUnitSetting.preloadNum = jsonObject.optInt(StringDecoder.resolve(""), 0);
                adUnitSetting.cacheNum = jsonObject.optInt(StringDecoder.resolve(""), 0);
                adUnitSetting.adSourceNum = jsonObject.optInt(StringDecoder.resolve(""), 20);
                adUnitSetting.priorityAd = jsonObject.optInt(StringDecoder.resolve(""), -1);
                adUnitSetting.rewardRatio = jsonObject.optDouble(StringDecoder.resolve(""), 1.0d);
                adUnitSetting.endPercent = jsonObject.optInt(StringDecoder.resolve(""), 70);
                // The list is assigned only after the whole loop. If getInt throws on a
                // non-numeric element, the partial list is dropped and typeList stays null. A
                // missing array yields [4, 6], and an empty array yields an empty list.
                JSONArray adTypeJsonArray = jsonObject.optJSONArray(StringDecoder.resolve(""));
                ArrayList<Integer> adTypeList = new ArrayList<>();
                try {
                    if (adTypeJsonArray != null) {
                        for (int arrayIndex = 0; arrayIndex < adTypeJsonArray.length(); ++arrayIndex) {
                            adTypeList.add(adTypeJsonArray.getInt(arrayIndex));
                        }
                    } else {
                        adTypeList.add(4);
                        adTypeList.add(6);
                    }

                    adUnitSetting.typeList = adTypeList;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // retryTimes is stored as read here, including zero or negative values, whereas
                // parseFromString replaces values below 1 with 3.
                adUnitSetting.retryTimes = jsonObject.optInt(StringDecoder.resolve(""), 3);
                int orientation = jsonObject.optInt(StringDecoder.resolve(""), 1);
                // Only 1 and 2 are kept; any other value, such as 0 or 3, becomes 1.
                adUnitSetting.orientation = orientation <= 2 && orientation > 0 ? orientation : 1;
                adUnitSetting.templateUrl = jsonObject.optString(StringDecoder.resolve(""));
                adUnitSetting.timeoutSeconds = jsonObject.optInt(StringDecoder.resolve(""), 10);
                adUnitSetting.intervalSeconds = jsonObject.optInt(StringDecoder.resolve(""), 60);
                adUnitSetting.sdkType = jsonObject.optInt(StringDecoder.resolve(""), 0);
                adUnitSetting.streamType = jsonObject.optInt(StringDecoder.resolve(""), 1);
                adUnitSetting.ruleId = jsonObject.optString(StringDecoder.resolve(""), "");
                // setPriorityLevel turns values below 1 into 1.
                adUnitSetting.setPriorityLevel(jsonObject.optInt(StringDecoder.resolve(""), 1));
                adUnitSetting.endCardUrl = jsonObject.optString(StringDecoder.resolve(""), "");
                adUnitSetting.fallbackType = jsonObject.optInt(StringDecoder.resolve(""), 1);
                // ruleId is assigned before this call. That order matters because setEndpointUrl
                // stores ruleId when the string read here is empty.
                adUnitSetting.setEndpointUrl(jsonObject.optString(StringDecoder.resolve(""), StringDecoder.resolve("")));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return adUnitSetting;
    }

    /**
     * Returns null when the string is null or empty, is not valid JSON, lacks the array, has no
     * object at index 0, or that object has an empty unit id. Parse errors are caught and printed,
     * not thrown. Unlike parseFromJson, it sets unitId, bidFloor and the static pageCode.
     */
    public static AdUnitSetting parseFromString(String json) {
        if (configCache == null) {
            configCache = CacheDatabaseHelper.getInstance(AppContext.getInstance().getContext());
        }

        AdUnitSetting result = null;
        try {
            if (!TextUtils.isEmpty(json)) {

                JSONObject jsonObject = new JSONObject(json);
                JSONArray settingArray = jsonObject.optJSONArray(StringDecoder.resolve(""));
                if (settingArray != null) {
                    // With a bound of 1, only the first array entry is considered, however many
                    // the array holds.
                    for (int i = 0; i < 1; i++) {
                        JSONObject parseJSONObject = settingArray.optJSONObject(i);
                        if (parseJSONObject != null) {
                            String unitId = parseJSONObject.optString(StringDecoder.resolve(""));
                            // An entry with an empty unit id is skipped, so the method returns
                            // null.
                            if (!TextUtils.isEmpty(unitId)) {
                                // The new instance starts from constructor values, so any field
                                // this parser does not read keeps them.
                                AdUnitSetting adUnitSetting = new AdUnitSetting();
                                // Partially parsed settings are still returned if a later step fails
                                result = adUnitSetting;
                                List<PriorityRule> parseList = PriorityRule.parseList(parseJSONObject.optJSONArray(StringDecoder.resolve("")));
                                adUnitSetting.unitId = unitId;
                                adUnitSetting.campaigns = parseList;
                                adUnitSetting.showOrder = parseJSONObject.optInt(StringDecoder.resolve(""));
                                int loadCount = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.loadCount = loadCount <= 0 ? 1 : loadCount;
                                int loadLimit = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.loadLimit = loadLimit < 0 ? 1 : loadLimit;
                                adUnitSetting.showTimes = parseJSONObject.optInt(StringDecoder.resolve(""), 5);
                                adUnitSetting.maxCount = parseJSONObject.optInt(StringDecoder.resolve(""), 5);
                                adUnitSetting.autoLoad = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.maxRetry = parseJSONObject.optInt(StringDecoder.resolve(""), 2);
                                adUnitSetting.closeThreshold = parseJSONObject.optInt(StringDecoder.resolve(""), 3);
                                adUnitSetting.winPercent = parseJSONObject.optInt(StringDecoder.resolve(""), 80);
                                adUnitSetting.setPlayPercent(parseJSONObject.optInt(StringDecoder.resolve(""), 100));
                                // bidFloor is read only by this parser.
                                adUnitSetting.setBidFloor(parseJSONObject.optInt(StringDecoder.resolve(""), 0));
                                // Unlike the other fields, expireTime is read from the top-level
                                // object rather than from the entry.
                                adUnitSetting.expireTime = jsonObject.optLong(StringDecoder.resolve(""));
                                adUnitSetting.clickLimit = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                adUnitSetting.skipCount = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                adUnitSetting.endCardTime = parseJSONObject.optInt(StringDecoder.resolve(""), -1);
                                adUnitSetting.offlineFlag = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.cacheLimit = parseJSONObject.optInt(StringDecoder.resolve(""), -1);
                                adUnitSetting.adTypeLimit = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.frequencyCap = parseJSONObject.optInt(StringDecoder.resolve(""), -1);
                                adUnitSetting.preloadNum = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                adUnitSetting.cacheNum = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                adUnitSetting.adSourceNum = parseJSONObject.optInt(StringDecoder.resolve(""), 20);
                                adUnitSetting.endPercent = parseJSONObject.optInt(StringDecoder.resolve(""), 70);
                                adUnitSetting.priorityAd = parseJSONObject.optInt(StringDecoder.resolve(""), -1);
                                adUnitSetting.rewardRatio = parseJSONObject.optDouble(StringDecoder.resolve(""), 1.0d);
                                // Overwrites the static value shared by all instances. A missing
                                // key still overwrites it, with optString's fallback value.
                                pageCode = parseJSONObject.optString(StringDecoder.resolve(""));
                                JSONArray adTypeJsonArray = parseJSONObject.optJSONArray(StringDecoder.resolve(""));
                                // As in parseFromJson, a non-numeric element makes getInt throw,
                                // and typeList stays null because the assignment comes after the
                                // loop.
                                ArrayList<Integer> adTypeList = new ArrayList();
                                try {
                                    if (adTypeJsonArray != null) {
                                        for (int arrayIndex = 0; arrayIndex < adTypeJsonArray.length(); ++arrayIndex) {
                                            adTypeList.add(adTypeJsonArray.getInt(arrayIndex));
                                        }
                                    } else {
                                        adTypeList.add(4);
                                        adTypeList.add(6);
                                    }

                                    adUnitSetting.typeList = adTypeList;
                                }catch (Exception e){
                                   e.printStackTrace();
                                }
                                int retry = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                // Values of 0 or less, including the fallback 0 for a missing key,
                                // become 3; for example, 5 stays 5 and -1 becomes 3.
                                adUnitSetting.retryTimes = retry > 0 ? retry : 3;
                                int orientation = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.orientation = orientation <= 2 && orientation > 0 ? orientation : 1;
                                adUnitSetting.templateUrl = parseJSONObject.optString(StringDecoder.resolve(""));
                                adUnitSetting.timeoutSeconds = parseJSONObject.optInt(StringDecoder.resolve(""), 10);
                                adUnitSetting.intervalSeconds = parseJSONObject.optInt(StringDecoder.resolve(""), 60);
                                adUnitSetting.sdkType = parseJSONObject.optInt(StringDecoder.resolve(""), 0);
                                adUnitSetting.streamType = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                adUnitSetting.ruleId = parseJSONObject.optString(StringDecoder.resolve(""), "");
                                adUnitSetting.setPriorityLevel(parseJSONObject.optInt(StringDecoder.resolve(""), 1));
                                adUnitSetting.endCardUrl = parseJSONObject.optString(StringDecoder.resolve(""), "");
                                adUnitSetting.fallbackType = parseJSONObject.optInt(StringDecoder.resolve(""), 1);
                                // As in parseFromJson, ruleId is set first so that an empty value
                                // here falls back to it.
                                adUnitSetting.setEndpointUrl(parseJSONObject.optString(StringDecoder.resolve(""), StringDecoder.resolve("")));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getCampaigns and both queue builders.
     */
    public final void setCampaigns(List<PriorityRule> campaigns) {
        this.campaigns = campaigns;
    }

    public final void setUnitId(String str) {
        this.unitId = str;
    }

    private void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public final void setPlayPercent(int i) {
        try {
            this.playPercent = i;
        } catch (Exception e) {
            this.playPercent = 100;
        }
    }

    public final void setBidFloor(int i) {
        try {
            this.bidFloor = i;
        } catch (Exception e) {
            this.bidFloor = 0;
        }
    }

    private void setCacheNum(int i) {
        this.cacheNum = i;
    }

    private void setRewardRatio(double d) {
        this.rewardRatio = d;
    }

    private static void setPageCode(String pageCode) {
        AdUnitSetting.pageCode = pageCode;
    }

    public final void setTypeList(ArrayList<Integer> typeList) {
        this.typeList = typeList;
    }

    private void setTemplateUrl(String templateUrl) {
        this.templateUrl = templateUrl;
    }

    private void setFrequencyCap(int i) {
        this.frequencyCap = i;
    }

    private void setPreloadNum(int i) {
        this.preloadNum = i;
    }

    private void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    private void setIntervalSeconds(int intervalSeconds) {
        this.intervalSeconds = intervalSeconds;
    }

    private void setSdkType(int i) {
        this.sdkType = i;
    }

    private void setStreamType(int i) {
        this.streamType = i;
    }

    private void setRuleId(String str) {
        this.ruleId = str;
    }

    /**
     * Zero or negative input is stored as 1; for example, -3 becomes 1 and 2 stays 2.
     */
    private void setPriorityLevel(int priorityLevel) {
        if (priorityLevel <= 0) {
            this.priorityLevel = 1;
            return;
        }
        this.priorityLevel = priorityLevel;
    }

    private void setEndCardUrl(String endCardUrl) {
        this.endCardUrl = endCardUrl;
    }

    private void setFallbackType(int i) {
        this.fallbackType = i;
    }

    private void setAdSourceNum(int i) {
        this.adSourceNum = i;
    }

    /**
     * The fallback reads ruleId at call time, so ruleId must be set before this is called. If
     * ruleId is also empty, that empty value is stored.
     */
    private void setEndpointUrl(String str) {
        // Falls back to the rule id when no value is given
        if (TextUtils.isEmpty(str)) {
            str = this.ruleId;
        }
        this.endpointUrl = str;
    }

    private void setPriorityAd(int priorityAd) {
        this.priorityAd = priorityAd;
    }

    /**
     * For example, with priorityAd at its starting -1, adType 94 gives 2, 287 gives 3, and any
     * other type gives -1. Once another value such as 0 is configured, it is returned for every
     * type.
     */
    private int getPriorityAd(int adType) {
        // Without a configured value, some ad types get a fixed default
        if (this.priorityAd == -1) {
            if (adType == 94) {
                return 2;
            }
            if (adType == 287) {
                return 3;
            }
        }
        return this.priorityAd;
    }

    public final int getPlayPercent() {
        return this.playPercent;
    }

    public final int getBidFloor() {
        return this.bidFloor;
    }

    public final double getRewardRatio() {
        return this.rewardRatio;
    }

    private String getRuleId() {
        return this.ruleId;
    }

    private String getEndCardUrl() {
        return this.endCardUrl;
    }

    private int getTimeoutSeconds() {
        return this.timeoutSeconds;
    }

    private int getIntervalSeconds() {
        return this.intervalSeconds;
    }

    private int getRetryTimes() {
        return retryTimes;
    }


    public final int getOrientation() {
        return orientation;
    }

    public final String getTemplateUrl() {
        return this.templateUrl;
    }

    public final int getFrequencyCap() {
        return this.frequencyCap;
    }


    /**
     * Returns false for a null or empty list. Otherwise contains boxes curType and matches by
     * value, so [4, 6] contains 6 but not 5.
     */
    private boolean containType(int curType) {
        ArrayList list = this.typeList;
        if (list != null && list.size() > 0) {
            return typeList.contains(curType);
        }
        return false;
    }

    private ArrayList<Integer> getTypeList() {
        return this.typeList;
    }

    private int getPreloadNum() {
        return this.preloadNum;
    }

    private int getFallbackType() {
        return this.fallbackType;
    }


    public final int getPriorityLevel() {
        return this.priorityLevel;
    }

    public final int getEndPercent() {
        return this.endPercent;
    }

    /**
     * 70 is also the constructor value and the parser fallback.
     */
    public final void resetEndPercent() {
        this.endPercent = 70;
    }

    public final int getClickLimit() {
        return this.clickLimit;
    }

    public final void resetClickLimit() {
        this.clickLimit = 0;
    }

    public final void resetSkipCount() {
        this.skipCount = 0;
    }

    /**
     * Resets to 1, matching the parser fallback rather than the constructor's -1.
     */
    public final void resetOfflineFlag() {
        this.offlineFlag = 1;
    }

    public final void resetCacheLimit() {
        this.cacheLimit = -1;
    }

    /**
     * Resets to 1, the parser fallback; a new instance that was never parsed holds 0.
     */
    public final void resetAdTypeLimit() {
        this.adTypeLimit = 1;
    }

    /**
     * Resets to 2, the parser fallback; a new instance that was never parsed holds 0.
     */
    public final void resetMaxRetry() {
        this.maxRetry = 2;
    }

    public final void resetCloseThreshold() {
        this.closeThreshold = 3;
    }

    public final void resetWinPercent() {
        this.winPercent = 80;
    }

    public final void resetLoadCount() {
        this.loadCount = 1;
    }

    public final void resetLoadLimit() {
        this.loadLimit = 1;
    }

    /**
     * Resets to 1, which matches the constructor but not the parser fallback of 5.
     */
    public final void resetShowTimes() {
        this.showTimes = 1;
    }

    /**
     * Resets to 1, while both the constructor and the parsers use 5.
     */
    public final void resetMaxCount() {
        this.maxCount = 1;
    }

    public final int getAutoLoad() {
        return this.autoLoad;
    }

    /**
     * Resets to 1, the constructor value and the parseFromString fallback; parseFromJson falls
     * back to 2.
     */
    public final void resetAutoLoad() {
        this.autoLoad = 1;
    }

    public final void resetShowOrder() {
        this.showOrder = 1;
    }

    public final List<PriorityRule> getCampaigns() {
        return campaigns;
    }

    public final void resetOrientation() {
        this.orientation = 1;
    }

    public final void resetRetryTimes() {
        this.retryTimes = 3;
    }

    /**
     * Queues each rule's weight in list order; for example, weights 10 and 20 give [10, 20]. It
     * returns null for a null or empty list, and unlike getCampaignQueue it prints a failure's
     * stack trace whatever SdkConfig.debug is.
     */
    public final Queue<Integer> getCampaignIdQueue() {
        Queue<Integer> idQueue = null;
        try {
            if (this.campaigns != null && this.campaigns.size() > 0) {
                idQueue = new LinkedList();
                for (int i = 0; i < this.campaigns.size(); i++) {
                    idQueue.add(Integer.valueOf(this.campaigns.get(i).getWeight()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return idQueue;
    }

    /**
     * Returns the object even when a put throws, and then it holds only the fields written before
     * the failure. For example, a NaN or infinite rewardRatio makes put throw, so the fields after
     * it are left out.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // unitId is null unless setUnitId or parseFromString set it. org.json's put with a
            // null value removes the mapping, so the key is left out; templateUrl behaves the same
            // way on an instance that was never parsed.
            json.put(StringDecoder.resolve(""), this.unitId);
            json.put(StringDecoder.resolve(""), this.showOrder);
            // The campaign array is written only for a non-empty list; a null or empty list leaves
            // the key out.
            if (this.campaigns != null) {
                if (this.campaigns.size() > 0) {
                    JSONArray campaignArray = new JSONArray();
                    for (PriorityRule att : this.campaigns) {
                        JSONObject campaignJson = new JSONObject();
                        campaignJson.put(StringDecoder.resolve(""), att.getPriority());
                        campaignJson.put(StringDecoder.resolve(""), att.getWeight());
                        campaignArray.put(campaignJson);
                    }
                    json.put(StringDecoder.resolve(""), campaignArray);
                }
            }
            json.put(StringDecoder.resolve(""), this.loadCount);
            json.put(StringDecoder.resolve(""), this.loadLimit);
            json.put(StringDecoder.resolve(""), this.showTimes);
            json.put(StringDecoder.resolve(""), this.maxCount);
            json.put(StringDecoder.resolve(""), this.autoLoad);

            json.put(StringDecoder.resolve(""), this.closeThreshold);
            json.put(StringDecoder.resolve(""), this.winPercent);
            json.put(StringDecoder.resolve(""), this.playPercent);
            json.put(StringDecoder.resolve(""), this.maxRetry);
            json.put(StringDecoder.resolve(""), this.skipCount);
            json.put(StringDecoder.resolve(""), this.endCardTime);
            json.put(StringDecoder.resolve(""), this.offlineFlag);
            json.put(StringDecoder.resolve(""), this.cacheLimit);
            json.put(StringDecoder.resolve(""), this.clickLimit);
            json.put(StringDecoder.resolve(""), this.adTypeLimit);
            json.put(StringDecoder.resolve(""), this.frequencyCap);
            json.put(StringDecoder.resolve(""), this.preloadNum);
            json.put(StringDecoder.resolve(""), this.cacheNum);
            json.put(StringDecoder.resolve(""), this.priorityAd);
            json.put(StringDecoder.resolve(""), this.rewardRatio);
            // A null typeList leaves the key out, while an empty list writes an empty array.
            JSONArray typeArray = new JSONArray();
            if (this.typeList != null) {
                if (this.typeList.size() > 0) {
                    for (Integer type : this.typeList) {
                        typeArray.put(type.intValue());
                    }
                }
                json.put(StringDecoder.resolve(""), typeArray);
            }
            json.put(StringDecoder.resolve(""), this.retryTimes);
            json.put(StringDecoder.resolve(""), this.orientation);
            json.put(StringDecoder.resolve(""), this.templateUrl);
            json.put(StringDecoder.resolve(""), this.timeoutSeconds);
            json.put(StringDecoder.resolve(""), this.intervalSeconds);
            json.put(StringDecoder.resolve(""), this.sdkType);
            json.put(StringDecoder.resolve(""), this.streamType);
            json.put(StringDecoder.resolve(""), this.ruleId);
            json.put(StringDecoder.resolve(""), this.priorityLevel);
            json.put(StringDecoder.resolve(""), this.endCardUrl);
            json.put(StringDecoder.resolve(""), this.fallbackType);
            json.put(StringDecoder.resolve(""), this.endpointUrl);
            return json;
        } catch (Exception e) {
            e.printStackTrace();
            return json;
        }
    }
}
