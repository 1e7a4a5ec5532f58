/*
 * Checks the placement loader's failure paths against one recording listener. Each data-loaded or
 * error callback appends a string to a copy-on-write list that the test polls with Await. The
 * first test starts with no saved strategy and expects a failure that carries a message. The
 * second saves an empty strategy and runs the waterfall directly, expecting a failure with an
 * empty message and no ad holders kept.
 */
package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.api.ATCustomLoadListener;
import com.anythink.core.api.BaseAd;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The ad load from the app's start: strategy, waterfall, and the answer to the app's listener. */
@RunWith(RobolectricTestRunner.class)
public class PlacementAdLoaderTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> answers = new CopyOnWriteArrayList<>();
    private final ATCustomLoadListener listener = new ATCustomLoadListener() {
        @Override
        public void onAdCacheLoaded(BaseAd... baseAds) {
        }

        @Override
        public void onAdDataLoaded() {
            answers.add("loaded");
        }

        @Override
        public void onAdLoadError(String errorCode, String errorMsg) {
            answers.add("failed:" + errorMsg);
        }
    };

    @Test
    public void loadFetchesTheStrategyAndAnswersItsFailure() throws Exception {
        PlacementAdLoader loader = new PlacementAdLoader(context, "p-none", "0", listener);
        // Creating a loader registers it with ExtraInfoManager under its placement id, so a lookup
        // finds this same object.
        assertSame(loader, ExtraInfoManager.getInstance().getLoader("p-none"));
        loader.load(context);
        Await.until(() -> answers.size() == 1);
        assertTrue(answers.get(0).startsWith("failed:"));
        // The failure must carry a non-empty message, and the loader's loading flag must be
        // cleared once it has answered.
        assertNotEquals("failed:", answers.get(0));
        assertFalse(loader.loading);
    }

    @Test
    public void waterfallWithoutSourcesFailsTheLoad() throws Exception {
        String json = "{}";
        ConfigCache.getInstance(context).saveConfig(context, "p-empty", PlacementConfig.parseConfig(json), json);
        PlacementAdLoader loader = new PlacementAdLoader(context, "p-empty", "0", listener);
        // Calling runLoad directly starts the waterfall for p-empty with request id r1 and a new
        // ad info.
        BaseAdLoader.runLoad(loader, context, "p-empty", "r1", com.anythink.core.c.e.a(context).a("p-empty"),
                new AdInfo(), new j_2());
        Await.until(() -> answers.size() == 1);
        // A waterfall without sources fails with an empty message and leaves no ad holder on the
        // loader.
        assertEquals("failed:", answers.get(0));
        assertTrue(loader.adHolders.isEmpty());
    }
}
