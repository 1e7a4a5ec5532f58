package com.app.resources;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.anythink.core.common.Await;
import com.facebook.ads.AudienceNetworkAds;
import com.mopub.common.MoPub;
import com.plugin.EventReporter;
import com.plugin.StubComponentHooks;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

import glare.flashlight.best.flashlight.R;
import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class AdSdkManagerTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.respond("/config", "{\"\":\"7.1\"}");
    }

    @After
    public void unloadPlugin() {
        AdSdkManager.adapter = null;
        StubAdServer.respond("/deeplink", "{}");
        PreferenceStore2.clearWithCommit(true);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void startInitsTheBootstrapAndTheNetworksWithTokens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the link is kept in the hidden-named prefs file "", which the app's start sweeps: wait for it
        Await.startSweeps();
        // a link stored in the shared prefs file "" breaks the next start (see README): the start fetches none here
        StubAdServer.respond("/deeplink", "{\"\":\"flashlight://open\"}");
        DeepLinkHelper.fetchDeferredLink();
        waitFor(() -> "flashlight://open".equals(PreferenceStore2.getString(DeepLinkHelper.KEY_DEFERRED_LINK, null)));
        waitFor(() -> "7.1".equals(ConfigHolder.getInstance().getConfigValue()));
        assertTrue(new File(app.getCacheDir(), "ads").isDirectory());
        assertEquals(app.getString(R.string.ad_first_token), MoPub.getConfiguration().getAdUnitId());
        assertTrue(AudienceNetworkAds.isInitialized(app));

        AdSdkManager.initSdks(app, "other-unit", "", "");
        assertEquals("other-unit", MoPub.getConfiguration().getAdUnitId());
        AdSdkManager.initSdks(app, "", "", "");
        assertEquals("other-unit", MoPub.getConfiguration().getAdUnitId());
    }

    @Test
    public void adapterIsThePluginsHandleElseTheFirstTokensNetwork() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SdkAdapter handle = (SdkAdapter) activity.adHandle;
        assertEquals("mopub", handle.network);
        assertEquals(activity.getString(R.string.ad_first_token), handle.token);
        assertNull(AdSdkManager.getAdapter(0, activity, 2, null));

        AdSdkManager.initSdks(activity, "", "", "tradplus-unit");
        assertEquals("tradplus", ((SdkAdapter) AdSdkManager.getAdapter(0, activity, 1, null)).network);
        AdSdkManager.initSdks(activity, "", "", "");
        assertNull(AdSdkManager.getAdapter(0, activity, 1, null));

        AdSdkManager.initAdapter(StubComponentHooks.class.getName(), true);
        AdSdkManager.notifyActivity(activity);
        assertSame(activity, ((StubComponentHooks) AdSdkManager.adapter).activity);
        assertEquals(3, ((StubComponentHooks.Handle) AdSdkManager.getAdapter(3, activity, 2, null)).delay);
    }

    @Test(expected = ClassNotFoundException.class)
    public void unknownPluginIsNotLoaded() throws Exception {
        AdSdkManager.initAdapter("com.plugin.Missing", true);
    }

    @Test
    public void reportRunsOnItsThreadAndVersionComesFromTheConfig() throws Exception {
        AdSdkManager.reportAsync("open", true);
        waitFor(() -> EventReporter.reports.stream().anyMatch(r -> r.startsWith("open sync=true count=1")
                && !r.endsWith("thread=" + Thread.currentThread().getName())));

        assertNull(AdSdkManager.getMediationVersion());
        AdSdkManager.initAdapter(StubComponentHooks.class.getName(), false);
        waitFor(() -> "7.1".equals(AdSdkManager.getMediationVersion()));
    }
}
