package com.applovin.impl.sdk.ad;

import android.net.Uri;

import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.CollectionUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * A full-screen ad: the resources it caches, its video and icon, whether it was shown, and its reward result.
 */
public abstract class e extends AppLovinAdImpl {
    private final List<Uri> a = new CopyOnWriteArrayList<>();
    private volatile Uri b;
    private volatile Uri c;
    private volatile boolean d;
    private volatile com.applovin.impl.sdk.b.c f;

    public e(JSONObject adObject, JSONObject fullResponse, b source, l sdk) {
        super(adObject, fullResponse, source, sdk);
    }

    /**
     * The address prefixes whose resources the HTML caches.
     */
    public List<String> F() {
        return CollectionUtils.explode(adObject.optString("resource_cache_prefix", ""));
    }

    /**
     * The prefixes whose resources must be cached, or the ad fails.
     */
    public List<String> E() {
        return CollectionUtils.explode(adObject.optString("required_resource_prefix", ""));
    }

    /**
     * The prefix of the cached files' names.
     */
    public String G() {
        return adObject.optString("cache_prefix", "");
    }

    /**
     * Whether caching stops when a mediated ad of the same zone loads first.
     */
    public boolean H() {
        return adObject.optBoolean("cancel_on_mediated_load", false);
    }

    /**
     * The mediated zone this ad stands in for.
     */
    public String I() {
        return adObject.optString("mediated_zone_id", "");
    }

    /**
     * Whether the ad's HTML plays its video itself.
     */
    public boolean aH() {
        return adObject.optBoolean("video_in_html", false);
    }

    /**
     * The video's address as the HTML names it.
     */
    public String c() {
        return adObject.optString("html_video_url", "");
    }

    public Uri ay() {
        return b;
    }

    public Uri az() {
        return c;
    }

    public void c(Uri videoUri) {
        this.b = videoUri;
    }

    public void d(Uri iconUri) {
        this.c = iconUri;
    }

    /**
     * Keeps a resource that was cached for the ad.
     */
    public void b(Uri cachedResource) {
        a.add(cachedResource);
    }

    public boolean hasShown() {
        return d;
    }

    public boolean shouldCancelHtmlCachingIfShown() {
        return adObject.optBoolean("cancel_html_caching_if_shown", false);
    }

    /**
     * Whether the reward is validated without a callback to the app.
     */
    public boolean aA() {
        return adObject.optBoolean("silent_reward_validation", false);
    }

    public com.applovin.impl.sdk.b.c aC() {
        return f;
    }

    public void a(com.applovin.impl.sdk.b.c rewardResult) {
        this.f = rewardResult;
    }

    /**
     * The share of the video watched, in percent, that the server counts.
     */
    public int Z() {
        return adObject.optInt("video_percent_viewed", 0);
    }
}
