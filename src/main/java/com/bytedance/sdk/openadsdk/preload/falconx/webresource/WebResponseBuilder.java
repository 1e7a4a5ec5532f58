package com.bytedance.sdk.openadsdk.preload.falconx.webresource;

import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebResourceResponse;

import com.app.resources.StringResolver;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * Construct a WebResourceResponse tool class
 */
public class WebResponseBuilder {

    public static WebResourceResponse buildResponse(InputStream stream, Map<String, String> headerMap) {
        WebResourceResponse response = null;
        if (stream != null) {
            try {
                Map<String, String> headers = headerMap;
                if (headers == null) {
                    headers = new HashMap<>();
                }
                String headerValue = headers.get(StringResolver.resolve(""));
                if (TextUtils.isEmpty(headerValue)) {
                    headerValue = headers.get(StringResolver.resolve(""));
                }
                boolean withStatus = headerValue == null ?
                        false : headerValue.contains(StringResolver.resolve(""));
                if (Build.VERSION.SDK_INT >= 21 && withStatus) {
                    response = new WebResourceResponse(null, null, 200,
                            StringResolver.resolve(""), headers, stream);
                } else {
                    response = new WebResourceResponse(null, null, stream);
                    if (Build.VERSION.SDK_INT >= 21) {
                        response.setResponseHeaders(headers);
                    } else {
                        // Older platforms have no setter, so the headers field is set by reflection
                        Class clazz = response.getClass();
                        Field field = clazz.getDeclaredField(StringResolver.resolve(""));
                        field.setAccessible(true);
                        field.set(response, headers);
                    }
                }
                return response;
            } catch (Throwable throwable) {
                Log.e(StringResolver.resolve(""),
                        StringResolver.resolve(""), throwable);
            }
        }
        return null;
    }

}
