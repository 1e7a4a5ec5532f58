/*
 * Sends an optional JSON body and parses the response body as one JSON object. The JSONObject
 * constructor serializes the object and delegates to the string constructor, so both share
 * BodyRequest's body handling. parseNetworkResponse decodes response.b with the charset name from
 * c.a. It returns an error with code 604 for an unsupported charset and 605 for text that is not a
 * JSON object.
 */
package com.bytedance.sdk.adnet.request;

import androidx.annotation.Nullable;

import com.bytedance.sdk.adnet.core.i;
import com.bytedance.sdk.adnet.core.m;
import com.bytedance.sdk.adnet.d.c;
import com.app.resources.StringResolver;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求的参数转换成发送的json数据
 */
public class JsonObjectRequest extends BodyRequest<JSONObject> {
    /**
     * @param method        请求方法
     * @param url           请求的链接
     * @param requestBody   请求的json字符串数据
     * @param listener      请求成功的监听
     */
    public JsonObjectRequest(int method, String url, @Nullable String requestBody, @Nullable m.a<JSONObject> listener) {
        super(method, url, requestBody, listener);
    }

    /**
     * @param method         请求方法
     * @param url            请求的链接
     * @param jsonReuestBody 请求的json部分数据
     * @param listener       请求成功的监听
     */
    public JsonObjectRequest(int method, String url, @Nullable JSONObject jsonReuestBody, @Nullable m.a<JSONObject> listener) {
        // A null JSONObject becomes a null body, so getBody returns null.
        this(method, url, jsonReuestBody == null ? null : jsonReuestBody.toString(), listener);
    }


    @Override
    public m<JSONObject> parseNetworkResponse(i response) {
        try {
            String jsonString =
                    new String(
                            response.b,
                            c.a(
                                    response.c, StringResolver.resolve("")));
            // Only a top-level object is accepted; a JSON array or a bare value throws
            // JSONException, which becomes error 605.
            return m.a(new JSONObject(jsonString),
                    c.a(response));
        } catch (UnsupportedEncodingException e) {
            // Code 604 marks a charset the platform cannot decode.
            return m.a(new com.bytedance.sdk.adnet.err.e(e, 604));
        } catch (JSONException je) {
            // Code 605 marks a body that decoded as text but is not a valid JSON object.
            return m.a(new com.bytedance.sdk.adnet.err.e(je, 605));
        }
    }
}
