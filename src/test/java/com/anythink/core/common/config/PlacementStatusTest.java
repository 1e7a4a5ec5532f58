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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.adserver.StubAdServer;

/** The app's placement status report, after the SDK's start: the loader's cached ad is reported as event 16. */
@RunWith(RobolectricTestRunner.class)
public class PlacementStatusTest {

    @Test
    public void statusOfAPlacementWithACachedAdIsUploaded() throws Exception {
        TcpSettings.use();
        Context context = RuntimeEnvironment.getApplication();
        ConfigCache.getInstance(context).saveConfig(context, "p-report", PlacementConfig.parseConfig("{}"), "{}");
        new PlacementAdLoader(context, "p-report", "0", null);
        TestBidAdapter adapter = new TestBidAdapter();
        adapter.setUnitGroupInfo(new ad());
        adapter.setTrackingInfo(new AdInfo());
        a_2.a().a("p-report", 1, adapter, null, 60000);

        SdkInitManager.getInstance().reportPlacementStatus("p-report", "7", "");
        Await.until(() -> StubAdServer.frames().stream().anyMatch(frame -> frame.type == 1));
    }
}
