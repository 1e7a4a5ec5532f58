package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.SdkManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class WebCacheResetTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AdServerWait.start();
    }

    /** The web cache's folder names are hidden, so its folder is the app's cache folder, whose parent is deleted. */
    @Test
    public void aNewSettingsVersionClearsTheWebCacheAndFetchesItsConfigAgain() throws Exception {
        assertEquals(1, AdServerWait.await("/web/offline_config", 1).size());
        File kept = new File(WebResourcePreloader.getCacheDir2(), "app.js");
        assertTrue(kept.createNewFile());
        // the settings' keys are hidden (""), so the answer's one entry is also its version, other than the default
        SdkManager.getSettings().updateSettings(new JSONObject().put("", "3504"));
        assertFalse(kept.exists());
        assertEquals(2, AdServerWait.await("/web/offline_config", 2).size());
    }
}
