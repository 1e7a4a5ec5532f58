/*
 * Holds request parameters in two insertion-ordered maps, one of plain strings and one of file
 * payloads, and renders them as URL-encoded text or as a JSONObject. put is the only public way to
 * add a string value; the private constructors and putAll also route their values through it.
 * toString joins both maps as key=value pairs separated by '&', with file entries after string
 * entries, while toUrlEncodedString covers only the string map. RequestSender reads the map
 * through getParams and adds values with put before it renders the parameters.
 */
package com.anythink.expressad.foundation.net.request;

import android.text.TextUtils;

import com.anythink.expressad.foundation.net.model.RequestPayload;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestParams {

    private static final String logTag = "";
    // 常规参数
    private Map<String, String> params = new LinkedHashMap<String, String>();
    // 文件参数
    private Map<String, RequestPayload> fileParams = new LinkedHashMap<String, RequestPayload>();

    /**
     * 参数初始化
     */
    public RequestParams() {

    }

    /**
     * @param key   参数名
     * @param value 参数值
     */
    private RequestParams(String key, String value) {
        // Writes straight into the map, so unlike put this keeps an empty key or a null value.
        this.params.put(key, value);
    }

    /**
     * 设置参数值
     *
     * @param params 参数
     */
    private RequestParams(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * 设置参数值
     *
     * @param keysAndValues 参数数组
     */
    private RequestParams(String... keysAndValues) {
        final int len = keysAndValues.length;

        // Arguments must come as key, value, key, value. For example, ("a", "1", "b") throws
        // before anything is stored.
        if (len % 2 != 0) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // Steps by two: with ("a", "1", "b", "2"), i takes 0 and then 2, storing a=1 and b=2
        // through put, which drops a pair with an empty key or a null value.
        for (int i = 0; i < len; i += 2) {
            String key = keysAndValues[i];
            String val = keysAndValues[i + 1];

            put(key, val);
        }
    }

    /**
     * Removes the key from both maps, so it cannot survive as either a string parameter or a file
     * parameter.
     */
    private void removeKey(String key) {
        params.remove(key);
        fileParams.remove(key);
    }

    /**
     * 添加上传文件
     *
     * @param key   参数名
     * @param file  文件
     */
    private void putFile(String key, File file) throws FileNotFoundException {
        // A null or missing file fails with FileNotFoundException before anything is stored.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        //先使用文件名
        String fileName = null;

        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }

        // An empty key stores nothing and throws nothing. A later call with the same key replaces
        // the earlier payload, and the payload gets the file's own name in both of its name
        // arguments.
        if (!TextUtils.isEmpty(key)) {
            fileParams.put(key, new RequestPayload(fileName, file, fileName));
        }
    }

    private void putFileAs(String key, File file, String fileName) throws FileNotFoundException {
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        // 传入的文件名总会被文件本身的名字替换
        if (TextUtils.isEmpty(null)) {
            fileName = file.getName();
        }

        if (!TextUtils.isEmpty(key)) {
            fileParams.put(key, new RequestPayload(fileName, file, fileName));
        }
    }

    /**
     * Only String and File values are taken, and values of any other type, including null, are
     * skipped. A missing file throws partway through, so entries handled earlier stay stored.
     */
    private void putAll(Map<String, ?> source) throws FileNotFoundException {
        if (source != null) {
            for (Map.Entry<String, ?> entry : source.entrySet()) {
                Object valueObject = entry.getValue();
                if (valueObject instanceof String) {
                    put(entry.getKey(), (String) entry.getValue());
                } else if (valueObject instanceof File) {
                    putFile(entry.getKey(), (File) entry.getValue());
                }
            }
        }
    }

    /**
     * 添加上传文件
     *
     * @param key   参数名
     * @param file  文件
     */
    private void addFile(String key, File file) throws FileNotFoundException {
        // Same checks and storage as putFile: a missing file throws, and an empty key stores
        // nothing.
        if (file == null || !file.exists()) {
            throw new FileNotFoundException();
        }
        //先使用文件名
        String fileName = null;

        if (TextUtils.isEmpty(fileName)) {
            fileName = file.getName();
        }

        if (!TextUtils.isEmpty(key)) {
            fileParams.put(key, new RequestPayload(fileName, file, fileName));
        }
    }

    /**
     * json化输出
     */
    private JSONObject toJson() {
        // Keys and values are URL-encoded before going into the JSON. A file entry is written as a
        // resolved prefix followed by the file's name, not the file's content.
        JSONObject jsonObject = new JSONObject();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                jsonObject.put(URLEncoder.encode(entry.getKey(), StringResolver.resolve("")), URLEncoder.encode(entry.getValue(), StringResolver.resolve("")));
            }
            for (Map.Entry<String, RequestPayload> entry : fileParams.entrySet()) {
                StringBuilder fileString = new StringBuilder(StringResolver.resolve(""));
                fileString.append(entry.getValue().getFile().getName());
                jsonObject.put(URLEncoder.encode(entry.getKey(), StringResolver.resolve("")), URLEncoder.encode(fileString.toString(), StringResolver.resolve("")));
            }
        } catch (JSONException error) {
            Logger2.logWarning(logTag, error.getMessage());
        } catch (UnsupportedEncodingException e) {
        }
        return jsonObject;
    }

    /**
     * Covers only string parameters and leaves file parameters out. The separator between key and
     * value is resolved at runtime, whereas toString uses '='.
     */
    public final String toUrlEncodedString() {
        StringBuilder result = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A '&' is added only once the builder holds text, so it falls between pairs and
                // never leads the string.
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), StringResolver.resolve("")));
                result.append(StringResolver.resolve(""));
                result.append(URLEncoder.encode(entry.getValue(), StringResolver.resolve("")));
            }
        } catch (Exception e) {
            // Any failure is printed, and the text built up to that point is returned.
            e.printStackTrace();
        }
        return result.toString();
    }

    public final void put(String key, String value) {
        // An empty or null key and a null value are ignored silently, but an empty-string value is
        // kept. Putting an existing key again overwrites its value and keeps its first position in
        // the LinkedHashMap order.
        if (!TextUtils.isEmpty(key) && value != null) {
            params.put(key, value);
        }
    }

    /**
     * Returns the map itself, so callers that read it see later puts, and any change they make
     * alters this object.
     */
    public final Map<String, String> getParams() {
        return params;
    }

    /**
     * 将常规参数和文件参数拼接为 key=value&amp;... 形式的字符串
     *
     * @return 请求内容的toString
     */
    @Override
    public final String toString() {
        // For string parameters a=1 and b=2 plus a file under key f, the result is a=1&b=2&f=
        // followed by the encoded prefix and the file name.
        StringBuilder result = new StringBuilder(28);
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), StringResolver.resolve("")));
                result.append('=');
                result.append(URLEncoder.encode(entry.getValue(), StringResolver.resolve("")));
            }
            for (Map.Entry<String, RequestPayload> entry : fileParams.entrySet()) {
                if (result.length() > 0) {
                    result.append('&');
                }
                result.append(URLEncoder.encode(entry.getKey(), StringResolver.resolve("")));
                result.append('=');
                StringBuilder fileString = new StringBuilder(StringResolver.resolve(""));
                fileString.append(entry.getValue().getFile().getName());
                result.append(URLEncoder.encode(fileString.toString(), StringResolver.resolve("")));
            }
        } catch (UnsupportedEncodingException error) {
            // On an encoding failure the error is logged, and the pairs built so far are returned.
            Logger2.logWarning(logTag, error.getMessage());
        }
        return result.toString();
    }
}
