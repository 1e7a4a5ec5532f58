/*
 * Builds a static string-to-string map from a JSON array stored as a raw resource, then uses it to
 * translate text one character at a time. load must run before translate. Until then, and for any
 * character without an entry, lookup yields an empty string, so the output still has one separator
 * per input character. The map is shared static state, and each load replaces it.
 */
package com.app.resources;

import androidx.annotation.NonNull;

import glare.flashlight.best.flashlight.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DictionaryLoader {

    private static HashMap<String, String> dictionary;

    /**
     * Reads the whole resource line by line and joins the lines without line breaks. On a read
     * error, the text gathered so far is returned.
     */
    private static String readRawResource() {
        InputStream in = MainApplication.getInstance().getResources().openRawResource(R.raw.r);
        BufferedReader reader = new BufferedReader(new InputStreamReader(in));
        StringBuilder builder = new StringBuilder();
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return builder.toString();
    }

    private static String lookup(String key) {
        if (dictionary != null && dictionary.containsKey(key)) {
            return dictionary.get(key);
        }
        return "";
    }

    public static void load() {
        // The map is replaced before parsing. If the JSON is invalid, the entries parsed before
        // the error stay and the rest are missing. A key repeated in the array keeps its last
        // value.
        dictionary = new HashMap<>();
        String json = readRawResource();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); ++i) {
                JSONObject object = (JSONObject) array.get(i);
                String key = object.optString(StringDecoder.resolve(""));
                String value = object.optString(StringDecoder.resolve(""));
                dictionary.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * replaceAll treats its first argument as a regular expression, so every match of the pattern
     * is removed, not just a literal substring.
     */
    public static String stripSeparators(@NonNull String text) {
        if (text.contains(StringDecoder.resolve(""))) {
            text = text.replaceAll(StringDecoder.resolve(""), "");
        }
        return text;
    }

    public static String translate(@NonNull String text) {
        // Uppercasing first means keys only need upper-case letters. For example, "ab" looks up
        // "A" then "B", and each looked-up value is followed by the separator.
        String upper = text.toUpperCase();
        StringBuilder builder = new StringBuilder();
        char[] chars = upper.toCharArray();
        for (char c : chars) {
            String key = String.valueOf(c);
            String value = lookup(key);
            builder.append(value);
            builder.append(StringDecoder.resolve(""));
        }
        return builder.toString();
    }
}
