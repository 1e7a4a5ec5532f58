package com.bytedance.sdk.openadsdk.core.model;

import com.app.resources.StringResolver;
import org.json.JSONObject;

/**
 * An ad as the SDK gets it from the ad server: its id, its video, and whether it is a loaded
 * (full-screen) or a feed ad, read under the server's (hidden) key names. It is the ad model
 * {@link com.bytedance.sdk.openadsdk.core.d.i}, whose short-named parts (video, tracking urls, type) the video
 * controller reads.
 */
public class AdInfo extends com.bytedance.sdk.openadsdk.core.d.i {

    private Settings settings;
    private boolean loaded;
    private boolean feedReady;
    private int adType;
    private AppInfo appInfo;

    public void parseJson(JSONObject json) {
        j(json.optString(StringResolver.resolve("")));
        k(json.optString(StringResolver.resolve("")));
        JSONObject video = json.optJSONObject(StringResolver.resolve(""));
        settings = video == null ? null : new Settings(video.optString(StringResolver.resolve(""), null));
        if (video != null) {
            a(new com.bytedance.sdk.openadsdk.core.d.o(settings.getUrl(), null, 0));
        }
        loaded = json.optBoolean(StringResolver.resolve(""));
        feedReady = json.optBoolean(StringResolver.resolve(""));
        adType = json.optInt(StringResolver.resolve(""));
        JSONObject app = json.optJSONObject(StringResolver.resolve(""));
        appInfo = app == null ? null : new AppInfo(app.optString(StringResolver.resolve(""), null));
    }

    public String getUniqueId() {
        return P();
    }

    public Settings getSettings() {
        return settings;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getAdType() {
        return adType;
    }

    public boolean isFeedReady() {
        return feedReady;
    }

    /** The ad's video. */
    public static class Settings {

        private final String url;

        public Settings(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    /** The advertised app. */
    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppId(String appId) {
        appInfo = new AppInfo(appId);
    }

    /** The advertised app: its id. */
    public static class AppInfo {
        private final String id;

        public AppInfo(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
