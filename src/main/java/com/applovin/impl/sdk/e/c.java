/*
 * Caches an ad's remote assets on local storage, rewrites its HTML to point at the cached copies,
 * and then hands the ad to a load listener. Subclasses call c() to cache the video and icon URIs,
 * and a(String, List, e) to scan HTML for each prefix and swap every matched URL for a local file
 * URI obtained through the cache manager d_4. Every download path adds to one shared stats object
 * f, which a(AppLovinAdBase) reports. Flag g cancels the work: it is set when a required HTML
 * resource fails or when a mediation event for the same zone arrives. The listener c_4 is notified
 * at most once, because h() and i() each clear it after use.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.os.Bundle;

import com.app.resources.StringResolver;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;

import java.io.File;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class c
        extends a
        implements com.applovin.impl.mediation.h.a {
    public final com.applovin.impl.sdk.ad.e a_5;
    private final com.applovin.impl.sdk.p d_4;
    /**
     * Characters that end a URL during the HTML scan. It is built once by j() in the constructor.
     */
    private final Collection<Character> e;
    /**
     * Shared by every download path in this class, so byte, error and retry counts add up across
     * the whole task.
     */
    private final com.applovin.impl.sdk.adtracking.AdLoadStats f;
    /**
     * Cancellation flag. Nothing in this class resets it once it is true.
     */
    private boolean g;
    private AppLovinAdLoadListener c_4;

    public c(String taskName, com.applovin.impl.sdk.ad.e ad, com.applovin.impl.sdk.l sdk, AppLovinAdLoadListener listener) {
        super(taskName, sdk);

        // Every caching path dereferences a_5, so a null ad is rejected up front.
        if (ad == null) {
            throw new IllegalArgumentException(
                    StringResolver.resolve(""));
        }

        this.a_5 = ad;
        this.c_4 = listener;
        this.d_4 = sdk.Z();
        this.e = j();
        this.f = new com.applovin.impl.sdk.adtracking.AdLoadStats();
    }

    /**
     * Returns a local URI only for a non-null source whose string form is valid, caching it
     * through g(). Every other case logs under the given label and returns null.
     */
    private Uri a(Uri sourceUri, String assetLabel) {
        if (sourceUri != null) {
            String uriString = sourceUri.toString();
            if (StringUtils.isValidString(uriString)) {
                a(StringResolver.resolve("") + assetLabel + StringResolver.resolve(""));
                return g(uriString);
            } else {
                a(StringResolver.resolve("") + assetLabel + StringResolver.resolve(""));
                return null;
            }
        } else {
            a(StringResolver.resolve("") + assetLabel + StringResolver.resolve(""));
            return null;
        }
    }

    /**
     * Builds the cache name from the asset name after the replace step, prefixed with the ad's G()
     * when that is valid; for example, G() "p_" and "img.png" give "p_img.png". An existing file
     * adds its length to the stats; a missing one is downloaded from prefix+assetName, with the
     * prefix as the only fallback. A failed lookup or download returns null.
     */
    private Uri a(String prefix, String assetName) {
        String rawName = assetName.replace(
                StringResolver.resolve(""),
                StringResolver.resolve("")
        );

        String cachePrefix = a_5.G();
        String prefixedName = StringUtils.isValidString(cachePrefix)
                ? cachePrefix + rawName
                : rawName;

        File cachedFile = d_4.a(prefixedName, b_3.K());
        if (cachedFile == null) {
            return null;
        }

        if (cachedFile.exists()) {
            f.addBytesSent(cachedFile.length());
        } else {
            String fullUrl = prefix + assetName;
            List<String> fallbackUrls = Arrays.asList(prefix);
            boolean downloaded = d_4.a(cachedFile, fullUrl, fallbackUrls, f);
            if (!downloaded) {
                return null;
            }
        }

        return Uri.parse(
                StringResolver.resolve("") + cachedFile.getAbsolutePath()
        );
    }

    private Uri g(String url) {
        return b(url, a_5.F(), true);
    }

    /**
     * The delimiters come from setting bp, and a double quote is always added, so a URL inside a
     * quoted attribute ends at its closing quote.
     */
    private Collection<Character> j() {
        Collection<Character> result = new HashSet<>();

        for (char c : b_3.a(com.applovin.impl.sdk.c.b.bp).toCharArray()) {
            result.add(c);
        }

        result.add('"');
        return result;
    }

    /**
     * Returns the cached file's URI, or null on any failure. When d_4 cannot produce a file name,
     * the listener is failed via h() and a report is sent to b_3.ae() with the ad id, the stats
     * status code and any error message.
     */
    public Uri a(String url, List<String> fallbackUrls, boolean isVideoFile) {
        if (StringUtils.isValidString(url)) {
            a(StringResolver.resolve("") + url + StringResolver.resolve(""));

            String fileName = d_4.a(
                    f(),
                    url,
                    a_5.G(),
                    fallbackUrls,
                    isVideoFile,
                    f
            );

            if (StringUtils.isValidString(fileName)) {
                File file = d_4.a(fileName, f());

                if (file == null) {
                    d(StringResolver.resolve("") + url + StringResolver.resolve(""));
                } else {
                    Uri fileUri = Uri.fromFile(file);

                    if (fileUri == null) {
                        d(StringResolver.resolve("") + file);
                    } else {
                        a(StringResolver.resolve("") + a_5.getAdIdNumber() +
                                StringResolver.resolve("") + fileName);
                        return fileUri;
                    }
                }
            } else {
                d(StringResolver.resolve(""));
                h();

                Bundle data = new Bundle();
                data.putLong(StringResolver.resolve(""), a_5.getAdIdNumber());
                data.putInt(StringResolver.resolve(""), f.getStatusCode());

                Exception error = f.getError();
                if (error != null) {
                    data.putString(StringResolver.resolve(""), error.getMessage());
                }

                b_3.ae().a(data, StringResolver.resolve(""));
            }
        }

        return null;
    }

    /**
     * Returns the resource's contents as a string. An existing cached file is read directly;
     * otherwise the download is streamed into the file and then read back. Any Throwable is logged
     * and yields null.
     */
    public String a(String url, List<String> fallbackUrls) {
        if (StringUtils.isValidString(url)) {
            Uri uri = Uri.parse(url);
            if (uri == null) {
                a(StringResolver.resolve(""));
                return null;
            }

            String lastSegment = uri.getLastPathSegment();
            String fileName = StringUtils.isValidString(a_5.G())
                    ? a_5.G() + lastSegment
                    : lastSegment;

            try {
                File file = d_4.a(fileName, f());
                if (file != null && file.exists()) {
                    return d_4.a(file);
                }

                InputStream stream = null;
                try {
                    stream = d_4.a(url, fallbackUrls, true, f);
                    if (stream != null) {
                        d_4.b(stream, file);
                    }
                } finally {
                    // The stream is closed even when writing it to the file throws.
                    Utils.close(stream, b_3);
                }

                return d_4.a(file);

            } catch (Throwable e) {
                a(StringResolver.resolve("") + url + StringResolver.resolve(""), e);
            }
        }

        return null;
    }

    public String a(String html, List<String> prefixes, com.applovin.impl.sdk.ad.e targetAd) {
        if (!StringUtils.isValidString(html)) {
            return html;
        }

        boolean enabled = b_3.a(com.applovin.impl.sdk.c.b.bq).booleanValue();
        if (!enabled) {
            a(StringResolver.resolve(""));
            return html;
        }

        StringBuilder builder = new StringBuilder(html);
        boolean cancelAfterShow = targetAd.shouldCancelHtmlCachingIfShown();

        boolean replaceUrls = targetAd.aH();
        List<String> requiredPrefixes = targetAd.E();

        for (String prefix : prefixes) {
            int start = 0;
            int end = 0;

            while (start < builder.length()) {
                if (b()) {
                    return html;
                }

                start = builder.indexOf(prefix, end);
                if (start == -1) break;

                // The URL runs up to the first delimiter character
                end = start;
                int maxLen = builder.length();
                while (end < maxLen && !e.contains(builder.charAt(end))) {
                    end++;
                }

                // end == maxLen means no delimiter follows before the end of the HTML. end <=
                // start means the match begins on a delimiter.
                if (end <= start || end == maxLen) {
                    d(StringResolver.resolve(""));
                    return html;
                }

                String fileName = builder.substring(start + prefix.length(), end);
                if (StringUtils.isValidString(fileName)) {
                    // If the ad asks to cancel once shown and it has been shown, the stats are
                    // marked completed and the original HTML is returned.
                    if (cancelAfterShow && targetAd.hasShown()) {
                        a(StringResolver.resolve(""));
                        f.markCompleted();
                        return html;
                    }

                    // When aH() is set, the URL equal to the ad's c() is left in place.
                    if (replaceUrls && targetAd.c().equals(prefix + fileName)) {
                        a(StringResolver.resolve("") + fileName + StringResolver.resolve(""));
                        continue;
                    }

                    Uri cached = a(prefix, fileName);
                    if (cached != null) {
                        builder.replace(start, end, cached.toString());
                        targetAd.b(cached);
                        f.incrementRetryCount();
                    } else {
                        // A failed URL that is listed in the ad's E() fails the listener and sets
                        // g, so the b() check on the next pass returns the original HTML.
                        if (requiredPrefixes.contains(prefix + fileName)) {
                            h();
                            this.g = true;
                        }

                        f.incrementErrorCount();
                    }
                } else {
                    a(StringResolver.resolve("") + fileName);
                }
            }
        }

        return builder.toString();
    }

    /**
     * Removes this task from the registry that run() may have added it to.
     */
    public void a() {
        b_3.G().b(this);
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a event) {
        String zoneId = event.f();
        if (zoneId.equalsIgnoreCase(a_5.I())) {
            d(StringResolver.resolve(""));
            g = true;
        }

        b_3.G().b(this);
    }

    /**
     * Call this after caching, so the report includes everything accumulated in f.
     */
    public void a(AppLovinAdBase adBase) {
        com.applovin.impl.sdk.adtracking.AdEventTracker.trackLoadStats(f, adBase, b_3);
    }

    /**
     * Works like a(String, List, boolean), but a failure neither fails the listener nor sends a
     * report, and any Throwable is logged and turned into null.
     */
    public Uri b(String url, List<String> prefixes, boolean isVideo) {
        try {
            String fileName = d_4.a(
                    f(),
                    url,
                    a_5.G(),
                    prefixes,
                    isVideo,
                    f
            );

            if (StringUtils.isValidString(fileName)) {
                File file = d_4.a(fileName, f());

                if (file == null) {
                    d(StringResolver.resolve("") + fileName);
                } else {
                    Uri uri = Uri.fromFile(file);

                    if (uri != null) {
                        return uri;
                    } else {
                        d(StringResolver.resolve(""));
                    }
                }
            }
        } catch (Throwable t) {
            a(StringResolver.resolve("") + url, t);
        }

        return null;
    }

    public boolean b() {
        return g;
    }

    /**
     * Caches the ad's ay() and az() URIs through the video path. Each result is stored on the ad
     * only when it is non-null.
     */
    public void c() {
        a(StringResolver.resolve(""));

        Uri videoUri = a(a_5.ay(), StringResolver.resolve(""));
        if (videoUri != null) {
            a_5.c(videoUri);
        }

        Uri iconUri = a(a_5.az(), StringResolver.resolve(""));
        if (iconUri != null) {
            a_5.d(iconUri);
        }

        a(StringResolver.resolve("") + a_5.ay() +
                StringResolver.resolve("") + a_5.az());
    }

    /**
     * Uses the ad's F() fallback list with the video flag set, so a failure here fails the
     * listener.
     */
    public Uri e(String url) {
        return a(url, a_5.F(), true);
    }

    /**
     * Returns whatever the success callback has stored by the time the request call returns. The
     * result is null for an invalid url, after the error callback, or when nothing has been
     * stored. Bytes are counted as the string length, so a 1200-character response adds 1200.
     */
    public String f(String url) {
        if (!StringUtils.isValidString(url)) {
            return null;
        }

        com.applovin.impl.sdk.network.c request = ((com.applovin.impl.sdk.network.c.a) com.applovin.impl.sdk.network.c.a(b_3)
                .a(url)
                .b(StringResolver.resolve("")))
                .a((Object) "")
                .a(0)
                .a();

        // The anonymous callback can only write into an effectively final holder, which is why an
        // AtomicReference is used.
        AtomicReference<String> contentRef = new AtomicReference<>(null);

        b_3.Q().a(request, new com.applovin.impl.sdk.network.b.a(),
                new com.applovin.impl.sdk.network.b.c<String>() {
                    @Override
                    public void a(String response, int statusCode) {
                        contentRef.set(response);
                    }

                    @Override
                    public void a(int statusCode, String message, String response) {
                        c.this.d(StringResolver.resolve("") + url + StringResolver.resolve(""));
                    }
                });

        String result = contentRef.get();

        if (result != null) {
            f.addBytesReceived((long) result.length());
        }

        return result;
    }

    /**
     * Clearing the listener after reporting -202 means a later h() or i() finds null and notifies
     * nobody.
     */
    public void h() {
        AppLovinAdLoadListener listener = c_4;
        if (listener != null) {
            listener.failedToReceiveAd(-202);
            c_4 = null;
        }
    }

    /**
     * The listener is read when the runnable runs, not when it is posted, so an h() call made in
     * between suppresses adReceived.
     */
    public void i() {
        a(StringResolver.resolve("") + a_5);

        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            public void run() {
                if (c.a(c.this) != null) {
                    c.a(c.this).adReceived(a_5);
                    c.a(c.this, null);
                }
            }
        });
    }

    /**
     * Registers this task for mediation events only when the ad's H() is true.
     */
    @Override
    public void run() {
        if (a_5.H()) {
            a(StringResolver.resolve(""));
            b_3.G().a(this);
        }
    }

    /**
     * Read by the runnable in i() to get at the private listener.
     */
    public static AppLovinAdLoadListener a(c task) {
        return task.c_4;
    }

    /**
     * Used by the runnable in i() to clear the listener; it returns the value it assigns.
     */
    public static AppLovinAdLoadListener a(c task, AppLovinAdLoadListener listener) {
        task.c_4 = listener;
        return listener;
    }
}
