package com.applovin.impl.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxNetworkResponseInfo;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class MediationLoadTest {
    /** A network adapter the SDK finds by its class name; it loads the ad. */
    public static class Adapter implements MaxAdapter {
        public Adapter(AppLovinSdk sdk) {
        }

        public String getSdkVersion() {
            return "1";
        }

        public String getAdapterVersion() {
            return "1.0";
        }

        public void loadAd(MaxAd ad, Activity activity, MaxAdListener listener) {
            listener.onAdLoaded(ad);
        }
    }

    /** A network adapter that answers no fill. */
    public static class NoFill extends Adapter {
        public NoFill(AppLovinSdk sdk) {
            super(sdk);
        }

        public void loadAd(MaxAd ad, Activity activity, MaxAdListener listener) {
            listener.onAdLoadFailed("", new MaxErrorImpl(204));
        }
    }

    /**
     * The waterfall of the server's reply (every key is hidden, so each entry names its adapter under ""):
     * the first entry's adapter is missing and fails, the next one answers no fill and fails, the last one loads.
     */
    @Test
    public void waterfallMovesPastFailedAdaptersToTheOneThatLoads() throws Exception {
        l sdk = SdkStartTest.started();
        JSONArray ads = new JSONArray().put(new JSONObject().put("", "no.such.Adapter"))
                .put(new JSONObject().put("", NoFill.class.getName()))
                .put(new JSONObject().put("", Adapter.class.getName()));
        AtomicReference<MaxAd> loaded = new AtomicReference<>();
        sdk.R().a(new com.applovin.impl.mediation.b.e("unit", MaxAdFormat.INTERSTITIAL, new HashMap<>(),
                new JSONObject().put("", ads), RuntimeEnvironment.getApplication(), sdk, listener(loaded)));

        SdkStartTest.await(() -> loaded.get() != null);
        com.applovin.impl.mediation.a.a ad = (com.applovin.impl.mediation.a.a) loaded.get();
        assertEquals(Adapter.class.getName(), ad.N());
        assertEquals(MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD,
                ad.getWaterfall().getNetworkResponses().get(0).getAdLoadState());
        assertEquals(-1, ad.getWaterfall().getNetworkResponses().get(0).getError().getCode());
        assertEquals(MaxNetworkResponseInfo.AdLoadState.FAILED_TO_LOAD,
                ad.getWaterfall().getNetworkResponses().get(1).getAdLoadState());
        assertEquals(204, ad.getWaterfall().getNetworkResponses().get(1).getError().getCode());
        assertEquals(MaxNetworkResponseInfo.AdLoadState.AD_LOADED,
                ad.getWaterfall().getNetworkResponses().get(2).getAdLoadState());
        assertEquals(ad.M().toString(), sdk.E().a(ad.getAdUnitId()));
    }

    /**
     * Signal collection reads the stored signal spec (its default, of two specs, when none is stored), asks each network's
     * adapter and hands the batch on; a spec whose adapter is not found reports its error.
     */
    @Test
    public void signalCollectionReportsEachSpec() throws Exception {
        l sdk = SdkStartTest.started();
        AtomicReference<JSONArray> signals = new AtomicReference<>();
        sdk.R().a(new com.applovin.impl.mediation.b.b(MaxAdFormat.INTERSTITIAL, new HashMap<>(),
                RuntimeEnvironment.getApplication(), sdk, signals::set));

        SdkStartTest.await(() -> signals.get() != null);
        assertEquals(2, signals.get().length());
        assertNotNull(signals.get().getJSONObject(0));
    }

    private static com.applovin.impl.mediation.ads.a.a_2 listener(AtomicReference<MaxAd> loaded) {
        return new com.applovin.impl.mediation.ads.a.a_2() {
            public void onAdLoaded(MaxAd ad) {
                loaded.set(ad);
            }

            public void onAdLoadFailed(String adUnitId, MaxError error) {
            }
        };
    }
}
