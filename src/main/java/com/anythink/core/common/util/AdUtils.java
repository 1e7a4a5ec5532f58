/*
 * Static helpers for ad candidates: reading a candidate's price, inserting a candidate into a
 * price-ordered list, building hashed IDs and composite keys, assembling JSON for placement stats
 * and debug network logs, turning off WebView file access, and checking ID strings. getAdPrice is
 * the shared pricing rule, and insertAdSorted, tryInsertAd and logAdList all compare or print
 * through it, so changing how a price is read also changes list order. The class holds no state,
 * and every key, separator and label comes from StringResolver at call time.
 */
package com.anythink.core.common.util;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.z;
import com.app.resources.StringResolver;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class AdUtils {

    /**
     * Holds one string, resolved once when this nested class is first loaded.
     */
    public static final class Constants {
        public static final String constant = StringResolver.resolve("");
    }

    /**
     * Returns 0 for null. When W() is true the price comes from h.a().a(adCandidate); otherwise it
     * is the candidate's own x() value.
     */
    public static double getAdPrice(ad adCandidate) {
        if (adCandidate == null) {
            return 0.0d;
        }
        if (adCandidate.W()) {
            return com.anythink.core.b.h.a().a(adCandidate);
        }
        return adCandidate.x();
    }

    /**
     * Only W() candidates use the lookup. If h.a().b() returns null, or W() is false, the caller's
     * default d is returned. Otherwise the nested conditional picks e() when a() holds, else d()
     * when b() holds, else c().
     */
    public static double getAdPriceOrDefault(ad adCandidate, double d) {
        if (adCandidate.W()) {
            com.anythink.core.b.k priceItem = com.anythink.core.b.h.a().b(adCandidate);
            return priceItem != null ? priceItem.a() ? priceItem.e() : priceItem.b() ? priceItem.d() : priceItem.c() : d;
        }
        return d;
    }

    public static String getConstantString() {
        if (TextUtils.isEmpty(StringResolver.resolve(""))) {
            return StringResolver.resolve("");
        }
        return StringResolver.resolve("");
    }

    /**
     * Joins two j.d values, the cached b.i.a().t() value, the current time in milliseconds and a
     * random number from 0 to 9999, with resolved separators between them, then passes the text
     * through j.f.a. Repeated calls on one device give different inputs unless both the time and
     * the random draw repeat.
     */
    public static String createUniqueId(Context context) {
        String cachedSettings = com.anythink.core.common.b.i.a().t();
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(com.anythink.core.common.j.d.b(context));
        stringBuffer.append(StringResolver.resolve(""));
        stringBuffer.append(com.anythink.core.common.j.d.h());
        stringBuffer.append(StringResolver.resolve(""));
        stringBuffer.append(cachedSettings);
        stringBuffer.append(StringResolver.resolve(""));
        stringBuffer.append(System.currentTimeMillis());
        stringBuffer.append(StringResolver.resolve(""));
        stringBuffer.append(new Random().nextInt(10000));
        return com.anythink.core.common.j.f.a(stringBuffer.toString());
    }

    public static String createHashKey(com.anythink.core.common.e.h adRequestInfo) {
        return com.anythink.core.common.j.f.a(adRequestInfo.j() + adRequestInfo.u());
    }

    /**
     * Places a resolved separator between str, str2 and j. buildKeyWithSuffix appends one more
     * resolved string to this same key.
     */
    public static String buildKey(String str, String str2, long j) {
        return new StringBuilder().append(str).append(StringResolver.resolve("")).append(str2).append(StringResolver.resolve("")).append(j).toString();
    }

    /**
     * Sums c and d over every record returned for i to form the totals, then reads the record
     * keyed by str2 for the per-placement fields, which are 0 when that key is absent. For
     * example, records A(c=2,d=1) and B(c=3,d=0) with str2=B give totals 5 and 1 and per-key
     * values 3 and 0. A null map leaves every count at 0, and JSON errors are swallowed, so a
     * partly filled object can come back.
     */
    public static JSONObject buildPlacementStatsJson(Context context, String str, String str2, int i, int i2) {
        Map<String, z> records = com.anythink.core.a.a.a(context).a(i);
        int i3 = 0;
        int i4 = 0;
        z dailyRecord = null;
        if (records != null) {
            int i5 = 0;
            i4 = 0;
            for (z dailyRecord2 : records.values()) {
                i5 += dailyRecord2.c;
                i4 += dailyRecord2.d;
            }
            dailyRecord = records.get(str2);
            i3 = i5;
        }
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
            jSONObject.put(StringResolver.resolve(""), str);
            jSONObject.put(StringResolver.resolve(""), i3);
            jSONObject.put(StringResolver.resolve(""), i4);
            jSONObject.put(StringResolver.resolve(""), dailyRecord != null ? dailyRecord.c : 0);
            jSONObject.put(StringResolver.resolve(""), dailyRecord != null ? dailyRecord.d : 0);
            jSONObject.put(StringResolver.resolve(""), i2);
            jSONObject.put(StringResolver.resolve(""), str2);
        } catch (Exception unused) {
        }
        return jSONObject;
    }

    /**
     * A null view is ignored. Otherwise three JavaScript interfaces are removed by resolved name,
     * and file access and password saving are switched off.
     */
    public static void secureWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.removeJavascriptInterface(StringResolver.resolve(""));
        webView.removeJavascriptInterface(StringResolver.resolve(""));
        webView.removeJavascriptInterface(StringResolver.resolve(""));
        webView.getSettings().setAllowFileAccess(false);
        // The two file-URL settings exist only from API 16, so older platforms skip them.
        if (Build.VERSION.SDK_INT >= 16) {
            webView.getSettings().setAllowFileAccessFromFileURLs(false);
            webView.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        webView.getSettings().setSavePassword(false);
    }

    /**
     * Does nothing unless ATSDK network debug logging is on and adInfo is non-null. y() is written
     * only when it is nonzero. If a put fails part-way, the catch keeps the fields added so far,
     * and they are still handed to b.i.a().a().
     */
    public static void logNetworkRequest(com.anythink.core.common.e.d adInfo, String str, String str2, String str3) {
        if (ATSDK.isNetworkLogDebug()) {
            if (adInfo == null) {
                return;
            }
            JSONObject jSONObject = new JSONObject();
            try {
                if (adInfo.y() != 0) {
                    jSONObject.put(StringResolver.resolve(""), adInfo.y());
                }
                try {
                    jSONObject.put(StringResolver.resolve(""), adInfo.R());
                    jSONObject.put(StringResolver.resolve(""), adInfo.U());
                    jSONObject.put(StringResolver.resolve(""), str);
                    jSONObject.put(StringResolver.resolve(""), adInfo.F());
                    jSONObject.put(StringResolver.resolve(""), str2);
                    jSONObject.put(StringResolver.resolve(""), adInfo.I());
                    jSONObject.put(StringResolver.resolve(""), adInfo.z());
                    jSONObject.put(StringResolver.resolve(""), adInfo.H());
                    jSONObject.put(StringResolver.resolve(""), adInfo.O());
                    jSONObject.put(StringResolver.resolve(""), adInfo.r);
                    jSONObject.put(StringResolver.resolve(""), adInfo.G());
                    jSONObject.put(StringResolver.resolve(""), adInfo.u());
                    jSONObject.put(StringResolver.resolve(""), str3);
                    jSONObject.put(StringResolver.resolve(""), adInfo.B());
                    jSONObject.put(StringResolver.resolve(""), adInfo.C());
                    jSONObject.put(StringResolver.resolve(""), adInfo.D());
                    jSONObject.put(StringResolver.resolve(""), adInfo.E());
                    jSONObject.put(StringResolver.resolve(""), adInfo.h());
                } catch (Throwable unused) {
                }
            } catch (Throwable unused2) {
            }
            com.anythink.core.common.b.i.a().a(StringResolver.resolve(""), jSONObject.toString());
        }
    }

    /**
     * Logs one line per entry, as an error under tag str: the index, t(), d(), the getAdPrice
     * value, and z() when it is non-empty. A null list logs nothing, and any exception is printed
     * instead of thrown.
     */
    private static void logAdList(String str, List<ad> list) {
        if (list != null) {
            try {
                StringBuilder sb = new StringBuilder();
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ad adCandidate = list.get(i);
                    sb.append("\n");
                    sb.append(i);
                    sb.append(StringResolver.resolve(""));
                    sb.append(adCandidate.t());
                    sb.append(StringResolver.resolve(""));
                    sb.append(adCandidate.d());
                    sb.append(StringResolver.resolve(""));
                    sb.append(getAdPrice(adCandidate));
                    String extra = adCandidate.z();
                    if (!TextUtils.isEmpty(extra)) {
                        sb.append(StringResolver.resolve(""));
                        sb.append(extra);
                    }
                }
                Log.e(str, sb.toString());
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    // Inserts the ad into the list ordered by price; a bidding entry ahead of it gets the ad's raw price when z is set.
    public static void insertAdSorted(List<ad> list, ad adCandidate, boolean z) {
        AdCandidateHolder:
        {
        }
        // Keeps descending price order. The new ad goes in front of the first entry it matches or
        // beats, so prices [5,3,1] plus a new 3 become [5,3new,3,1]. With z set, a new ad whose
        // a() is -1 is appended directly.
        if (list == null) {
            return;
        }
        int size = list.size();
        if (z) {
            if (adCandidate.a() == -1 || size == 0) {
                list.add(adCandidate);
                return;
            }
        } else if (size == 0) {
            list.add(adCandidate);
            return;
        }
        ad adCandidate2;
        int i = size - 1;
        // For a new ad whose l() is 2, an entry with W() true is stepped over rather than
        // compared. The new ad lands right after that entry when it is last, or when the new price
        // is at least the next entry's price. With z set, that entry is then given the new ad's
        // x() through h.a().a(entry, x).
        if (adCandidate.l() == 2) {
            // With a single entry, index 0 is also the last index, so tryInsertAd is sure to
            // insert.
            if (size == 1) {
                adCandidate2 = list.get(0);
                if (adCandidate2.W()) {
                    list.add(adCandidate);
                    if (z) {
                        com.anythink.core.b.h.a().a(adCandidate2, adCandidate.x());
                        return;
                    }
                } else {
                    tryInsertAd(list, adCandidate2, adCandidate, 0, 0, z);
                }
                return;
            }
            for (int i2 = 0; i2 < size; i2++) {
                adCandidate2 = list.get(i2);
                if (adCandidate2.W()) {
                    if (i2 == i) {
                        list.add(adCandidate);
                        if (z) {
                            com.anythink.core.b.h.a().a(adCandidate2, adCandidate.x());
                            return;
                        }
                        return;
                    }
                    ad adCandidate3 = list.get(i2 + 1);
                    if (getAdPrice(adCandidate) >= getAdPrice(adCandidate3)) {
                        list.add(i2 + 1, adCandidate);
                        if (z) {
                            com.anythink.core.b.h.a().a(adCandidate2, adCandidate.x());
                            return;
                        }
                        return;
                    }
                } else if (tryInsertAd(list, adCandidate2, adCandidate, i2, i, z)) {
                    return;
                }
            }
            return;
        }
        // Every other ad walks the list by price. The last index appends, so the ad is added
        // exactly once.
        for (int i3 = 0; i3 < size; i3++) {
            if (tryInsertAd(list, list.get(i3), adCandidate, i3, i, z)) {
                return;
            }
        }
    }

    /**
     * Rejects null, empty or over-128-character input. It then requires Pattern.matches, which
     * must match the whole string. Each rejection is logged with the offending value.
     */
    public static boolean isValidId(String str) {
        String resolve = StringResolver.resolve("");
        if (TextUtils.isEmpty(str) || str.length() > 128) {
            String resolve2 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve2 + str + StringResolver.resolve(""));
            return false;
        } else if (Pattern.matches(resolve, str)) {
            return true;
        } else {
            String resolve3 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve3 + str + StringResolver.resolve("") + resolve);
            return false;
        }
    }

    /**
     * Inserts the new ad (adCandidate2) at index i, ahead of the existing entry adCandidate, when
     * z is set and that entry's a() is -1, or when the new price is at least the existing one. At
     * the last index i2 it appends instead. Returns false only when none of these applies, so the
     * caller moves to the next index.
     */
    private static boolean tryInsertAd(List<ad> list, ad adCandidate, ad adCandidate2, int i, int i2, boolean z) {
        if (z && adCandidate.a() == -1) {
            list.add(i, adCandidate2);
            return true;
        } else if (getAdPrice(adCandidate2) >= getAdPrice(adCandidate)) {
            list.add(i, adCandidate2);
            return true;
        } else if (i == i2) {
            list.add(adCandidate2);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Uses the cached b.i.a().t() value, or two j.d values when it is empty, plus a random UUID,
     * hashed by j.f.a, so each call hashes fresh input.
     */
    public static String generateSessionId(Context context) {
        String cachedSettings = com.anythink.core.common.b.i.a().t();
        if (TextUtils.isEmpty(cachedSettings)) {
            cachedSettings = com.anythink.core.common.j.d.b(context) + com.anythink.core.common.j.d.h();
        }
        return com.anythink.core.common.j.f.a(cachedSettings + UUID.randomUUID().toString());
    }

    public static String buildKeyWithSuffix(String str, String str2, long j) {
        return buildKey(str, str2, j) + StringResolver.resolve("");
    }

    /**
     * Applies the same steps as isValidId (1 to 128 characters and a full pattern match), with its
     * own resolved strings.
     */
    public static boolean isValidToken(String str) {
        String resolve = StringResolver.resolve("");
        if (TextUtils.isEmpty(str) || str.length() > 128) {
            String resolve2 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve2 + str + StringResolver.resolve(""));
            return false;
        } else if (Pattern.matches(resolve, str)) {
            return true;
        } else {
            String resolve3 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve3 + str + StringResolver.resolve("") + resolve);
            return false;
        }
    }

    /**
     * Requires exactly 14 characters before the pattern test. Unlike the other validators, its
     * mismatch log omits the pattern.
     */
    public static boolean isValidDigitCode(String str) {
        String resolve = StringResolver.resolve("");
        if (TextUtils.isEmpty(str) || str.length() != 14) {
            String resolve2 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve2 + str + StringResolver.resolve(""));
            return false;
        } else if (Pattern.matches(resolve, str)) {
            return true;
        } else {
            String resolve3 = StringResolver.resolve("");
            Log.e(StringResolver.resolve(""), resolve3 + str + StringResolver.resolve(""));
            return false;
        }
    }

    /**
     * The first switch uses hashCode only to narrow the choice, and equals confirms the match
     * because unequal strings can share a hash. 65535 marks no match, which returns an empty
     * string. A null str throws at hashCode.
     */
    public static String mapStatusCode(String str) {
        char c;
        switch (str.hashCode()) {
            case 48:
                if (str.equals(StringResolver.resolve(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 49:
                if (str.equals(StringResolver.resolve(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 50:
                if (str.equals(StringResolver.resolve(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case 51:
                if (str.equals(StringResolver.resolve(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            case 52:
                if (str.equals(StringResolver.resolve(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
                return StringResolver.resolve("");
            case 1:
                return StringResolver.resolve("");
            case 2:
                return StringResolver.resolve("");
            case 3:
                return StringResolver.resolve("");
            case 4:
                return StringResolver.resolve("");
            default:
                return "";
        }
    }
}
