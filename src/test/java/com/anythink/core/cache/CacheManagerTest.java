package com.anythink.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.anythink.core.common.Await;
import com.anythink.core.common.config.SdkInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final String appId = SdkInitManager.getInstance().getAppId();

    /** The POST's method name is a hidden string: the download stops before it connects. */
    @Test
    public void settingsDownloadStopsAtTheHiddenPostMethod() throws Exception {
        CacheManager manager = CacheManager.getInstance(context);
        Await.until(() -> !manager.isLoading());
        String[] result = new String[1];
        manager.addListener(new CacheManager.LoadCallback() {
            @Override
            public void onSuccess() {
                result[0] = "success";
            }

            @Override
            public void onFailure(String error) {
                result[0] = error;
            }
        });
        manager.load(appId, SdkInitManager.getInstance().getAppKey());
        Await.until(() -> result[0] != null);
        assertTrue(result[0], result[0].contains("HTTP method"));
    }

    @Test
    public void storedSettingsAreReadBackUntilTheyAreDue() {
        CacheManager manager = CacheManager.getInstance(context);
        // the settings' keys are hidden (""): the one value is the cache time and the batch size alike
        SettingsConfig entry = CacheManager.replaceEntry(context, appId, "{\"\":60000}");
        CacheManager.setCurrentEntry(entry);
        assertEquals(60000, manager.loadEntry(appId).getShowMode());
        assertFalse(manager.needsUpdate(appId));
        entry.setLoadTime(System.currentTimeMillis() - 61000);
        assertTrue(manager.needsUpdate(appId));
    }

    @Test
    public void unparsableSettingsAreNotTaken() {
        assertNull(CacheManager.replaceEntry(context, appId, "<html>busy</html>"));
    }
}
