/*
 * Builds analytics event payloads for an ad object and hands each finished record to n.c().a. Many
 * public overloads copy caller extras into a JSONObject and store that object as serialized JSON
 * text under a resolved key. They then call the private five-argument d, which drops events with a
 * null ad, adds ad.S() and ad.y(), and builds the record through d.a.a with ad.P(). A few
 * overloads build the record themselves. They also compute an elapsed-seconds field and, under
 * extra conditions, forward the ad's URL lists to n.g().a. The nested class a derives tags through
 * af.a and reports through c.
 */
package com.bytedance.sdk.openadsdk.d;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.n;
import com.bytedance.sdk.openadsdk.core.s;
import com.bytedance.sdk.openadsdk.utils.af;
import com.bytedance.sdk.openadsdk.utils.h;
import com.bytedance.sdk.openadsdk.utils.q;

import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 事件统计
 */
public class e {
    /**
     * Builds a fixed payload: an inner object with two resolved entries, one a constant 0, is
     * nested as an object rather than as text under a resolved key. It is then reported through
     * the five-argument b with a resolved tag and label.
     */
    public static void a(Context context, i ad) {
        JSONObject data = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            extra.putOpt(StringResolver.resolve(""),
                    StringResolver.resolve(""));
            extra.putOpt(StringResolver.resolve(""), 0);
            data.putOpt(StringResolver.resolve(""), extra);
        } catch (Exception ignored) {
        }
        b(context, ad, StringResolver.resolve(""), StringResolver.resolve(""), data);
    }

    /**
     * Routes to the private four-argument b, which sends only ad.S() and ad.y(). ad must be
     * non-null because that path does not check it.
     */
    public static void a(Context context, i ad, String tag) {
        b(context, ad, tag, StringResolver.resolve(""));
    }

    /**
     * Uses the same fixed inner object as the first overload, plus the caller's time as a long.
     * Any exception while filling is ignored, and the partial payload is still sent.
     */
    public static void a(Context context, i ad, String tag, long time) {
        JSONObject data = new JSONObject();
        try {
            JSONObject extra = new JSONObject();
            extra.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            extra.putOpt(StringResolver.resolve(""), 0);
            data.putOpt(StringResolver.resolve(""), extra);
            data.put(StringResolver.resolve(""), time);
        } catch (Exception ignored) {
        }

        b(context, ad, tag, StringResolver.resolve(""), data);
    }

    public static void a(Context context, i ad, String tag, String label) {
        b(context, ad, tag, label);
    }

    /**
     * Extras go in as serialized text next to time and code. A JSONException, for example from a
     * NaN or infinite Double in extras, leaves out the serialized extras, but the event is still
     * reported through d.
     */
    public static void a(Context context, i ad, String tag, String label, long time, int code, Map<String, Object> extras) {
        JSONObject data = new JSONObject();
        JSONObject extra = new JSONObject();

        try {
            data.put(StringResolver.resolve(""), time);
            data.put(StringResolver.resolve(""), code);
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Unlike the previous overload, this one catches Throwable and passes its text to q.b. Any
     * failure while copying extras therefore still ends in a d call with whatever data was built.
     */
    public static void a(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject extra = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (Throwable t) {
            q.b(t.toString());
        }

        d(context, ad, tag, label, data);
    }

    /**
     * A non-null extra is sent as its JSON text. A null extra falls back to the four-argument b,
     * so the payload then has only the fields b adds.
     */
    public static void a(Context context, i ad, String tag, String label, JSONObject extra) {
        if (extra != null) {
            JSONObject data = new JSONObject();

            try {
                data.put(StringResolver.resolve(""), extra.toString());
            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            d(context, ad, tag, label, data);
        } else {
            b(context, ad, tag, label);
        }
    }

    /**
     * Builds and reports the record itself instead of using d, so it also computes elapsed seconds
     * and, when present, a scaled value and tracking URLs. ad must be non-null, since ad.Z() and
     * ad.S() are called without a check.
     */
    public static void a(Context context, i ad, String tag, Map<String, Object> extras) {
        if (context == null) {
            // A null context is replaced with the one n.a() returns, which the h.f call and record
            // creation then use.
            context = n.a();
        }

        JSONObject data = new JSONObject();

        try {
            JSONObject extra = new JSONObject();
            extra.put(StringResolver.resolve(""), h.f(context).toString());
            // The boolean from ad.Z() is stored as 1 or 0 here, whereas the seven-argument
            // overload stores its flag as a JSON boolean.
            extra.put(StringResolver.resolve(""), ad.Z() ? 1 : 0);
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
            data.putOpt(StringResolver.resolve(""), ad.S());
            // seconds elapsed since the reference time, never negative
            double now = (double) (System.currentTimeMillis() / 1000L);
            double referenceTime = af.g(ad.S());
            float elapsed = Double.valueOf(now - referenceTime).floatValue();
            // The test is written as not-greater-than so that NaN is clamped to 0 along with
            // negatives. For example, now 1000 and reference 1200 give -200, which becomes 0.
            if (!(elapsed > 0.0F)) {
                elapsed = 0.0F;
            }

            data.putOpt(StringResolver.resolve(""), elapsed);
            data.putOpt(StringResolver.resolve(""), ad.y());
            String rawValue = ad.i();
            if (!TextUtils.isEmpty(rawValue) && !TextUtils.isEmpty(rawValue)) {
                try {
                    // The string is parsed as a float, multiplied by 100000 and truncated to long,
                    // so "2.5" becomes 250000. A string that does not parse stores 0 under the
                    // same key instead.
                    long scaled = (long) (Float.parseFloat(rawValue) * 100000.0F);
                    data.put(StringResolver.resolve(""), scaled);
                } catch (Throwable t) {
                    data.put(StringResolver.resolve(""), 0);
                    t.printStackTrace();
                }
            }
        } catch (JSONException ignored) {
        }

        // The record is created after the try block, so it is sent even when a JSONException cut
        // the payload short.
        com.bytedance.sdk.openadsdk.d.a record = com.bytedance.sdk.openadsdk.d.a.a(context, tag, StringResolver.resolve(""), ad.P(),
                data);
        n.c().a(record);
        // The URL list from ad.J() is passed through UrlMacroUtils.replaceMacros with true and
        // forwarded. This happens only when core.i.a returns a non-empty string for the context
        // from n.a().
        if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.i.a(n.a()))) {
            List<String> urls = ad.J();
            n.g().a(com.bytedance.sdk.openadsdk.tracking.UrlMacroUtils.replaceMacros(urls, true));
        }

        if (q.c()) {
            String message = StringResolver.resolve("") + ad.P();
            q.c(StringResolver.resolve(""), message);
        }

        // s.a() runs after every report from this overload, whether or not tracking URLs were
        // forwarded.
        s.a();
    }

    /**
     * Delegates directly to core.b.c.a without touching any ad data.
     */
    public static void a(Context context, String tag, long time) {
        com.bytedance.sdk.openadsdk.core.b.c.a(context, tag, time);
    }

    /**
     * Here label is passed to d.a.a instead of a resolved constant, and the extras object starts
     * from source.a() rather than an empty one. When source is null, no serialized extras are
     * written, but the ad fields and elapsed time still are.
     */
    public static void a(Context context, String label, i ad, com.bytedance.sdk.openadsdk.core.d.d source, String tag,
                         boolean flag, Map<String, Object> extras) {
        if (context == null) {
            context = n.a();
        }

        JSONObject data = new JSONObject();

        try {
            if (source != null) {
                JSONObject extra = source.a();
                extra.put(StringResolver.resolve(""), h.f(context).toString());
                extra.put(StringResolver.resolve(""), flag);
                if (extras != null) {
                    for (Map.Entry<String, Object> entry : extras.entrySet()) {
                        extra.put(entry.getKey(), entry.getValue());
                    }
                }

                data.put(StringResolver.resolve(""), extra.toString());
            }

            data.putOpt(StringResolver.resolve(""), ad.S());
            // seconds elapsed since the reference time, never negative
            double now = (double) (System.currentTimeMillis() / 1000L);
            double referenceTime = af.g(ad.S());
            float elapsed = Double.valueOf(now - referenceTime).floatValue();
            if (!(elapsed > 0.0F)) {
                elapsed = 0.0F;
            }

            data.putOpt(StringResolver.resolve(""), elapsed);
            data.putOpt(StringResolver.resolve(""), ad.y());
        } catch (JSONException ignored) {
        }

        com.bytedance.sdk.openadsdk.d.a record = com.bytedance.sdk.openadsdk.d.a.a(context, tag, label, ad.P(), data);
        n.c().a(record);
        // Besides a non-empty core.i.a result, forwarding the URLs from ad.K() also requires label
        // to equal a resolved constant.
        if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.i.a(n.a())) && StringResolver.resolve("").equals(label)) {
            List<String> urls = ad.K();
            n.g().a(com.bytedance.sdk.openadsdk.tracking.UrlMacroUtils.replaceMacros(urls, true));
        }

        if (q.c()) {
            String message = label + " " + ad.P();
            q.c(StringResolver.resolve(""), message);
        }

    }

    public static void a(i ad) {
    }

    /**
     * Edits the caller's data in place. It parses any serialized extras under a resolved key back
     * into an object, adds an h.f entry, writes the result back as text and sets the label.
     * Elapsed time and URL forwarding happen only for one event type. The record comes from the
     * six-argument d.a.a using the given timestamp and duration, without ad.P(), so a null ad or
     * null data is allowed.
     */
    public static void a(i ad, String tag, String label, String eventType, long timestamp, long duration, JSONObject data) {
        com.bytedance.sdk.openadsdk.d.a record;
        fill:
        {
            if (data != null) {
                JSONObject extra = new JSONObject();

                try {
                    // optString with a null fallback tells a missing key apart from a present one.
                    // A stored string that is not valid JSON makes the constructor throw, which
                    // skips every later step but still sends the record.
                    String rawExtra = data.optString(StringResolver.resolve(""), null);
                    if (rawExtra != null) {
                        extra = new JSONObject(rawExtra);
                    }

                    extra.put(StringResolver.resolve(""), h.f(n.a()).toString());
                    data.put(StringResolver.resolve(""), extra.toString());
                    data.put(StringResolver.resolve(""), label);
                    // Breaking out of the labelled block skips only the elapsed-time and URL
                    // steps; the record at the end is still created and sent.
                    if (!StringResolver.resolve("").equals(eventType)) {
                        break fill;
                    }

                    // The reference time is read from a field of data itself rather than from
                    // ad.S(), so this step works when ad is null.
                    String rawValue = data.optString(StringResolver.resolve(""));
                    // seconds elapsed since the reference time, never negative
                    double now = (double) (System.currentTimeMillis() / 1000L);
                    double referenceTime = af.g(rawValue);
                    float elapsed = Double.valueOf(now - referenceTime).floatValue();
                    if (!(elapsed > 0.0F)) {
                        elapsed = 0.0F;
                    }

                    data.putOpt(StringResolver.resolve(""), elapsed);
                    // Unlike the other forwarding paths, this one checks ad for null because ad is
                    // optional here.
                    if (!TextUtils.isEmpty(com.bytedance.sdk.openadsdk.core.i.a(n.a())) && ad != null) {
                        List<String> urls = ad.K();
                        n.g().a(com.bytedance.sdk.openadsdk.tracking.UrlMacroUtils.replaceMacros(urls, true));
                    }
                } catch (JSONException ignored) {
                }
            }
        }

        record = com.bytedance.sdk.openadsdk.d.a.a(tag, label, eventType, timestamp, duration, data);
        n.c().a(record);
        if (q.c()) {
            q.c(StringResolver.resolve(""), StringResolver.resolve(""));
        }

    }

    /**
     * Empty or null extras go to the four-argument b, which needs a non-null ad; otherwise the
     * payload goes through d.
     */
    public static void a(i ad, String tag, Map<String, Object> extras) {
        Context context = n.a();
        JSONObject data = new JSONObject();
        if (extras != null && extras.size() > 0) {
            try {
                JSONObject extra = new JSONObject();
                extra.put(StringResolver.resolve(""), h.f(context).toString());
                // The entry is removed from the caller's map, so it is gone after the call and is
                // not copied into the extras text. It is written as its own field only when it is
                // a Long; an Integer value of 5, for example, is stored as 0.
                Object removed = extras.remove(StringResolver.resolve(""));
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }

                if (removed instanceof Long) {
                    data.put(StringResolver.resolve(""), removed);
                } else {
                    data.put(StringResolver.resolve(""), 0);
                }

                data.put(StringResolver.resolve(""), extra.toString());
            } catch (Exception ignored) {
            }

            d(context, ad, tag, StringResolver.resolve(""), data);
        } else {
            b(context, ad, tag, StringResolver.resolve(""));
        }

    }

    /**
     * Hands the filter words to dislike.a.a().a, then may build a message with ad.P(), so ad must
     * be non-null.
     */
    public static void a(@NonNull i ad, List<FilterWord> words) {
        com.bytedance.sdk.openadsdk.dislike.a.a().a(ad, words);
        if (q.c()) {
            String message = StringResolver.resolve("") + ad.P();
            q.c(StringResolver.resolve(""), message);
        }

    }

    /**
     * A null ad drops the event silently. Otherwise value is stored under a resolved key and sent
     * through d with the context from n.a(). A null value adds no mapping, since JSONObject.put
     * removes the key for null.
     */
    public static void a(String value, i ad, String tag) {
        if (ad != null) {
            JSONObject data = new JSONObject();

            try {
                data.put(StringResolver.resolve(""), value);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            d(n.a(), ad, tag, StringResolver.resolve(""), data);
        }
    }

    /**
     * Follows the same steps as the Map overload of a with tag and label: extras are copied,
     * stored as text, any Throwable goes to q.b, then d is called.
     */
    public static void b(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject extra = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (Throwable t) {
            q.b(t.toString());
        }

        d(context, ad, tag, label, data);
    }

    /**
     * A null data is replaced with an empty object, so d still attaches ad.S() and ad.y().
     */
    public static void b(Context context, i ad, String tag, String label, JSONObject data) {
        if (data == null) {
            data = new JSONObject();
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Forwards data unchanged, including null, in which case d passes null on to d.a.a. The nested
     * class a reports through this method.
     */
    public static void c(Context context, i ad, String tag, String label, JSONObject data) {
        d(context, ad, tag, label, data);
    }

    public static void c(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject extra = new JSONObject();
        JSONObject data = new JSONObject();

        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (Throwable t) {
            q.b(t.toString());
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Common sink for many overloads. It returns without reporting when ad is null and adds ad.S()
     * and ad.y() with putOpt, which skips null values. It then builds the record with ad.P() and
     * hands it to n.c().a.
     */
    private static void d(Context context, i ad, String tag, String label, JSONObject data) {
        if (ad == null) {
            return;
        }

        if (data != null) {
            try {
                data.putOpt(StringResolver.resolve(""), ad.S());
                data.putOpt(StringResolver.resolve(""), ad.y());
            } catch (JSONException ignored) {
            }
        }

        com.bytedance.sdk.openadsdk.d.a record = com.bytedance.sdk.openadsdk.d.a.a(context, tag, label, ad.P(), data);
        n.c().a(record);
        // The message for q.c is built only when q.c() returns true, so the string concatenation
        // is skipped otherwise.
        if (q.c()) {
            String message = StringResolver.resolve("") + tag + StringResolver.resolve("") + label + " " + ad.P();
            q.c(StringResolver.resolve(""), message);
        }

    }

    /**
     * Like the e and g overloads below, this catches only JSONException. Any other runtime
     * exception from copying extras propagates, and no event is reported.
     */
    public static void d(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject data = new JSONObject();
        JSONObject extra = new JSONObject();

        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Performs the same steps as the Map overload of d.
     */
    public static void e(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject data = new JSONObject();
        JSONObject extra = new JSONObject();

        try {
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Catches every Exception, unlike g, which catches only JSONException; both then send through
     * d.
     */
    public static void f(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject data = new JSONObject();

        try {
            JSONObject extra = new JSONObject();
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (Exception ignored) {
        }

        d(context, ad, tag, label, data);
    }

    public static void g(Context context, i ad, String tag, String label, Map<String, Object> extras) {
        JSONObject data = new JSONObject();

        try {
            JSONObject extra = new JSONObject();
            if (extras != null) {
                for (Map.Entry<String, Object> entry : extras.entrySet()) {
                    extra.put(entry.getKey(), entry.getValue());
                }
            }

            data.put(StringResolver.resolve(""), extra.toString());
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        d(context, ad, tag, label, data);
    }

    /**
     * Sends only ad.S() and ad.y(). Unlike the five-argument d it has no null check on ad, so a
     * null ad throws NullPointerException at ad.S().
     */
    private static void b(Context context, i ad, String tag, String label) {
        JSONObject data = new JSONObject();

        try {
            data.putOpt(StringResolver.resolve(""), ad.S());
            data.putOpt(StringResolver.resolve(""), ad.y());
        } catch (JSONException ignored) {
        }

        com.bytedance.sdk.openadsdk.d.a record = com.bytedance.sdk.openadsdk.d.a.a(context, tag, label, ad.P(), data);
        n.c().a(record);
        if (q.c()) {
            String message = StringResolver.resolve("") + tag + StringResolver.resolve("") + label + " " + ad.P();
            q.c(StringResolver.resolve(""), message);
        }

    }

    /**
     * Reports events whose tag is the result of af.a for the ad plus a resolved suffix. A null
     * result from af.a means nothing is reported.
     */
    public static class a {
        /**
         * code and type go into an inner object whose JSON text is wrapped under a resolved key,
         * and c then sends it through d. Any Throwable is passed to Log.d instead of propagating.
         */
        public static void a(int type, int code, i ad) {
            String tag;
            try {
                tag = af.a(ad);
                if (tag == null) {
                    return;
                }

                tag = tag + StringResolver.resolve("");
                JSONObject data = new JSONObject();
                data.put(StringResolver.resolve(""), code);
                data.put(StringResolver.resolve(""), type);
                JSONObject wrapper = new JSONObject();
                wrapper.put(StringResolver.resolve(""), data.toString());
                e.c(n.a(), ad, tag, StringResolver.resolve(""), wrapper);
            } catch (Throwable t) {
                Log.d(StringResolver.resolve(""), StringResolver.resolve(""), t);
            }

        }

        /**
         * Wraps the caller's data as JSON text. A null data throws NullPointerException at
         * toString, which the catch passes to Log.d, so nothing is reported.
         */
        public static void a(String label, JSONObject data, i ad) {
            String tag;
            try {
                tag = af.a(ad);
                if (tag == null) {
                    return;
                }

                tag = tag + StringResolver.resolve("");
                JSONObject wrapper = new JSONObject();
                wrapper.put(StringResolver.resolve(""), data.toString());
                e.c(n.a(), ad, tag, label, wrapper);
            } catch (Throwable t) {
                Log.d(StringResolver.resolve(""), StringResolver.resolve(""), t);
            }

        }
    }
}
