package com.applovin.impl.sdk.ad;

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
        return shown;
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

    // How the ad shows full screen (com.applovin.impl.adview): its buttons, their delays, scripts and layout

    /**
     * Seconds before the call-to-action button shows; negative for none.
     */
    public long q() {
        return adObject.optLong("cta_delay_seconds", -1);
    }

    /**
     * Seconds before the button shows again after each click on it.
     */
    public List<Integer> r() {
        return com.applovin.impl.sdk.utils.JsonUtils.optList(adObject.optJSONArray("cta_delays"), null);
    }

    /**
     * The look of the call-to-action button.
     */
    public com.applovin.impl.adview.i.a s() {
        return com.applovin.impl.adview.i.a.a(adObject.optInt("cta_button_style", 2));
    }

    /**
     * The looks the call-to-action button takes after each click.
     */
    public List<com.applovin.impl.adview.i.a> t() {
        JSONArray styles = adObject.optJSONArray("cta_button_styles");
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
        return com.applovin.impl.adview.i.a.a(adObject.optInt("close_button_style", 0));
    }

    /**
     * Seconds before the close button shows; negative for none.
     */
    public long o() {
        return adObject.optLong("close_delay_seconds", 0);
    }

    /**
     * Milliseconds before the video's controls show.
     */
    public long p() {
        return adObject.optLong("controls_delay_millis", 0);
    }

    /**
     * Whether a loading indicator shows until the video plays.
     */
    public boolean e() {
        return adObject.optBoolean("show_loading_indicator", false);
    }

    /**
     * Percent of the video that counts as watched.
     */
    public int L() {
        return adObject.optInt("video_watched_percent", 95);
    }

    /**
     * Percent of the countdown after which the ad counts as watched.
     */
    public int M() {
        return adObject.optInt("countdown_watched_percent", 100);
    }

    /**
     * Milliseconds after the ad shows before the "shown" script runs.
     */
    public long N() {
        return adObject.optLong("shown_script_delay_millis", 0);
    }

    /**
     * Milliseconds after the ad closes before the "closed" script runs.
     */
    public long O() {
        return adObject.optLong("closed_script_delay_millis", 0);
    }

    /**
     * Whether the ad's HTML hears of the display's result.
     */
    public boolean P() {
        return adObject.optBoolean("send_display_result_script", false);
    }

    /**
     * Whether the ad's HTML hears of clicks on the call-to-action button and of the back button.
     */
    public boolean Q() {
        return adObject.optBoolean("send_button_scripts", false);
    }

    /**
     * Whether the ad's HTML hears of lifecycle events.
     */
    public boolean R() {
        return adObject.optBoolean("send_lifecycle_scripts", false);
    }

    /**
     * Size of the close and skip buttons, in dp.
     */
    public int S() {
        return adObject.optInt("button_size_dp", 30);
    }

    /**
     * Whether the close button sits on the left.
     */
    public boolean W() {
        return adObject.optBoolean("close_button_left", false);
    }

    /**
     * Whether the skip button sits on the left.
     */
    public boolean X() {
        return adObject.optBoolean("skip_button_left", false);
    }

    /**
     * Milliseconds after the ad shows before its postback; negative to take the share of {@link #Z()}.
     */
    public long Y() {
        return adObject.optLong("postback_delay_millis", -1);
    }

    /**
     * Whether the postback's delay counts the close delay too.
     */
    public boolean aa() {
        return adObject.optBoolean("postback_delay_counts_close_delay", false);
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
        return adObject.optBoolean("listen_to_ringer_mode", false);
    }

    /**
     * Whether the ad's web view counts as shown out of context.
     */
    public boolean ah() {
        return adObject.optBoolean("shown_out_of_context", false);
    }

    /**
     * Whether the watch-time countdown starts once the video has played.
     */
    public boolean ai() {
        return adObject.optBoolean("count_watch_time", false);
    }

    /**
     * The watch time, in milliseconds.
     */
    public long au() {
        return adObject.optLong("watch_time_millis", 0);
    }

    /**
     * Whether the video may play with ExoPlayer.
     */
    public boolean aD() {
        return adObject.optBoolean("use_exoplayer", false);
    }

    /**
     * Whether the video plays behind the web view.
     */
    public boolean aE() {
        return adObject.optBoolean("video_behind_web_view", false);
    }

    /**
     * Where the web view sits over the video.
     */
    public d aI() {
        return d.values()[Math.max(0, Math.min(4, adObject.optInt("web_view_position", 0)))];
    }

    /**
     * The countdown's layout.
     */
    public com.applovin.impl.adview.s A() {
        return new com.applovin.impl.adview.s(adObject.optJSONObject("countdown_layout"));
    }

    /**
     * Whether the ad closes itself once its video is watched.
     */
    public boolean v() {
        return adObject.optBoolean("close_when_watched", false);
    }

    public boolean hasVideoUrl() {
        return com.applovin.impl.sdk.utils.StringUtils.isValidString(adObject.optString("video", ""));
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
