/*
 * Checks two SDK calls made after start. Each test triggers a call, then polls with Await until an
 * effect shows up. A placement status report must put a frame of type 1 on StubAdServer's TCP
 * stream once an ad is cached for the placement. A test load in debug mode must log a line that
 * starts with the placement id. State passes through singletons (ConfigCache, a_2.a(),
 * SdkInitManager), so the setup steps must run before each call.
 */
package com.anythink.core.common.config;

import android.content.Context;

import com.anythink.core.bidding.TestBidAdapter;
import com.anythink.core.cache.ConfigCache;
import com.anythink.core.cache.PlacementConfig;
import com.anythink.core.common.Await;
import com.anythink.core.common.PlacementAdLoader;
import com.anythink.core.common.TcpSettings;
import com.anythink.core.common.a_2;
import com.anythink.core.common.model.AdInfo;
import com.anythink.core.common.model.ad;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import stub.adserver.StubAdServer;

/** The SDK's support calls after its start: placement status report and test load. */
@RunWith(RobolectricTestRunner.class)
public class SupportCallsTest {

    @Test
    public void statusOfAPlacementWithACachedAdIsUploaded() throws Exception {
        TcpSettings.use();
        Context context = RuntimeEnvironment.getApplication();
        // The placement needs a saved config, here parsed from an empty JSON object, before a
        // loader and an ad entry are set up for it.
        ConfigCache.getInstance(context).saveConfig(context, "p-report", PlacementConfig.parseConfig("{}"), "{}");
        new PlacementAdLoader(context, "p-report", "0", null);
        TestBidAdapter adapter = new TestBidAdapter();
        adapter.setUnitGroupInfo(new ad());
        adapter.setTrackingInfo(new AdInfo());
        // Hands the adapter to a_2.a() under "p-report" before the status is asked for, so the
        // report has a cached entry to describe.
        a_2.a().a("p-report", 1, adapter, null, 60000);

        SdkInitManager.getInstance().reportPlacementStatus("p-report", "7", "");
        // Await.until keeps polling until the predicate holds; a frame of type 1 is taken as the
        // status upload.
        Await.until(() -> StubAdServer.frames().stream().anyMatch(frame -> frame.type == 1));
    }

    @Test
    public void testLoadInDebugModeLogsTheStrategyFetchResult() throws Exception {
        SdkInitManager sdk = SdkInitManager.getInstance();
        // Debug mode lives on the SdkInitManager singleton, so it is switched on only around this
        // test's load.
        sdk.setDebugEnabled(true);
        sdk.runTestLoad(RuntimeEnvironment.getApplication(), "p-test-load", new HashMap<String, Object>());
        Await.until(() -> ShadowLog.getLogs().stream()
                .anyMatch(log -> log.msg.startsWith("p-test-load") && log.msg.contains("platformMSG")));
        // Turned back off so later tests in the same process see the default.
        sdk.setDebugEnabled(false);
    }
}
