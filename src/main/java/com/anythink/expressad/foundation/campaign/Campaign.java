package com.anythink.expressad.foundation.campaign;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import com.anythink.core.api.IExHandler;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.tracking.Trackable;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.cache.json.JsonCache;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.foundation.util.DeviceUtils;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.out.OfferGroup;
import com.anythink.expressad.out.SdkInfo;
import com.app.resources.StringResolver;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Campaign implements Trackable, Serializable {
    public static final String titleKey = StringResolver.resolve("");
    public static final String tagsKey = StringResolver.resolve("");
    public static final String idKey = StringResolver.resolve("");
    public static final String countKey = StringResolver.resolve("");
    public static final String iconKey = StringResolver.resolve("");
    public static final String appKey = StringResolver.resolve("");
    public static final String urlKey = StringResolver.resolve("");
    public static final String unitsKey = StringResolver.resolve("");
    public static final String flagKey = StringResolver.resolve("");
    public static final String groupsKey = StringResolver.resolve("");
    public static final String extraKey = StringResolver.resolve("");
    public static final String modeKey = StringResolver.resolve("");
    public static final String mapKey = StringResolver.resolve("");
    public static final String bundleKey = StringResolver.resolve("");
    public static final String descKey = StringResolver.resolve("");
    public static final String categoryKey = StringResolver.resolve("");
    public static final String mediaTypeKey = StringResolver.resolve("");
    public static final String pageIndexKey = StringResolver.resolve("");
    public static final String pageUrlKey = StringResolver.resolve("");
    public static final String pageCountKey = StringResolver.resolve("");
    public static final String iconUrlKey = StringResolver.resolve("");
    public static final String landingUrlKey = StringResolver.resolve("");
    public static final String pageModeKey = StringResolver.resolve("");
    public static final String adSourceKey = StringResolver.resolve("");
    public static final String adSignKey = StringResolver.resolve("");
    public static final String clickUrlKey = StringResolver.resolve("");
    public static final String enabledKey = StringResolver.resolve("");
    public static final String localeKey = StringResolver.resolve("");
    public static final String indexKey = StringResolver.resolve("");
    public static final String optionsKey = StringResolver.resolve("");
    public static final String cacheKey = StringResolver.resolve("");
    private static final long serialVersionUID = 1L;

    /**
     * TAG
     */
    private static final String TAG = Campaign.class.getSimpleName();
    private int status;
    private String message = "";
    private HashMap<String, String> extras;   // 额外参数

    private int pageIndex;
    private String mediaType;
    private int pageCount;
    private int pageMode;
    private String pageUrl;
    private String iconUrl;
    private String landingUrl;

    private int adType;
    private String adId;
    private String title;
    private String desc;
    private String category;
    private String landingUri;

    private String adSign;
    private String clickUrl;
    private String adSource;
    public ArrayList<CampaignEx> campaignUnits;
    private List<OfferGroup> offers;
    private String bundleId;

    private String sdkVersion;
    private String apiHost;
    private String configUrl;
    private String cachedParam;
    private StringBuffer paramBuffer = new StringBuffer();

    private int getStatus() {
        return this.status;
    }

    private void setStatus(int paramInt) {
        this.status = paramInt;
    }

    private void setMessage(String paramString) {
        this.message = paramString;
    }

    private void setBundleId(String paramString) {
        this.bundleId = paramString;
    }

    private int getPageMode() {
        return this.pageMode;
    }

    private void setPageMode(int paramInt) {
        this.pageMode = paramInt;
    }

    private String getBundleId() {
        return this.bundleId;
    }

    private void setAdType(int paramInt) {
        this.adType = paramInt;
    }

    private String getSdkVersion() {
        return this.sdkVersion;
    }

    private void setSdkVersion(String paramString) {
        this.sdkVersion = paramString;
    }

    private String getApiHost() {
        return this.apiHost;
    }

    private void setApiHost(String paramString) {
        this.apiHost = paramString;
    }

    private String getConfigUrl() {
        return this.configUrl;
    }

    private void setConfigUrl(String paramString) {
        this.configUrl = paramString;
    }

    private String getPageUrl() {
        return this.pageUrl;
    }

    private void setPageUrl(String paramString) {
        this.pageUrl = paramString;
    }

    private String getIconUrl() {
        return this.iconUrl;
    }

    private void setIconUrl(String paramString) {
        this.iconUrl = paramString;
    }

    private String getLandingUrl() {
        return this.landingUrl;
    }

    private void setLandingUrl(String paramString) {
        this.landingUrl = paramString;
    }

    private String getClickUrl() {
        return this.clickUrl;
    }

    private void setClickUrl(String paramString) {
        this.clickUrl = paramString;
    }

    private String getAdSource() {
        return this.adSource;
    }

    private void setAdSource(String paramString) {
        this.adSource = paramString;
    }

    private String getAdSign() {
        return this.adSign;
    }

    private void setAdSign(String paramString) {
        this.adSign = paramString;
    }

    private void setTitle(String paramString) {
        this.title = paramString;
    }

    private String getAdId() {
        return this.adId;
    }

    private void setAdId(String paramString) {
        this.adId = paramString;
    }

    private String getDesc() {
        return this.desc;
    }

    private void setDesc(String paramString) {
        this.desc = paramString;
    }

    private String getCategory() {
        return this.category;
    }

    private void setCategory(String paramString) {
        this.category = paramString;
    }

    private int getPageIndex() {
        return this.pageIndex;
    }

    private void setLevel(int paramInt) {
        this.pageIndex = paramInt;
    }

    private String getMediaType() {
        return this.mediaType;
    }

    private void setMediaType(String paramString) {
        this.mediaType = paramString;
    }

    private int getPageCount() {
        return this.pageCount;
    }

    private void setPageCount(int paramInt) {
        this.pageCount = paramInt;
    }

    private String getLandingUri() {
        return this.landingUri;
    }

    private void setLandingUri(String paramString) {
        this.landingUri = paramString;
    }

    private void setUnits(ArrayList<CampaignEx> paramList) {
        this.campaignUnits = paramList;
    }

    private void setExtras(HashMap<String, String> paramMap) {
        this.extras = paramMap;
    }

    private void setOffers(List<OfferGroup> paramList) {
        this.offers = paramList;
    }

    private ArrayList<CampaignEx> getUnits() {
        return this.campaignUnits;
    }

    private static Object val(Object paramObject) {
        if (paramObject == null) {
            paramObject = "";
        }
        return paramObject;
    }

    // 解析字符串（默认空）
    public static Campaign parseString(String jsonString) {
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            return parseJson(jsonObject, "");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Campaign fromJson(JSONObject jsonObject) {
        return parseJson(jsonObject, "");
    }

    public static Campaign fromJsonWithTag(JSONObject jsonObject, String tag) {
        return parseJson(jsonObject, tag);
    }

    private static Campaign parseJson(JSONObject jsonObject) {
        return parseJson(jsonObject, "");
    }

    public static Campaign parseJson(JSONObject jsonObject, String tag) {
        Campaign campaign = null;

        try {
            // 1.解析 Campaign
            campaign = new Campaign();
            String mapJson = jsonObject.optString(mapKey);
            if (!TextUtils.isEmpty(mapJson)) {
                JSONObject map = new JSONObject(mapJson);
                Iterator<String> it = map.keys();
                HashMap<String, String> dataMap = new HashMap<String, String>();
                while (it != null && it.hasNext()) {
                    String key = it.next();
                    String value = map.optString(key);
                    dataMap.put(key, value);
                }
                campaign.setExtras(dataMap);
            }

            // 2.解析 CampaignEx
            JSONObject options = jsonObject.optJSONObject(optionsKey);
            int enabled = jsonObject.optInt(enabledKey, 1);
            String locale = jsonObject.optString(localeKey, "");
            int index = jsonObject.optInt(indexKey, 0);
            String optionsDesc = "";
            if (options != null) {
                optionsDesc = options.toString();
            }

            // Offer字段
            ArrayList<String> tags = null;
            JSONArray tagsJsonObject = new JSONArray();
            tagsJsonObject = jsonObject.optJSONArray(tagsKey);
            if (tagsJsonObject != null && tagsJsonObject.length() > 0) {
                tags = new ArrayList<String>(tagsJsonObject.length());
                int tagsSize = tagsJsonObject.length();
                for (int i = 0; i < tagsSize; i++) {
                    String tagsItem = tagsJsonObject.getString(i);
                    tags.add(tagsItem);
                }
            }

            // Cache字段
            JSONObject caches = jsonObject.optJSONObject(cacheKey);
            JsonCache.getInstance().putAll(caches, true);

            campaign.setTitle(jsonObject.optString(titleKey));
            campaign.setAdId(jsonObject.optString(idKey));
            campaign.setAdType(jsonObject.optInt(countKey));
            campaign.setDesc(jsonObject.optString(iconKey));
            campaign.setCategory(jsonObject.optString(appKey));
            campaign.setLandingUri(jsonObject.optString(urlKey));
            campaign.setStatus(jsonObject.optInt(flagKey));
            campaign.setPageMode(jsonObject.optInt(modeKey));
            campaign.setMediaType(jsonObject.optString(mediaTypeKey));
            campaign.setLevel(jsonObject.optInt(pageIndexKey));
            campaign.setPageUrl(jsonObject.optString(pageUrlKey));
            campaign.setPageCount(jsonObject.optInt(pageCountKey));
            campaign.setIconUrl(jsonObject.optString(iconUrlKey));
            campaign.setLandingUrl(jsonObject.optString(landingUrlKey));

            // 3.解析 campaignUnits
            JSONArray campaignUnitsArray = jsonObject.optJSONArray(unitsKey);
            JSONArray groupsArray = jsonObject.optJSONArray(groupsKey);

            if (groupsArray != null && groupsArray.length() > 0) {
                int offerGroupsLength = groupsArray.length();
                List<OfferGroup> offerGroups = new ArrayList<OfferGroup>();
                for (int i = 0; i < offerGroupsLength; i++) {
                    JSONObject offerObj = groupsArray.optJSONObject(i);
                    // OfferGroup
                    JSONArray offers = offerObj.getJSONArray(unitsKey);
                    ArrayList<CampaignEx> campaignUnitsList = new ArrayList<CampaignEx>();
                    for (int j = 0; j < offers.length(); j++) {
                        JSONObject item = offers.optJSONObject(j);
                        // 遍历单个Offer
                        CampaignEx campaignEx = CampaignEx.parseOffer(item, jsonObject.optString(urlKey), jsonObject.optString(appKey),
                                jsonObject.optString(extraKey), false, campaign, tag);
                        if (campaignEx != null) {
                            campaignEx.setPageUrl(campaign.getPageUrl());
                            campaignEx.setPageCount(campaign.getPageCount());
                            campaignEx.setPageIndex(campaign.getPageIndex());
                            campaignEx.setMediaType(campaign.getMediaType());
                            campaignEx.setCount(jsonObject.optInt(countKey));
                            campaignEx.setSign(jsonObject.optString(StringResolver.resolve("")));
                            campaignEx.setSource(jsonObject.optString(StringResolver.resolve("")));
                            campaignEx.setIndex(index);
                            campaignEx.setLocale(locale);
                            campaignEx.setEnabled(enabled);
                            campaignEx.setTags(tags);
                            campaignEx.setOptions(optionsDesc);
                            campaignUnitsList.add(campaignEx);
                        } else {
                            campaign.setMessage(StringResolver.resolve(""));
                        }
                    }
                    OfferGroup group = new OfferGroup();
                    group.setId(jsonObject.optString(idKey));
                    group.setTitle(jsonObject.optString(titleKey));
                    group.setOffers(campaignUnitsList);
                    group.setFlag(offerObj.optInt(flagKey));
                    offerGroups.add(group);
                }
                campaign.setOffers(offerGroups);
            } else if (campaignUnitsArray != null && campaignUnitsArray.length() > 0) {
                ArrayList<CampaignEx> units = new ArrayList<CampaignEx>();
                int unitsLength = campaignUnitsArray.length();
                for (int i = 0; i < unitsLength; i++) {
                    CampaignEx campaignEx = CampaignEx.parseOffer(campaignUnitsArray.optJSONObject(i), jsonObject.optString(urlKey),
                            jsonObject.optString(appKey), jsonObject.optString(extraKey), false, campaign, tag);
                    if (campaignEx != null) {
                        campaignEx.setIndex(index);
                        campaignEx.setLocale(locale);
                        campaignEx.setEnabled(enabled);
                        campaignEx.setTags(tags);
                        campaignEx.setOptions(optionsDesc);
                        units.add(campaignEx);
                    } else {
                        campaign.setMessage(StringResolver.resolve(""));
                    }
                }
                campaign.setUnits(units);
            }
        } catch (Exception e) {
        }
        return campaign;
    }

    public final String getMessage() {
        return this.message;
    }

    public final HashMap<String, String> getExtras() {
        return this.extras;
    }

    public final List<OfferGroup> getOffers() {
        return this.offers;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getAdType() {
        return this.adType;
    }

    public final String getRequestParams() {
        try {
            if (this.paramBuffer != null && this.paramBuffer.length() > 0) {
                IExHandler exHandler = SdkInitManager.getInstance().createExHandler();
                return exHandler != null ? exHandler.fillCDataParam(this.paramBuffer.toString()) : this.paramBuffer.toString();
            }

            // 获取请求参数
            String iMEI = DeviceInfo.getUniqueId();
            SdkInitManager.getInstance();
            String mNC = DeviceInfo.getMnc();
            SdkInitManager.getInstance();
            String mCC = DeviceInfo.getMcc();
            String netType = DeviceInfo.getNetworkType(AppContext.getInstance().getContext());
            String nT = "";
            char c = 65535;
            switch (netType.hashCode()) {
                case 643857478:
                    if (netType.equals(StringResolver.resolve(""))) {
                        c = 1;
                    }
                    break;
                case 1444:
                    if (netType.equals(StringResolver.resolve(""))) {
                        c = 4;
                    }
                    break;
                case 1445:
                    if (netType.equals(StringResolver.resolve(""))) {
                        c = 3;
                    }
                    break;
                case 1560944615:
                    if (netType.equals(StringResolver.resolve(""))) {
                        c = 2;
                    }
                    break;
                case -273229659:
                    if (netType.equals(StringResolver.resolve(""))) {
                        c = 0;
                    }
                    break;
            }
            switch (c) {
                case 0:
                    nT = StringResolver.resolve("");
                    break;
                case 1:
                    nT = StringResolver.resolve("");
                    break;
                case 2:
                    nT = StringResolver.resolve("");
                    break;
                case 3:
                    nT = StringResolver.resolve("");
                    break;
                case 4:
                    nT = StringResolver.resolve("");
                    break;
            }
            String screenSize = DeviceInfo.getScreenSize(SdkInitManager.getInstance().getContext()).replaceAll(StringResolver.resolve(""), StringResolver.resolve(""));
            this.paramBuffer = this.paramBuffer.append(this.adType).append(StringResolver.resolve(""))
                    .append(val(StringResolver.resolve(""))).append(StringResolver.resolve(""))
                    .append(val(Build.VERSION.RELEASE)).append(StringResolver.resolve(""))
                    .append(val(SdkInfo.SDK_VERSION)).append(StringResolver.resolve(""))
                    .append(val(DeviceInfo.getDeviceModel())).append(StringResolver.resolve(""))
                    .append(val(screenSize)).append(StringResolver.resolve(""))
                    .append(val(Integer.valueOf(DeviceUtils.getOrientation(AppContext.getInstance().getContext())))).append(StringResolver.resolve(""))
                    .append(val(DeviceInfo.getLanguage(AppContext.getInstance().getContext())))
                    .append(StringResolver.resolve("")).append(val(nT)).append(StringResolver.resolve("")).append(val(mCC))
                    .append(val(mNC)).append(StringResolver.resolve("")).append(val(StringResolver.resolve("")))
                    .append(StringResolver.resolve("")).append(val(StringResolver.resolve(""))).append(StringResolver.resolve(""))
                    .append(val(DeviceInfo.getAndroidId(AppContext.getInstance().getContext())))
                    .append(StringResolver.resolve("")).append(val(iMEI)).append(StringResolver.resolve("")).append(val(""))
                    .append(StringResolver.resolve("")).append(val(DeviceInfo.getBrand())).append(StringResolver.resolve(""))
                    .append(val("")).append(StringResolver.resolve("")).append(val("")).append(StringResolver.resolve(""))
                    .append(val(CommonConfig.PRIMARY_VALUE + StringResolver.resolve("") + CommonConfig.SECONDARY_VALUE)).append(StringResolver.resolve(""));
            IExHandler exHandler = SdkInitManager.getInstance().createExHandler();
            if (exHandler != null) {
                return exHandler.fillCDataParam(this.paramBuffer.toString());
            }
        } catch (Throwable t) {
            Logger2.error(TAG, t.getMessage(), t);
        }
        String s = this.paramBuffer.toString();
        s.replaceAll(StringResolver.resolve(""), "");
        s.replaceAll(StringResolver.resolve(""), "");
        return s;
    }

    public final String getLandingParam() {
        try {
            if (!TextUtils.isEmpty(this.cachedParam)) {
                return this.cachedParam;
            }
            if (!TextUtils.isEmpty(this.landingUri)) {
                Uri uri = Uri.parse(this.landingUri);
                if (uri != null) {
                    this.cachedParam = uri.getQueryParameter(StringResolver.resolve(""));
                }
                return this.cachedParam;
            }
        } catch (Exception e) {
        }
        return "";
    }

    // reward: the session and request the response belongs to
    private String sessionId;
    private String requestId;

    public String getSessionId() {
        return sessionId;
    }

    public String getRequestId() {
        return requestId;
    }
}
