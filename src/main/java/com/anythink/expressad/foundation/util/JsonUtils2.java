/*
 * Builds a small nested JSON status payload and converts JSONArrays to string lists.
 * buildStatusJson puts a code of 0 and a message at the top level, plus a data object. The data
 * object holds the first int and a values object with the other four. It returns the result as
 * text. toStringList copies each element as a string and returns null for a null array.
 */
package com.anythink.expressad.foundation.util;

import com.app.resources.StringResolver;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    private static final String tag =StringResolver.resolve("");

    public static String buildStatusJson(int i, int i2, int i3, int i4, int i5) {

        JSONObject json = new JSONObject();
        try {
            try {
                // Only non-Exception Throwables such as Errors reach the outer handler that writes
                // code 1, because the inner catch takes every Exception.
                json.put(StringResolver.resolve(""), 0);
                json.put(StringResolver.resolve(""), StringResolver.resolve(""));
                JSONObject data = new JSONObject();
                data.put(StringResolver.resolve(""), i);
                JSONObject values = new JSONObject();
                values.put(StringResolver.resolve(""), i2);
                values.put(StringResolver.resolve(""), i3);
                values.put(StringResolver.resolve(""), i4);
                values.put(StringResolver.resolve(""), i5);
                data.put(StringResolver.resolve(""), values);
                json.put(StringResolver.resolve(""), data);

            } catch (Exception e) {
                Logger2.warn(tag, e.getMessage());
            }
        } catch (Throwable th) {

            Logger2.warn(tag, th.getMessage());
            try {
                json.put(StringResolver.resolve(""), 1);
                json.put(StringResolver.resolve(""), StringResolver.resolve(""));
            } catch (JSONException e2) {
                Logger2.warn(tag, e2.getMessage());
            }
        }
        return json.toString();
    }

    /**
     * optString turns non-string elements into their text, e.g. [1,"a"] becomes ["1","a"]. A null
     * array returns null, not an empty list.
     */
    public static ArrayList<String> toStringList(JSONArray array) {
        if (array != null) {
            int length = array.length();
            ArrayList<String> list = new ArrayList<>(length);
            for (int i = 0; i < length; i++) {
                list.add(array.optString(i));
            }
            return list;
        }
        return null;
    }
}
