/*
 * Loads an ad by trying each network entry in order, one at a time, until one of them fills. The
 * constructor builds the list of entries from a JSON array in the response. run() records the
 * start time and queues inner task a for index 0. Each a either finishes the chain by passing its
 * ad to the outer a(ad), or queues the next index. All steps append to the shared list j_3, and
 * both ends of the chain attach that list together with the time elapsed since run() started.
 */
package com.applovin.impl.mediation.b;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.MaxAdWaterfallInfoImpl;
import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MaxMediatedNetworkInfoImpl;
import com.applovin.impl.mediation.MaxNetworkResponseInfoImpl;
import com.applovin.impl.sdk.e.o;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.j;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.sdk.AppLovinSdkUtils;
import com.app.resources.StringResolver;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class e
    extends com.applovin.impl.sdk.e.a
{
    
    /**
     * Static, so every instance shares it; compareAndSet in run() lets the alert appear at most
     * once while this class is loaded.
     */
    private static final AtomicBoolean a_5 = new AtomicBoolean();
    /**
     * Identifier passed in as s; it goes to the third-party load call, to the no-fill handler and
     * to the failure callback.
     */
    private final String c_4;
    
    private final com.applovin.impl.mediation.ads.a.a_2 g;
    private final JSONObject e_4;
    /**
     * Entries keep the order of the JSON array, and that index order is the order in which they
     * are tried.
     */
    private final List<com.applovin.impl.mediation.a.a> f_3;
    /**
     * Filled by the inner tasks through their a(ad, state, latency, error). It is read when the
     * chain ends, so entries must be added before the outer a(...) runs.
     */
    private final List<MaxNetworkResponseInfo> j_3;
    /**
     * Held weakly so this task does not keep the context alive; if it is cleared or is not an
     * Activity, the inner task uses b_3.al() instead.
     */
    private final WeakReference<Context> h;
    private final MaxAdFormat d;
    private long i;

    public e(String s, MaxAdFormat adFormat, Map<String, Object> map, JSONObject jsonobject, Context context, l sdk, com.applovin.impl.mediation.ads.a.a_2 mediationlistener)
    {
        super(StringResolver.resolve("") + s + StringResolver.resolve("") + adFormat.getLabel(), sdk);
        c_4 = s;
        d = adFormat;
        e_4 = jsonobject;
        g = mediationlistener;
        h = new WeakReference<>(context);
        // jsonobject.length() counts the object's keys, not the array's items, so this only sizes
        // the list at the start; the list still grows as needed.
        f_3 = new ArrayList<>(jsonobject.length());
        // A missing array becomes an empty one, which leaves f_3 empty and sends run() down the
        // no-fill path.
        JSONArray jsonarray = JsonUtils.getJSONArray(jsonobject, StringResolver.resolve(""), new JSONArray());
        for(int i = 0; i < jsonarray.length(); i++) f_3.add(com.applovin.impl.mediation.a.a.a(map,JsonUtils.getJSONObject(jsonarray, i, null),jsonobject, sdk));

        j_3 = new ArrayList<>(f_3.size());
    }

    
    /**
     * Ends the chain on success. Example: run() starts at 1000 ms and the ad arrives at 1350 ms,
     * so l = 350 and that goes into the waterfall info along with j_3.
     */
    private void a(com.applovin.impl.mediation.a.a mediatedad)
    {
        b_3.E().a(mediatedad);
        long l = SystemClock.elapsedRealtime() - i;
        b((new StringBuilder()).append(StringResolver.resolve("")).append(l).append(StringResolver.resolve("")).append(mediatedad.O()).toString());
        mediatedad.a(new MaxAdWaterfallInfoImpl(mediatedad, l, j_3));
        j.a((MaxAdListener) g, (MaxAd) mediatedad);
    }

    private void a(MaxError maxerror)
    {
        // Code 204 comes from run() when there are no entries, -5001 comes from the inner task
        // when every entry failed, and any other code falls to the third branch.
        if(maxerror.getCode() == 204)
            b_3.S().a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey16);
        else
        if(maxerror.getCode() == -5001)
            b_3.S().a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey17);
        else {
            b_3.S().a(com.applovin.impl.sdk.adtracking.ParamKey.paramKey18);
        }
        // Keeps only FAILED_TO_LOAD records; AD_LOADED and AD_LOAD_NOT_ATTEMPTED records are left
        // out.
        List failedLoads = new ArrayList(j_3.size());
        for(MaxNetworkResponseInfo networkResponseInfo : j_3){
             if(networkResponseInfo.getAdLoadState() == MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD) failedLoads.add(networkResponseInfo);
        }

        // The 204 path has an empty j_3, so no failure info is set there. With two failed
        // networks, the text lists items 1 and 2, each with a name, a code and a message line.
        if(failedLoads.size() > 0)
        {
            StringBuilder sb = new StringBuilder(StringResolver.resolve(""));
            sb.append("\n");
            for(int i=0; i< failedLoads.size(); i++)
            {
                MaxNetworkResponseInfo networkResponseInfo = (MaxNetworkResponseInfo)failedLoads.get(i);
                sb.append(i + 1);
                sb.append(StringResolver.resolve(""));
                sb.append(networkResponseInfo.getMediatedNetwork().getName());
                sb.append("\n");
                sb.append(StringResolver.resolve(""));
                sb.append(networkResponseInfo.getError().getCode());
                sb.append("\n");
                sb.append(StringResolver.resolve(""));
                sb.append(networkResponseInfo.getError().getMessage());
                sb.append("\n");
            }
            ((MaxErrorImpl)maxerror).setAdLoadFailureInfo(sb.toString());
        }
        long l = SystemClock.elapsedRealtime() - this.i;
        b((new StringBuilder()).append(StringResolver.resolve("")).append(l).append(StringResolver.resolve("")).append(maxerror).toString());
        ((MaxErrorImpl) maxerror).setWaterfall(new MaxAdWaterfallInfoImpl(null,JsonUtils.getString(e_4, StringResolver.resolve(""), ""),JsonUtils.getString(e_4, StringResolver.resolve(""), ""),l, j_3));
        // Called last so the error already carries its waterfall and failure info when it is
        // passed on.
        j.a(g, c_4, maxerror);
    }

    public void run()
    {
        // Set here rather than in the constructor, so time spent waiting in the queue is not
        // counted.
        i = SystemClock.elapsedRealtime();
        // compareAndSet comes last, so the flag is only used up when both earlier conditions hold.
        if(e_4.optBoolean(StringResolver.resolve(""), false) && !b_3.I().a() && a_5.compareAndSet(false, true))
            AppLovinSdkUtils.runOnUiThread(new Runnable(){
                public void run()
                {
                    Utils.showAlert(StringResolver.resolve(""), StringResolver.resolve(""), b_3.al());
                }
            });
        // The return skips the no-fill path; from here on the inner tasks drive the chain.
        if(f_3.size() > 0)
        {
            a((new StringBuilder()).append(StringResolver.resolve("")).append(f_3.size()).append(StringResolver.resolve("")).toString());
            a networkadloader = new a(0, f_3);
            b_3.R().a(networkadloader);
            return;
        }
        c(StringResolver.resolve(""));

        Utils.maybeHandleNoFillResponseForPublisher(c_4, d, e_4, b_3);
        JSONObject jsonobject = JsonUtils.getJSONObject(e_4, StringResolver.resolve(""), new JSONObject());
        // A delay in seconds; if it is missing, it defaults to 0 and the failure is reported at
        // once.
        long l = JsonUtils.getLong(jsonobject, StringResolver.resolve(""), 0L);
        final MaxError error = new MaxErrorImpl(204, StringResolver.resolve(""));
        if(l > 0L)
        {
            // Example: a value of 5 gives 5000 ms.
            l = TimeUnit.SECONDS.toMillis(l);
            Runnable delayedFailRunnable = new Runnable() {
                public void run()
                {
                    e.this.a(error);
                }
            };
            // The flag picks which scheduler runs the delayed failure; if it is missing, it is
            // false and the UI-thread delay is used.
            if(JsonUtils.getBoolean(jsonobject, StringResolver.resolve(""), Boolean.FALSE).booleanValue()) com.applovin.impl.sdk.utils.e.a(l, b_3, delayedFailRunnable);
            else AppLovinSdkUtils.runOnUiThreadDelayed(delayedFailRunnable, l);
        } else
        {
            // A delay of zero or less reports the 204 error at once on the current thread.
            a(error);
        }
    }

    // Loads the waterfall entry at index d; on failure the next entry is scheduled.
    public class a extends com.applovin.impl.sdk.e.a {

        /**
         * Taken when the task is built, so latency includes the time it waits in the queue before
         * run().
         */
        private final long c_4;

        /**
         * Must be at least 0 and less than ads.size(), or ads.get(index) throws.
         */
        private final int d;

        private final com.applovin.impl.mediation.a.a e_4;

        /**
         * The same list object is handed to each later task, not a copy.
         */
        private final List<com.applovin.impl.mediation.a.a> f;

        public a(int index, List<com.applovin.impl.mediation.a.a> ads) {
            super(e.this.e(), e.this.b_3);
            this.c_4 = SystemClock.elapsedRealtime();
            this.d = index;
            this.e_4 = ads.get(index);
            this.f = ads;
        }


        /**
         * Adds one response record to the outer j_3, so the records follow the order in which
         * entries were tried.
         */
        private void a(com.applovin.impl.mediation.a.a mediatedAd, MaxNetworkResponseInfo.AdLoadState adLoadState, long adRequestLatencyMillis, @Nullable MaxError maxError) {
            final JSONObject networkJson = com.applovin.impl.mediation.c.c.a(mediatedAd.N(), b_3);
            final MaxMediatedNetworkInfoImpl mediatedNetwork = new MaxMediatedNetworkInfoImpl(networkJson);
            final MaxNetworkResponseInfo networkResponse = new MaxNetworkResponseInfoImpl(adLoadState, mediatedAd.h(), mediatedNetwork, adRequestLatencyMillis, maxError);
            e.this.j_3.add(networkResponse);
        }

        private void e(String message) {
        }

        public void run() {

            a((new StringBuilder()).append(StringResolver.resolve("")).append(d + 1).append(StringResolver.resolve("")).append(f.size()).append(StringResolver.resolve("")).append(e_4.O()).toString());
            e(StringResolver.resolve(""));
            final Activity topActivity = (e.this.h.get() instanceof Activity) ? (Activity) e.this.h.get() : b_3.al();

            b_3.D().loadThirdPartyMediatedAd(e.this.c_4, this.e_4, topActivity, new com.applovin.impl.mediation.c.a(e.this.g) {
                public void onAdLoaded(MaxAd maxAd) {

                    a.this.e(StringResolver.resolve(""));
                    long adRequestLatencyMillis = SystemClock.elapsedRealtime() - a.this.c_4;
                    a.this.a((new StringBuilder()).append(StringResolver.resolve("")).append(adRequestLatencyMillis).append(StringResolver.resolve("")).toString());

                    com.applovin.impl.mediation.a.a loadedAd = (com.applovin.impl.mediation.a.a) maxAd;
                    a.this.a(loadedAd, MaxNetworkResponseInfo.AdLoadState.AD_LOADED, adRequestLatencyMillis, null);

                    // Marks each entry after this one as not attempted with latency -1. Example:
                    // with 4 entries and a fill at index 1, indexes 2 and 3 are marked.
                    int index = a.this.d + 1;
                    while (index < a.this.f.size()) {
                        com.applovin.impl.mediation.a.a ad = a.this.f.get(index);
                        a.this.a(ad, MaxNetworkResponseInfo.AdLoadState.AD_LOAD_NOT_ATTEMPTED, -1L, null);
                        index++;
                    }

                    e.this.a(loadedAd);
                }


                public void onAdLoadFailed(String s, MaxError maxError) {
                    long l = SystemClock.elapsedRealtime() - a.this.c_4;
                    a.this.a((new StringBuilder()).append(StringResolver.resolve("")).append(l).append(StringResolver.resolve("")).append(maxError).toString());
                    a.this.e((new StringBuilder()).append(StringResolver.resolve("")).append(maxError.getCode()).toString());
                    // Records the failure against this task's own entry e_4, together with the
                    // callback's error.
                    a.this.a(a.this.e_4, MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD, l, maxError);

                    // Example: with 3 entries, d = 2 fails the test, so the -5001 error ends the
                    // chain; at d = 0 or 1 the next index is queued with a priority taken from the
                    // ad format.
                    if (a.this.d < a.this.f.size() - 1) {
                        a networkadloader = new a(a.this.d + 1, a.this.f);
                        o.a taskpriority = com.applovin.impl.mediation.c.c.a(e.this.d);
                        a.this.b_3.R().a(networkadloader, taskpriority);
                    } else {
                        MaxError error = new MaxErrorImpl(-5001, StringResolver.resolve(""));
                        e.this.a(error);
                    }
                }
            });
        }

    }
}
