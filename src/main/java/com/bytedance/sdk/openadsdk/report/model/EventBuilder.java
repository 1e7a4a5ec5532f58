/*
 * Holds one analytics event as mutable fields and serializes it, together with device and network
 * data, via toJson. Setters return self(), typed as T, so a subclass declared as EventBuilder<Sub>
 * keeps its own type across chained calls; create() returns the base form. toJson copies most
 * fields only when non-empty or positive, always writes level, writes a default when extra is
 * empty, then adds a settings value, the network type and a nested device-info object. An
 * exception stops the filling and the partly filled object is returned.
 */
package com.bytedance.sdk.openadsdk.report.model;

import android.os.Build;
import android.text.TextUtils;

import com.app.resources.AdvertisingIdHelper;
import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.core.AdSdkSettings;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.utils.AppUtils;
import com.bytedance.sdk.openadsdk.utils.DeviceInfo;
import com.bytedance.sdk.openadsdk.utils.NetworkUtils;

import org.json.JSONObject;

public class EventBuilder<T extends EventBuilder> implements AdEvent {

    private String tag;
    private String label;
    private String value;
    /**
     * No setter in this class changes type, so it keeps this initial value unless a subclass
     * assigns it.
     */
    private String type = StringResolver.resolve("");
    /**
     * No setter here assigns extra, so toJson writes AppUtils.getDefaultExtra() unless a subclass
     * sets it.
     */
    private String extra;
    private long timestamp;
    private int count;
    private String title;
    private int level;
    private String url;
    private String packageName;
    private String sessionId;
    private String content;
    private String extraData;

    /**
     * Timestamp is in seconds at construction; count and level start at 0, so toJson leaves out
     * count until it is set positive but still writes level.
     */
    public EventBuilder() {
        this.timestamp = System.currentTimeMillis() / 1000;
        this.count = 0;
        this.level = 0;
    }

    public static EventBuilder<EventBuilder> create() {
        return new EventBuilder<>();
    }
    
    /**
     * The cast is unchecked and holds only when T is the runtime class of this object or a
     * supertype of it.
     */
    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
    
    public T setTag(String tag) {
        this.tag = tag;
        return self();
    }

    public T setLabel(String label) {
        this.label = label;
        return self();
    }

    public T setValue(String value) {
        this.value = value;
        return self();
    }

    public T setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return self();
    }

    public T setCount(int count) {
        this.count = count;
        return self();
    }

    public T setTitle(String title) {
        this.title = title;
        return self();
    }

    public T setLevel(int level) {
        this.level = level;
        return self();
    }

    public T setUrl(String url) {
        this.url = url;
        return self();
    }

    public T setPackageName(String packageName) {
        this.packageName = packageName;
        return self();
    }

    public T setContent(String content) {
        this.content = content;
        return self();
    }

    public T setExtraData(String extraData) {
        this.extraData = extraData;
        return self();
    }
    
    public String getTag() {
        return tag;
    }
    
    public String getLabel() {
        return label;
    }
    
    public String getValue() {
        return value;
    }
    
    public String getType() {
        return type;
    }
    
    public String getExtra() {
        return extra;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }

    public int getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getContent() {
        return content;
    }

    public String getExtraData() {
        return extraData;
    }

    @Override
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        try {
            // TextUtils.isEmpty treats null and "" alike, so unset string fields produce no key at
            // all.
            if (!TextUtils.isEmpty(getTag())) {
                jsonObject.put(StringResolver.resolve(""), getTag());
            }
            if (!TextUtils.isEmpty(getLabel())) {
                jsonObject.put(StringResolver.resolve(""), getLabel());
            }
            if (!TextUtils.isEmpty(getValue())) {
                jsonObject.put(StringResolver.resolve(""), getValue());
            }
            if (!TextUtils.isEmpty(getType())) {
                jsonObject.put(StringResolver.resolve(""), getType());
            }
            // The else branch means this key is always present, taking the default when extra is
            // empty.
            if (!TextUtils.isEmpty(getExtra())) {
                jsonObject.put(StringResolver.resolve(""), getExtra());
            } else {
                jsonObject.put(StringResolver.resolve(""), AppUtils.getDefaultExtra());
            }
            
            // setTimestamp(0) or a negative value removes the timestamp key from the output.
            if (getTimestamp() > 0) {
                jsonObject.put(StringResolver.resolve(""), getTimestamp());
            }
            if (getCount() > 0) {
                jsonObject.put(StringResolver.resolve(""), getCount());
            }
            
            if (!TextUtils.isEmpty(getTitle())) {
                jsonObject.put(StringResolver.resolve(""), getTitle());
            }
            // Written with no guard, so a level of 0 still appears.
            jsonObject.put(StringResolver.resolve(""), getLevel());
            if (!TextUtils.isEmpty(getUrl())) {
                jsonObject.put(StringResolver.resolve(""), getUrl());
            }
            if (!TextUtils.isEmpty(getPackageName())) {
                jsonObject.put(StringResolver.resolve(""), getPackageName());
            }
            if (!TextUtils.isEmpty(getSessionId())) {
                jsonObject.put(StringResolver.resolve(""), getSessionId());
            }
            if (!TextUtils.isEmpty(getContent())) {
                jsonObject.put(StringResolver.resolve(""), getContent());
            }
            if (!TextUtils.isEmpty(getExtraData())) {
                jsonObject.put(StringResolver.resolve(""), getExtraData());
            }
            
            // The setting is read twice; a value that turns empty between the two reads would
            // still be put.
            if (!TextUtils.isEmpty(AdSdkSettings.getInstance().getSettingValue())) {
                jsonObject.put(StringResolver.resolve(""), AdSdkSettings.getInstance().getSettingValue());
            }
            
            // Network type is looked up from the SdkManager context on each serialization, not
            // when the builder was created.
            jsonObject.put(StringResolver.resolve(""), NetworkUtils.getNetworkType(SdkManager.getContext()));
            
            jsonObject.put(StringResolver.resolve(""), buildDeviceInfo());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private JSONObject buildDeviceInfo() {
        JSONObject info = new JSONObject();
        try {
            // The fixed value 1 is written first, before any device lookup can fail.
            info.put(StringResolver.resolve(""), 1);
            info.put(StringResolver.resolve(""), android.os.Build.MODEL);
            info.put(StringResolver.resolve(""), android.os.Build.MANUFACTURER);
            info.put(StringResolver.resolve(""), AppUtils.getOsVersion());
            info.put(StringResolver.resolve(""), AppUtils.getLanguage());
            // Device id and advertising id are fetched on each call; a throw from either leaves
            // the object holding only the keys already put.
            info.put(StringResolver.resolve(""), DeviceInfo.getDeviceId(true));
            info.put(StringResolver.resolve(""), AdvertisingIdHelper.getInstance().fetchAdId());
        } catch (Exception e) {
            // ignore
        }
        // Exceptions above are ignored, so callers may receive a partial or empty object, but
        // never null.
        return info;
    }
}
