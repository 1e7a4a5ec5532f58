/*
 * Caches the media, extra resource and HTML of the ad held in c, then tracks fetch statistics and
 * elapsed time and passes the ad to a(c). j() caches the entry from aK() by URL or inline content,
 * k() caches the URI of the aJ() entry, and l() caches the HTML and writes it back with c.a. run()
 * orders these three steps according to c.e(), c.h() and c.k(), and calls i() once among them.
 * Each step returns without work when b() is true.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.URLUtil;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.util.Collections;

public class e extends c {

    private final com.applovin.impl.a.a c;

    public e(com.applovin.impl.a.a ad, com.applovin.impl.sdk.l sdk, AppLovinAdLoadListener listener) {
        super(StringResolver.resolve(""), ad, sdk, listener);
        this.c = ad;
    }

    // Caches the entry's resource, either from its URI or from its inline content.
    private void j() {
        // Each of j, k and l begins with this check, so run() can call all three without testing
        // b() itself.
        if (b()) {
            return;
        }

        if (!c.aO()) {
            a(StringResolver.resolve(""));
            return;
        }

        com.applovin.impl.a.d videoEntry = c.aK();
        if (videoEntry == null) {
            a(StringResolver.resolve(""));
            return;
        }

        com.applovin.impl.a.h media = videoEntry.b();
        if (media == null) {
            d(StringResolver.resolve(""));
            return;
        }

        Uri uri = media.b();
        // A null URI becomes an empty string, so the URL checks below treat it as absent instead
        // of failing on null.
        String url = uri != null ? uri.toString() : "";
        String content = media.c();

        // Work goes on only with a valid URL or non-empty inline content; for example, a null URI
        // together with null content stops here.
        if (!URLUtil.isValidUrl(url) && !StringUtils.isValidString(content)) {
            c(StringResolver.resolve(""));
            return;
        }

        // For type b the URL is cached through b(...); on success the media is pointed at the
        // cached URI and c.a(true) is set, otherwise the failure is reported.
        if (media.a() == com.applovin.impl.a.h.a.b) {
            a(StringResolver.resolve("") + url + StringResolver.resolve(""));

            Uri cachedUri = b(url, Collections.emptyList(), false);
            if (cachedUri != null) {
                media.a(cachedUri);
                c.a(true);
                return;
            }
            d(StringResolver.resolve(""));

        } else if (media.a() == com.applovin.impl.a.h.a.d) {
            // For type d with no usable URL, the inline content itself is cached; otherwise the
            // text that f(url) returns is cached, and an empty result is reported with the URL.
            if (!StringUtils.isValidString(url)) {
                a(StringResolver.resolve("") + content);

                media.a(a(content, Collections.emptyList(), c));
                c.a(true);
                return;
            }

            a(StringResolver.resolve("") + url + StringResolver.resolve(""));
            String payload = f(url);
            if (StringUtils.isValidString(payload)) {
                a(StringResolver.resolve(""));

                media.a(a(payload, Collections.emptyList(), c));
                c.a(true);
                return;
            }
            d(StringResolver.resolve("") + url);

        } else if (media.a() == com.applovin.impl.a.h.a.c) {
            // Type c is only logged, and any other type leaves the media unchanged.
            a(StringResolver.resolve(""));
        }
    }

    private void k() {
        if (b()) {
            return;
        }

        if (!c.aP()) {
            a(StringResolver.resolve(""));
            return;
        }

        // Unlike the checks above, a null c.m() or a missing aJ() entry returns without a message.
        if (c.m() == null) {
            return;
        }

        com.applovin.impl.a.n wrapper = c.aJ();
        if (wrapper == null) {
            return;
        }

        Uri uri = wrapper.b();
        if (uri != null) {
            // On success the cached URI replaces the entry's URI; when caching yields null the
            // original URI stays and the entry is reported.
            Uri cachedUri = a(uri.toString(), Collections.emptyList(), false);
            if (cachedUri != null) {
                a(StringResolver.resolve("") + cachedUri);
                wrapper.a(cachedUri);
            } else {
                d(StringResolver.resolve("") + wrapper);
            }
        }
    }

    private void l() {
        if (b()) {
            return;
        }

        String html;

        // The HTML comes from a(..., c.F()) when aN() exists, otherwise straight from aM().
        if (c.aN() != null) {
            a(StringResolver.resolve("") + c.aN() + StringResolver.resolve(""));
            html = a(c.aN().toString(), c.F());
        } else {
            html = c.aM();
        }

        if (StringUtils.isValidString(html)) {
            // Only non-empty HTML is cached and written back to the ad.
            c.a(a(html, c.F(), c));
            a(StringResolver.resolve("") + c.aM() + StringResolver.resolve("") + c.getAdIdNumber());
        } else {
            a(StringResolver.resolve(""));
        }
    }

    @Override
    public void h() {
        c.d().e();
        super.h();
    }

    @Override
    public void i() {
        c.d().c();
        super.i();
    }

    @Override
    public void run() {
        super.run();

        // With c.e() the steps form two groups in an order set by c.h(): for value a, j and l run
        // before k, otherwise k runs first. i() runs before both groups when c.k() is true and
        // between them otherwise, so every step still runs once.
        if (c.e()) {
            a(StringResolver.resolve("") + a_5.getAdIdNumber() + StringResolver.resolve(""));

            c();

            if (c.k()) {
                i();
            }

            com.applovin.impl.a.a.b order = c.h();
            if (order == com.applovin.impl.a.a.b.a) {
                j();
                l();
            } else {
                k();
            }

            if (!c.k()) {
                i();
            }

            if (c.h() == com.applovin.impl.a.a.b.a) {
                k();
            } else {
                j();
                l();
            }
        } else {
            a(StringResolver.resolve("") + a_5.getAdIdNumber() + StringResolver.resolve(""));

            c();
            // Without c.e() the order is fixed: j, k, l, then i().
            j();
            k();
            l();

            i();
        }

        a(StringResolver.resolve("") + c.getAdIdNumber());

        // Elapsed time is counted from the ad's creation; for example, an ad created 1200 ms ago
        // gives 1200.
        long elapsed = System.currentTimeMillis() - c.getCreatedAtMillis();
        com.applovin.impl.sdk.adtracking.AdEventTracker.trackFetchStats(c, b_3);
        com.applovin.impl.sdk.adtracking.AdEventTracker.trackDuration(elapsed, c, b_3);
        a(c);

        c.b();
        a();
    }
}
