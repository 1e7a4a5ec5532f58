/*
 * Converts org.json trees into plain Java maps and lists, merges two JSON objects, and carries a
 * success flag with an optional error. The recursive a(Object) sends JSONObject values to map
 * conversion and JSONArray values to list conversion, so nesting becomes nested Map and List
 * values while other values pass through as they are. Instances start successful.
 * a(IronSourceError) clears the flag and stores the error, and toString reports both.
 */
package com.ironsource.mediationsdk.c;

import com.app.resources.StringResolver;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class b {

    /**
     * Starts true and is only ever set to false, by a(IronSourceError); no method sets it back.
     */
    private boolean a = true;
    private IronSourceError b = null;

    private static Object a(Object value) {
        if (value instanceof JSONObject) {
            value = a((JSONObject) value);
        } else if (value instanceof JSONArray) {
            value = a((JSONArray) value);
        }
        return value;
    }

    private static List<Object> a(JSONArray jsonArray) {
        List<Object> list = new ArrayList<>(jsonArray.length());
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                // An element that throws is logged and skipped, so the list can be shorter than
                // the array and later items shift to lower indexes.
                list.add(a(jsonArray.get(i)));
            } catch (JSONException e) {
                IronLog.INTERNAL.error(String.format(StringResolver.resolve(""), e.getMessage()));
            }
        }
        return list;
    }

    public static Map<String, Object> a(JSONObject json) {
        Map<String, Object> map = new HashMap<>(json.length());
        for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            try {
                // A key whose value throws is logged and left out of the map rather than stopping
                // the conversion.
                map.put(key, a(json.get(key)));
            } catch (JSONException e) {
                IronLog.INTERNAL.error(String.format(StringResolver.resolve(""), key, e.getMessage()));
            }
        }
        return map;
    }

    // Copies the keys of the first two objects into one; later keys overwrite earlier ones.
    public static JSONObject a(JSONObject... json_params) {
        JSONObject result = new JSONObject();
        // Only indexes 0 and 1 are read. Fewer than two arguments throws
        // ArrayIndexOutOfBoundsException, and a third is ignored. For example, {x:1} then
        // {x:2,y:3} gives {x:2,y:3}.
        for (int i = 0; i < 2; i++) {
            JSONObject json = json_params[i];
            // A null entry is skipped, so passing (null, obj) simply copies obj.
            if (json != null)
                for (Iterator<String> iterator = json.keys(); iterator.hasNext(); ) {
                    String key = iterator.next();
                    try {
                        result.put(key, json.get(key));
                    } catch (JSONException e) {
                        IronLog.INTERNAL.error(e.getMessage());
                    }
                }
        }
        return result;
    }

    public void a(IronSourceError ironSourceError) {
        a = false;
        b = ironSourceError;
    }

    public boolean a() {
        return a;
    }

    public IronSourceError b() {
        return b;
    }

    @Override
    public String toString() {
        final StringBuilder sb;
        if (a()) {
            // The success branch appends only the flag; the failure branch also appends the stored
            // error.
            sb = new StringBuilder(StringResolver.resolve(""));
            sb.append(a);
        } else {
            sb = new StringBuilder(StringResolver.resolve(""));
            sb.append(a);
            sb.append(StringResolver.resolve(""));
            sb.append(b);
        }
        return sb.toString();
    }
}
