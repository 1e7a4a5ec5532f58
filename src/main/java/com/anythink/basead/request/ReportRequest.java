package com.anythink.basead.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.core.api.AdError;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.ReportManager;
import com.anythink.core.common.model.AdTrackingInfo;
import com.anythink.core.common.model.BaseConfig;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.request.AbstractHttpRequest;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ReportRequest extends AbstractHttpRequest {

    public JSONObject jsonParams;
    public String rawParams;
    public Map<String, Object> extraParams;
    public String endpoint;
    public int adType;
    public AdTrackingInfo offer;

    public ReportRequest(int adType, AdTrackingInfo offer, String rawParams, Map<String, Object> extraParams) {
        this.adType = adType;
        this.offer = offer;
        this.extraParams = extraParams;
        this.rawParams = rawParams;
    }

    @Override
    public final String getAppId() {
        return null;
    }

    @Override
    public final Context getContext() {
        return null;
    }

    @Override
    public final int getMethod() {
        return 1;
    }

    @Override
    public final String getUrl() {
        try {
            if (!TextUtils.isEmpty(rawParams)) {
                jsonParams = new JSONObject(rawParams);
                for (Map.Entry<String, Object> entry : extraParams.entrySet()) {
                    String key = entry.getKey();
                    jsonParams.put(key, entry.getValue());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        endpoint = GlobalConfig.getInstance().getReportUrl();
        return endpoint;
    }

    @Override
    public final String getAppKey() {
        return null;
    }

    @Override
    public final String getApiPath() {
        return null;
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final Object parseResponse(String ret) {
        return null;
    }

    @Override
    public final byte[] getBody() {
        return jsonParams != null ? gzipCompress(jsonParams.toString()) : null;
    }

    public final void addParam(String key) {
        try {
            if (TextUtils.isEmpty(key)) {
                return;
            }
            jsonParams.put(StringResolver.resolve(""), key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        headers.put(StringResolver.resolve(""), StringResolver.resolve(""));
        if (this.offer != null) {
            BaseConfig baseConfig = this.offer.getBaseConfig();
            if (baseConfig != null) {
                if (AdActionHandler.shouldAddUserAgent(adType, baseConfig)) {
                    String userAgent = DeviceInfo.getUserAgentInfo();
                    if (!TextUtils.isEmpty(userAgent)) {
                        headers.put(StringResolver.resolve(""), userAgent);
                    }
                }
            }
        }
        return headers;
    }

    @Override
    public final void onRequestError(AdError error) {

    }

    @Override
    public final void onRequestFailed(AdError error) {

        JSONObject headerObj = new JSONObject();
        Map<String, String> headers = getHeaders();
        if (headers != null) {
            try {
                for (String key : headers.keySet()) {
                    headerObj.put(key, headers.get(key));
                }
            } catch (Exception e) {

            }
        }

        String headerParam = headerObj.toString();
        String jsonParam = "";
        if (jsonParams != null) {
            jsonParam = jsonParams.toString();
        }
        String reportUrl = getUrl();
        ReportManager.getInstance().report(1, reportUrl, headerParam, jsonParam);
        ReportHelper.sendFullEvent(StringResolver.resolve(""), error.getPlatformCode(), error.getPlatformMSG(), endpoint, "", StringResolver.resolve(""), "");
    }
}
