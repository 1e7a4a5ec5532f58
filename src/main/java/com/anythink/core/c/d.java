/*
 * Turns one JSON configuration string into a d object and exposes its values through getters. The
 * static b(String) reads the root keys in a fixed order, substituting a per-key default whenever a
 * key is missing or JSON null. It hands arrays of ad sources to a(String, int), which tags each
 * parsed ad with a type number; two list overloads merge those lists, one sorted and one
 * concatenated in a fixed type order. Another array becomes p entries that share one timestamp and
 * the r value. Instance methods then search the parsed lists, check elapsed time against a stored
 * limit, and build a per-ad extras map.
 */
package com.anythink.core.c;

import android.text.TextUtils;

import com.anythink.core.api.ATRewardInfo;
import com.anythink.core.common.config.i;
import com.anythink.core.common.model.ab;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.j;
import com.anythink.core.common.model.l;
import com.anythink.core.common.model.p;
import com.anythink.core.common.model.r;
import com.anythink.core.common.model.x;
import com.anythink.core.common.util.h;
import com.app.resources.strings.StringDecoder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields carry Java defaults (null, 0, 0.0) until b(String) fills them, so a d built any other way
 * returns those defaults from its getters rather than the parse defaults chosen in b.
 */
public final class d extends com.anythink.core.cache.PlacementConfig {

    /**
     * String constants, each resolved once through StringDecoder.resolve when this nested class is
     * first initialized; the single lowercase letters are public, the uppercase and two-letter
     * ones are private.
     */
    public static final class a {
        private static final String A = StringDecoder.resolve("");
        private static final String B = StringDecoder.resolve("");
        private static final String C = StringDecoder.resolve("");
        private static final String D = StringDecoder.resolve("");
        private static final String E = StringDecoder.resolve("");
        private static final String F = StringDecoder.resolve("");
        private static final String G = StringDecoder.resolve("");
        private static final String H = StringDecoder.resolve("");
        private static final String I = StringDecoder.resolve("");
        private static final String J = StringDecoder.resolve("");
        private static final String K = StringDecoder.resolve("");
        private static final String L = StringDecoder.resolve("");
        private static final String M = StringDecoder.resolve("");
        private static final String N = StringDecoder.resolve("");
        private static final String O = StringDecoder.resolve("");
        private static final String P = StringDecoder.resolve("");
        private static final String Q = StringDecoder.resolve("");
        private static final String R = StringDecoder.resolve("");
        private static final String S = StringDecoder.resolve("");
        private static final String T = StringDecoder.resolve("");
        private static final String U = StringDecoder.resolve("");
        private static final String V = StringDecoder.resolve("");
        private static final String W = StringDecoder.resolve("");
        private static final String X = StringDecoder.resolve("");
        private static final String Y = StringDecoder.resolve("");
        private static final String Z = StringDecoder.resolve("");
        private static final String aa = StringDecoder.resolve("");
        private static final String ab = StringDecoder.resolve("");
        private static final String ac = StringDecoder.resolve("");
        private static final String ad = StringDecoder.resolve("");
        private static final String ae = StringDecoder.resolve("");
        private static final String af = StringDecoder.resolve("");
        private static final String ag = StringDecoder.resolve("");
        private static final String ah = StringDecoder.resolve("");
        private static final String ai = StringDecoder.resolve("");
        private static final String aj = StringDecoder.resolve("");
        private static final String ak = StringDecoder.resolve("");
        private static final String al = StringDecoder.resolve("");
        private static final String am = StringDecoder.resolve("");
        private static final String an = StringDecoder.resolve("");
        private static final String ao = StringDecoder.resolve("");
        public static final String a = StringDecoder.resolve("");
        public static final String b = StringDecoder.resolve("");
        public static final String c = StringDecoder.resolve("");
        public static final String d = StringDecoder.resolve("");
        public static final String e = StringDecoder.resolve("");
        public static final String f = StringDecoder.resolve("");
        public static final String g = StringDecoder.resolve("");
        public static final String h = StringDecoder.resolve("");
        public static final String i = StringDecoder.resolve("");
        public static final String j = StringDecoder.resolve("");
        public static final String k = StringDecoder.resolve("");
        public static final String l = StringDecoder.resolve("");
        public static final String m = StringDecoder.resolve("");
        public static final String n = StringDecoder.resolve("");
        public static final String o = StringDecoder.resolve("");
        public static final String p = StringDecoder.resolve("");
        public static final String q = StringDecoder.resolve("");
        public static final String r = StringDecoder.resolve("");
        public static final String s = StringDecoder.resolve("");
        public static final String t = StringDecoder.resolve("");
        public static final String u = StringDecoder.resolve("");
        public static final String v = StringDecoder.resolve("");
        public static final String w = StringDecoder.resolve("");
        public static final String x = StringDecoder.resolve("");
        public static final String y = StringDecoder.resolve("");
        public static final String z = StringDecoder.resolve("");
    }

    /**
     * Resolved separately for each instance and passed as the first argument of the call made in
     * ag().
     */
    private final String a = StringDecoder.resolve("");
    private String A;
    /**
     * Stays null when its key is absent or when filling it throws; U() returns it as is.
     */
    private ab B;
    private int C;
    private String D;
    private int E;
    private int F;
    private String G;
    /**
     * Holds every key of the parsed extra object with its raw org.json value, such as String,
     * Number, Boolean, JSONObject, JSONArray or JSONObject.NULL; null when the key is absent.
     */
    private Map<String, Object> H;
    /**
     * Keyed by the property names of the nested reward object; set only when both the outer reward
     * key and that nested key are present.
     */
    private Map<String, ATRewardInfo> I;
    private ATRewardInfo J;
    private String K;
    private String L;
    private long M;
    private long N;
    private String O;
    private long P;
    private int Q;
    private long R;
    private int S;
    /**
     * Built after U, so each entry receives the U reference held at parse time.
     */
    private List<p> T;
    /**
     * Set only when its root key is present; otherwise null, and that null then reaches every p
     * entry through a((j) serverConfig) and the lookup in d(String).
     */
    private r U;
    private long V;
    private double W;
    private String X;
    private List<String> Y;
    private String Z;
    private String aa;
    private String ab;
    private String ac;
    private long ad;
    private String ae;
    private String af;
    private String ag;
    private double ah;
    private String ai;
    private long aj;
    /**
     * Filled from ai as type 8 candidates only when ai's key is present; otherwise it stays null
     * even though ai still gets a default string.
     */
    private List<ad> ak;
    private String al;
    private String am;
    private String an;
    /**
     * Root timestamp, also passed to each p entry as its fill time; 0 when absent.
     */
    private long ao;
    private String ap;
    /**
     * Age limit for ag(), compared against a difference of System.currentTimeMillis() values, so
     * it shares their millisecond unit.
     */
    private long b_3;
    private long c_3;
    private int d;
    /**
     * Defaults to 1 when absent, so af() reports true unless the JSON sets some other value.
     */
    private int e_3;
    private int f;
    private long g;
    private long h_3;
    private long i_3;
    private int j_3;
    private int k;
    private int l;
    private int m;
    private String n;
    private String o;
    private String p;
    private String q;
    private String r_2;
    /**
     * Sorted merge of the type 0 and type 4 candidates built from n and o.
     */
    private List<ad> s;
    /**
     * Concatenation of six candidate lists in type order 1, 3, 2, 5, 6, 7; read by a(String) and
     * u().
     */
    private List<ad> t;
    private int u;
    private int v;
    private long w;
    private long x_2;
    private long y;
    private int z;

    /**
     * Returns null for null input or when an uncaught exception occurs while reading, so a caller
     * gets either an object on which every step ran or nothing. Each scalar follows the same
     * pattern: JSONObject.isNull is true for a missing key as well as an explicit null, and either
     * case takes the value in the first branch. The frequency block and the t list catch their own
     * exceptions, so a failure there leaves that field null and parsing continues.
     */
    public static d b(String json) {
        if (json == null) return null;
        try {
            d config = new d();
            JSONObject root = new JSONObject(json);
            if (root.isNull(StringDecoder.resolve(""))) {
                // 0 makes ag() report expiry for any positive elapsed time; for example ao = 5000
                // and now = 5001 gives 1 > 0.
                config.b_3 = 0L;
            } else {
                config.b_3 = root.optLong(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.c_3 = 0L;
            } else {
                config.c_3 = root.optLong(StringDecoder.resolve(""));
            }
            // The default of 1 here and for e_3 below differs from the 0 used for most other ints;
            // O() and af() read these two.
            if (root.isNull(StringDecoder.resolve("")))
                config.d = 1;
            else
                config.d = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.e_3 = 1;
            else
                config.e_3 = root.optInt(StringDecoder.resolve(""));
            if (root.isNull(StringDecoder.resolve("")))
                config.f = -1;
            else
                config.f = root.optInt(StringDecoder.resolve(""));
            if (root.isNull(StringDecoder.resolve("")))
                config.g = -1L;
            else
                config.g = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.h_3 = -1L;
            else
                config.h_3 = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.i_3 = -1L;
            else
                config.i_3 = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.j_3 = 0;
            else
                config.j_3 = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.k = 0;
            else
                config.k = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.l = 0;
            else
                config.l = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.m = 0;
            else
                config.m = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.u = 0;
            else
                config.u = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.v = 0;
            else
                config.v = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.w = 0L;
            else
                config.w = root.optLong(StringDecoder.resolve(""));

            // The defaults 900000 here and 1800000 for y below are returned unchanged by G() and
            // H() when the keys are absent.
            if (root.isNull(StringDecoder.resolve("")))
                config.x_2 = 900000L;
            else
                config.x_2 = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.y = 1800000L;
            else
                config.y = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.z = -1;
            else
                config.z = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.A = "";
            else
                config.A = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve(""))) {
                config.B = null;
            } else {
                try {
                    ab frequencyCap = new ab();
                    // optJSONObject returns null when the value isn't an object; the next line
                    // then throws, the inner catch swallows it, and B stays null without stopping
                    // the rest of b.
                    JSONObject jsonObject = root.optJSONObject(StringDecoder.resolve(""));
                    // Each int flag becomes true only for the exact value 1: 1 gives true, while
                    // 0, 2 or a missing key (optInt gives 0) give false.
                    frequencyCap.a = jsonObject.optInt(StringDecoder.resolve("")) == 1;
                    frequencyCap.b = jsonObject.optLong(StringDecoder.resolve(""));
                    frequencyCap.c = jsonObject.optInt(StringDecoder.resolve(""));
                    frequencyCap.d = jsonObject.optInt(StringDecoder.resolve("")) == 1;
                    frequencyCap.e = jsonObject.optLong(StringDecoder.resolve(""));
                    frequencyCap.f = jsonObject.optInt(StringDecoder.resolve("")) == 1;
                    frequencyCap.g = jsonObject.optInt(StringDecoder.resolve("")) == 1;
                    config.B = frequencyCap;
                } catch (Exception e) {
                }
            }

            // n and o fall back to resolved strings rather than a literal, and both must be set
            // before the list step below reads them.
            if (root.isNull(StringDecoder.resolve(""))) {
                config.n = StringDecoder.resolve("");
            } else {
                config.n = root.optString(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.o = StringDecoder.resolve("");
            } else {
                config.o = root.optString(StringDecoder.resolve(""));
            }
            // Runs only after n and o are read; a value that isn't a JSON array makes a(String,
            // int) return an empty list, so s ends up empty rather than null.
            config.s = a(config.n, config.o);
            if (root.isNull(StringDecoder.resolve(""))) {
                config.p = StringDecoder.resolve("");
            } else {
                config.p = root.optString(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.am = StringDecoder.resolve("");
            } else {
                config.am = root.optString(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.q = StringDecoder.resolve("");
            } else {
                config.q = root.optString(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.r_2 = StringDecoder.resolve("");
            } else {
                config.r_2 = root.optString(StringDecoder.resolve(""));
            }

            if (root.isNull(StringDecoder.resolve(""))) {
                config.ag = "";
            } else {
                config.ag = root.optString(StringDecoder.resolve(""));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.ap = StringDecoder.resolve("");
            } else {
                config.ap = root.optString(StringDecoder.resolve(""));
            }

            // Arguments map to types as p to 1, am to 3, q to 2, r_2 to 5, ag to 6 and ap to 7, so
            // the field order here is not the type order. All six strings must be read above
            // before this call, and only the type 7 parse of ap makes the extra per-candidate call
            // inside a(String, int).
            try {
                config.t = a(config.p, config.am, config.q,
                        config.r_2, config.ag, config.ap);
            } catch (Exception e) {
            }

            // Kept in a local because the T parse below needs it as lastFillTime; ao stores the
            // same value for ag().
            long timestamp;
            if (root.isNull(StringDecoder.resolve(""))) {
                timestamp = 0L;
                config.ao = 0L;
            } else {
                timestamp = root.optLong(StringDecoder.resolve(""));
                config.ao = timestamp;
            }

            if (root.isNull(StringDecoder.resolve("")))
                config.C = -1;
            else
                config.C = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.D = "";
            else
                config.D = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.E = 0;
            else
                config.E = root.optInt(StringDecoder.resolve(""));

            // U has to be set before T is parsed, since the same reference is stored in every p
            // entry; when the key is absent U stays null.
            if (!root.isNull(StringDecoder.resolve(""))) {
                config.U = r.c(root.optString(StringDecoder.resolve("")));
            }
            if (root.isNull(StringDecoder.resolve(""))) {
                config.T = null;
            } else {
                // The first string is the array of entries; the second is stored unparsed in every
                // entry through unitConfig.a(String).
                config.T = a(
                        root.optString(StringDecoder.resolve("")),
                        root.optString(StringDecoder.resolve("")),
                        timestamp, config.U);
            }

            if (root.isNull(StringDecoder.resolve(""))) {
                config.F = 0;
            } else {
                config.F = root.optInt(StringDecoder.resolve(""));
            }

            if (root.isNull(StringDecoder.resolve(""))) {
                config.H = null;
            } else {
                // optString returns a nested object as its JSON text, so both a nested object and
                // a string holding JSON parse here; text that isn't a JSON object throws
                // JSONException, which reaches the outer catch and makes b return null.
                JSONObject extraParamsObj = new JSONObject(root.optString(StringDecoder.resolve("")));
                HashMap<String, Object> extraParams = new HashMap<>();
                Iterator<String> iterator = extraParamsObj.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    extraParams.put(key, extraParamsObj.opt(key));
                }
                config.H = extraParams;
            }

            // I, J, K, L, W and X are written only inside this block, so without the outer key
            // they keep Java defaults (null and 0.0) rather than any parse default.
            if (!root.isNull(StringDecoder.resolve(""))) {
                JSONObject rewardJsonObject = new JSONObject(root.optString(StringDecoder.resolve("")));

                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {
                    JSONObject infosObj = new JSONObject(
                            rewardJsonObject.optString(StringDecoder.resolve("")));
                    Map<String, ATRewardInfo> rewardInfos = new HashMap<>();
                    Iterator<String> iterator = infosObj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        // Each value of the info map is reparsed from its string form; one
                        // malformed value aborts the whole b parse, not just this entry.
                        JSONObject rewardInfoObj = new JSONObject(infosObj.optString(key));
                        ATRewardInfo rewardInfo = new ATRewardInfo();
                        // A missing name gives optString's empty string and a missing number gives
                        // optInt's 0.
                        rewardInfo.rewardName = rewardInfoObj.optString(StringDecoder.resolve(""));
                        rewardInfo.rewardNumber = rewardInfoObj.optInt(StringDecoder.resolve(""));
                        rewardInfos.put(key, rewardInfo);
                    }

                    config.I = rewardInfos;
                }

                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {

                    JSONObject rewardObj = new JSONObject(
                            rewardJsonObject.optString(StringDecoder.resolve("")));
                    // The two sub-keys are checked separately, so an object holding only a name
                    // leaves rewardNumber untouched.
                    ATRewardInfo rewardInfo = new ATRewardInfo();
                    if (!rewardObj.isNull(StringDecoder.resolve(""))) {
                        rewardInfo.rewardName = rewardObj.optString(StringDecoder.resolve(""));
                    }
                    if (!rewardObj.isNull(StringDecoder.resolve(""))) {
                        rewardInfo.rewardNumber = rewardObj.optInt(StringDecoder.resolve(""));
                    }

                    config.J = rewardInfo;
                }

                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {
                    config.K = rewardJsonObject.optString(StringDecoder.resolve(""));
                }
                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {
                    config.L = rewardJsonObject.optString(StringDecoder.resolve(""));
                }

                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {
                    // The 0.0 fallback covers a present but non-numeric value; the isNull check
                    // covers an absent or null one.
                    config.W = rewardJsonObject.optDouble(StringDecoder.resolve(""), 0.0);
                }
                if (!rewardJsonObject.isNull(StringDecoder.resolve(""))) {
                    config.X = rewardJsonObject.optString(StringDecoder.resolve(""));
                }
            }

            // Defaults of 2000 here and 10000 for N below are what v() and w() return when the
            // keys are absent.
            if (root.isNull(StringDecoder.resolve("")))
                config.M = 2000L;
            else
                config.M = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.N = 10000L;
            else
                config.N = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.O = "";
            else
                config.O = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.P = 10000L;
            else
                config.P = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.Q = -1;
            else
                config.Q = root.optInt(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.R = 900000L;
            else
                config.R = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.S = 2;
            else
                config.S = root.optInt(StringDecoder.resolve(""));

            // al is the one string b explicitly defaults to null, so callers of p() must handle
            // null.
            if (root.isNull(StringDecoder.resolve("")))
                config.al = null;
            else
                config.al = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.an = "";
            else
                config.an = root.optString(StringDecoder.resolve(""));

            // 4000 when absent; n() returns it.
            if (root.isNull(StringDecoder.resolve("")))
                config.V = 4000L;
            else
                config.V = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.Y = null;
            else {
                // optJSONArray returns null when the value isn't an array; length() then throws
                // and the whole parse returns null.
                JSONArray jsonArray = root.optJSONArray(StringDecoder.resolve(""));
                List<String> placementIds = new ArrayList<>(3);
                // Elements are read with optString, so numbers become their text; the capacity of
                // 3 is only an initial size and longer arrays still fit.
                for (int i = 0; i < jsonArray.length(); i++)
                    placementIds.add(jsonArray.optString(i));
                config.Y = placementIds;
            }
            if (root.isNull(StringDecoder.resolve("")))
                config.Z = "";
            else
                config.Z = root.optString(StringDecoder.resolve(""));


            if (root.isNull(StringDecoder.resolve("")))
                config.aa = "";
            else
                config.aa = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.ab = "";
            else
                config.ab = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.ac = "";
            else
                config.ac = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.ad = 500L;
            else
                config.ad = root.optLong(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.ae = "";
            else
                config.ae = root.optString(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve("")))
                config.af = "";
            else
                config.af = root.optString(StringDecoder.resolve(""));

            // optDouble without a fallback yields NaN for a present but non-numeric value, unlike
            // the 0.0 fallback used for W; d() returns whatever lands here.
            if (root.isNull(StringDecoder.resolve("")))
                config.ah = 0.1614;
            else
                config.ah = root.optDouble(StringDecoder.resolve(""));

            if (root.isNull(StringDecoder.resolve(""))) {
                config.ai = StringDecoder.resolve("");
            } else {
                config.ai = root.optString(StringDecoder.resolve(""));
                // Type 8 is outside the cachedSourceType set, so these candidates get d(0) and the
                // default g value of 1.
                config.ak = a(config.ai, 8);
            }

            if (root.isNull(StringDecoder.resolve("")))
                config.aj = 1000L;
            else
                config.aj = root.optLong(StringDecoder.resolve(""));

            // Reached only if every step above ran; any exception instead lands in the catch below
            // and the partly built object is discarded.
            return config;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds type 0 candidates from the first string and type 4 candidates from the second,
     * appends them, then sorts by ad's natural ordering. Collections.sort is stable, so candidates
     * that compare equal keep first-string-before-second order. The result is never null, since
     * a(String, int) always returns a new list.
     */
    public static List<ad> a(String cacheSourcesJson, String extraJson) {
        List<ad> candidates = a(cacheSourcesJson, 0);
        List<ad> candidatesFromExtra = a(extraJson, 4);
        candidates.addAll(candidatesFromExtra);
        Collections.sort(candidates);
        return candidates;
    }

    /**
     * Parses a JSON array of ad objects into new ad instances, each tagged with type through
     * e(int). Reading stops at the first exception and the candidates already added are returned,
     * so a malformed fifth element yields the first four. Missing or null keys take the default
     * from the first branch, as in b.
     */
    private static List<ad> a(String adSourcesJson, int type) {
        boolean cachedSourceType = false;
        // Types 0, 4 and 8 leave the flag false; the six-list overload passes 1, 2, 3, 5, 6 and 7,
        // which set it. The flag decides d(1 or 0) below and the default given to g(int).
        if (type != 0 && type != 4 && type != 8) {
            cachedSourceType = true;
        }

        List<ad> adCandidates = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(adSourcesJson);
            for (int index = 0; index < jsonArray.length(); index++) {
                // getJSONObject throws for an element that isn't an object, which ends the loop
                // through the catch below.
                JSONObject jsonObject = jsonArray.getJSONObject(index);
                if (jsonObject != null) {
                    ad adCandidate = new ad();
                    adCandidate.e(type);
                    adCandidate.d(cachedSourceType ? 1 : 0);
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.c("");
                    else
                        adCandidate.c(jsonObject.optString(StringDecoder.resolve("")));
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.b(-1);
                    else
                        adCandidate.b(jsonObject.optInt(StringDecoder.resolve("")));
                    // Setters are overloaded by argument type: c is called with a String above, an
                    // int here and a long further down, so each literal's type (-1 versus -1L, 0
                    // versus 0L) picks a different setter; changing a literal's type sends the
                    // value to a different field.
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.c(-1);
                    else
                        adCandidate.c(jsonObject.optInt(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.b("");
                    else
                        adCandidate.b(jsonObject.optString(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.a(-1);
                    else
                        adCandidate.a(jsonObject.optInt(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.a("");
                    else
                        adCandidate.a(jsonObject.optString(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.d(StringDecoder.resolve(""));
                    } else {
                        adCandidate.d(jsonObject.optString(StringDecoder.resolve("")));
                    }

                    // Read as int and widened, so the stored long stays within int range even when
                    // the JSON holds a larger number.
                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.c(0L);
                    } else {
                        adCandidate.c((long) jsonObject.optInt(StringDecoder.resolve("")));
                    }
                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.d(0L);
                    } else {
                        adCandidate.d((long) jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.h(1);
                    } else {
                        adCandidate.h(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.e(-1L);
                    else
                        adCandidate.e(jsonObject.optLong(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.e("");
                    else
                        adCandidate.e(jsonObject.optString(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.a(0.0);
                    else
                        adCandidate.a(jsonObject.optDouble(StringDecoder.resolve(""), 0.0));

                    // 2000 when absent; a present value goes through optInt and is widened like
                    // the two above.
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.f(2000L);
                    else
                        adCandidate.f((long) jsonObject.optInt(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.f("");
                    else
                        adCandidate.f(jsonObject.optString(StringDecoder.resolve("")));
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.i(0);
                    else
                        adCandidate.i(jsonObject.optInt(StringDecoder.resolve("")));
                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.j(3000);
                    else
                        adCandidate.j(jsonObject.optInt(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.g("");
                    else
                        adCandidate.g(jsonObject.optString(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.h("");
                    else
                        adCandidate.h(jsonObject.optString(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.g(1800000L);
                    else
                        adCandidate.g(jsonObject.optLong(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.h(-1L);
                    else
                        adCandidate.h(jsonObject.optLong(StringDecoder.resolve("")));

                    if (jsonObject.isNull(StringDecoder.resolve("")))
                        adCandidate.b(1800000L);
                    else
                        adCandidate.b(jsonObject.optLong(StringDecoder.resolve("")));

                    // The default depends on type: 0 for types 1, 2, 3, 5, 6 and 7, and 1 for
                    // types 0, 4 and 8.
                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.g(cachedSourceType ? 0 : 1);
                    } else {
                        adCandidate.g(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.k(1);
                    } else {
                        adCandidate.k(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.l(1);
                    } else {
                        adCandidate.l(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.n(-1);
                    } else {
                        adCandidate.n(jsonObject.optInt(StringDecoder.resolve("")));
                    }


                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.i(StringDecoder.resolve(""));
                    } else {
                        adCandidate.i(jsonObject.optString(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.i(0L);
                    } else {
                        adCandidate.i(jsonObject.optLong(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.j(0L);
                    } else {
                        adCandidate.j(jsonObject.optLong(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.b(0.0);
                    } else {
                        adCandidate.b(jsonObject.optDouble(StringDecoder.resolve(""), 0.0));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.o(1);
                    } else {
                        adCandidate.o(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.p(1);
                    } else {
                        adCandidate.p(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.q(2);
                    } else {
                        adCandidate.q(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.f(1);
                    } else {
                        adCandidate.f(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.r(2);
                    } else {
                        adCandidate.r(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.t(2);
                    } else {
                        adCandidate.t(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.s(0);
                    } else {
                        adCandidate.s(jsonObject.optInt(StringDecoder.resolve("")));
                    }

                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.u(1);
                    } else {
                        adCandidate.u(jsonObject.optInt(StringDecoder.resolve("")));
                    }
                    if (jsonObject.isNull(StringDecoder.resolve(""))) {
                        adCandidate.j("");
                    } else {
                        adCandidate.j(jsonObject.optString(StringDecoder.resolve("")));
                    }

                    // Only type 7 candidates, which come from the last string of the six-list
                    // overload, are passed by their t() and V() values to this call, once per
                    // candidate and before it joins the list.
                    if (type == 7) {
                        com.anythink.core.common.d.c.a(i.a().e()).a(adCandidate.t(), adCandidate.V());
                    }

                    adCandidates.add(adCandidate);
                }
            }
        } catch (Exception e) {
        }
        // Returns the list as built so far, which is empty when the input wasn't a parsable array.
        return adCandidates;
    }

    /**
     * Parses six arrays as types 1, 3, 2, 5, 6 and 7 and concatenates them in that order without
     * sorting; for example two type 1 entries and one type 7 entry give a three-element list with
     * the type 7 entry last. The first list is reused as the result, which works because each
     * parse returns its own new list.
     */
    public static List<ad> a(String extraNormal, String extraCrp, String globalNormal, String globalCrp, String globalRp, String globalBidding) {
        List<ad> waterfall = a(extraNormal, 1);
        List<ad> extraCrpSources = a(extraCrp, 3);
        List<ad> globalNormalSources = a(globalNormal, 2);
        List<ad> globalCrpSources = a(globalCrp, 5);
        List<ad> globalRpSources = a(globalRp, 6);
        List<ad> globalBiddingSources = a(globalBidding, 7);

        waterfall.addAll(extraCrpSources);
        waterfall.addAll(globalNormalSources);
        waterfall.addAll(globalCrpSources);
        waterfall.addAll(globalRpSources);
        waterfall.addAll(globalBiddingSources);
        return waterfall;
    }

    /**
     * The same type 8 parse that b uses for ak, with no merging or sorting.
     */
    public static List<ad> c(String adSourcesJson) {
        return a(adSourcesJson, 8);
    }

    /**
     * Builds one p per array element, copying each item's values with opt calls, so missing keys
     * become empty strings or 0. A failure stops the loop and returns the entries built so far.
     */
    private static List<p> a(
            String adSourceConfig, String cachedAdSourceConfig,
            long lastFillTime, r serverConfig) {
        List<p> configs = new ArrayList<>();
        try {
            JSONArray jsonArray = new JSONArray(adSourceConfig);
            for (int i = 0; i < jsonArray.length(); i++) {
                p unitConfig = new p();
                // optJSONObject gives null for a non-object element and the next line throws; the
                // Throwable catch prints the stack trace and returns what was built before it.
                JSONObject item = jsonArray.optJSONObject(i);
                unitConfig.f(item.optString(StringDecoder.resolve("")));
                unitConfig.g(item.optString(StringDecoder.resolve("")));
                unitConfig.h(item.optString(StringDecoder.resolve("")));
                unitConfig.s(item.optString(StringDecoder.resolve("")));
                unitConfig.i(item.optString(StringDecoder.resolve("")));
                unitConfig.j(item.optString(StringDecoder.resolve("")));
                unitConfig.k(item.optString(StringDecoder.resolve("")));
                unitConfig.l(item.optString(StringDecoder.resolve("")));
                unitConfig.m(item.optString(StringDecoder.resolve("")));
                unitConfig.n(item.optString(StringDecoder.resolve("")));
                unitConfig.o(item.optString(StringDecoder.resolve("")));

                unitConfig.d(item.optInt(StringDecoder.resolve("")));
                unitConfig.p(item.optString(StringDecoder.resolve("")));
                unitConfig.q(item.optString(StringDecoder.resolve("")));
                unitConfig.r(item.optString(StringDecoder.resolve("")));

                unitConfig.B(item.optString(StringDecoder.resolve("")));
                unitConfig.C(item.optString(StringDecoder.resolve("")));
                unitConfig.D(item.optString(StringDecoder.resolve("")));
                unitConfig.E(item.optString(StringDecoder.resolve("")));
                unitConfig.F(item.optString(StringDecoder.resolve("")));
                unitConfig.G(item.optString(StringDecoder.resolve("")));
                unitConfig.H(item.optString(StringDecoder.resolve("")));
                unitConfig.I(item.optString(StringDecoder.resolve("")));
                unitConfig.J(item.optString(StringDecoder.resolve("")));
                unitConfig.K(item.optString(StringDecoder.resolve("")));
                // These write J and K directly as fields of p, separate from the J(String) and
                // K(String) setter calls just above.
                unitConfig.J = item.optInt(StringDecoder.resolve(""));
                unitConfig.K = item.optLong(StringDecoder.resolve(""));
                // Every entry gets the same lastFillTime, the same raw second string and the same
                // r reference; none of these vary per element.
                unitConfig.a(lastFillTime);
                unitConfig.c(item.optInt(StringDecoder.resolve("")));
                unitConfig.a(item.optInt(StringDecoder.resolve("")));
                unitConfig.b(item.optString(StringDecoder.resolve("")));
                unitConfig.y(item.optString(StringDecoder.resolve("")));
                unitConfig.z(item.optString(StringDecoder.resolve("")));
                unitConfig.A(item.optString(StringDecoder.resolve("")));
                unitConfig.a(cachedAdSourceConfig);
                unitConfig.u(item.optString(StringDecoder.resolve("")));
                unitConfig.v(item.optString(StringDecoder.resolve("")));
                unitConfig.w(item.optString(StringDecoder.resolve("")));
                unitConfig.x(item.optString(StringDecoder.resolve("")));
                // serverConfig is null when b found no U key; d(String) repeats this call for
                // entries whose f() is null at lookup time.
                unitConfig.a((j) serverConfig);
                configs.add(unitConfig);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return configs;
    }

    /**
     * Returns extras for one ad candidate, built on the map h.a makes from adCandidate.g();
     * everything below is put into that map. Some values come from this config's fields, so the
     * result depends on the placement as well as the candidate.
     */
    public final Map<String, Object> a(String adapterClassName, String networkFirmId, ad adCandidate) {
        Map<String, Object> localExtrasMap = h.a(adCandidate.g());
        boolean isPrecacheSource;
        try {
            // True only when the map from i.a().k() has the key and its value's text parses to an
            // int of 13 or less: "12" gives true, "14" false, and "abc" throws
            // NumberFormatException, caught as false; a null map also gives false.
            Map customParams = i.a().k();
            if (customParams != null && customParams.containsKey(StringDecoder.resolve(""))
                    && Integer.parseInt(customParams.get(StringDecoder.resolve("")).toString()) <= 13) {
                isPrecacheSource = true;
            } else {
                isPrecacheSource = false;
            }
        } catch (Throwable e) {
            isPrecacheSource = false;
        }

        // Looked up on every call rather than kept in this object.
        com.anythink.core.c.a settingsConfig = b.a(i.a().e()).b(i.a().n());

        // Null or empty values from y() and Q() are left out of the map rather than stored.
        if (!TextUtils.isEmpty(adCandidate.y())) {
            localExtrasMap.put(StringDecoder.resolve(""), adCandidate.y());
        }
        if (!TextUtils.isEmpty(adCandidate.Q())) {
            localExtrasMap.put(StringDecoder.resolve(""), adCandidate.Q());
        }
        // Both entries are booleans: the first is true when c() is 3, the second when d() is 2 and
        // the flag above is set.
        localExtrasMap.put(StringDecoder.resolve(""), settingsConfig.c() == 3);
        localExtrasMap.put(StringDecoder.resolve(""), settingsConfig.d() == 2 && isPrecacheSource);
        localExtrasMap.put(StringDecoder.resolve(""), com.anythink.core.common.b.j.a(i.a().e()).c());
        // Only candidates with c() of 35, 66 or 67, or with l() of 4, get the extra object below;
        // the rest return the map with just the entries above.
        if (adCandidate.c() == 35 || adCandidate.c() == 66
                || adCandidate.l() == 4 ||
                adCandidate.c() == 67) {
            com.anythink.core.common.e.i networkInfo = new com.anythink.core.common.e.i();
            networkInfo.a = adCandidate.y();
            networkInfo.f = adCandidate.c();
            networkInfo.c = adCandidate.t();
            networkInfo.d = networkFirmId;
            networkInfo.b = adapterClassName;
            // C, m and u come from this config, so every candidate of one placement shares them.
            networkInfo.h = C;
            networkInfo.i = m;
            networkInfo.j = u;
            networkInfo.g = adCandidate.d();
            l response = adCandidate.N();
            // Empty string when N() returns null.
            networkInfo.k = response != null ? response.g : "";
            // For c() of 35 the value is U, which is null when its key was absent; every other
            // case in this block uses x.c(an).
            networkInfo.l = adCandidate.c() == 35 ? U : x.c(an);
            j trackingConfig = networkInfo.l;
            // A null value skips m(u), so that call runs only when one of the two sources produced
            // an object.
            if (trackingConfig != null) {
                trackingConfig.m(u);
            }
            localExtrasMap.put(StringDecoder.resolve(""), networkInfo);
        }
        return localExtrasMap;
    }

    /**
     * Null unless the reward block held its nested single-reward key.
     */
    public final ATRewardInfo A() {
        return J;
    }

    /**
     * Linear scan of t comparing unitId with each candidate's t(); TextUtils.equals treats two
     * nulls as equal, so a null unitId matches a candidate whose t() is null. Returns false when t
     * was never set.
     */
    public final boolean a(String unitId) {
        List<ad> waterfall = this.t;
        if (waterfall == null) return false;

        for (ad adCandidate : waterfall) {
            if (TextUtils.equals(unitId, adCandidate.t())) return true;
        }
        return false;
    }

    /**
     * 500 when absent.
     */
    public final long h() {
        return ad;
    }

    public final String ad() {
        return ac;
    }

    public final String g() {
        return ag;
    }

    public final String ae() {
        return ap;
    }

    /**
     * Only the exact value 1 counts, and a missing key yields 1.
     */
    public final boolean af() {
        return e_3 == 1;
    }

    /**
     * Reads System.currentTimeMillis() twice, so the elapsed value passed to the first call can be
     * a few milliseconds below the one compared. Example: ao = 1,000,000, now = 1,600,000 and b_3
     * = 500,000 gives 600,000 > 500,000, so true; an elapsed time equal to b_3 gives false because
     * the test is strict.
     */
    public final boolean ag() {
        com.anythink.core.common.j.e.a(a, StringDecoder.resolve("")
                + (System.currentTimeMillis() - ao));
        return System.currentTimeMillis() - ao > b_3;
    }

    /**
     * 0.1614 when absent, NaN when present but not numeric.
     */
    public final double d() {
        return ah;
    }

    /**
     * 1000 when absent.
     */
    public final long c() {
        return aj;
    }

    /**
     * 0.0 unless the reward block set it.
     */
    public final double l() {
        return W;
    }

    /**
     * 4000 when absent.
     */
    public final long n() {
        return V;
    }

    /**
     * Returns the stored list itself, so a caller's changes are seen by a(String) and later reads;
     * null if the t step in b threw.
     */
    public final List<ad> u() {
        return this.t;
    }

    /**
     * Raw org.json values; the stored map is returned directly.
     */
    public final Map<String, Object> B() {
        return H;
    }

    public final String q() {
        return am;
    }

    private String ao() {
        return ab;
    }

    /**
     * The private setters from here on each overwrite one field with no checks; b writes the same
     * fields directly, so its defaults and parse order don't apply through them. Overloads differ
     * only by parameter type and often reach a field with a different letter, for example a(int)
     * writes F and b(int) writes C.
     */
    private void A(String value) {
        this.ap = value;
    }

    private void a(double value) {
        this.ah = value;
    }

    private void a(int value) {
        F = value;
    }

    private void a(long value) {
        this.aj = value;
    }

    private void a(ATRewardInfo value) {
        J = value;
    }

    private void a(ab value) {
        B = value;
    }

    private void a(r value) {
        U = value;
    }

    private void a(List<ad> value) {
        this.ak = value;
    }

    private void a(Map<String, ATRewardInfo> value) {
        I = value;
    }

    private String ah() {
        return an;
    }

    private String ai() {
        return O;
    }

    private int aj() {
        return e_3;
    }

    private int ak() {
        return j_3;
    }

    private int al() {
        return k;
    }

    private int am() {
        return l;
    }

    private long an() {
        return ao;
    }

    private void b(double value) {
        W = value;
    }

    private void b(int value) {
        C = value;
    }

    private void b(long value) {
        ad = value;
    }

    private void b(List<String> value) {
        Y = value;
    }

    private void b(Map<String, Object> value) {
        H = value;
    }

    private void c(int value) {
        E = value;
    }

    private void c(long value) {
        V = value;
    }

    private void c(List<p> value) {
        T = value;
    }

    private void d(int value) {
        this.z = value;
    }

    private void d(long value) {
        M = value;
    }

    private void d(List<ad> value) {
        this.s = value;
    }

    private void e(int value) {
        this.v = value;
    }

    private void e(long value) {
        N = value;
    }

    private void e(String value) {
        this.ai = value;
    }

    private void e(List<ad> value) {
        this.t = value;
    }

    private void f(int value) {
        this.u = value;
    }

    private void f(long value) {
        this.x_2 = value;
    }

    private void f(String value) {
        this.ae = value;
    }

    private void g(int value) {
        d = value;
    }

    private void g(long value) {
        this.y = value;
    }

    private void g(String value) {
        this.af = value;
    }

    private void h(int value) {
        this.e_3 = value;
    }

    private void h(long value) {
        this.w = value;
    }

    private void h(String value) {
        this.ag = value;
    }

    private void i(int value) {
        this.f = value;
    }

    private void i(long value) {
        this.b_3 = value;
    }

    private void i(String value) {
        this.aa = value;
    }

    private void j(int value) {
        this.j_3 = value;
    }

    private void j(long value) {
        this.c_3 = value;
    }

    private void j(String value) {
        Z = value;
    }

    private void k(int value) {
        this.k = value;
    }

    private void k(long value) {
        this.g = value;
    }

    private void k(String value) {
        X = value;
    }

    private void l(int value) {
        l = value;
    }

    private void l(long value) {
        this.h_3 = value;
    }

    private void l(String value) {
        this.r_2 = value;
    }

    private void m(int value) {
        this.m = value;
    }

    private void m(long value) {
        this.i_3 = value;
    }

    private void m(String value) {
        this.al = value;
    }

    private void n(int value) {
        Q = value;
    }

    private void n(long value) {
        this.ao = value;
    }

    private void n(String value) {
        this.an = value;
    }

    private void o(int value) {
        S = value;
    }

    private void o(long value) {
        P = value;
    }

    private void o(String value) {
        this.am = value;
    }

    private void p(long value) {
        R = value;
    }

    private void p(String value) {
        O = value;
    }

    private void q(String value) {
        K = value;
    }

    private void r(String value) {
        L = value;
    }

    private void s(String value) {
        D = value;
    }

    private void t(String value) {
        A = value;
    }

    private void u(String value) {
        this.n = value;
    }

    private void v(String value) {
        this.o = value;
    }

    private void w(String value) {
        p = value;
    }

    private void x(String value) {
        this.q = value;
    }

    private void y(String value) {
        ab = value;
    }

    private void z(String value) {
        this.ac = value;
    }

    /**
     * Returns F, not C; F is 0 when absent.
     */
    public final int C() {
        return F;
    }

    /**
     * Returns C, which is -1 when absent.
     */
    public final int D() {
        return C;
    }

    public final String E() {
        return D;
    }

    public final int F() {
        return E;
    }

    /**
     * 900000 when absent.
     */
    public final long G() {
        return x_2;
    }

    /**
     * 1800000 when absent.
     */
    public final long H() {
        return y;
    }

    /**
     * -1 when absent.
     */
    public final int I() {
        return z;
    }

    public final String J() {
        return A;
    }

    public final int K() {
        return v;
    }

    public final long L() {
        return w;
    }

    public final int M() {
        return u;
    }

    /**
     * Returns c_3, 0 when absent.
     */
    public final long N() {
        return c_3;
    }

    /**
     * Returns d, 1 when absent.
     */
    public final int O() {
        return d;
    }

    /**
     * Returns f, -1 when absent.
     */
    public final int P() {
        return f;
    }

    /**
     * Returns g, -1 when absent.
     */
    public final long Q() {
        return g;
    }

    public final long R() {
        return h_3;
    }

    /**
     * Returns i_3, -1 when absent.
     */
    public final long S() {
        return i_3;
    }

    public final int T() {
        return m;
    }

    /**
     * Null when absent or when building it threw.
     */
    public final ab U() {
        return B;
    }

    public final String V() {
        return n;
    }

    public final String W() {
        return o;
    }

    public final String X() {
        return p;
    }

    public final String Y() {
        return q;
    }

    /**
     * 10000 when absent.
     */
    public final long Z() {
        return P;
    }

    /**
     * Null unless ai's key was present; otherwise the type 8 candidates in array order.
     */
    public final List<ad> a() {
        return ak;
    }

    /**
     * -1 when absent.
     */
    public final int aa() {
        return Q;
    }

    /**
     * 900000 when absent.
     */
    public final long ab() {
        return R;
    }

    /**
     * 2 when absent.
     */
    public final int ac() {
        return S;
    }

    public final String b() {
        return ai;
    }

    /**
     * Scans T in order and returns the first entry whose j() equals unitId and for which a(U) is
     * false; null when T is null or nothing qualifies. An entry whose f() is null first gets a((j)
     * U), the same call made at parse time, before it is tested. Each scan passes the current U,
     * which the private setter a(r) can replace after parsing.
     */
    public final p d(String unitId) {
        List<p> configs = T;
        if (configs != null) {
            for (p unitConfig : configs) {
                if (unitConfig.f() == null) {
                    unitConfig.a((j) U);
                }
                if (TextUtils.equals(unitId, unitConfig.j()) && !unitConfig.a(U)) {
                    return unitConfig;
                }
            }
        }
        return null;
    }

    public final String e() {
        return ae;
    }

    public final String f() {
        return af;
    }

    public final String i() {
        return aa;
    }

    public final String j() {
        return Z;
    }

    /**
     * Null when absent; otherwise the element strings, with non-string elements turned into text
     * by optString.
     */
    public final List<String> k() {
        return Y;
    }

    public final String m() {
        return X;
    }

    public final String o() {
        return r_2;
    }

    /**
     * May be null, since b defaults al to null.
     */
    public final String p() {
        return al;
    }

    public final r r() {
        return U;
    }

    /**
     * The stored list itself, null when its key was absent.
     */
    public final List<p> s() {
        return T;
    }

    /**
     * Sorted type 0 and 4 list; empty rather than null when neither string parsed.
     */
    public final List<ad> t() {
        return s;
    }

    /**
     * 2000 when absent.
     */
    public final long v() {
        return M;
    }

    /**
     * 10000 when absent.
     */
    public final long w() {
        return N;
    }

    /**
     * Null unless the reward block held its nested info key.
     */
    public final Map<String, ATRewardInfo> x() {
        return I;
    }

    public final String y() {
        return K;
    }

    /**
     * Null unless the reward block held its key, like y().
     */
    public final String z() {
        return L;
    }
}
