package com.anythink.expressad.foundation.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.settings.CommonConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;

/** The foundation bootstrap, started as RewardVideoLoader starts it (through out.SdkInitializer) once the app runs. */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    @Test
    public void initSetsContextMakesCacheTreeAndRestoresKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start sweeps the hidden-named prefs file (anythink's CrashHandler): let it finish first
        Thread.sleep(1000);
        ShadowLooper.idleMainLooper();
        // the stored app keys: file and key names are hidden, so both read the one entry ""
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "key-1").commit();

        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertSame(app, AppContext.getInstance().getContext());
        File adDir = CacheDirManager.getFile(CacheDirType.AD);
        assertTrue(adDir.isDirectory());
        assertTrue(CacheDirManager.getFile(CacheDirType.VIDEO_INDEX).isDirectory());
        assertEquals("key-1", CommonConfig.PRIMARY_VALUE);
        assertEquals("key-1", CommonConfig.SECONDARY_VALUE);
    }
}
