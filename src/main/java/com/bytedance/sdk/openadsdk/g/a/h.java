/*
 * Wraps an l adapter to convert between JSON strings and typed values; JSONObject targets and
 * JSONObject or JSONArray values skip the adapter. Both directions pass the string through a shape
 * check that throws only in debug mode via i.
 */
package com.bytedance.sdk.openadsdk.g.a;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.lang.reflect.Type;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class h {

    private l a;

    private h(l adapter) {
        this.a = adapter;
    }

    public static h a(l adapter) {
        return new h(adapter);
    }

    private static void a(String json) {
        if (!json.startsWith(StringResolver.resolve("")) || !json.endsWith(StringResolver.resolve(""))) {
            i.a(new IllegalArgumentException(StringResolver.resolve("") + json));
        }
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    @NonNull
    public <T> T a(@NonNull String json, @NonNull Type type) throws JSONException {
        a(json);
        // Equality catches JSONObject itself and isAssignableFrom its subclasses; parameterized
        // types always go to the adapter.
        if (type.equals(JSONObject.class) || (type instanceof Class && JSONObject.class.isAssignableFrom((Class<?>) type))) {
            return (T) new JSONObject(json);
        }
        return a.a(json, type);
    }

    @NonNull
    public <T> String a(T data) {
        // Null data returns a fixed string without calling the adapter.
        if (data == null) {
            return StringResolver.resolve("");
        }
        String result;
        if (data instanceof JSONObject || data instanceof JSONArray) {
            result = data.toString();
        } else {
            result = a.a(data);
        }
        a(result);
        return result;
    }
}
