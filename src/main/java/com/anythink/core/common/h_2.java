/*
 * Runs one ad-loading round for a unit across three queues, each made of a ready list and a
 * loading list: waterfall (l, m), bidding (n, o) and delayed (p_2, q, which holds the candidates
 * whose l() is 8). The setup method fills the queues, then starts the first waterfall batch, a
 * priority candidate, the delayed trigger and the round timeout. After that, each adapter success
 * or failure pulls the next candidate from the queue it came from. Bid results arrive separately
 * and are split into winners, which join the bidding queue, and losers, which join the waterfall
 * queue. The round is ended by a(int) on success or m() on failure, and once the I, J and K flags
 * are all set, g() sends outcomes to the bid candidates still waiting.
 */
package com.anythink.core.common;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.core.api.BaseAd;
import com.anythink.core.api.ErrorCode;
import com.anythink.core.bidding.h;
import com.anythink.core.c.d;
import com.anythink.core.common.b.f;
import com.anythink.core.common.config.i;
import com.anythink.core.common.config.j;
import com.anythink.core.common.model.ab;
import com.anythink.core.common.model.ad;
import com.anythink.core.common.model.ae;
import com.anythink.core.common.util.e;
import com.anythink.core.common.util.g;
import com.app.resources.StringResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Subclasses react through four abstract hooks: a() on round success, a(AdError) on round failure,
 * a(ATBaseAdAdapter) as each load starts, and b() at the end of every round.
 */
public abstract class h_2 {
    /**
     * Counts successes from candidates whose l() is not 8. While it stays below r.ac(), a round
     * that has already ended still loads the next ready candidate of a queue.
     */
    public int A;
    /**
     * Holds bid results keyed by t(). It is created on the first result, so b(String) returns null
     * before that.
     */
    public ConcurrentHashMap<String, ad> H;
    /**
     * I, J and K mark the bidding, waterfall and delayed queues as settled. g() acts only when all
     * three are set, and L records that it has acted.
     */
    public boolean I;
    public boolean J;
    public boolean K;
    public boolean L;
    /**
     * M is the highest g.a price among loaded candidates and N is the candidate that gave it; both
     * feed the winning price sent by a(ad).
     */
    public double M;
    public ad N;
    public Map<String, Object> O;
    /**
     * Q is the delayed-queue trigger and R is its delay. Q is null when there are no delayed
     * candidates, after it has run, or after k() cancels it.
     */
    public Runnable Q;
    public long R;
    /**
     * Highest price passed to a(double). Each loaded price is compared with it to set tracking
     * field p.
     */
    public double S;
    private List<ad> U;
    /**
     * Starts as the setup candidates; bid results are then inserted by e() before the first entry
     * priced no higher. f() reads the price of the entry after a given candidate.
     */
    private List<ad> V;
    public int d_3;
    public d r;
    public String s;
    public String t_2;
    public boolean u;
    /**
     * Network firm ids of all setup candidates joined by a resolved separator, used as the source
     * field of round-level tracking.
     */
    public String v;
    /**
     * Round start time, used for the duration reported in a(int).
     */
    public long x;
    /**
     * y and z count non-bidding and bidding load attempts. Each counter minus one is the attempt
     * index written to tracking.
     */
    public int y;
    public int z;
    /**
     * Log tag taken from the runtime subclass name.
     */
    private final String a_4 = getClass().getSimpleName();
    public String e_3 = "";
    public String f_3 = "";
    /**
     * Set from the setup flag and by e(). p(), the post-round settling in a(count...) and s() all
     * require it.
     */
    public boolean g_3 = false;
    public boolean h_3 = false;//本轮加载是否已结束
    public boolean i_3 = false;//是否已因超时取消
    /**
     * Set by a(double). It blocks PriceTask and makes s() remove the ad even after a successful
     * round.
     */
    public boolean j_3 = false;
    public boolean k = false;//本轮加载是否成功
    /**
     * Lock that serialises bid-result handling and e().
     */
    public Object B = new Object();
    /**
     * Round timeout: it is scheduled at setup with r.G() and cancelled when the round ends or by
     * f().
     */
    public Runnable P = new Runnable() {
        @Override
        public final void run() {
            h_2.this.c();
        }
    };
    /**
     * Set by t(); it suppresses the calls to the abstract a() and a(AdError).
     */
    public boolean T = false;
    /**
     * The caller context is held weakly; b is the application-context fallback used when it has
     * been collected.
     */
    public WeakReference<Context> c_3;
    public Context b;
    /**
     * A candidate moves from a ready list to the matching loading list when it starts, and b(ad)
     * removes it from every loading list when it finishes.
     */
    public List<ad> l;
    public List<ad> m;
    public List<ad> n;
    public List<ad> o;
    public List<ad> p_2;
    public List<ad> q;
    public HashMap<String, Long> C;//各广告源开始请求的时间
    public HashMap<String, Runnable> D;//各广告源的超时任务
    public HashMap<String, Runnable> E;//各广告源的超时任务
    public Map<String, c> F;//各广告源的上报结果
    public ConcurrentHashMap<String, ATBaseAdAdapter> G;//加载中的适配器
    /**
     * Round-level error that collects per-network error messages; m() passes it to a(AdError).
     */
    public AdError w;

    /**
     * The lists are synchronized wrappers because timers and listener callbacks reach them from
     * posted runnables; multi-step changes still lock the loader or the list.
     */
    public h_2(Context context) {
        c_3 = new WeakReference<>(context);
        b = i.a().e();
        l = Collections.synchronizedList(new ArrayList<ad>());
        m = Collections.synchronizedList(new ArrayList<ad>());
        n = Collections.synchronizedList(new ArrayList<ad>());
        o = Collections.synchronizedList(new ArrayList<ad>());
        p_2 = Collections.synchronizedList(new ArrayList<ad>());
        q = Collections.synchronizedList(new ArrayList<ad>());
        C = new HashMap<>();
        D = new HashMap<>();
        E = new HashMap<>();
        F = new ConcurrentHashMap<>();
        G = new ConcurrentHashMap<>(5);
        w = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
    }

    /**
     * Builds and schedules a per-source timer; a timeout of -1 means no timer. When the timer
     * fires before the round timeout, it cancels both timers of that source and starts the next
     * candidate of the same queue. It does not fail the slow source, which stays in its loading
     * list until its own callback arrives.
     */
    private Runnable a(final ad candidate, long timeout, final int loadType) {
        if (timeout == -1L) {
            return null;//永不超时
        }
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                synchronized (h_2.this) {
                    if (i_3) {
                        return;
                    }
                    Runnable loadRunnable = D.get(candidate.t());
                    Runnable bidRunnable = E.get(candidate.t());
                    if (loadRunnable != null) {
                        i.a().b(loadRunnable);
                    }
                    if (bidRunnable != null) {
                        i.a().b(bidRunnable);
                    }
                    D.remove(candidate.t());
                    E.remove(candidate.t());

                    switch (loadType) {
                        case 0:
                            a(1, l, m, 0);
                            break;
                        case 1:
                            a(1, n, o, 1);
                            break;
                        case 2:
                            a(1, p_2, q, 2);
                            break;
                    }
                }
            }
        };
        i.a().a(runnable, timeout);
        return runnable;
    }

    public static String a(h_2 loader) {
        return loader.a_4;
    }

    /**
     * Starts the next candidates of one queue. While the round is open it moves up to count
     * candidates from the head of readyList into loadingList and loads them, or it ends the round
     * once every queue is empty. After the round ends it loads at most one more: always while A is
     * below r.ac(), and for bidding only when the candidate outprices the best cached ad.
     * Otherwise, when g_3 is set, it marks the queue settled.
     */
    private synchronized void a(int count, List<ad> readyList, List<ad> loadingList, int loadType) {
        if (i_3) {
            return;
        }

        boolean isBidding = b(loadType);

        if (!h_3) {
            if (!o()) {
                List<ad> loadAdList = new ArrayList<>();
                // Example: with count 2 and three ready candidates the first two start; with count
                // 2 and one ready candidate only that one starts.
                loadAdList.addAll(readyList.subList(0, Math.min(count, readyList.size())));
                readyList.removeAll(loadAdList);

                loadingList.addAll(loadAdList);

                e.b(a_4, StringResolver.resolve("") + readyList.size() + StringResolver.resolve("") + loadingList.size());

                for (ad candidate : loadAdList) {
                    a(candidate, false, loadType, false);
                }
                return;
            }
            // All queues are drained and bidding is done, so the round ends; n() treats it as a
            // success when the cache already holds an ad.
            n();
            return;
        }

        e.b(a_4, StringResolver.resolve("") + readyList.size() + StringResolver.resolve("") + loadingList.size());

        if (readyList.size() > 0) {
            ad candidate = readyList.get(0);
            // Loads made after the round has ended pass isPriority as true, which sets tracking
            // field n to 5.
            if (A < r.ac()) {
                readyList.remove(candidate);
                loadingList.add(candidate);

                a(candidate, false, loadType, true);
                return;
            }
            if (isBidding) {
                //已缓存广告的价格不低于该广告源时不再加载
                com.anythink.core.common.e.b cached = a_2.a().a(i.a().e(), t_2);
                // Example: with a cached price of 2.0, a candidate priced 1.5 or 2.0 stops here,
                // while one priced 2.5 is loaded.
                if (cached != null && !(g.a(candidate) > g.a(cached.g().getUnitGroupInfo()))) {
                    if (g_3) {
                        I = true;
                        g();
                    }
                    return;
                }
                readyList.remove(candidate);
                loadingList.add(candidate);
                a(candidate, false, loadType, false);
                return;
            }
            if (g_3) {
                J = true;
                K = true;
                g();
            }
            return;
        }

        // An empty ready list after the round marks only this queue type settled; g() then checks
        // whether all three are.
        if (g_3) {
            switch (loadType) {
                case 0:
                    J = true;
                    break;
                case 1:
                    I = true;
                    break;
                case 2:
                    K = true;
                    break;
            }
            g();
        }
    }

    private void a(long delay) {
        i.a().a(P, delay);
    }

    /**
     * Runs the adapter load on one of two executors, chosen by comparing r.M() with a resolved
     * value. Network 6 also receives placement stats carrying the current attempt count. Any
     * exception thrown by the load becomes a failure of this source.
     */
    private void a(final ATBaseAdAdapter adapter, final ad candidate, final Map<String, Object> params, boolean isBidding) {

        if (candidate.c() == 6) {
            JSONObject placementStatsJSON = g.a(this.b, s, t_2, r.M(), isBidding ? this.z : y);
            params.put(StringResolver.resolve(""), placementStatsJSON.toString());
        }

        Runnable loadTask = new Runnable() {
            @Override
            public final void run() {
                h_2.this.a(adapter);

                Context mainContext = c_3.get();
                // Falls back to the application context because the caller context is held weakly
                // and may already be collected.
                if (mainContext == null) {
                    mainContext = h_2.this.b;
                }

                if (mainContext == null) {
                    h_2.this.a(adapter, ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve("")));
                    return;
                }

                if (com.anythink.core.c.a.ag()) {
                    j state = j.a(i.a().e());
                    try {
                        // Consent is pushed at most once per network firm. state.b records it only
                        // when the adapter accepts it, so an adapter that rejects it is asked
                        // again on its next load.
                        if (!state.c(candidate.c()) && adapter.setUserDataConsent(mainContext, state.c(), ATSDK.isEUTraffic(h_2.this.b))) {
                            state.b(candidate.c());
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
                try {
                    if (O == null) {
                        O = new HashMap<>(2);
                    }
                    // Unless r.M() matches a resolved value, the adapter is registered in G as
                    // loading; c() and both outcome paths remove it again.
                    if (!StringResolver.resolve("").equals(String.valueOf(r.M()))) {
                        G.put(candidate.t(), adapter);
                    }
                    // The listener is bound to this loader and this adapter, so its callbacks
                    // route back into a(adapter, ads), b(adapter) or a(adapter, error).
                    adapter.internalLoad(mainContext, params, O, new a(h_2.this, adapter));
                } catch (Throwable th) {
                    h_2.this.a(adapter, ErrorCode.getErrorCode(StringResolver.resolve(""), "", th.getMessage()));
                }
            }
        };

        if (TextUtils.equals(String.valueOf(r.M()), StringResolver.resolve(""))) {
            i.a().a(loadTask);
            return;
        }
        com.anythink.core.common.j.a.a.a().b(loadTask);
    }

    /**
     * Sends the round outcome to a candidate that has a bid response and whose L() is 2. The
     * winning price is g.a(N, M) when something has loaded, otherwise M if it is positive,
     * otherwise the candidate's own response price. Example: with nothing loaded and M at 0, a
     * response price of 1.2 is sent as the winning price.
     */
    private void a(ad candidate) {
        if (candidate == null || !candidate.j() || candidate.L() != 2) {
            return;
        }

        com.anythink.core.common.e.l response = candidate.N();
        h.a().a(candidate.t(), candidate.c());
        if (response != null) {
            // The response token goes to a.a.a() before the outcome is passed to the response.
            com.anythink.core.common.a.a.a().b(i.a().e(), response.token);
        }

        if (response != null) {
            boolean winnerSucceeded = false;
            int winnerNetworkId = candidate.c();

            double winnerPrice;
            if (N != null) {
                winnerPrice = g.a(N, M);
                winnerSucceeded = N.j();
                winnerNetworkId = N.c();
            } else {
                winnerPrice = M > 0.0 ? M : response.price;
            }

            com.anythink.core.common.e.d trackingInfo = com.anythink.core.common.j.p.a(s, t_2, e_3, r, "", 1, u, d_3);
            response.a(winnerPrice, winnerSucceeded, 2, trackingInfo, candidate, winnerNetworkId);
        }
    }

    /**
     * Handles a failed or skipped source. It removes the source from every loading list and from G
     * and destroys the adapter off-thread. Unless the source was already reported or the round has
     * timed out, it then records the error, the failure time, the timer state and the elapsed
     * time. Finally it ends the round, runs the delayed trigger early, or starts the next
     * candidate of the queue the source was in.
     */
    private synchronized void a(ad candidate, final ATBaseAdAdapter adapter, AdError error) {

        // Queue membership is read before b() removes the candidate, because it decides which
        // queue continues.
        boolean isBidItemLoading = o.contains(candidate);
        boolean isDelayedItemLoading = q.contains(candidate);

        b(candidate);

        if (candidate.t() != null) {
            G.remove(candidate.t());
        }

        if (adapter != null) {
            i.a().a(new Runnable() {
                @Override
                public final void run() {
                    try {
                        if (adapter != null) {
                            adapter.destory();
                        }
                    } catch (Throwable th) {
                        th.printStackTrace();
                    }
                }
            });

            com.anythink.core.common.e.d trackingInfo = adapter.getTrackingInfo();
            String adId = trackingInfo.w();
            // a(adId) is true once c() has timed the round out or when this source was already
            // reported, so a late failure does not overwrite recorded results.
            if (a(adId)) {
                return;
            }
            w.putNetworkErrorMsg(trackingInfo.w(), trackingInfo.H(), adapter.getNetworkName(), error);

            //记录该广告源加载失败的时间
            d_2.a().a.put(adId, System.currentTimeMillis());

            boolean isTimeout = false;
            long startTime = C.get(adId).longValue();

            Runnable loadTimeoutTask = D.get(adId);
            // The timer runnables remove their own entries when they fire, so a timer still
            // present means the failure came first; tracking o is then set to 1.
            if (loadTimeoutTask != null) {
                i.a().b(loadTimeoutTask);
                D.remove(adId);
                isTimeout = true;
            }

            Runnable bidTimeoutTask = E.get(adId);
            if (bidTimeoutTask != null) {
                i.a().b(bidTimeoutTask);
                E.remove(adId);
                isTimeout = true;
            }

            if (isTimeout) {
                trackingInfo.o = 1;
            }

            a(adId, trackingInfo, true);

            g.a(trackingInfo, ((f.h) null).b, ((f.h) null).g, error.printStackTrace());
            com.anythink.core.common.i.c.a(trackingInfo, 0, error, SystemClock.elapsedRealtime() - startTime);
        }

        // When tracking x() is set, no further candidate starts; the round ends only if every
        // queue is already empty.
        if (adapter != null && adapter.getTrackingInfo().x()) {
            if (o() && !h_3) {
                n();
            }
            return;
        }

        // If waterfall and bidding are both drained while delayed candidates wait, the delayed
        // trigger runs now rather than at its scheduled time.
        if (l()) {
            return;
        }

        // A source found in neither the bidding nor the delayed loading list continues the
        // waterfall queue; this includes a source that was never placed in a loading list.
        if (isBidItemLoading) {
            a(1, n, o, 1);
        } else if (isDelayedItemLoading) {
            a(1, p_2, q, 2);
        } else {
            a(1, l, m, 0);
        }
    }

    /**
     * Starts one candidate. A candidate with a bid response is first checked for expiry: an
     * expired one is reported as lost and failed without a request, and otherwise its response
     * receives the next-lower price from f(). A valid cached ad counts as a success without any
     * request. Otherwise the method builds the adapter, registers tracking and timers, and
     * dispatches the load.
     */
    private void a(ad candidate, boolean loadNext, int loadType, boolean isPriority) {
        boolean isBidding = b(loadType);
        e.b(a_4, StringResolver.resolve("") + candidate.c() +
                StringResolver.resolve("") + candidate.g() + StringResolver.resolve("") + loadNext + StringResolver.resolve("") + isBidding);
        boolean expired = false;
        try {
            if (candidate.j()) {
                e.b(a_4, StringResolver.resolve(""));
                com.anythink.core.common.e.l response = candidate.N();
                if (candidate.c() != 66) {
                    h.a().a(candidate.t(), candidate.c());
                }

                if (response != null) {
                    if (response.a()) {
                        // Example: when response.a() is true, network 66 always expires, while
                        // network 10 expires only when response.b() is false.
                        expired = !(response.b() && candidate.c() != 66 && candidate.c() != 67);
                    } else {
                        // Example: if V prices are 3.0, 2.0 and 1.0 and the candidate is the 3.0
                        // one, 2.0 is passed; the last entry passes its own x().
                        response.a(candidate, f(candidate));
                    }
                }

                if (expired) {
                    try {
                        com.anythink.core.common.e.d lossInfo = com.anythink.core.common.j.p.a(s, t_2, e_3, r, isBidding ? ("" + candidate.c()) : v, r.P(), u, d_3);
                        response.a(response.price, 1, lossInfo, candidate);
                        com.anythink.core.common.a.a.a().b(i.a().e(), response.token);
                    } catch (Throwable th) {
                    }
                }
            }
        } catch (Throwable th) {
        }

        // The counter rises before tracking is built, so the attempt index is the counter minus
        // one. Example: the third bidding attempt has z at 3 and index 2.
        if (isBidding) {
            this.z++;
        } else {
            y++;
        }

        com.anythink.core.common.e.d trackingInfo = com.anythink.core.common.j.p.a(s, t_2, e_3, r, isBidding ? ("" + candidate.c()) : v, r.P(), u, d_3);
        if (expired) {
            com.anythink.core.common.j.p.a(trackingInfo, candidate, (isBidding ? this.z : y) - 1);

            AdError errorCode = ErrorCode.getErrorCode(StringResolver.resolve(""), "", StringResolver.resolve(""));
            w.putNetworkErrorMsg(candidate.t(), candidate.c(), "", errorCode);
            a(candidate, null, errorCode);
            try {
                com.anythink.core.common.i.c.a(trackingInfo, 6, errorCode, 0L);
            } catch (Throwable th) {
            }
            return;
        }

        //从广告缓存获取
        ae adQueue = a_2.a().a(t_2, candidate);
        com.anythink.core.common.e.b cached = null;
        if (adQueue != null) {
            cached = adQueue.a();
        }

        // A still-valid cached ad for this candidate is treated as loaded through d(), and no
        // network request is made.
        if (cached != null && cached.a() && cached.i()) {
            d(candidate);
            return;
        }

        ATBaseAdAdapter adapter = com.anythink.core.common.j.i.a(candidate);

        // When no adapter can be built for the candidate, it is failed at once with reason code 0
        // and the queue moves on.
        if (adapter == null) {
            com.anythink.core.common.j.p.a(trackingInfo, candidate, (isBidding ? this.z : y) - 1);

            AdError errorCode = ErrorCode.getErrorCode(StringResolver.resolve(""), "", candidate.h() + StringResolver.resolve(""));
            w.putNetworkErrorMsg(candidate.t(), candidate.c(), "", errorCode);
            a(candidate, null, errorCode);
            try {
                com.anythink.core.common.i.c.a(trackingInfo, 0, errorCode, 0L);
            } catch (Throwable th) {
            }
            return;
        }

        try {
            com.anythink.core.common.j.d.a(candidate.c(), adapter.getNetworkSDKVersion());
        } catch (Throwable th) {
        }
        com.anythink.core.common.e.d additional = com.anythink.core.common.j.p.a(adapter, trackingInfo, candidate, (isBidding ? this.z : y) - 1);
        // Loads started after the round has ended are tagged so that they can be told apart in
        // reports.
        if (isPriority) {
            additional.n = 5;
        }
        com.anythink.core.common.i.a.a(b).a(1, additional);
        g.a(additional, ((f.h) null).a, ((f.h) null).h, "");

        // The priority start in b(List) passes loadNext as true, so that source gets no timers and
        // cannot advance its queue by timing out.
        if (!loadNext) {
            Runnable loadTimeoutTask = a(candidate, candidate.q(), loadType);
            if (loadTimeoutTask != null) {
                D.put(candidate.t(), loadTimeoutTask);
            }

            Runnable bidTimeoutTask = a(candidate, candidate.B(), loadType);
            if (bidTimeoutTask != null) {
                E.put(candidate.t(), bidTimeoutTask);
            }
        }
        // An unreported result is registered here so that c() can find this source and time it out
        // if the round timer fires first.
        a(additional.w(), additional, false);
        // Both outcome callbacks read this start time to compute elapsed durations, so it is set
        // before the load is dispatched.
        C.put(candidate.t(), SystemClock.elapsedRealtime());

        Context context = c_3.get();
        if (context != null && context instanceof Activity) {
            adapter.refreshActivityContext((Activity) context);
        }
        a(adapter, candidate, r.a(t_2, s, candidate), isBidding);
    }

    /**
     * Static bridges that let h_2$3 reach the private load and queue methods.
     */
    public static void a(h_2 loader, ad candidate, boolean loadNext, int loadType) {
        loader.a(candidate, loadNext, loadType, false);
    }

    public static void a(h_2 loader, List readyList, List loadingList, int loadType) {
        loader.a(1, readyList, loadingList, loadType);
    }

    /**
     * Creates or updates the per-source result; its reported flag makes a(adId) reject any later
     * outcome for the same source.
     */
    private void a(String adId, com.anythink.core.common.e.d trackingInfo, boolean reported) {
        c result = F.get(adId);
        if (result == null) {
            F.put(adId, new c(trackingInfo, reported));
            return;
        }
        result.a = trackingInfo;
        result.b = reported;
    }

    /**
     * Queues a bid result into a ready list. Once g() has closed the round, the candidate only
     * receives its outcome notice. An empty list gets the candidate, and loading starts unless the
     * queue's last loading candidate still has a pending load timer, which will advance the queue
     * when it fires. A non-empty list gets the candidate through g.a.
     */
    private synchronized void a(List<ad> toList, ad candidate, boolean isBiddingType) {

        if (L) {
            a(candidate);
            return;
        }

        if (toList.size() == 0) {
            toList.add(candidate);
            if (isBiddingType) {
                if (o.size() == 0 ||
                        !D.containsKey(o.get(o.size() - 1).t())) {
                    a(1, n, o, 1);
                }
            } else {
                if (m.size() == 0 ||
                        !D.containsKey(m.get(m.size() - 1).t())) {
                    a(1, l, m, 0);
                }
            }
            return;
        }
        synchronized (toList) {
            g.a(toList, candidate, false);
        }
    }

    private void a(Map<String, Object> params) {
        O = params;
    }

    /**
     * Appends one bid entry to the report: its id, its firm, x() when M() is true and 0 otherwise,
     * the price it was compared against, and a status of 1 for a win, 2 for a loss to the loading
     * waterfall candidate, or 3 for a loss after the round.
     */
    private static void a(JSONArray adArray, ad candidate, double targetPrice, int status) {
        try {
            JSONObject networkJson = new JSONObject();
            networkJson.put(StringResolver.resolve(""), candidate.t());
            networkJson.put(StringResolver.resolve(""), candidate.c());
            networkJson.put(StringResolver.resolve(""), candidate.M() ? candidate.x() : 0.0);
            networkJson.put(StringResolver.resolve(""), targetPrice);
            networkJson.put(StringResolver.resolve(""), status);
            adArray.put(networkJson);
        } catch (Exception ex) {
        }
    }

    /**
     * True after the round timeout, or when this source's result is already marked as reported.
     */
    private boolean a(String adId) {
        if (i_3) {
            return true;
        }

        if (F.containsKey(adId)) {
            c result = F.get(adId);
            if (result != null && result.b) {
                return true;
            }
        }

        return false;
    }

    private ad b(String key) {
        ConcurrentHashMap<String, ad> map = H;
        if (map != null) {
            return map.get(key);
        }
        return null;
    }

    /**
     * Only the loading lists are cleared; ready lists keep the candidate.
     */
    private synchronized void b(ad candidate) {
        m.remove(candidate);
        o.remove(candidate);
        q.remove(candidate);
    }

    /**
     * Priority start: finds the first candidate whose firm id equals c from r.U() and sets e(9) on
     * it. After delay b it starts that candidate directly from the waterfall ready list without
     * timers, but only if the round is still open and the normal order has not started it yet.
     */
    private void b(List<ad> candidates) {
        ab param = r.U();
        if (param == null) {
            return;
        }

        // A one-element array lets the runnable below capture the candidate found by the loop.
        final ad[] target = new ad[1];

        int networkFirmId = param.c;
        for (ad candidate : candidates) {
            if (candidate.c() == networkFirmId) {
                target[0] = candidate;
                break;
            }
        }

        if (target[0] == null) {
            return;
        }

        target[0].e(9);

        e.b(a_4, StringResolver.resolve("") + target[0].c() + StringResolver.resolve("") + target[0].g());
        e.b(a_4, StringResolver.resolve("") + param.b);

        i.a().a(new Runnable() {
            @Override
            public final void run() {
                e.b(a_4, StringResolver.resolve("") + target[0].c() + StringResolver.resolve("") + target[0].g());

                //仅在该广告源还未开始加载时加载
                if (!h_3 && l.contains(target[0])) {
                    l.remove(target[0]);
                    m.add(target[0]);

                    e.b(a_4, StringResolver.resolve("") + l.size() + StringResolver.resolve("") + m.size());

                    h_2.this.a(target[0], true, 0, false);
                }
            }
        }, param.b);
    }

    private static boolean b(int loadType) {
        return loadType == 1;
    }

    /**
     * Returns null rather than an empty list when nothing has l() equal to 8; setup tests for
     * null.
     */
    private static List<ad> c(List<ad> candidates) {
        List<ad> result = null;
        for (ad candidate : candidates) {
            if (candidate.l() == 8) {
                if (result == null) {
                    result = new ArrayList<>(4);
                }
                result.add(candidate);
            }
        }
        return result;
    }

    private void c(ad candidate) {
        if (H == null) {
            H = new ConcurrentHashMap<>();
        }
        H.put(candidate.t(), candidate);
    }

    /**
     * Success path for a cache hit. It updates the best price, removes the candidate from the
     * loading lists, drops the delayed queue and counts the success when l() is not 8. Then it may
     * end the round with code 5 and continues the bidding or waterfall queue the candidate was in.
     */
    private synchronized void d(ad candidate) {
        double price = g.a(candidate);
        if (price > M) {
            M = price;
            N = candidate;
        }

        boolean isBidItemLoading = o.contains(candidate);
        boolean isItemLoading = m.contains(candidate);

        b(candidate);

        e.b(a_4, StringResolver.resolve("") + candidate.c() + StringResolver.resolve("") + candidate.g());

        k();

        boolean isBidType = candidate.l() == 8;
        if (!isBidType) {
            A++;
        }

        // Example: a delayed success with bidding still pending keeps the round open, while a
        // waterfall success ends it at once.
        boolean overLoad = !isBidType || o();
        if (!h_3 && overLoad) {
            a(5);
        }
        if (isBidItemLoading) {
            a(1, n, o, 1);
            return;
        }
        if (isItemLoading) {
            a(1, l, m, 0);
        }
    }

    /**
     * Example: with V at 5.0, 3.0 and 1.0, a 3.0 bid lands at index 1 ahead of the existing 3.0,
     * and a 0.5 bid is appended at the end.
     */
    private void e(ad candidate) {
        synchronized (V) {
            List<ad> list = V;
            if (list != null) {
                if (list.size() == 0) {
                    V.add(candidate);
                    return;
                }
                for (int index = 0; index < V.size(); index++) {
                    ad other = V.get(index);
                    if (g.a(candidate) >= g.a(other)) {
                        V.add(index, candidate);
                        return;
                    }
                }
                V.add(candidate);
            }
        }
    }

    /**
     * Returns g.a of the entry after the candidate in V, or the candidate's x() when it is the
     * last entry or not in V.
     */
    private double f(ad candidate) {
        List<ad> list = V;
        if (list != null) {
            int index = list.indexOf(candidate);
            if (index != -1 && index < V.size() - 1) {
                return g.a(V.get(index + 1));
            }
        }
        return candidate.x();
    }

    /**
     * Runs at most once per loader, because L is never reset here. Once all three queues are
     * settled, it sends outcomes to every ready waterfall and bidding candidate that has a bid
     * response; candidates already loading are not included.
     */
    private synchronized void g() {
        if (I && J && K && !L) {
            L = true;
            // The list is locked while iterating, as iteration over a synchronized wrapper
            // requires.
            synchronized (l) {
                for (ad candidate : l) {
                    if (candidate != null && candidate.j()) {
                        a(candidate);
                    }
                }
            }

            synchronized (n) {
                for (ad candidate : n) {
                    if (candidate != null && candidate.j()) {
                        a(candidate);
                    }
                }
            }
        }
    }

    private synchronized void h() {
    }

    /**
     * Reschedules the delayed trigger after R.
     */
    private void i() {
        if (Q != null) {
            e.b(a_4, StringResolver.resolve("") + R);
            i.a().a(Q, R);
        }
    }

    private Runnable j() {
        return new h_2$3(this);
    }

    /**
     * Drops every delayed candidate that has not started and cancels the trigger. Both success
     * paths call it, so once anything loads, the remaining delayed candidates are dropped.
     */
    private void k() {
        p_2.clear();

        if (Q != null) {
            i.a().b(Q);
            Q = null;
        }
    }

    /**
     * Runs the delayed trigger early once bidding and waterfall are drained. It returns true so
     * that the caller does not also start another candidate.
     */
    private boolean l() {
        if (Q != null && p() && q()) {
            i.a().b(Q);
            Q.run();
            Q = null;
            return true;
        }
        return false;
    }

    /**
     * Ends the round as a failure: it reports the collected error w, calls the failure hook unless
     * T is set, then runs b() and s().
     */
    private void m() {
        h_3 = true;
        k = false;

        if (P != null) {
            i.a().b(P);
        }

        com.anythink.core.common.e.d trackingInfo = com.anythink.core.common.j.p.a(s, t_2, e_3, r, v, r.P(), u, d_3);
        com.anythink.core.common.i.c.a(trackingInfo, w);
        if (!T) {
            a(w);
        }
        b();
        s();
    }

    /**
     * Ends the round with code 9 when the cache already holds an ad for the unit, so an earlier
     * cached ad still counts as a success; otherwise the round fails.
     */
    private void n() {
        //缓存中已有广告时按加载成功结束
        if (a_2.a().a(b, t_2) != null) {
            a(9);
            return;
        }
        m();
    }

    /**
     * True only when bidding results are in and all three queues, ready and loading, are empty.
     */
    private synchronized boolean o() {
        e.b(a_4, StringResolver.resolve("") + g_3);
        e.b(a_4, StringResolver.resolve("") + l.size());
        e.b(a_4, StringResolver.resolve("") + m.size());
        e.b(a_4, StringResolver.resolve("") + n.size());
        e.b(a_4, StringResolver.resolve("") + o.size());
        e.b(a_4, StringResolver.resolve("") + p_2.size());
        e.b(a_4, StringResolver.resolve("") + q.size());
        return p() && q() && r();
    }

    private synchronized boolean p() {
        return g_3 && n.size() == 0 && o.size() == 0;
    }

    private synchronized boolean q() {
        return l.size() == 0 && m.size() == 0;
    }

    private synchronized boolean r() {
        return p_2.size() == 0 && q.size() == 0;
    }

    /**
     * Once bidding is done and the round has ended, removes the ad entry from the unit's loader if
     * the round failed or a price has arrived through a(double).
     */
    private void s() {
        if (g_3 && h_3) {
            if (!k || j_3) {
                t.a().a(t_2).removeAd(s);
            }
        }
    }

    private void t() {
        T = true;
    }

    public abstract void a();

    public final void a(double price) {
        j_3 = true;
        if (price > S) {
            S = price;
        }
        s();
    }

    /**
     * Ends the round as a success. Codes 5 (a cache hit through d) and 9 (an ad already cached at
     * the end) are attached to the report; any other code, such as -1 from a live load, is not.
     */
    public final void a(int resultCode) {
        boolean hasReason;
        switch (resultCode) {
            case 5:
                e.b(a_4, StringResolver.resolve(""));
                hasReason = true;
                break;
            case 9:
                e.b(a_4, StringResolver.resolve(""));
                hasReason = true;
                break;
            default:
                e.b(a_4, StringResolver.resolve(""));
                hasReason = false;
                break;
        }

        h_3 = true;
        k = true;

        if (P != null) {
            i.a().b(P);
        }

        //上报结果
        long time = SystemClock.elapsedRealtime() - x;

        com.anythink.core.common.e.d trackingInfo = com.anythink.core.common.j.p.a(s, t_2, e_3, r, v, r.P(), u, d_3);
        trackingInfo.a(true);
        trackingInfo.e(time);
        if (hasReason) {
            trackingInfo.u(resultCode);
        }
        com.anythink.core.common.i.a.a(b).a(12, trackingInfo);

        BaseAdLoader loader = t.a().a(t_2);
        if (loader != null) {
            loader.updateStatus(r.J());
        }

        // Hands the original candidate list and the round's ids to the cache layer.
        a_2.a().a(U, t_2, r, s, e_3, v, u);

        if (!T) {
            a();
        }
        b();
        s();
    }

    public abstract void a(ATBaseAdAdapter adapter);

    public void a(ATBaseAdAdapter adapter, AdError error) {
        a(adapter.getUnitGroupInfo(), adapter, error);
    }

    /**
     * Handles the ads a source has loaded. It ignores the call if the source was already reported
     * or the round has timed out. Otherwise it updates the best price, records timing and timer
     * state as the failure path does, stores the ads in the cache with the candidate's p() cache
     * time, and may start a PriceTask. It then ends the round if allowed and moves on to the next
     * candidate.
     */
    public final synchronized void a(ATBaseAdAdapter adapter, List<? extends BaseAd> ads) {
        String adId = "";
        if (adapter != null) {
            adId = adapter.getTrackingInfo().w();
        }

        if (a(adId)) {
            return;
        }

        boolean isBidItemLoading = o.contains(adapter.getUnitGroupInfo());
        boolean isItemLoading = m.contains(adapter.getUnitGroupInfo());

        e.b(a_4, StringResolver.resolve("") + adapter.getUnitGroupInfo().c() + StringResolver.resolve("") + adapter.getUnitGroupInfo().g());

        com.anythink.core.common.e.d trackingInfo = adapter.getTrackingInfo();
        ad candidate = adapter.getUnitGroupInfo();

        double price = g.a(candidate);
        if (price > M) {
            M = price;
            N = candidate;
        }

        long startTime = C.get(adId).longValue();

        trackingInfo.e(SystemClock.elapsedRealtime() - startTime);
        trackingInfo.f(adapter.getNetworkPlacementId());

        b(adapter.getUnitGroupInfo());
        if (adapter.getUnitGroupInfo().B() != -1L && trackingInfo.J() > 0L) {
            com.anythink.core.common.i.c.a(trackingInfo);
        }

        boolean isTimeout = false;
        Runnable loadTimeoutTask = D.get(adId);
        if (loadTimeoutTask != null) {
            i.a().b(loadTimeoutTask);
            D.remove(adId);
            isTimeout = true;
        }

        Runnable bidTimeoutTask = E.get(adId);
        if (bidTimeoutTask != null) {
            i.a().b(bidTimeoutTask);
            E.remove(adId);
            isTimeout = true;
        }

        if (isTimeout) {
            trackingInfo.o = 1;
        }

        a(adId, trackingInfo, true);

        // Example: with S at 1.5, a price of 2.0 gives p 2 and a price of 1.0 gives p 1; with S at
        // 0, p is 0.
        if (S > 0.0) {
            if (S < price) {
                trackingInfo.p = 2;
            } else {
                trackingInfo.p = 1;
            }
        } else {
            trackingInfo.p = 0;
        }

        com.anythink.core.common.i.a.a(b).a(2, trackingInfo);
        long cacheTime = adapter.getUnitGroupInfo().p();

        a_2.a().a(t_2, trackingInfo.z(), adapter, ads, cacheTime);

        g.a(trackingInfo, ((f.h) null).b, ((f.h) null).f, "");

        // PriceTask runs only when callbacks are not suppressed, no price has arrived yet and
        // r.I() is positive.
        if (!T && !j_3) {
            BaseAdLoader loader = t.a().a(t_2);
            if (loader != null && r.I() > 0) {
                i.a().a(new PriceTask(loader, adapter, price, s));
            }
        }

        k();

        boolean isBidType = candidate.l() == 8;
        if (!isBidType) {
            A++;
        }

        if (adId != null) {
            G.remove(adId);
        }

        // Example: a success from a candidate whose l() is 8 ends the round only once every queue
        // is empty; any other success ends it at once with code -1.
        boolean overLoad = !isBidType || o();

        if (!h_3 && overLoad) {
            a(-1);
        }
        // A source found in neither the bidding nor the waterfall loading list is treated as
        // delayed.
        if (isBidItemLoading) {
            a(1, n, o, 1);
        } else if (isItemLoading) {
            a(1, l, m, 0);
        } else {
            a(1, p_2, q, 2);
        }
    }

    public abstract void a(AdError error);

    public final void a(String customData, String customId) {
        if (TextUtils.isEmpty(customData)) {
            this.e_3 = "";
        } else {
            this.e_3 = customData;
        }

        if (TextUtils.isEmpty(customId)) {
            this.f_3 = "";
        } else {
            this.f_3 = customId;
        }
    }

    /**
     * Fills the queues, moves candidates whose l() is 8 into the delayed queue, schedules the
     * round timeout, starts config.P() waterfall candidates and the priority start, then schedules
     * the delayed trigger. Q is created before the first loads because an expired candidate fails
     * synchronously, and that failure can reach l(), which runs Q.
     */
    public final void a(String unitId, String scenarioId, d config, List<ad> adList, boolean hasBidder, int requestType) {
        this.g_3 = hasBidder;
        I = hasBidder;
        l.addAll(adList);

        this.s = scenarioId;
        this.t_2 = unitId;
        this.r = config;
        v = "";

        this.d_3 = requestType;

        U = adList;
        if (V == null) {
            V = Collections.synchronizedList(new ArrayList<ad>());
        }
        V.clear();
        V.addAll(adList);

        // Example: firm ids 5, 8 and 12 produce 5, 8 and 12 joined by the resolved separator.
        for (int index = 0; index < adList.size(); index++) {
            if (index > 0) {
                v = v + StringResolver.resolve("");
            }

            String source = "" + adList.get(index).c();
            v = v + source;
        }

        List<ad> delayedAds = c(adList);

        if (delayedAds != null) {
            l.removeAll(delayedAds);
            p_2.addAll(delayedAds);

            R = this.r.c();
            // Example: when every candidate is delayed and g_3 is set, nothing else is pending, so
            // the trigger fires immediately.
            if (q() && p()) {
                R = 0L;
            }

            Q = new h_2$3(this);
        } else {
            // With no delayed candidates, that queue is settled from the start.
            K = true;
        }

        x = SystemClock.elapsedRealtime();

        i.a().a(P, this.r.G());

        a(config.P(), l, m, 0);
        b(adList);

        if (Q != null) {
            e.b(a_4, StringResolver.resolve("") + R);
            i.a().a(Q, R);
        }
    }

    /**
     * Splits bid results into winners and losers. While the round is open, a bid wins when it is
     * priced above the last waterfall candidate loading, and otherwise it joins the waterfall
     * ready list (stage 1). After a successful round a bid must beat the best cached ad (stage 2);
     * after a failed round every bid loses (stage 3). Each bid is also added to V and H and
     * reported in one JSON entry.
     */
    public final void a(List<ad> bidResults) {
        synchronized (B) {
            if (bidResults.size() == 0) {
                return;
            }
            long bidTime = 0L;
            JSONArray adArray = new JSONArray();
            com.anythink.core.common.e.b cached = null;
            ad lastLoading = null;
            if (this.m.size() > 0) {
                lastLoading = this.m.get(this.m.size() - 1);
            }

            List<ad> lossList = new ArrayList<>();
            List<ad> winList = new ArrayList<>();
            int stage = 2;
            if (h_3) {
                if (k) {
                    cached = a_2.a().a(i.a().e(), t_2);
                } else {
                    stage = 3;
                }
                for (ad candidate : bidResults) {
                    e(candidate);
                    c(candidate);
                    // The report carries the k() of the last result in the list.
                    bidTime = candidate.k();
                    int status;
                    double targetPrice;
                    if (k) {
                        if (cached != null) {
                            targetPrice = g.a(cached.g().getUnitGroupInfo());
                            if (g.a(candidate) > targetPrice) {
                                winList.add(candidate);
                                status = 1;
                            } else {
                                lossList.add(candidate);
                                status = 3;
                            }
                        } else {
                            winList.add(candidate);
                            status = 1;
                            targetPrice = 0.0;
                        }
                    } else {
                        lossList.add(candidate);
                        status = 3;
                        targetPrice = 0.0;
                    }
                    a(adArray, candidate, targetPrice, status);
                }
            } else {
                for (ad candidate : bidResults) {
                    e(candidate);
                    c(candidate);
                    bidTime = candidate.k();
                    double targetPrice;
                    int status;
                    // Example: against a loading candidate priced 2.0, a bid of 1.5 or 2.0 loses
                    // with status 2 and goes to the waterfall ready list, while a bid of 2.5 wins
                    // and goes to the bidding ready list.
                    if (lastLoading != null && !(g.a(candidate) > g.a(lastLoading))) {
                        lossList.add(candidate);
                        targetPrice = g.a(lastLoading);
                        status = 2;
                    } else {
                        winList.add(candidate);
                        targetPrice = lastLoading != null ? g.a(lastLoading) : 0.0;
                        status = 1;
                    }
                    a(adArray, candidate, targetPrice, status);
                }
                stage = 1;
            }

            try {
                JSONObject object = new JSONObject();
                object.put(StringResolver.resolve(""), stage);
                object.put(StringResolver.resolve(""), bidTime);
                object.put(StringResolver.resolve(""), adArray);
                com.anythink.core.common.i.c.a(s, t_2, r, object.toString());
            } catch (Exception ex) {
            }

            for (ad candidate : lossList) {
                a(l, candidate, false);
            }
            for (ad candidate : winList) {
                a(n, candidate, true);
            }
        }
    }

    public final void a(boolean silent) {
        this.u = silent;
    }

    public abstract void b();

    /**
     * Called when ad data arrives ahead of the cached ads; records how long that took since the
     * load started.
     */
    public final synchronized void b(ATBaseAdAdapter adapter) {
        com.anythink.core.common.e.d trackingInfo = adapter.getTrackingInfo();
        long startTime = C.get(trackingInfo.w()).longValue();
        trackingInfo.d(SystemClock.elapsedRealtime() - startTime);
    }

    /**
     * Round timeout. It marks every source still unreported as timed out (tracking o set to 2) and
     * reports it, ends the round if it is open, then sets all three queue flags so that g() sends
     * the pending outcomes. Because i_3 is set, later timers, callbacks and queue starts return
     * early.
     */
    public final void c() {
        synchronized (this) {
            i_3 = true;

            for (String adId : F.keySet()) {
                G.remove(adId);

                c result = F.get(adId);
                Long startTime = C.get(adId);

                if (!result.b) { //还未上报结果，说明已超时
                    com.anythink.core.common.e.d info = result.a;
                    info.o = 2;

                    AdError error = ErrorCode.getErrorCode(StringResolver.resolve(""), "", "");
                    w.putNetworkErrorMsg(info.w(), info.H(), info.O(), error);
                    result.b = true;

                    g.a(result.a, ((f.h) null).b, ((f.h) null).g, error.printStackTrace());
                    // Elapsed time is reported as 0 when the source has no recorded start time.
                    com.anythink.core.common.i.c.a(info, 1, error, startTime != null ? (SystemClock.elapsedRealtime() - startTime.longValue()) : 0L);
                }
            }

            if (!h_3) {
                h_3 = true;
                n();
            }

            I = true;
            J = true;
            K = true;
            g();
        }
    }

    /**
     * True once the round has ended, or once bidding results are in with both ready lists empty
     * and no load timer pending.
     */
    public final boolean d() {
        return h_3 ||
                (g_3 && l.size() == 0 && n.size() == 0 && D.size() == 0);
    }

    /**
     * Called when bidding results are complete. If the round is open, it ends the round when every
     * queue is empty and otherwise lets the delayed trigger run early. It then marks each queue
     * settled that has nothing left to load.
     */
    public final void e() {
        synchronized (B) {
            g_3 = true;
            if (!h_3) {
                if (o()) {
                    n();
                } else {
                    l();
                }
            }

            if (o.size() == 0) {
                I = true;
            }

            if (m.size() == 0) {
                J = true;
            }

            if (r()) {
                K = true;
            }

            g();
            s();
        }
    }

    public void f() {
        if (P != null) {
            i.a().b(P);
        }
    }

    /**
     * Per-source result: the tracking info plus a flag saying whether an outcome has already been
     * reported for that source.
     */
    public final class c {
        public com.anythink.core.common.e.d a;
        public boolean b;

        public c(com.anythink.core.common.e.d trackingInfo, boolean reported) {
            a = trackingInfo;
            b = reported;
        }
    }

    /**
     * Routes adapter callbacks back to the loader on the j.a.a executor. The first of
     * onAdCacheLoaded or onAdLoadError clears both references under the listener's lock, so only
     * one outcome ever reaches the loader. An onAdDataLoaded arriving after that outcome is
     * dropped.
     */
    public final class a implements ATCustomLoadListener {
        public h_2 b;
        public ATBaseAdAdapter a_4;

        private a(h_2 loader, ATBaseAdAdapter adapter) {
            this.b = loader;
            this.a_4 = adapter;
        }

        @Override
        public final void onAdCacheLoaded(final BaseAd... baseAds) {
            com.anythink.core.common.j.a.a.a().a(new Runnable() {
                @Override
                public final void run() {
                    synchronized (a.this) {
                        if (a.this.b != null && a.this.a_4 != null) {
                            // Null varargs reach the loader as a null list rather than an empty
                            // one.
                            a.this.b.a(a.this.a_4, baseAds != null ? Arrays.asList(baseAds) : null);
                            a.this.b = null;
                            a.this.a_4 = null;
                        }
                    }
                }
            });
        }

        @Override
        public final void onAdDataLoaded() {
            com.anythink.core.common.j.a.a.a().a(new Runnable() {
                @Override
                public final void run() {
                    synchronized (a.this) {
                        if (a.this.b != null && a.this.a_4 != null) {
                            a.this.b.b(a.this.a_4);
                        }
                    }
                }
            });
        }

        @Override
        public final void onAdLoadError(final String errorCode, final String errorMsg) {
            com.anythink.core.common.j.a.a.a().a(new Runnable() {
                @Override
                public final void run() {
                    synchronized (a.this) {
                        if (a.this.b != null && a.this.a_4 != null) {
                            a.this.b.a(a.this.a_4, ErrorCode.getErrorCode(StringResolver.resolve(""), errorCode, errorMsg));
                            a.this.b = null;
                            a.this.a_4 = null;
                        }
                    }
                }
            });
        }
    }

    //加载类型：0 瀑布流，1 竞价，2 延迟加载
    public static final class b {
        public static final int a = 0;
        public static final int b = 1;
        public static final int c = 2;
    }
}
