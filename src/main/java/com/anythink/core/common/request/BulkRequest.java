/*
 * Sends a batch of JSON records as one gzip-compressed, signed request to the server URL from
 * GlobalConfig, and reports success as the number of records. The constructor captures the app id
 * and key from SdkInitManager along with the record list. The overridden getCommonParams and
 * getExtraParams add the app id, device data, custom parameters, the parsed records and the format
 * to the base parameter objects that buildRequestBody signs.
 */
package com.anythink.core.common.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.core.api.AdError;
import com.anythink.core.common.GlobalConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.DeviceInfo;
import com.app.resources.StringResolver;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 批量请求：将多条JSON记录合并到一个请求中发送
 */
public final class BulkRequest extends AbstractHttpRequest {

    public String appId;
    public String appKey;
    public List<String> jsonItems;
    /**
     * Set once from jsonItems.size(), so the list must be non-null; later changes to the list do
     * not change the count that is reported.
     */
    public int itemCount;
    public Context context;

    public int format;

    public BulkRequest(Context context, int format, List<String> jsonItems) {
        this.context = context;
        // The app id and key are read from SdkInitManager once here, so later changes there do not
        // affect this request.
        this.appId = SdkInitManager.getInstance().getAppId();
        this.appKey = SdkInitManager.getInstance().getAppKey();
        this.jsonItems = jsonItems;
        this.itemCount = jsonItems.size();
        this.format = format;
    }

    private static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, StringResolver.resolve(""));
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }

    @Override
    public final int getMethod() {
        // Method 1: the gzip body from getBody is written after connecting.
        return 1;
    }

    @Override
    public final Object parseResponse(String json) {
        // The response body is ignored; listeners receive the item count, for example 3 for three
        // records.
        return itemCount;
    }

    @Override
    public final void onRequestFailed(AdError adError) {

    }

    @Override
    public final void load(int taskId, RequestCallback listener) {
        // When no server URL is configured, the batch is reported finished with its item count,
        // with no network request and no onLoadStart.
        if (TextUtils.isEmpty(getUrl())) {
            if (listener != null) {
                listener.onLoadFinish(taskId, itemCount);
            }
            return;
        }
        super.load(taskId, listener);
    }

    @Override
    public final String getUrl() {
        return GlobalConfig.getInstance().getServerUrl();
    }

    @Override
    public final void onRequestError(AdError adError) {

    }

    @Override
    public final String getAppId() {
        return appId;
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final String getAppKey() {
        return appKey;
    }

    @Override
    public final String getApiPath() {
        return StringResolver.resolve("");
    }

    @Override
    public final Map<String, Object> getCustomParams() {
        return null;
    }

    @Override
    public final Map<String, String> getHeaders() {
        Map<String, String> heads = new HashMap<String, String>();
        heads.put(StringResolver.resolve(""), StringResolver.resolve(""));
        heads.put(StringResolver.resolve(""), StringResolver.resolve(""));

        return heads;
    }

    @Override
    public final byte[] getBody() {
        // A null body from buildRequestBody makes gzipCompress return null, so nothing is written.
        return AbstractHttpRequest.gzipCompress(buildRequestBody());
    }

    @Override
    public final boolean isSecure() {
        return false;
    }

    @Override
    public final boolean isPostRequest() {
        // Queues the task with priority 1.
        return true;
    }

    @Override
    public final JSONObject getCommonParams() {
        JSONObject common = super.getCommonParams();
        if (common == null) {
            return common;
        }
        // One try covers every addition: a failure such as an unparseable record stops the
        // remaining puts but keeps the ones already made.
        try {
            common.put(StringResolver.resolve(""), appId);
            common.put(StringResolver.resolve(""), DeviceInfo.getCacheJson());

            //设置自定义参数
            Map<String, Object> customParams = SdkInitManager.getInstance().getCustomParams();
            if (customParams != null) {
                try {
                    if (customParams.size() > 0) {
                        JSONObject customJsonObject = new JSONObject();
                        Set<String> keys = customParams.keySet();
                        for (String k : keys) {
                            Object v = customParams.get(k);
                            // Null values are skipped and other values are stored through
                            // toString, so {k=5, n=null} gives {"k":"5"}; an empty map adds no
                            // key.
                            if (v != null) {
                                customJsonObject.put(k, v.toString());
                            }
                        }
                        common.put(StringResolver.resolve(""), customJsonObject);
                    }
                } catch (Throwable th) {
                }
            }

            JSONArray reports = new JSONArray();
            if (jsonItems != null && jsonItems.size() > 0) {
                for (String item : jsonItems) {
                    // Empty strings are skipped, so three items where the middle one is "" give a
                    // two-element array.
                    if (!TextUtils.isEmpty(item)) {
                        reports.put(new JSONObject(item));
                    }
                }
            }
            common.put(StringResolver.resolve(""), reports);
        } catch (Exception e) {
        }
        return common;
    }

    @Override
    public final JSONObject getExtraParams() {
        JSONObject extra = super.getExtraParams();
        if (extra == null) {
            return extra;
        }
        try {
            // The format passed to the constructor is added as a number.
            extra.put(StringResolver.resolve(""), format);
        } catch (Exception e) {
        }

        return extra;
    }
}
