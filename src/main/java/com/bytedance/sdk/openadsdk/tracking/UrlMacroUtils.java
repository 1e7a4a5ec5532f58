/*
 * Rewrites tracking URLs by replacing placeholder tokens, each obtained from StringResolver, with
 * runtime values. replaceMacros fills two time tokens and two app-name tokens.
 * replaceMacrosWithConfig does the same, then fills further tokens in a fixed order from the
 * AdInfo unique id, a code derived from the ad type, an advertising id, a fixed replacement
 * string, the result of DeviceInfo.getImei and the encoded source app name. Both methods return a
 * new list in input order, return an empty list for null input, and can finish each URL with
 * replaceNonceAndTime, which substitutes a random long and the current time.
 */
package com.bytedance.sdk.openadsdk.tracking;

import android.text.TextUtils;

import com.app.resources.AdvertisingIdHelper;
import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.AppInfo;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;
import com.bytedance.sdk.openadsdk.utils.AppUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class UrlMacroUtils {

    /**
     * Maps 15 to 5 and keeps 2 through 5 unchanged, while every other value gives -1; for example,
     * ad type 15 is written as "5" and ad type 7 as "-1".
     */
    private static int normalizeRetryCount(int count) {
        switch (count) {
            case 15:
                return 5;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;
            case 5:
                return 5;
            default:
                return -1;
        }
    }

    /**
     * A null or empty URL is returned unchanged, and each call uses a fresh Random whose long may
     * be negative.
     */
    private static String replaceNonceAndTime(String url) {
        try {
            if (!TextUtils.isEmpty(url)) {
                Random random = new Random();
                url = url.replace(StringResolver.resolve(""), String.valueOf(random.nextLong()));
                url = url.replace(StringResolver.resolve(""), String.valueOf(System.currentTimeMillis()));
            }
        } catch (Exception e) {
            // After an exception the URL is returned with whatever replacements were already
            // applied.
            e.printStackTrace();
        }
        return url;
    }

    public static List<String> replaceMacros(List<String> track_urls, boolean isReplaceNonce) {
        // The app name is read once before the loop, even when the list turns out to be null.
        final String appName = AppInfo.getAppName(SdkManager.getContext());
        if (track_urls == null) {
            return new ArrayList<>();
        }
        List<String> tempList = new ArrayList<>();
        // Elements must be non-null, because contains is called on each one.
        for (String temp_url : track_urls) {
            if (temp_url.contains(StringResolver.resolve("")) || temp_url.contains(StringResolver.resolve(""))) {
                // Both time tokens receive the same millisecond value, which is read once per URL.
                long currentTime = System.currentTimeMillis();
                String currentTimeStr = String.valueOf(currentTime);
                temp_url = temp_url.replace(StringResolver.resolve(""), currentTimeStr);
                temp_url = temp_url.replace(StringResolver.resolve(""), String.valueOf(currentTime));
            }

            // App-name tokens stay in the URL when the app name is empty.
            if ((temp_url.contains(StringResolver.resolve("")) || temp_url.contains(StringResolver.resolve(""))) && !TextUtils.isEmpty(appName)) {
                temp_url = temp_url.replace(StringResolver.resolve(""), appName);
                temp_url = temp_url.replace(StringResolver.resolve(""), appName);
            }

            // The nonce pass runs last, after every other substitution.
            if (isReplaceNonce) {
                temp_url = replaceNonceAndTime(temp_url);
            }

            tempList.add(temp_url);
        }
        return tempList;
    }

    public static List<String> replaceMacrosWithConfig(List<String> trackUrls, boolean isReplaceNonce, AdInfo adInfo) {
        final String appName = AppInfo.getAppName(SdkManager.getContext());
        if (trackUrls == null) {
            return new ArrayList<>();
        }
        List<String> tempList = new ArrayList<>();
        for (String temp_url : trackUrls) {
            if (temp_url.contains(StringResolver.resolve("")) || temp_url.contains(StringResolver.resolve(""))) {
                long currentTime = System.currentTimeMillis();
                String currentTimeStr = String.valueOf(currentTime);
                temp_url = temp_url.replace(StringResolver.resolve(""), currentTimeStr);
                temp_url = temp_url.replace(StringResolver.resolve(""), String.valueOf(currentTime));
            }

            if ((temp_url.contains(StringResolver.resolve("")) || temp_url.contains(StringResolver.resolve(""))) && !TextUtils.isEmpty(appName)) {
                temp_url = temp_url.replace(StringResolver.resolve(""), appName);
                temp_url = temp_url.replace(StringResolver.resolve(""), appName);
            }

            // The unique-id token stays in the URL when adInfo is null or its id is empty.
            if (temp_url.contains(StringResolver.resolve("")) && adInfo != null && !TextUtils.isEmpty(adInfo.getUniqueId())) {
                String uniqueId = adInfo.getUniqueId();
                temp_url = temp_url.replace(StringResolver.resolve(""), uniqueId);
            }

            // Whenever adInfo is present this token is replaced, possibly with -1 for an unmapped
            // ad type.
            if(temp_url.contains(StringResolver.resolve("")) && adInfo != null){
                int code = normalizeRetryCount(adInfo.getAdType());
                temp_url = temp_url.replace(StringResolver.resolve(""), String.valueOf(code));
            }

            if(temp_url.contains(StringResolver.resolve(""))){
                // The advertising id is fetched only when its token is present.
                String gaid = AdvertisingIdHelper.getInstance().fetchAdId();
                temp_url = temp_url.replace(StringResolver.resolve(""), gaid);
            }

            if(temp_url.contains(StringResolver.resolve(""))){
                // This token is swapped for another resolved constant rather than a runtime value.
                temp_url = temp_url.replace(StringResolver.resolve(""), StringResolver.resolve(""));
            }

            if(temp_url.contains(StringResolver.resolve(""))){
                String imei = DeviceInfo.getImei(true);
                temp_url = temp_url.replace(StringResolver.resolve(""), imei);
            }

            // The single-argument URLEncoder.encode uses the platform default charset, so spaces
            // become "+".
            if(temp_url.contains(StringResolver.resolve(""))){
                String sourceAppName = URLEncoder.encode(AppUtils.getSourceAppName());
                temp_url = temp_url.replace(StringResolver.resolve(""), sourceAppName);
            }

            // As in replaceMacros, the nonce and time pass comes after all ad-specific
            // substitutions.
            if (isReplaceNonce) {
                temp_url = replaceNonceAndTime(temp_url);
            }

            tempList.add(temp_url);
        }
        return tempList;
    }
}
