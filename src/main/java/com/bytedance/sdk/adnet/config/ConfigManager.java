/*
 * Keeps the current AdConfig in memory and replaces it from three inputs: a JSON string in
 * SharedPreferences (loadFromCache), a response object (saveConfig), and the text returned by e.a
 * (restoreConfig). All three pass through parseConfig. loadFromCache and restoreConfig keep the
 * previous config when parsing yields null. saveConfig merges selected item objects into a
 * settings object and parses it. It then writes the resulting text to SharedPreferences and passes
 * it to e.a under a static lock. loadFromCache and saveConfig return early when the manager is
 * disabled; restoreConfig does not check the flag.
 */
package com.bytedance.sdk.adnet.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.bytedance.sdk.adnet.AdNetSdk;
import com.bytedance.sdk.adnet.d.d;
import com.bytedance.sdk.adnet.d.e;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 配置管理类,主要用于读写并获取配置信息
 */
public class ConfigManager {

    private Context mContext;
    /**
     * Checked only by loadFromCache and saveConfig; restoreConfig runs regardless.
     */
    private boolean mEnabled = true;
    /**
     * Never null: it starts as a default AdConfig and is replaced only by a non-null parse result
     * or, after a failed save, by a fresh default.
     */
    private AdConfig mConfig;
    /**
     * Static, so every ConfigManager instance shares it; it serializes the two writes at the end
     * of saveConfig.
     */
    private static final Object sLock = new Object();

    public ConfigManager(Context context, boolean enabled) {
        this.mContext = context;
        this.mEnabled = enabled;
        mConfig = new AdConfig();
    }

    /**
     * Builds a new AdConfig instead of updating mConfig, so fields whose keys are missing get
     * AdConfig defaults rather than current values. Any exception, such as a present key holding
     * the wrong type for getInt or getJSONArray, or a null json, is caught and turned into a null
     * return.
     */
    private AdConfig parseConfig(JSONObject json) {
        try {
            AdConfig adConfig = new AdConfig();
            if (json.has(StringResolver.resolve(""))) {
                // Any non-zero integer enables the flag; for example, 2 gives true and 0 gives
                // false.
                adConfig.adEnabled = json.getInt(StringResolver.resolve("")) != 0;
            }

            if (json.has(StringResolver.resolve(""))) {
                adConfig.hostEnabled = json.getInt(StringResolver.resolve("")) != 0;
            }

            if (json.has(StringResolver.resolve(""))) {
                // Empty strings are skipped and duplicates collapse into one key. If the key
                // exists, a map is set even when the array is empty.
                JSONArray localArray = json.getJSONArray(StringResolver.resolve(""));
                Map<String, Integer> intMap = new HashMap<>();
                if (localArray.length() > 0) {
                    for (int i = 0; i < localArray.length(); i++) {
                        String host = localArray.getString(i);
                        if (!TextUtils.isEmpty(host)) {
                            intMap.put(host, 0);
                        }
                    }
                }
                adConfig.intParams = intMap;
            } else {
                adConfig.intParams = null;
            }

            if (json.has(StringResolver.resolve(""))) {
                JSONObject jsonObject = json.getJSONObject(StringResolver.resolve(""));
                Map<String, String> map = new HashMap<>();
                if (jsonObject.length() > 0) {
                    Iterator iterator = jsonObject.keys();
                    String jsonKey;
                    String jsonValue;
                    while (iterator.hasNext()) {
                        jsonKey = (String) iterator.next();
                        jsonValue = jsonObject.getString(jsonKey);

                        // Entries with an empty key or an empty value are dropped rather than
                        // stored.
                        if (!TextUtils.isEmpty(jsonKey) && !TextUtils.isEmpty(jsonValue)) {
                            map.put(jsonKey, jsonValue);
                        }
                    }
                }
                adConfig.stringParams = map;
            } else {
                adConfig.stringParams = null;
            }
            // optInt returns the current default when the key is missing or its value is not
            // numeric, so none of these lines can make the parse fail.
            adConfig.maxRetry = json.optInt(StringResolver.resolve(""), adConfig.maxRetry);
            adConfig.minRetry = json.optInt(StringResolver.resolve(""), adConfig.minRetry);
            adConfig.retryStep = json.optInt(StringResolver.resolve(""), adConfig.retryStep);
            adConfig.maxCount = json.optInt(StringResolver.resolve(""), adConfig.maxCount);
            adConfig.minCount = json.optInt(StringResolver.resolve(""), adConfig.minCount);
            adConfig.countStep = json.optInt(StringResolver.resolve(""), adConfig.countStep);
            adConfig.cacheTtl = json.optInt(StringResolver.resolve(""), adConfig.cacheTtl);
            adConfig.cacheInterval = json.optInt(StringResolver.resolve(""), adConfig.cacheInterval);
            // Falls back to configVersion, which is null by default.
            adConfig.configVersion = json.optString(StringResolver.resolve(""), adConfig.configVersion);
            return adConfig;

        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * On a missing or empty stored string, malformed JSON or a null parse result, mConfig keeps
     * whatever it held before.
     */
    public void loadFromCache() {
        if (!mEnabled) {
            return;
        }

        SharedPreferences sp = mContext.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE);
        String json = sp.getString(StringResolver.resolve(""), null);
        /** 如果当前没有配置缓存，则使用本地的默认配置信息 */
        if (TextUtils.isEmpty(json)) {
            d.b(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }

        try {
            JSONObject settings = new JSONObject(json);
            // parse config
            AdConfig adConfig = parseConfig(settings);
            // A null parse result keeps the previous config rather than resetting to defaults.
            if (adConfig != null) {
                mConfig = adConfig;
            }
            d.b(StringResolver.resolve(""), StringResolver.resolve("") + (adConfig != null ? adConfig.toString() : StringResolver.resolve("")));
        } catch (Throwable e) {
            e.printStackTrace();
            d.b(StringResolver.resolve(""), StringResolver.resolve("") + e.getMessage());
        }
    }

    /**
     * Builds the settings object to parse from argJsonObject and replaces mConfig when parsing
     * succeeds. The finally block writes sets to SharedPreferences and e.a whatever the outcome,
     * including after the early return below.
     */
    public void saveConfig(JSONObject argJsonObject) {

        if (!mEnabled) {
            d.b(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }
        // Called before any parsing, so it runs even when the update later fails.
        NetworkGuard.getInstance().clearHostFailures();
        // stays empty unless a config was parsed, so a failed update clears the stored settings
        String sets = "";
        try {
            int flagValue = argJsonObject.optInt(StringResolver.resolve(""), 0);
            JSONObject data = null;
            // Item selection needs a positive value; 0, a negative value or a missing key skips
            // it.
            boolean hasFlag = flagValue > 0;
            JSONArray items = argJsonObject.optJSONArray(StringResolver.resolve(""));
            if (AdNetSdk.isEnabled() && hasFlag && items != null) {
                List<JSONObject> selectedObjects = new ArrayList<>();
                for (int i = 0; i < items.length(); i++) {
                    // The cast or getJSONObject throws when an item has another shape, which
                    // aborts the whole update into the catch branch.
                    JSONObject item = (JSONObject) items.get(i);
                    JSONObject itemObject = item.getJSONObject(StringResolver.resolve(""));
                    String value = itemObject.optString(StringResolver.resolve(""), "");
                    // optString falls back to "", so an item missing this field is not selected
                    // unless the resolved value is itself empty.
                    if (value.equals(StringResolver.resolve(""))) {
                        selectedObjects.add(itemObject.getJSONObject(StringResolver.resolve("")));
                    }
                }
                if (!selectedObjects.isEmpty()) {
                    data = new JSONObject();
                    // Selected objects are merged in array order, so when two share a key the
                    // later item's value wins; every value is stored as the string from getString.
                    for (JSONObject tempObj : selectedObjects) {
                        Iterator iterator = tempObj.keys();
                        String jsonKey = null;
                        String jsonValue = null;
                        while (iterator.hasNext()) {
                            jsonKey = (String) iterator.next();
                            jsonValue = tempObj.getString(jsonKey);

                            data.put(jsonKey, jsonValue);
                        }
                    }
                }
            }
            JSONObject settings = argJsonObject.optJSONObject(StringResolver.resolve(""));
            // When neither part exists, settings stays null; parseConfig then returns null from
            // its catch and the method returns early.
            if (settings == null && data == null) {
                d.a(StringResolver.resolve(""), StringResolver.resolve(""));
            } else {
                if (settings == null) {
                    // With no settings object, a new one is built that holds only the merged data
                    // under one key.
                    settings = new JSONObject();
                    settings.put(StringResolver.resolve(""), data);
                } else if (data != null) {
                    // put replaces any value the settings object already had under that key.
                    settings.put(StringResolver.resolve(""), data);
                }
            }

            // parse config
            AdConfig adConfig = parseConfig(settings);
            d.b(StringResolver.resolve(""), StringResolver.resolve("") + (adConfig != null ? adConfig.toString() : StringResolver.resolve("")));
            if (adConfig == null) {
                return;
            }
            mConfig = adConfig;
            // store configs
            sets = settings.toString();

        } catch (Throwable e) {
            e.printStackTrace();
            // On an exception mConfig resets to defaults rather than keeping the old values.
            mConfig = new AdConfig();

        } finally {
            // 确保线程安全
            synchronized (sLock) {
                // apply() commits the preference asynchronously. Doing both writes inside the
                // shared lock keeps saves from different instances from interleaving between them.
                mContext.getSharedPreferences(StringResolver.resolve(""), Context.MODE_PRIVATE)
                        .edit().putString(StringResolver.resolve(""), sets).apply();
                e.a(mContext, 1, sets);
            }
        }
    }

    /**
     * Parses the text returned by e.a(mContext, 1). An empty result, a null parse or any exception
     * leaves mConfig unchanged.
     */
    public void restoreConfig() {
        try {
            String json = e.a(mContext, 1);
            if (TextUtils.isEmpty(json)) {
                d.b(StringResolver.resolve(""), StringResolver.resolve(""));
                return;
            }

            JSONObject settings = new JSONObject(json);
            AdConfig adConfig = parseConfig(settings);
            d.b(StringResolver.resolve(""), StringResolver.resolve("") + (adConfig != null ? adConfig.toString() : StringResolver.resolve("")));
            if (adConfig != null) {
                mConfig = adConfig;
            }

        } catch (Throwable e) {
            d.b(StringResolver.resolve(""), StringResolver.resolve("") + e.getMessage());
        }
    }

    /**
     * Never returns null. The fields are public and the object is shared, so changes made through
     * it stay visible until the next successful replacement.
     */
    public AdConfig getConfig() {
        return mConfig;
    }
}
