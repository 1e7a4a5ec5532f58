package com.bytedance.sdk.openadsdk.core.report;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.Await;
import com.bytedance.sdk.openadsdk.core.SdkManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkSettingsTest {

    @Test
    public void updatedSettingsAreKeptInTheSettingsFile() throws Exception {
        // the app's start sweeps the hidden-named prefs file "" (anythink's CrashHandler and ConfigCache): wait for it
        Await.startSweeps();
        SettingsManager settings = (SettingsManager) SdkManager.getSettings();
        assertTrue(settings.isInitialized());
        assertTrue(settings.isAdEnabled());
        // the settings' keys are hidden (""), so every value of the answer comes from its one entry
        settings.updateSettings(new JSONObject().put("", "3503"));
        assertFalse(settings.isAdEnabled());
        assertFalse(new SettingsManager().isAdEnabled());
    }
}
