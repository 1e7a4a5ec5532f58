/*
 * Sends an optional JSON body and returns the response body decoded as text with the charset name
 * from c.a. An unsupported charset yields an error response with code 604.
 */
package com.bytedance.sdk.adnet.request;

import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.d.c;
import com.app.resources.StringResolver;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * 请求的参数转换成发送的json数据
 */
public class StringRequest extends BodyRequest<String> {
    public StringRequest(int method, String url, @Nullable JSONObject jsonReuestBody, @Nullable m.a<String> listener) {
        // A null JSONObject becomes a null body; otherwise its toString text is sent.
        super(method, url, jsonReuestBody == null ? null : jsonReuestBody.toString(),  listener);
    }

    @Override
    public m<String> parseNetworkResponse(i response) {
        try {
            // The text is not checked further, so an empty body yields an empty string rather than
            // an error.
            return m.a(
                    new String(
                            response.b,
                            c.a(response.c, StringResolver.resolve(""))),
                    c.a(response));
        } catch (UnsupportedEncodingException e) {
            return m.a(new com.bytedance.sdk.adnet.err.e(e, 604));
        }
    }
}
