package com.anythink.expressad.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.anythink.core.common.Await;
import com.anythink.expressad.foundation.prefs.PrefsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/** App and placement settings, read from the SDK's preferences after the SDK has started. */
@RunWith(RobolectricTestRunner.class)
public class SettingsManagerTest {
    @Test
    public void settingsLoadFromStoreWithDefaults() throws Exception {
        // the app's start sweeps the hidden-named prefs file "" (anythink's CrashHandler and ConfigCache): wait for it
        Await.startSweeps();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), RuntimeEnvironment.getApplication());

        assertNull(SettingsManager.getSettings("app", "unit-none"));
        AdConfig defaults = SettingsManager.createDefaultAppSettings();
        assertEquals(259200, defaults.getExpireSeconds());
        assertEquals(120, defaults.getReportInterval());

        // host mappings (under "", as is the load interval, which they leave unset) map a host to its one value
        PrefsStore.getInstance().putString("app-settings", "{\"\":[{\"\":\"cdn\"}]}");
        AdConfig stored = SettingsManager.loadAppSettings("app-settings");
        assertEquals(7200, stored.getCheckInterval());
        assertEquals(100, stored.getRate());
        assertEquals("cdn", AdConfig.resolveHostMapping("http://cdn.example/a.js"));

        PrefsStore.getInstance().putString("appunit-1", "{}");
        PlacementSettings placement = SettingsManager.getSettings("app", "unit-1");
        assertNotNull(placement);
        assertEquals(1, placement.getReadyState());
    }
}
