package com.anythink.core.common;

import android.text.TextUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustEvent;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfo;
import com.appsflyer.AppsFlyerLib;
import com.app.resources.StringDecoder;

import java.util.HashMap;

import org.json.JSONObject;

public final class RevenueTracker {
    private static RevenueTracker instance;
    private final String primaryTag = StringDecoder.resolve("");
    private final String secondaryTag = StringDecoder.resolve("");

    private RevenueTracker() {
    }

    public synchronized static RevenueTracker getInstance() {
        if (instance == null) {
            instance = new RevenueTracker();
        }
        return instance;
    }

    public static void trackRevenue(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        try {
            SdkInitManager sdkInitManager = SdkInitManager.getInstance();
            PlacementConfig placementConfig = ConfigCache.getInstance(sdkInitManager.getContext()).loadConfig(adInfo.getUnitId());
            if (placementConfig != null) {
                String sceneName = placementConfig.getSceneName();
                if (!TextUtils.isEmpty(sceneName)) {
                    JSONObject jSONObject = new JSONObject(sceneName);
                    JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.resolve(""));
                    if (optJSONObject != null) {
                        String optString = optJSONObject.optString(StringDecoder.resolve(""));
                        if (!TextUtils.isEmpty(optString)) {
                            String currency = placementConfig.getCurrency();
                            double revenue = adInfo.getScore() / 1000.0d;
                            String orderId = adInfo.getRequestId();
                            trackAdjustEvent(optString, revenue, currency, orderId);
                        }
                    }
                    JSONObject optJSONObject2 = jSONObject.optJSONObject(StringDecoder.resolve(""));
                    if (optJSONObject2 != null) {
                        int optInt = optJSONObject2.optInt(StringDecoder.resolve(""));
                        HashMap hashMap = new HashMap();
                        hashMap.put(StringDecoder.resolve(""), adInfo.getRequestId());
                        hashMap.put(StringDecoder.resolve(""), adInfo.getUnitId());
                        hashMap.put(StringDecoder.resolve(""), adInfo.getNetworkType());
                        hashMap.put(StringDecoder.resolve(""), optInt == 2 ? adInfo.getScore() : adInfo.getScore() / 1000.0d);
                        hashMap.put(StringDecoder.resolve(""), StringDecoder.resolve(""));
                        AppsFlyerLib.getInstance().trackEvent(SdkInitManager.getInstance().getContext(), StringDecoder.resolve(""), hashMap);
                    }
                }
            }
        } catch (Throwable e2) {
        }
    }

    private static void trackAdjustEvent(String eventToken, double revenue, String currency, String orderId) {
        try {
            AdjustEvent event = new AdjustEvent(eventToken);
            event.setRevenue(revenue, currency);
            event.setOrderId(orderId);
            Adjust.trackEvent(event);
        } catch (Throwable e) {
        }
    }
}
