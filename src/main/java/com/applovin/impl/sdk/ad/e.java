package com.applovin.impl.sdk.ad;

import com.app.resources.StringResolver;
import java.util.ArrayList;
import org.json.JSONArray;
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
    private volatile boolean shown;
    private volatile com.applovin.impl.sdk.b.c f;

    public e(JSONObject adObject, JSONObject fullResponse, b source, l sdk) {
        super(adObject, fullResponse, source, sdk);
    }

    /**
     * The address prefixes whose resources the HTML caches.
     */
    public List<String> F() {
        return CollectionUtils.explode(adObject.optString(StringResolver.resolve(""), ""));
    }

    /**
     * The prefixes whose resources must be cached, or the ad fails.
     */
    public List<String> E() {
        return CollectionUtils.explode(adObject.optString(StringResolver.resolve(""), ""));
    }

    /**
     * The prefix of the cached files' names.
     */
    public String G() {
        return adObject.optString(StringResolver.resolve(""), "");
    }

    /**
     * Whether caching stops when a mediated ad of the same zone loads first.
     */
    public boolean H() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * The mediated zone this ad stands in for.
     */
    public String I() {
        return adObject.optString(StringResolver.resolve(""), "");
    }

    /**
     * Whether the ad's HTML plays its video itself.
     */
    public boolean aH() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * The video's address as the HTML names it.
     */
    public String c() {
        return adObject.optString(StringResolver.resolve(""), "");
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
        return shown;
    }

    public boolean shouldCancelHtmlCachingIfShown() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the reward is validated without a callback to the app.
     */
    public boolean aA() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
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
        return adObject.optInt(StringResolver.resolve(""), 0);
    }

    // How the ad shows full screen (com.applovin.impl.adview): its buttons, their delays, scripts and layout

    /**
     * Seconds before the call-to-action button shows; negative for none.
     */
    public long q() {
        return adObject.optLong(StringResolver.resolve(""), -1);
    }

    /**
     * Seconds before the button shows again after each click on it.
     */
    public List<Integer> r() {
        return com.applovin.impl.sdk.utils.JsonUtils.optList(adObject.optJSONArray(StringResolver.resolve("")), null);
    }

    /**
     * The look of the call-to-action button.
     */
    public com.applovin.impl.adview.i.a s() {
        return com.applovin.impl.adview.i.a.a(adObject.optInt(StringResolver.resolve(""), 2));
    }

    /**
     * The looks the call-to-action button takes after each click.
     */
    public List<com.applovin.impl.adview.i.a> t() {
        JSONArray styles = adObject.optJSONArray(StringResolver.resolve(""));
        if (styles == null) return null;
        List<com.applovin.impl.adview.i.a> list = new ArrayList<>();
        for (int i = 0; i < styles.length(); i++) {
            list.add(com.applovin.impl.adview.i.a.a(styles.optInt(i)));
        }
        return list;
    }

    /**
     * The look of the close button.
     */
    public com.applovin.impl.adview.i.a u() {
        return com.applovin.impl.adview.i.a.a(adObject.optInt(StringResolver.resolve(""), 0));
    }

    /**
     * Seconds before the close button shows; negative for none.
     */
    public long o() {
        return adObject.optLong(StringResolver.resolve(""), 0);
    }

    /**
     * Milliseconds before the video's controls show.
     */
    public long p() {
        return adObject.optLong(StringResolver.resolve(""), 0);
    }

    /**
     * Whether a loading indicator shows until the video plays.
     */
    public boolean e() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Percent of the video that counts as watched.
     */
    public int L() {
        return adObject.optInt(StringResolver.resolve(""), 95);
    }

    /**
     * Percent of the countdown after which the ad counts as watched.
     */
    public int M() {
        return adObject.optInt(StringResolver.resolve(""), 100);
    }

    /**
     * Milliseconds after the ad shows before the "shown" script runs.
     */
    public long N() {
        return adObject.optLong(StringResolver.resolve(""), 0);
    }

    /**
     * Milliseconds after the ad closes before the "closed" script runs.
     */
    public long O() {
        return adObject.optLong(StringResolver.resolve(""), 0);
    }

    /**
     * Whether the ad's HTML hears of the display's result.
     */
    public boolean P() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the ad's HTML hears of clicks on the call-to-action button and of the back button.
     */
    public boolean Q() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the ad's HTML hears of lifecycle events.
     */
    public boolean R() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Size of the close and skip buttons, in dp.
     */
    public int S() {
        return adObject.optInt(StringResolver.resolve(""), 30);
    }

    /**
     * Whether the close button sits on the left.
     */
    public boolean W() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the skip button sits on the left.
     */
    public boolean X() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Milliseconds after the ad shows before its postback; negative to take the share of {@link #Z()}.
     */
    public long Y() {
        return adObject.optLong(StringResolver.resolve(""), -1);
    }

    /**
     * Whether the postback's delay counts the close delay too.
     */
    public boolean aa() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the postback was sent.
     */
    public java.util.concurrent.atomic.AtomicBoolean ab() {
        return g;
    }

    /**
     * Whether the ad hears of the ringer mode.
     */
    public boolean ag() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the ad's web view counts as shown out of context.
     */
    public boolean ah() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the watch-time countdown starts once the video has played.
     */
    public boolean ai() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * The watch time, in milliseconds.
     */
    public long au() {
        return adObject.optLong(StringResolver.resolve(""), 0);
    }

    /**
     * Whether the video may play with ExoPlayer.
     */
    public boolean aD() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the video plays behind the web view.
     */
    public boolean aE() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Where the web view sits over the video.
     */
    public d aI() {
        return d.values()[Math.max(0, Math.min(4, adObject.optInt(StringResolver.resolve(""), 0)))];
    }

    /**
     * The countdown's layout.
     */
    public com.applovin.impl.adview.s A() {
        return new com.applovin.impl.adview.s(adObject.optJSONObject(StringResolver.resolve("")));
    }

    /**
     * Whether the ad closes itself once its video is watched.
     */
    public boolean v() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    public boolean hasVideoUrl() {
        return com.applovin.impl.sdk.utils.StringUtils.isValidString(adObject.optString(StringResolver.resolve(""), ""));
    }

    public void setHasShown(boolean shown) {
        this.shown = shown;
    }

    /**
     * Forgets the cached resources when some are missing, so that the ad shows from its addresses.
     */
    public void a() {
        a.clear();
    }

    private final java.util.concurrent.atomic.AtomicBoolean g = new java.util.concurrent.atomic.AtomicBoolean();

    /**
     * The web view's place: full screen, top, bottom, left, right.
     */
    public enum d {
        a, b, c, d, e
    }
}
