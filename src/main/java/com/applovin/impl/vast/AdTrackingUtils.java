/*
 * Static helpers that inspect parsed ad data and fire tracking URLs. hasVastResponse and
 * hasValidVideoUrl decide whether an ad carries wrappers or a usable media file, which
 * selectAdSource uses to pick a failure source. Other methods read child values from parsed nodes
 * (q) and collect tracker objects (j) into sets, or into sets grouped by key. fireTrackers expands
 * each tracker URL by substituting placeholders (source value, duration, file URI, random cache
 * buster, current date) and hands the result to sdk.T() as a request. The random generator and the
 * date formatter are static and shared by every call.
 */
package com.applovin.impl.vast;

import android.net.Uri;
import android.webkit.URLUtil;

import com.app.resources.StringResolver;
import com.applovin.impl.a.a;
import com.applovin.impl.a.d;
import com.applovin.impl.a.e;
import com.applovin.impl.a.f;
import com.applovin.impl.a.h;
import com.applovin.impl.a.j;
import com.applovin.impl.a.m;
import com.applovin.impl.a.n;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.q;
import com.applovin.sdk.AppLovinAdLoadListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class AdTrackingUtils {

    /**
     * Seeded once, with the time at class load.
     */
    private static final Random random = new Random(System.currentTimeMillis());
    /**
     * A single instance is shared by all calls, and currentFormattedDate resets its time zone
     * before each use.
     */
    private static final DateFormat DATE_FORMAT = new SimpleDateFormat(StringResolver.resolve(""), Locale.US);

    /**
     * Returns {@link f#f} when the ad has neither wrappers nor a usable video resource, otherwise null.
     */
    public static f selectAdSource(a ad) {
        // A null ad fails both checks, so it also yields f.f.
        if (!AdTrackingUtils.hasVastResponse(ad) && !AdTrackingUtils.hasValidVideoUrl(ad)) {
            return f.f;
        }
        return null;
    }

    public static Uri expandTrackingUrl(String url, long duration, Uri fileUri, f adSource, l sdk) {
        // An invalid URL is logged and turned into null without throwing.
        if (URLUtil.isValidUrl(url)) {
            try {
                // A null adSource throws inside the try, so it is logged and yields null like any
                // other failure.
                String sourceValue = Integer.toString(adSource.a());

                // The same source value fills two different placeholders.
                String trackingUrl = url.replace(StringResolver.resolve(""), sourceValue).replace(StringResolver.resolve(""), sourceValue);

                // A negative duration leaves its placeholder untouched, which is how the -1 passed
                // by the fire helpers works. Zero reaches formatDuration's fallback string.
                if (duration >= 0) {
                    trackingUrl = trackingUrl.replace(StringResolver.resolve(""), formatDuration(duration));
                }
                if (fileUri != null) {
                    trackingUrl = trackingUrl.replace(StringResolver.resolve(""), fileUri.toString());
                }

                // Substitute cache buster and time stamp
                trackingUrl = trackingUrl.replace(StringResolver.resolve(""), randomCacheBuster()).replace(StringResolver.resolve(""), currentFormattedDate());

                return Uri.parse(trackingUrl);
            } catch (Throwable th) {
                sdk.A().b(StringResolver.resolve(""), StringResolver.resolve("") + url, th);
                return null;
            }
        } else {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
            return null;
        }
    }

    // Random eight-digit value
    private static String randomCacheBuster() {
        // nextInt returns 0 to 89999998, so the result lies between 10000000 and 99999998.
        return Integer.toString(random.nextInt(89999999) + 10000000);
    }

    private static String formatDuration(long duration) {
        if (duration > 0) {
            // For example, 3725 seconds gives 1 hour, 62 % 60 = 2 minutes and 3725 % 60 = 5
            // seconds, passed to the format in that order.
            long hours = TimeUnit.SECONDS.toHours(duration);
            long minutes = TimeUnit.SECONDS.toMinutes(duration) % TimeUnit.MINUTES.toSeconds(1);
            long seconds = duration % TimeUnit.MINUTES.toSeconds(1);

            return String.format(Locale.US, StringResolver.resolve(""), hours, minutes, seconds);
        }

        // Zero or a negative duration returns a fixed resolved string instead of formatted parts.
        return StringResolver.resolve("");
    }

    /**
     * Returns the value of a child of the last item in the context.
     *
     * @param ctx the context whose items are searched
     * @return the child's value, or <code>null</code> if there is no last item or no such child.
     */
    public static String getLastNodeValue(e ctx) {
        if (ctx == null) {
            // A null context throws instead of returning null.
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        final List<q> allElements = ctx.b();
        final int count = ctx.b().size();
        final int lastIndex = count - 1;
        // Only the last item is consulted, and an empty list yields null.
        if (count > 0) {
            final q lasParentElement = allElements.get(lastIndex);
            final q lastElement = lasParentElement.c(StringResolver.resolve(""));
            if (lastElement != null) {
                return lastElement.c();
            }
        }

        return null;
    }

    public static String getValueOrDefault(q ctx, String argumentName, String defaultValue) {
        // The default is returned both when the named child is missing and when its content fails
        // StringUtils.isValidString.
        q node = ctx.b(argumentName);
        if (node == null) {
            return defaultValue;
        }

        String content = node.c();
        if (StringUtils.isValidString(content)) {
            return content;
        }

        return defaultValue;
    }

    private static Set<j> collectTrackers(final e context, final l sdk) {
        // A null context gives a null set, which fireTrackers treats as nothing to fire.
        if (context == null) {
            return null;
        }

        final List<q> items = context.b();
        final Set<j> urls = new HashSet<>(items.size());
        for (q item : items) {
            // Two child names are tried in turn. Entries come from whichever child was found, or
            // directly from the item when neither exists.
            q mediaFiles = item.c(StringResolver.resolve(""));
            if (mediaFiles == null) {
                mediaFiles = item.c(StringResolver.resolve(""));
            }

            final List<q> errorEntries = mediaFiles != null ? mediaFiles.a(StringResolver.resolve("")) : item.a(StringResolver.resolve(""));

            addTrackers(urls, errorEntries, context, sdk);
        }

        sdk.A().b(StringResolver.resolve(""), StringResolver.resolve("") + urls.size() + StringResolver.resolve("") + urls);

        return urls;
    }

    /**
     * A null node list leaves the set unchanged, and nodes for which j.a returns null are dropped.
     * Duplicates merge according to j's equality, since the target is a HashSet.
     */
    private static Set<j> addTrackers(final Set<j> urls, final List<q> nodes, final e ctx, final l sdk) {
        if (nodes != null) {
            // Get the tracking URLs
            for (q trackingNode : nodes) {
                final j url = j.a(trackingNode, ctx, sdk);
                if (url != null) {
                    urls.add(url);
                }
            }
        }

        return urls;
    }

    public static void notifyAdLoadFailure(e context, final AppLovinAdLoadListener loadListener, final f adSource, final int errorCode, final l sdk) {
        // The SDK instance is mandatory here, unlike the context and listener.
        if (sdk == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // The listener is told about the failure before any tracker fires. A null listener still
        // lets the trackers fire.
        if (loadListener != null) {
            loadListener.failedToReceiveAd(errorCode);
        }

        AdTrackingUtils.fireTrackersWithState(AdTrackingUtils.collectTrackers(context, sdk), adSource, sdk);
    }

    public static void parseTrackersByKey(final q parent, final Map<String, Set<j>> urls, final e ctx, final l sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // A null parent is logged rather than thrown, unlike a null sdk.
        if (parent == null) {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }

        if (urls != null) {
            final q trackingNode = parent.b(StringResolver.resolve(""));
            if (trackingNode != null) {
                final List<q> trackings = trackingNode.a(StringResolver.resolve(""));
                if (trackings != null) {
                    for (q trackingNode2 : trackings) {
                        // The key is read from the node's attribute map. Nodes without a valid key
                        // are logged and skipped.
                        final String key = (String) trackingNode2.b().get(StringResolver.resolve(""));
                        if (!StringUtils.isValidString(key)) {
                            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve("") + trackingNode2);
                            continue;
                        }

                        final j url = j.a(trackingNode2, ctx, sdk);
                        if (url == null) {
                            continue;
                        }

                        // A set is created the first time a key appears, so trackers sharing a key
                        // accumulate in one set across calls.
                        Set<j> set = urls.get(key);
                        if (set != null) {
                            set.add(url);
                        } else {
                            set = new HashSet<>();
                            set.add(url);
                            urls.put(key, set);
                        }
                    }
                }
            }
        } else {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    public static void parseTrackers(final List<q> trackingNodes, final Set<j> urls, final e ctx, final l sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // A null node list is logged and ignored, and a null target set is logged the same way
        // below.
        if (trackingNodes == null) {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
            return;
        }

        if (urls != null) {
            // parse Trackings
            for (q trackingNode : trackingNodes) {
                final j url = j.a(trackingNode, ctx, sdk);
                if (url != null) {
                    urls.add(url);
                }
            }
        } else {
            sdk.A().e(StringResolver.resolve(""), StringResolver.resolve(""));
        }
    }

    public static void fireTrackers(final Set<j> trackers, final long videoPosition, final Uri videoFileUrl, final f adSource, final l sdk) {
        if (sdk == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        // Null or empty sets do nothing. Each tracker is expanded on its own, so one bad URL
        // doesn't stop the rest.
        if (trackers != null && !trackers.isEmpty()) {
            for (j tracker : trackers) {
                final Uri trackingUri = expandTrackingUrl(tracker.b(), videoPosition, videoFileUrl, adSource, sdk);
                if (trackingUri != null) {
                    // The expanded URL is built into a request through the h.o() builder chain and
                    // passed to sdk.T().a.
                    sdk.T().a(com.applovin.impl.sdk.network.h.o().c(trackingUri.toString()).a(false).a(), false);
                }
            }
        }
    }

    public static void fireTrackersWithState(final Set<j> trackers, final f adSource, final l sdk) {
        // Passing -1 and null leaves the duration and file placeholders unreplaced.
        fireTrackers(trackers, -1, null, adSource, sdk);
    }

    public static void fireTrackersWithDefaults(final Set<j> trackers, final l sdk) {
        // Like fireTrackersWithState, but always uses f.a as the source value.
        fireTrackers(trackers, -1, null, f.a, sdk);
    }

    public static boolean hasChildElement(final q parent) {
        // A null parent throws, and hasTrackingElement follows the same rule.
        if (parent == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        q child = parent.c(StringResolver.resolve(""));
        return child != null;
    }

    private static String currentFormattedDate() {
        // The device's default zone is re-applied on every call, so a zone change between calls is
        // picked up.
        DATE_FORMAT.setTimeZone(TimeZone.getDefault());
        return DATE_FORMAT.format(new Date());
    }

    public static boolean hasVastResponse(a response) {
        if (response == null) {
            return false;
        }

        boolean result = false;
        final m listResponse = response.m();
        if (listResponse != null) {
            final List<n> wrappers = listResponse.a();
            // True only when m() is non-null and its a() list has at least one entry.
            if (wrappers != null && !wrappers.isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    public static boolean hasTrackingElement(final q parent) {
        if (parent == null) {
            throw new IllegalArgumentException(StringResolver.resolve(""));
        }

        q tracking = parent.c(StringResolver.resolve(""));
        return tracking != null;
    }

    public static boolean hasValidVideoUrl(a response) {
        if (response == null) {
            return false;
        }

        boolean result = false;
        final d video = response.aK();
        if (video != null) {
            final h mediaFile = video.b();
            if (mediaFile != null) {
                // Either a non-null b() or a valid c() string on the media file is enough.
                if (mediaFile.b() != null || StringUtils.isValidString(mediaFile.c())) {
                    result = true;
                }
            }
        }
        return result;
    }
}
