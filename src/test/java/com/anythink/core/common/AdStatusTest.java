/*
 * Checks a placement loader's ready state against the shared ad cache. The loader reports ready
 * only while an ad cached for its placement is within its cache time. The helper saves an empty
 * strategy first, because the last test shows that a loader without a saved strategy reports
 * nothing ready even with an ad cached. Ads go into the cache directly with the test adapter, so
 * no network load runs.
 */
package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.bidding.TestBidAdapter;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.model.ad;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A placement's ad status after the SDK's start: the cached ad is ready until its cache time passes. */
@RunWith(RobolectricTestRunner.class)
public class AdStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private PlacementAdLoader loader(String placementId) {
        ConfigCache.getInstance(context).saveConfig(context, placementId, PlacementConfig.parseConfig("{}"), "{}");
        return new PlacementAdLoader(context, placementId, "0", new ATCustomLoadListener() {
            @Override
            public void onAdCacheLoaded(BaseAd... baseAds) {
            }

            @Override
            public void onAdDataLoaded() {
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMsg) {
            }
        });
    }

    private static void cacheAd(String placementId, long cacheTime) {
        TestBidAdapter adapter = new TestBidAdapter();
        ad source = new ad();
        // The adapter is given an empty source record before it is cached.
        adapter.setUnitGroupInfo(source);
        a_2.a().a(placementId, 1, adapter, null, cacheTime);
    }

    @Test
    public void cachedAdIsReadyUntilItExpires() throws Exception {
        PlacementAdLoader loader = loader("p-status");
        assertFalse(loader.getAdStatus(context).isReady());
        assertNull(loader.getAdInfos(context));

        // With 300 ms of cache time, the placement reads as ready with exactly one ad info.
        cacheAd("p-status", 300);
        assertTrue(loader.getAdStatus(context).isReady());
        assertEquals(1, loader.getAdInfos(context).size());

        // After 400 ms the 300 ms cache time has passed, so the status turns not ready and getAd
        // returns null.
        Thread.sleep(400);
        assertFalse(loader.getAdStatus(context).isReady());
        assertNull(loader.getAd(context, true, false));
    }

    @Test
    public void placementWithoutStrategyHasNoAd() {
        // No strategy is saved for p-unknown, so an ad cached for 60000 ms still does not make the
        // placement ready.
        PlacementAdLoader loader = new PlacementAdLoader(context, "p-unknown", "0", null);
        cacheAd("p-unknown", 60000);
        assertFalse(loader.getAdStatus(context).isReady());
    }
}
