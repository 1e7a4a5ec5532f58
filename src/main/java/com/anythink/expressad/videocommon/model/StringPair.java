/*
 * Holds two strings read from a JSON object. fromJson is the only way to build one, because the
 * constructor is private.
 */
package com.anythink.expressad.videocommon.model;

import com.app.resources.StringResolver;

import org.json.JSONObject;

public final class StringPair {
    private String first;
    private String second;

    private StringPair(String s, String s1) {
        this.first = s;
        this.second = s1;
    }

    /**
     * Returns null for a null object. optString yields an empty string for a missing key, so
     * neither field is null when built here.
     */
    public static StringPair fromJson(JSONObject jsonObject) {
        if (jsonObject != null) {
            try {
                String s = jsonObject.optString(StringResolver.resolve(""));
                String s1 = jsonObject.optString(StringResolver.resolve(""));
                return new StringPair(s, s1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    private String getFirst() {
        return this.first;
    }

    private void setFirst(String s) {
        this.first = s;
    }

    private String getSecond() {
        return this.second;
    }

    private void setSecond(String s) {
        this.second = s;
    }
}
