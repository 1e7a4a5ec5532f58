package com.applovin.impl.a;

import com.app.resources.StringResolver;
import android.net.Uri;

import com.applovin.impl.sdk.omid.VideoMeasurementTracker;
import com.applovin.impl.sdk.utils.StringUtils;

import java.util.Collections;
import java.util.Set;

import org.json.JSONObject;

/**
 * A VAST ad: its video, companions, creatives and trackers as the response chain gave them, the HTML it may show,
 * and its measurement tracker.
 */
public class a extends com.applovin.impl.sdk.ad.e {
    private final String a;
    private final String o;
    private final i c;
    private final m d;
    private final com.applovin.impl.a.d e;
    private final com.applovin.impl.a.c f;
    private final Set<j> g;
    private final Set<j> h;
    private final long i;
    private final VideoMeasurementTracker j;
    private volatile String k;
    private volatile boolean l;
    private volatile boolean m;

    private a(a_2 builder) {
        super(builder.a, builder.b, builder.c, builder.d);
        this.a = builder.f;
        this.o = builder.g;
        this.c = builder.h;
        this.d = builder.i;
        this.e = builder.j;
        this.f = builder.k;
        this.g = builder.l;
        this.h = builder.m;
        this.i = builder.e;
        this.k = adObject.optString(StringResolver.resolve(""), "");
        this.j = new VideoMeasurementTracker(this);
    }

    public VideoMeasurementTracker d() {
        return j;
    }

    public m m() {
        return d;
    }

    /**
     * The first companion ad, or null.
     */
    public n aJ() {
        return d != null && !d.a().isEmpty() ? d.a().get(0) : null;
    }

    public com.applovin.impl.a.d aK() {
        return e;
    }

    /**
     * The creatives that carry the verification resources.
     */
    public com.applovin.impl.a.c getVerificationData() {
        return f;
    }

    /**
     * When the video may be skipped, in seconds; -1 when it may not.
     */
    public float getSkipOffset() {
        return (float) adObject.optDouble(StringResolver.resolve(""), -1);
    }

    /**
     * The HTML shown with the video.
     */
    public String aM() {
        return k;
    }

    /**
     * The address the HTML is fetched from, or null when the ad carries it.
     */
    public Uri aN() {
        String url = adObject.optString(StringResolver.resolve(""), "");
        return StringUtils.isValidString(url) ? Uri.parse(url) : null;
    }

    public void a(String html) {
        this.k = html;
    }

    /**
     * Whether the video is cached.
     */
    public boolean aO() {
        return adObject.optBoolean(StringResolver.resolve(""), true);
    }

    /**
     * Whether the companion is cached.
     */
    public boolean aP() {
        return adObject.optBoolean(StringResolver.resolve(""), true);
    }

    /**
     * Whether the ad is handed on before its resources are cached.
     */
    public boolean k() {
        return adObject.optBoolean(StringResolver.resolve(""), false);
    }

    /**
     * Whether the ad plays a video.
     */
    public boolean e() {
        return e != null && e.b() != null;
    }

    /**
     * Marks the video as cached.
     */
    public void a(boolean cached) {
        this.l = cached;
    }

    /**
     * Which is cached first.
     */
    public b h() {
        return adObject.optBoolean(StringResolver.resolve(""), false) ? b.b : b.a;
    }

    /**
     * Marks the caching as done.
     */
    public void b() {
        this.m = true;
    }

    /**
     * The video first, or the companion first.
     */
    public enum b {
        a, b
    }

    public static class a_2 {
        private JSONObject a;
        private JSONObject b;
        private com.applovin.impl.sdk.ad.b c;
        private com.applovin.impl.sdk.l d;
        private long e;
        private String f;
        private String g;
        private i h;
        private m i;
        private com.applovin.impl.a.d j;
        private com.applovin.impl.a.c k;
        private Set<j> l = Collections.emptySet();
        private Set<j> m = Collections.emptySet();

        public a_2 a(com.applovin.impl.sdk.l sdk) {
            this.d = sdk;
            return this;
        }

        public a_2 a(JSONObject adObject) {
            this.a = adObject;
            return this;
        }

        public a_2 b(JSONObject fullResponse) {
            this.b = fullResponse;
            return this;
        }

        public a_2 a(com.applovin.impl.sdk.ad.b source) {
            this.c = source;
            return this;
        }

        public a_2 a(long createdAtMillis) {
            this.e = createdAtMillis;
            return this;
        }

        public a_2 a(String ctaText) {
            this.f = ctaText;
            return this;
        }

        public a_2 b(String ctaUrl) {
            this.g = ctaUrl;
            return this;
        }

        public a_2 a(i mediaInfo) {
            this.h = mediaInfo;
            return this;
        }

        public a_2 a(m companions) {
            this.i = companions;
            return this;
        }

        public a_2 a(com.applovin.impl.a.d video) {
            this.j = video;
            return this;
        }

        public a_2 a(com.applovin.impl.a.c creatives) {
            this.k = creatives;
            return this;
        }

        public a_2 a(Set<j> trackers) {
            this.l = trackers;
            return this;
        }

        public a_2 b(Set<j> clickTrackers) {
            this.m = clickTrackers;
            return this;
        }

        public a a() {
            return new a(this);
        }
    }

    // The trackers a full-screen VAST presenter fires (com.applovin.impl.adview)

    /**
     * The trackers of the kind for the event.
     */
    public Set<j> a(c kind, String event) {
        return a(kind, new String[]{event});
    }

    /**
     * The trackers of the kind for any of the events: the click trackers for a click, the video's trackers whose
     * event is one of them otherwise.
     */
    public Set<j> a(c kind, String[] events) {
        Set<j> source;
        switch (kind) {
            case b:
                source = h;
                break;
            default:
                source = g;
        }
        Set<j> found = new java.util.HashSet<>();
        if (source == null) return found;
        java.util.List<String> names = java.util.Arrays.asList(events);
        for (j tracker : source) {
            if (source == h || names.contains(tracker.a() != null ? tracker.a() : "")) {
                found.add(tracker);
            }
        }
        return found;
    }

    /**
     * The kinds of trackers: impression, click, video, companion, error.
     */
    public enum c {
        a, b, d, e, f
    }
}
