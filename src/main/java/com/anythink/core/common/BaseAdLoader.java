/*
 * Runs the load pipeline for one placement. BaseAdLoader.load queues a LoadTask. That task fetches
 * the placement config through LoadCallback, and ResultTask then calls runLoad. runLoad builds
 * waterfall and bidding candidate lists from the config and rejects the request on the enable,
 * frequency and interval checks. It drops capped candidates, moves bid candidates that already
 * have a price into the waterfall, and orders the waterfall by price with weighted random ties. It
 * then stores the list through u, registers a new ad holder under the request id and schedules
 * PostLoadTask. The task classes read and change the shared status, loading, loaded, pending,
 * requestId and adHolders state through the static helpers.
 */
package com.anythink.core.common;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.anythink.core.capping.b;
import com.anythink.core.capping.c;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.bidding.h;
import com.anythink.core.c.d;
import com.anythink.core.common.config.i;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.ae;
import com.anythink.core.common.model.z;
import com.anythink.core.common.report.a;
import com.anythink.core.common.util.e;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BaseAdLoader<T extends j_2> {

    /**
     * Simple name of the concrete subclass. It is the log tag here, and ReportTask reads it
     * through getTag.
     */
    private final String tag = getClass().getSimpleName();

    /**
     * updateStatus sets this to 1 when the fetched config matches. LoadTask treats 1, together
     * with an unexpired cache and a cached ad, as an immediate success. LoadCallback.b resets it
     * to 0 when the unit id changed.
     */
    public int status = 0;


    public Context context;

    public String placementId;

    /**
     * Id of the holder most recently registered by startLoad or runLoad. It stays empty until one
     * load gets that far. isLoading and checkCanLoad read it.
     */
    public String requestId = "";


    /**
     * One holder per request id, created by createAdHolder. It is concurrent because load tasks,
     * callbacks and public getters reach it from different runnables.
     */
    public ConcurrentHashMap<String, h_2> adHolders;

    public BaseAdLoader(Context context, String placementId) {
        // Only the application context is kept, so the loader never holds on to an Activity passed
        // in by the caller.
        this.context = context.getApplicationContext();
        this.placementId = placementId;

        adHolders = new ConcurrentHashMap<>(5);

        // LoadTask treats a null context in i.a().e() as "not initialised" and fails the load.
        // When none is set yet, this loader's context is handed over.
        if (i.a().e() == null) {
            i.a().a(this.context);
        }
    }

    /**
     * lastRequestTime and cacheDuration define the cache window that isExpired tests.
     * cacheDuration stays 0 until ResultTask sets it from the config.
     */
    private long lastRequestTime;
    private long cacheDuration;
    public boolean loading;

    /**
     * loaded, pending and loadedTime let LoadTask reject reloads that arrive within the config's
     * Z() milliseconds after markLoaded. pending makes sure only the first rejection in a window
     * is reported.
     */
    private boolean loaded;
    private boolean pending = false;
    private long loadedTime;

    public Random random = new Random();

    /**
     * PriceTask uses lastPrice and lastRequestId to ignore a lower price for the same request.
     */
    public double lastPrice = 0.0;
    public String lastRequestId = "";

    /**
     * Countdown for the current price candidate. launchCountDown starts it, PriceTask replaces it
     * and cancelTimer clears it.
     */
    public g_2 timer;

    /**
     * A load counts as running while the flag is set (between LoadTask and holder creation). After
     * that it counts as running as long as the current request's holder returns false from d(). An
     * unknown or empty request id means not loading.
     */
    public final boolean isLoading() {

        if (loading) {
            return true;
        }

        if (!TextUtils.isEmpty(requestId)) {
            h_2 adLoader = adHolders.get(requestId);
            if (adLoader != null) {
                return !adLoader.d();
            }
        }
        return false;
    }

    /**
     * Returns null for an empty id, otherwise whatever holder is registered, which may also be
     * null.
     */
    public final h_2 getAdHolder(String requestId) {
        if (TextUtils.isEmpty(requestId)) {
            return null;
        }
        return adHolders.get(requestId);
    }

    public final void removeAd(String requestId) {
        adHolders.remove(requestId);
    }

    /**
     * Example: lastRequestTime 1000, cacheDuration 600 and now 1500 give 500 < 600, so not
     * expired. With the default cacheDuration of 0, the result is always expired.
     */
    public final boolean isExpired() {
        return (System.currentTimeMillis() - lastRequestTime) >= cacheDuration;
    }


    /**
     * The exception is caught in startLoad and runLoad, which turn its carried AdError into a
     * failure callback. u(5) is set first, so the report carries the reason.
     */
    private static void checkRequestEnabled(d placementConfig, com.anythink.core.common.e.d adInfo) {
        if (!placementConfig.af()) {
            adInfo.u(5);
            throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
        }
    }

    /**
     * c.a() runs before the static check, so that singleton exists. A true result from c.a(scene,
     * config) means the request interval limit is hit, and the load fails with reason u(2).
     */
    private void checkRequestLimit(d placementConfig, com.anythink.core.common.e.d adInfo) {
        c.a();
        if (c.a(adInfo.R(), placementConfig)) {
            e.b(tag, StringResolver.resolve(""));
            adInfo.u(2);
            throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
        }
    }

    /**
     * -1 disables each cap, and a missing daily record counts as zero requests. Example: Q() = 3
     * and dailyRecord.c = 3 fails with u(1). Q() = -1 and R() = 2 with d = 1 passes.
     */
    private void checkFrequencyCap(d placementConfig, z dailyRecord, com.anythink.core.common.e.d adInfo) {
        long dailyCap = placementConfig.Q();
        long dailySceneCap = placementConfig.R();

        int sceneCount = dailyRecord != null ? dailyRecord.d : 0;
        int count = dailyRecord != null ? dailyRecord.c : 0;
        if ((dailyCap != -1 && count >= dailyCap) || (dailySceneCap != -1 && sceneCount >= dailySceneCap)) {
            e.b(tag, StringResolver.resolve(""));
            adInfo.u(1);
            throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
        }
    }

    /**
     * Fails the load with u(5) when both lists are null or empty. One non-empty list is enough to
     * pass.
     */
    private void tryBidding(List bidSources, List fallback, com.anythink.core.common.e.d adInfo) {
        if ((bidSources == null || bidSources.size() == 0) && (fallback == null || fallback.size() == 0)) {
            e.b(tag, StringResolver.resolve(""));
            adInfo.u(5);
            throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
        }
    }

    /**
     * Returns true when a stored bid response for this unit id and format exists and its a() is
     * false. In that case the response is applied to the candidate so the caller can move it into
     * the waterfall. Otherwise any response is settled through its a(price, ...) and the stored
     * entry is removed. For formats 66 and 67 its token is also passed on. Any throwable ends in
     * false, which leaves the candidate in the bidding list.
     */
    private static boolean checkBidAd(ad candidate, com.anythink.core.common.e.d adInfo) {

        try {
            com.anythink.core.common.e.l bidResponse = h.a().b(candidate.t(), candidate.c());

            if (bidResponse != null && !bidResponse.a()) {
                candidate.a(bidResponse, 0, 2, 1);
                return true;
            }

            if (bidResponse != null) {
                bidResponse.a(bidResponse.price, 1, adInfo, candidate);
            }

            h.a().a(candidate.t(), candidate.c());
            if (bidResponse != null && (bidResponse.d == 66 || bidResponse.d == 67)) {
                com.anythink.core.common.a.a.a().b(i.a().e(), bidResponse.token);
            }
        } catch (Throwable e) {

        }
        return false;
    }


    /**
     * Returns true when the candidate must be excluded. The checks run in this order: per-unit
     * daily cap e(), per-unit scene cap f(), the c.a() scene check, the first d_2 check, the
     * placement's k() unit list, and for j() candidates the second d_2 check. Each exclusion sets
     * its own g() code (-5 to -8) and h() reason, logs through m.a and reports through i.c.a with
     * a type from 2 to 5.
     */
    private boolean checkAdAvailable(d placementConfig, String scene, com.anythink.core.common.e.d adInfo, z dailyRecord, ad candidate) {
        // A separate info object per candidate, so each exclusion report names that candidate
        // rather than the placement-level adInfo.
        com.anythink.core.common.e.d detailAdInfo = com.anythink.core.common.j.p.a(adInfo.S(), scene, "", placementConfig, "", -1, adInfo.F() == 1, adInfo.N());
        com.anythink.core.common.j.p.a(detailAdInfo, candidate, 0);

        z.a record = dailyRecord != null ? dailyRecord.a(candidate.t()) : null;
        int sceneCount = record != null ? record.e : 0;
        int count = record != null ? record.d : 0;


        // Example: e() = 5 and five recorded impressions today (record.d) exclude the unit with
        // code -5. e() = -1 never excludes.
        if (candidate.e() != -1 && count >= candidate.e()) {
            candidate.g(-5);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count);
            com.anythink.core.common.i.c.a(detailAdInfo, 2, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }

        if (candidate.f() != -1 && sceneCount >= candidate.f()) {
            candidate.g(-5);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count);
            com.anythink.core.common.i.c.a(detailAdInfo, 2, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }

        if (c.a().a(scene, candidate)) {
            candidate.g(-6);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count);
            com.anythink.core.common.i.c.a(detailAdInfo, 3, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }

        if (d_2.a().a(candidate)) {
            candidate.g(-6);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count);
            com.anythink.core.common.i.c.a(detailAdInfo, 4, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }

        List<String> quList;
        // A unit id listed in the placement's k() list is excluded with code -8, and the list
        // itself is passed along to the log call.
        if ((quList = i.a().k(placementId)) != null && quList.contains(candidate.t())) {
            candidate.g(-8);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count, quList);
            com.anythink.core.common.i.c.a(detailAdInfo, 5, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }

        if (candidate.j() && d_2.a().b(candidate)) {
            candidate.g(-7);
            candidate.h(StringResolver.resolve(""));
            com.anythink.core.common.j.m.a(scene, adInfo, StringResolver.resolve(""), candidate, sceneCount, count);
            com.anythink.core.common.i.c.a(detailAdInfo, 4, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
            return true;
        }
        return false;
    }

    /**
     * Groups candidates by price in a LinkedHashMap, so each group sits where its price first
     * appears in the input. The output is therefore price-ordered only if the input was. Ties are
     * reordered by weighted random draw and every entry gets an offer position. The resulting
     * order is reported as event 15.
     */
    private List<ad> arrangeAds(d placementConfig, String requestId, int sceneCount, List<ad> preSortCandidates) {
        JSONArray sortJson = new JSONArray();
        com.anythink.core.common.e.d extraInfo = new com.anythink.core.common.model.AdInfo();
        extraInfo.u(placementId);
        extraInfo.v(requestId);
        extraInfo.w("" + placementConfig.M());
        extraInfo.t(placementConfig.J());
        extraInfo.r(sceneCount);
        extraInfo.A(placementConfig.D());
        extraInfo.t(placementConfig.T());

        List<ad> sortResult = new ArrayList<>();

        LinkedHashMap<String, List<ad>> sortMap = new LinkedHashMap<>();
        Map<String, Integer> weightCount = new HashMap<>(3);
        for (ad candidate : preSortCandidates) {
            double price = g.a(candidate);
            // The key is String.valueOf(price), so only prices that are equal as doubles share a
            // group.
            List<ad> adtList = sortMap.get(String.valueOf(price));
            if (adtList == null) {
                adtList = new ArrayList<>();
                sortMap.put(String.valueOf(price), adtList);
            }

            Integer totalWeight = weightCount.get(String.valueOf(price));
            if (totalWeight == null) {
                totalWeight = 0;
            }

            // Group weight is the sum of the members' S() values, and the draw below picks from
            // it.
            totalWeight += candidate.S();
            weightCount.put(String.valueOf(price), totalWeight);

            adtList.add(candidate);
        }

        // candidates with the same price are reordered by weighted random choice
        for (Map.Entry<String, List<ad>> entry : sortMap.entrySet()) {
            List<ad> value = entry.getValue();
            if (value.size() > 1) {
                int totalWeight = weightCount.get(entry.getKey());

                List<ad> weightResult = new ArrayList<>();

                while (value.size() > 0) {
                    if (value.size() == 1) {
                        weightResult.add(value.get(0));
                        value.remove(0);
                        break;
                    }

                    // Draws a value from 1 to totalWeight and takes the first candidate whose
                    // running weight sum reaches it. Example: weights 1 and 3 give totalWeight 4.
                    // A draw of 1 takes the first candidate and a draw of 2, 3 or 4 takes the
                    // second. The one left over is appended by the size == 1 branch.
                    int indexWeight = random.nextInt(totalWeight) + 1;
                    int index = 0;
                    for (ad candidate : value) {
                        index += candidate.S();
                        if (index >= indexWeight) {
                            weightResult.add(candidate);
                            // The break right after remove stops the for-each before it touches
                            // the modified list. totalWeight shrinks, so the next draw covers only
                            // the remaining candidates.
                            value.remove(candidate);
                            totalWeight -= candidate.S();
                            break;
                        }
                    }
                }

                sortMap.put(entry.getKey(), weightResult);
            }

        }

        int size = 0;

        int sameGroupMaxCount = placementConfig.P();
        e.d(tag, StringResolver.resolve("") + sameGroupMaxCount);
        Iterator iterator = sortMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<ad>> entry = (Map.Entry<String, List<ad>>) iterator.next();
            for (ad value : entry.getValue()) {
                // Every P() consecutive entries share a position. With P() = 2, indexes 0 and 1
                // get 1 and indexes 2 and 3 get 2.
                int offerPosition = size / sameGroupMaxCount + 1;

                value.m(offerPosition);

                e.d(tag, StringResolver.resolve("") + size + StringResolver.resolve("") + value.E());
                sortResult.add(value);

                // A JSON failure drops only that entry from the report. The candidate stays in
                // sortResult.
                try {
                    JSONObject adJson = new JSONObject();
                    adJson.put(StringResolver.resolve(""), size);
                    adJson.put(StringResolver.resolve(""), value.o());
                    adJson.put(StringResolver.resolve(""), value.t());
                    adJson.put(StringResolver.resolve(""), 1);
                    adJson.put(StringResolver.resolve(""), value.M() ? String.valueOf(value.x()) :
                            StringResolver.resolve(""));

                    sortJson.put(adJson);
                } catch (Exception ex) {

                }

                size++;
            }
        }

        extraInfo.r(sortJson.toString());

        a.a(context).a(15, extraInfo);

        return sortResult;
    }

    /**
     * Static setter used by ResultTask. It returns the value it stored.
     */
    public static long setCacheDuration(BaseAdLoader loader, long duration) {
        loader.cacheDuration = duration;
        return duration;
    }

    /**
     * Only a cache entry whose d() is true resets the status to 0. Otherwise the status is left
     * unchanged.
     */
    public final void resetStatus(com.anythink.core.common.e.b adCache) {
        if (adCache.d()) {
            status = 0;
        }
    }

    /**
     * Called by LoadTask on a cache hit, before the hit is reported.
     */
    public abstract void onAdLoaded(T adLoadConfig);

    /**
     * notifyLoadFailed and LoadTask call this, the former through a runnable posted with i.a().a.
     * FailureTask calls it too.
     */
    public abstract void onAdLoadFailed(T adLoadConfig, AdError AdError);

    /**
     * Hook that LoadTask calls with the freshly generated request id before any check runs. The
     * default does nothing.
     */
    public void onExtraLoad(String oldUnitGroupId, T adLoadConfig) {

    }

    /**
     * Called once per started load. The result is stored under its request id and then started by
     * startLoad or runLoad.
     */
    public abstract h_2 createAdHolder(T adLoadConfig);

    /**
     * Loading state comes from isLoading. Availability and detail come from getAd with price
     * sorting, so a blocked placement is reported through checkCanLoad's notice branch and shows
     * as unavailable. The info is built from the BaseAd when there is one, otherwise from the
     * adapter.
     */
    public final ATAdStatusInfo getAdStatus(Context context) {
        boolean isLoading = isLoading();

        com.anythink.core.common.e.b candidate = getAd(context, true, false);

        com.anythink.core.common.b.h builder = null;

        if (candidate != null) {
            BaseAd baseAd = candidate.h();
            ATBaseAdAdapter adAdapter = candidate.g();

            if (baseAd != null) {
                builder = com.anythink.core.common.b.h.a(baseAd);
            } else if (adAdapter != null) {
                builder = com.anythink.core.common.b.h.a(candidate.g());
            }
        }

        return new ATAdStatusInfo(isLoading, candidate != null, builder);
    }

    /**
     * Returns null both when checkCanLoad blocks the placement (without reporting) and when no
     * cached ads exist. Entries with neither a BaseAd nor an adapter are skipped.
     */
    public final List<ATAdInfo> getAdInfos(Context context) {
        if (checkCanLoad(false, false)) {
            return null;
        }

        List<com.anythink.core.common.e.b> candidates = a_2.a().a(context, placementId, false, false, true);

        if (candidates != null && candidates.size() > 0) {
            List<ATAdInfo> adInfos = new ArrayList<>(3);
            for (com.anythink.core.common.e.b candidate : candidates) {
                BaseAd baseAd = candidate != null ? candidate.h() : null;
                ATBaseAdAdapter adAdapter = candidate != null ? candidate.g() : null;
                com.anythink.core.common.b.h builder;
                if (baseAd != null) {
                    builder = com.anythink.core.common.b.h.a(baseAd);
                } else {
                    if (adAdapter == null) {
                        continue;
                    }
                    builder = com.anythink.core.common.b.h.a(adAdapter);
                }

                adInfos.add(builder);
            }

            return adInfos;
        }

        return null;
    }

    /**
     * Reads an optional int for this key from t.a().b(key). A missing or non-int value leaves it
     * at 0. In the task, key becomes the placement id and requestId becomes the request key, which
     * ResultTask later compares with the config's M(). When config.d is false, the caller's stack
     * is recorded under the key first.
     */
    public final void load(Context context, String requestId, String key, T config) {
        Map<String, Object> ofValues = t.a().b(key);

        int[] extraValue = new int[]{0};
        if (ofValues.containsKey(StringResolver.resolve(""))) {
            try {
                extraValue[0] = (int) ofValues.get(StringResolver.resolve(""));
            } catch (Throwable e) {
            }
        }

        if (!config.d) {
            StackTraceElement[] stackTraces = new Throwable().getStackTrace();
            c_2.a().a(key, stackTraces);
        }
        com.anythink.core.common.j.a.a.a().a(new LoadTask(this, context, config, key, extraValue, requestId));
    }

    /**
     * A matching unit id marks the loader as holding a valid result. It restarts the cache window
     * and clears the reload guard. Any other id sets status 0.
     */
    public final void updateStatus(String placementId) {
        if (TextUtils.equals(placementId, com.anythink.core.c.e.a(context).a(this.placementId).J())) {
            this.status = 1;
            lastRequestTime = System.currentTimeMillis();

            loaded = false;
            loadedTime = 0;
            pending = false;
        } else {
            status = 0;
        }

    }

    /**
     * An unknown request id is ignored.
     */
    public final void updatePrice(String requestId, double price) {
        h_2 adHolder = adHolders.get(requestId);
        if (adHolder != null) {
            adHolder.a(price);
        }
    }

    /**
     * Subclass hook. Returning true makes LoadTask fail the load before any config is fetched.
     */
    public boolean isLoadBlocked() {
        return false;
    }

    /**
     * Only the first call after a reset records the time, and only when a placement config exists.
     * LoadTask rejects reloads for Z() milliseconds after it.
     */
    public final void markLoaded() {

        d placementConfig = com.anythink.core.c.e.a(context).b(placementId);

        if (!loaded && placementConfig != null) {
            loaded = true;
            loadedTime = System.currentTimeMillis();
        }

    }

    public boolean hasRequestId() {
        return !TextUtils.isEmpty(requestId);
    }


    /**
     * Subclass hook used by LoadTask when no config is cached but config.f or config.e is set.
     * Returning true requests the config without a callback and ends the task.
     */
    public boolean canLoadAd(String placementId, String requestId, T adloadconfig) {

        return false;
    }

    /**
     * Instance form of runLoad, with the same steps in the same order, applied to this loader.
     */
    private void startLoad(Context context, String placementId, String requestId, d placementConfig, com.anythink.core.common.e.d adInfo, T adLoadConfig) {
        // The waterfall candidates come from V() and W(). Bidding candidates come from six other
        // config values. Client bids from b() are merged into the waterfall with g.a and flag
        // false.
        List<ad> sdkAdCandidates = d.a(placementConfig.V(), placementConfig.W());
        List<ad> sdkBidAdCandidates = d.a(placementConfig.X(),
                placementConfig.q(), placementConfig.Y(), placementConfig.o(), placementConfig.g(), placementConfig.ae());

        List<ad> clientBids = d.c(placementConfig.b());
        if (clientBids != null) {
            for (int index = 0, size = clientBids.size(); index < size; index++) {
                g.a(sdkAdCandidates, clientBids.get(index), false);
            }
        }

        List<ad> bidSources;
        List<ad> fallbackCandidates;
        List<ad> preSortCandidates;
        try {
            // *******************check is Enabled
            checkRequestEnabled(placementConfig, adInfo);

            // *******************check Candidate
            if ((sdkAdCandidates == null || sdkAdCandidates.size() == 0) && (sdkBidAdCandidates == null || sdkBidAdCandidates.size() == 0)) {
                e.b(tag, StringResolver.resolve(""));
                adInfo.u(5);
                throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
            }

            // The daily record is read once and used both for the placement caps and for the
            // per-candidate caps in filterAds.
            z dailyRecord = com.anythink.core.a.a.a(context).a(placementId);
            // *******************check Frequency Cap
            checkFrequencyCap(placementConfig, dailyRecord, adInfo);

            // *******************check Interval Limiter
            checkRequestLimit(placementConfig, adInfo);

            bidSources = new ArrayList<>();
            fallbackCandidates = new ArrayList<>();

            preSortCandidates = new ArrayList<>();
            filterAds(placementConfig, sdkAdCandidates, sdkBidAdCandidates, bidSources, fallbackCandidates, preSortCandidates, dailyRecord, adInfo);
        } catch (e_2 e) {
            onLoadFailed(true, adInfo, e, adLoadConfig);
            return;
        } catch (Throwable e) {
            onLoadFailed(true, adInfo, e, adLoadConfig);
            return;
        }

        // Bids with a usable price must join the waterfall before arrangeAds sorts it. Otherwise
        // they would not be ranked.
        applyBidResults(bidSources, fallbackCandidates, adInfo);

        List<ad> sortResult = arrangeAds(placementConfig, requestId, adInfo.F(), bidSources);

        List<ad> saveList = new ArrayList<>();
        saveList.addAll(sortResult);
        // Excluded candidates are stored after the ranked ones, so u keeps the full list.
        saveList.addAll(preSortCandidates);

        u.a().a(placementId, requestId, placementConfig, saveList);

        boolean isBidKind = hasValidAds(sortResult, fallbackCandidates);

        boolean needStartBid = false;
        // When no candidate passes X() and no bidding candidate remains, u is reset for this
        // request and the holder is started in its needStartBid mode.
        if (!isBidKind && fallbackCandidates.size() == 0) {
            u.a().a(placementId, requestId);
            needStartBid = true;
        }

        // With no valid ads and an empty ranked list there is nothing to start, so the load fails
        // with u(6).
        if (needStartBid && sortResult.size() == 0) {
            AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
            adInfo.u(6);
            notifyLoadFailed(true, adInfo, adError, adLoadConfig);
            loading = false;
            return;
        }

        b.a().b(this.context, placementId, placementConfig);

        adInfo.a(true);

        a.a(this.context).a(10, adInfo);

        Map<String, Object> extraMap = t.a().b(this.placementId);
        h_2 adHolder = createAdHolder(adLoadConfig);
        // The extras are attached before the holder is registered and started, so it sees them
        // from its first step.
        adHolder.O = extraMap;
        this.requestId = requestId;
        adHolders.put(this.requestId, adHolder);
        adHolder.a(placementId, requestId, placementConfig, sortResult, needStartBid, adInfo.N());

        // loading is cleared only after the holder is registered, so isLoading switches straight
        // to the holder's d() state.
        loading = false;

        // In needStartBid mode the holder alone drives the request and no PostLoadTask is
        // scheduled.
        if (needStartBid) {
            return;
        }

        com.anythink.core.common.j.a.a.a().b(new PostLoadTask(this, context, adLoadConfig, requestId, placementId, placementConfig, isBidKind, fallbackCandidates, sortResult, adInfo));
    }

    /**
     * Static entry point that ResultTask calls once the config is confirmed. It runs the whole
     * candidate pipeline on the given loader.
     */
    public static void runLoad(BaseAdLoader loader, Context context, String placementId, String requestId, d placementConfig, com.anythink.core.common.e.d adInfo, j_2 adLoadConfig) {
        List<ad> sdkAdCandidates = d.a(placementConfig.V(), placementConfig.W());
        List<ad> sdkBidAdCandidates = d.a(placementConfig.X(),
                placementConfig.q(), placementConfig.Y(), placementConfig.o(), placementConfig.g(), placementConfig.ae());

        List<ad> clientBids = d.c(placementConfig.b());
        if (clientBids != null) {
            for (int index = 0, size = clientBids.size(); index < size; index++) {
                g.a(sdkAdCandidates, clientBids.get(index), false);
            }
        }

        List<ad> bidSources;
        List<ad> fallbackCandidates;
        List<ad> preSortCandidates;
        try {
            checkRequestEnabled(placementConfig, adInfo);

            if ((sdkAdCandidates == null || sdkAdCandidates.size() == 0) && (sdkBidAdCandidates == null || sdkBidAdCandidates.size() == 0)) {
                e.b(loader.tag, StringResolver.resolve(""));
                adInfo.u(5);
                throw new e_2(ErrorCode.getErrorCode(StringResolver.resolve(""), "", ""), StringResolver.resolve(""));
            }

            z dailyRecord = com.anythink.core.a.a.a(context).a(placementId);
            loader.checkFrequencyCap(placementConfig, dailyRecord, adInfo);

            loader.checkRequestLimit(placementConfig, adInfo);

            preSortCandidates = new ArrayList<>();
            bidSources = new ArrayList<>();
            fallbackCandidates = new ArrayList<>();
            loader.filterAds(placementConfig, sdkAdCandidates, sdkBidAdCandidates, bidSources, fallbackCandidates, preSortCandidates, dailyRecord, adInfo);
        } catch (e_2 e) {
            loader.onLoadFailed(true, adInfo, e, adLoadConfig);
            return;
        } catch (Throwable e) {
            loader.onLoadFailed(true, adInfo, e, adLoadConfig);
            return;
        }

        loader.applyBidResults(bidSources, fallbackCandidates, adInfo);

        List<ad> sortResult = loader.arrangeAds(placementConfig, requestId, adInfo.F(), bidSources);

        List<ad> saveList = new ArrayList<>();
        saveList.addAll(sortResult);
        saveList.addAll(preSortCandidates);

        u.a().a(placementId, requestId, placementConfig, saveList);

        boolean isBidKind = hasValidAds(sortResult, fallbackCandidates);

        boolean needStartBid = false;
        if (!isBidKind && fallbackCandidates.size() == 0) {
            u.a().a(placementId, requestId);
            needStartBid = true;
        }

        if (needStartBid && sortResult.size() == 0) {
            AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
            adInfo.u(6);
            loader.notifyLoadFailed(true, adInfo, adError, adLoadConfig);
            loader.loading = false;
            return;
        }

        b.a().b(loader.context, placementId, placementConfig);

        adInfo.a(true);

        a.a(loader.context).a(10, adInfo);

        Map<String, Object> extraMap = t.a().b(loader.placementId);
        h_2 adHolder = loader.createAdHolder(adLoadConfig);
        adHolder.O = extraMap;
        loader.requestId = requestId;
        loader.adHolders.put(requestId, adHolder);
        adHolder.a(placementId, requestId, placementConfig, sortResult, needStartBid, adInfo.N());

        loader.loading = false;

        if (needStartBid) {
            return;
        }

        com.anythink.core.common.j.a.a.a().b(new PostLoadTask(loader, context, adLoadConfig, requestId, placementId, placementConfig, isBidKind, fallbackCandidates, sortResult, adInfo));
    }

    /**
     * Candidates that pass checkAdAvailable go into the second list (waterfall) or third list
     * (bidding). Excluded ones are marked with b() and collected in the fourth list. The load
     * fails with u(6) when neither waterfall nor bidding keeps any candidate.
     */
    private void filterAds(d placementConfig, List<ad> sdkAdCandidates, List<ad> sdkBidAdCandidates, List<ad> waterfallResult,
            List<ad> biddingResult, List<ad> filteredResult, z dailyRecord, com.anythink.core.common.e.d adInfo) {
        for (ad candidate : sdkAdCandidates) {
            if (checkAdAvailable(placementConfig, adInfo.R(), adInfo, dailyRecord, candidate)) {
                candidate.b();
                filteredResult.add(candidate);
                continue;
            }
            waterfallResult.add(candidate);
        }
        for (ad candidate : sdkBidAdCandidates) {
            if (checkAdAvailable(placementConfig, adInfo.R(), adInfo, dailyRecord, candidate)) {
                candidate.b();
                filteredResult.add(candidate);
                continue;
            }
            biddingResult.add(candidate);
        }
        if (waterfallResult.size() <= 0 && biddingResult.size() <= 0) {
            e.b(tag, StringResolver.resolve(""));
            adInfo.u(6);
            AdError adError = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
            throw new e_2(adError, adError.printStackTrace());
        }
    }

    /**
     * Walks the bidding list backwards, so remove(index) never shifts an entry not yet visited,
     * and skips candidates whose m() is 2. A candidate moves into the waterfall when its cached ad
     * is usable (a() and i()) or when checkBidAd succeeds. If the cached-ad branch throws,
     * checkBidAd is tried instead. If any format-67 candidate moved, every remaining format-67 bid
     * is dropped.
     */
    private void applyBidResults(List<ad> waterfallList, List<ad> biddingList, com.anythink.core.common.e.d adInfo) {
        boolean removeFormat67Bids = false;
        for (int index = biddingList.size() - 1; index >= 0; index--) {
            ad candidate = biddingList.get(index);
            if (candidate.m() != 2) {
                ae cacheEntry = a_2.a().a(placementId, candidate);
                com.anythink.core.common.e.b adCache = cacheEntry != null ? cacheEntry.a() : null;
                if (adCache != null && adCache.a() && adCache.i()) {
                    try {
                        candidate.a(adCache.g().getUnitGroupInfo(), 0, 3, 1);
                        if (candidate.c() == 67) {
                            removeFormat67Bids = true;
                        }
                        biddingList.remove(index);
                        g.a(waterfallList, candidate, false);
                        continue;
                    } catch (Exception e) {
                    }
                }
                if (checkBidAd(candidate, adInfo)) {
                    if (candidate.c() == 67) {
                        removeFormat67Bids = true;
                    }
                    biddingList.remove(index);
                    g.a(waterfallList, candidate, false);
                }
            }
        }
        if (removeFormat67Bids) {
            for (int index = biddingList.size() - 1; index >= 0; index--) {
                if (biddingList.get(index).c() == 67) {
                    biddingList.remove(index);
                }
            }
        }
    }

    /**
     * Rebuilds the candidate list from the config with merge flag true. Each bid candidate is
     * added only when one of three things exists: a usable cached ad, a stored bid response
     * (applied without checkBidAd's a() check and left stored), or a bid in the request holder's H
     * map. The result replaces u's list for the request.
     */
    private void refreshAdList(d placementConfig, String requestId, String placementId) {
        List<ad> sdkAdCandidates = d.a(placementConfig.V(), placementConfig.W());
        List<ad> sdkBidAdCandidates = d.a(placementConfig.X(),
                placementConfig.q(), placementConfig.Y(), placementConfig.o(), placementConfig.g(), placementConfig.ae());
        List<ad> clientBids = d.c(placementConfig.b());
        if (clientBids != null) {
            for (int index = 0, size = clientBids.size(); index < size; index++) {
                g.a(sdkAdCandidates, clientBids.get(index), true);
            }
        }
        if ((sdkBidAdCandidates != null ? sdkBidAdCandidates.size() : 0) > 0) {
            for (ad candidate : sdkBidAdCandidates) {
                ae cacheEntry = a_2.a().a(placementId, candidate);
                ad cachedBid = null;
                com.anythink.core.common.e.b adCache = cacheEntry != null ? cacheEntry.a() : null;
                if (adCache != null && adCache.a() && adCache.i()) {
                    try {
                        candidate.a(adCache.g().getUnitGroupInfo(), 0, 3, 1);
                        g.a(sdkAdCandidates, candidate, true);
                        continue;
                    } catch (Exception e) {
                    }
                }
                com.anythink.core.common.e.l bidResponse = h.a().b(candidate.t(), candidate.c());
                if (bidResponse != null) {
                    candidate.a(bidResponse, 0, 2, 1);
                } else {
                    if (TextUtils.isEmpty(requestId)) {
                        continue;
                    }
                    h_2 adHolder = adHolders.get(requestId);
                    if (adHolder != null) {
                        String unitId = candidate.t();
                        ConcurrentHashMap<String, ad> bidMap = adHolder.H;
                        if (bidMap != null) {
                            cachedBid = bidMap.get(unitId);
                        }
                    }
                    if (cachedBid == null) {
                        continue;
                    }
                    candidate.a(cachedBid, 0, 3, 1);
                }
                g.a(sdkAdCandidates, candidate, true);
            }
        }
        u.a().a(placementId, requestId, placementConfig, sdkAdCandidates);
    }

    /**
     * Static form of refreshAdList for the given loader.
     */
    public static void refreshAdListOf(BaseAdLoader loader, d placementConfig, String requestId, String placementId) {
        List<ad> sdkAdCandidates = d.a(placementConfig.V(), placementConfig.W());
        List<ad> sdkBidAdCandidates = d.a(placementConfig.X(),
                placementConfig.q(), placementConfig.Y(), placementConfig.o(), placementConfig.g(), placementConfig.ae());
        List<ad> clientBids = d.c(placementConfig.b());
        if (clientBids != null) {
            for (int index = 0, size = clientBids.size(); index < size; index++) {
                g.a(sdkAdCandidates, clientBids.get(index), true);
            }
        }
        if ((sdkBidAdCandidates != null ? sdkBidAdCandidates.size() : 0) > 0) {
            for (ad candidate : sdkBidAdCandidates) {
                ae cacheEntry = a_2.a().a(placementId, candidate);
                ad cachedBid = null;
                com.anythink.core.common.e.b adCache = cacheEntry != null ? cacheEntry.a() : null;
                if (adCache != null && adCache.a() && adCache.i()) {
                    try {
                        candidate.a(adCache.g().getUnitGroupInfo(), 0, 3, 1);
                        g.a(sdkAdCandidates, candidate, true);
                        continue;
                    } catch (Exception e) {
                    }
                }
                com.anythink.core.common.e.l bidResponse = h.a().b(candidate.t(), candidate.c());
                if (bidResponse != null) {
                    candidate.a(bidResponse, 0, 2, 1);
                } else {
                    if (TextUtils.isEmpty(requestId)) {
                        continue;
                    }
                    h_2 adHolder = (h_2) loader.adHolders.get(requestId);
                    if (adHolder != null) {
                        String unitId = candidate.t();
                        ConcurrentHashMap<String, ad> bidMap = adHolder.H;
                        if (bidMap != null) {
                            cachedBid = bidMap.get(unitId);
                        }
                    }
                    if (cachedBid == null) {
                        continue;
                    }
                    candidate.a(cachedBid, 0, 3, 1);
                }
                g.a(sdkAdCandidates, candidate, true);
            }
        }
        u.a().a(placementId, requestId, placementConfig, sdkAdCandidates);
    }

    /**
     * Reporting runs on the j.a.a executor, so building the sort report never blocks the load
     * path.
     */
    private void reportSortList(d placementConfig, String requestId, int biddingFlag, List<ad> adList, long loadStartTime, int count) {
        com.anythink.core.common.j.a.a.a().a(new ReportTask(this, requestId, placementConfig, biddingFlag, loadStartTime, count, adList));
    }

    private static void reportSortListOf(BaseAdLoader loader, d placementConfig, String requestId, int biddingFlag, List adList, long loadStartTime, int count) {
        com.anythink.core.common.j.a.a.a().a(new ReportTask(loader, requestId, placementConfig, biddingFlag, loadStartTime, count, adList));
    }

    /**
     * Passes candidate.p() as both leading g_2 arguments. Any previous timer is not cancelled
     * here; PriceTask does that before it calls launchCountDown.
     */
    private void startCountDown(ad candidate, com.anythink.core.common.e.d extraInfo) {
        timer = new g_2(candidate.p(), candidate.p(), candidate, extraInfo);
        timer.start();
    }

    public static void launchCountDown(BaseAdLoader loader, ad candidate, com.anythink.core.common.e.d extraInfo) {
        loader.timer = new g_2(candidate.p(), candidate.p(), candidate, extraInfo);
        loader.timer.start();
    }

    /**
     * The price check runs later, as a PriceTask posted through i.a().a.
     */
    private void startTimer(ATBaseAdAdapter atBaseAdAdapter, String requestId, double price) {
        i.a().a(new PriceTask(this, atBaseAdAdapter, price, requestId));
    }

    /**
     * Posted through i.a().a like PriceTask, so the cancel and the null assignment do not
     * interleave with a timer swap.
     */
    public final void cancelTimer() {
        i.a().a(new Runnable() {
            @Override
            public final void run() {
                CountDownTimer countDownTimer = BaseAdLoader.this.timer;
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    BaseAdLoader.this.timer = null;
                }
            }
        });
    }

    /**
     * Returns null whenever checkCanLoad blocks the placement. needPriceSorting also selects that
     * method's reporting branch.
     */
    public com.anythink.core.common.e.b getAd(Context context, boolean needPriceSorting, boolean needOpenScene) {
        if (checkCanLoad(needOpenScene, needPriceSorting)) {
            return null;
        }

        return a_2.a().a(context, placementId, needPriceSorting, needOpenScene);
    }

    /**
     * Check is placement can laod ad.
     *
     * @return true, need not send load ad.
     */
    private boolean checkCanLoad(boolean sortPrice, boolean notice) {

        // The config is looked up with i.a()'s context first and falls back to this loader's
        // context.
        d placementConfig = com.anythink.core.c.e.a(i.a().e()).a(placementId);
        // A null or empty request id is reported as "".
        String requestId1 = TextUtils.isEmpty(requestId) ? "" : requestId;

        if (placementConfig == null) {
            placementConfig = com.anythink.core.c.e.a(context).a(placementId);
        }

        if (placementConfig == null) {
            // No config at all blocks the placement with reason 4. sortPrice selects the first
            // report form and notice the second. When both are false, nothing is reported.
            com.anythink.core.common.e.d adInfo = com.anythink.core.common.j.p.a("", placementId, "", null, "",
                    -1, false, 0);
            if (sortPrice) {
                com.anythink.core.common.i.c.a(adInfo, 4, "", requestId1);
            } else if (notice) {
                com.anythink.core.common.i.c.a(adInfo, false, 4, -1, "", -1, "", "", requestId1, false, "");
            }
            return true;
        }


        c.a();
        // The placement limit check blocks with reason 3.
        if (c.a(placementId, placementConfig)) {
            com.anythink.core.common.e.d adInfo = com.anythink.core.common.j.p.a("", placementId, "", placementConfig, "",
                    placementConfig.P(), false, 0);
            if (sortPrice) {
                com.anythink.core.common.i.c.a(adInfo, 3, "", requestId1);
            } else if (notice) {
                com.anythink.core.common.i.c.a(adInfo, false, 3, -1, "", -1, "", "", requestId1, false, "");
            }
            return true;
        }

        // A true result from the daily-record store's check for this placement blocks with reason
        // 2.
        if (com.anythink.core.a.a.a(context).a(placementConfig, placementId)) {
            com.anythink.core.common.e.d adInfo = com.anythink.core.common.j.p.a("", placementId, "", placementConfig, "",
                    placementConfig.P(), false, 0);
            if (sortPrice) {
                com.anythink.core.common.i.c.a(adInfo, 2, "", requestId1);
            } else if (notice) {
                com.anythink.core.common.i.c.a(adInfo, false, 2, -1, "", -1, "", "", requestId1, false, "");
            }
            return true;
        }

        return false;
    }

    /**
     * Returns true when any non-null candidate has X(), looking at the bidding list first and then
     * the waterfall. The bidding list must not be null; the waterfall may be.
     */
    private static boolean hasValidAds(List<ad> waterfall, List<ad> bidding) {

        int bidSize = bidding.size();

        if (bidSize > 0) {
            for (int index = 0; index < bidSize; index++) {
                ad candidate = bidding.get(index);
                if (candidate != null && candidate.X()) {
                    return true;
                }
            }
        }

        if (waterfall != null) {
            int flSize = waterfall.size();
            if (flSize > 0) {
                for (int index = 0; index < flSize; index++) {
                    ad candidate = waterfall.get(index);
                    if (candidate != null && candidate.X()) {
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * loading is cleared first, so a new load can start even before the callback runs. The
     * callback is posted through i.a().a. adInfo is marked unsuccessful, and only when asked are
     * event 10 and the error report sent.
     */
    private void notifyLoadFailed(boolean reportLoadFailed, com.anythink.core.common.e.d adInfo, AdError adError, T adLoadConfig) {
        loading = false;
        i.a().a(new Runnable() {
            @Override
            public final void run() {
                BaseAdLoader.this.onAdLoadFailed(adLoadConfig, adError);
            }
        });
        adInfo.a(false);
        if (reportLoadFailed) {
            a.a(context).a(10, adInfo);
            com.anythink.core.common.i.c.a(adInfo, adError);
        }
    }

    /**
     * An e_2 already carries its AdError. Any other throwable is wrapped with its message.
     */
    private void onLoadFailed(boolean reportLoadFailed, com.anythink.core.common.e.d adInfo, Throwable throwable, T adLoadConfig) {
        notifyLoadFailed(reportLoadFailed, adInfo, throwable instanceof e_2 ? ((e_2) throwable).a :
                ErrorCode.getErrorCode(StringResolver.resolve(""), "", throwable.getMessage()), adLoadConfig);
    }

    /**
     * Lets LoadCallback fail a load with an already-built error. The failure is always reported.
     */
    public static void failWithError(BaseAdLoader loader, com.anythink.core.common.e.d adInfo, AdError adError, j_2 adLoadConfig) {
        loader.notifyLoadFailed(true, adInfo, adError, adLoadConfig);
    }

    /**
     * Lets LoadTask fail a load from a throwable and choose whether it is reported.
     */
    public static void failLoad(BaseAdLoader loader, boolean reportLoadFailed, com.anythink.core.common.e.d adInfo, Throwable throwable, j_2 adLoadConfig) {
        loader.onLoadFailed(reportLoadFailed, adInfo, throwable, adLoadConfig);
    }

    /**
     * Static accessors that LoadTask uses for the reload guard. The resetting ones return the
     * value they stored.
     */
    public static boolean isLoaded(BaseAdLoader loader) {
        return loader.loaded;
    }

    public static boolean setPending(BaseAdLoader loader, boolean pending) {
        loader.pending = pending;
        return pending;
    }

    public static long getLoadedTime(BaseAdLoader loader) {
        return loader.loadedTime;
    }

    public static boolean isPending(BaseAdLoader loader) {
        return loader.pending;
    }

    public static boolean resetLoaded(BaseAdLoader loader) {
        loader.loaded = false;
        return false;
    }

    public static long resetLoadedTime(BaseAdLoader loader) {
        loader.loadedTime = 0L;
        return 0L;
    }

    public static String getTag(BaseAdLoader loader) {
        return loader.tag;
    }

}
