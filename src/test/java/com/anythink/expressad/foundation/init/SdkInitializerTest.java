package com.anythink.expressad.foundation.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.anythink.basead.model.StringPair;
import com.anythink.basead.reward.load.RewardVideoLoader;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.AdInfo2;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.expressad.foundation.dirtree.CacheDirManager;
import com.anythink.expressad.foundation.dirtree.CacheDirType;
import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.reward.playback.RewardVideoController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The foundation bootstrap, started as the app starts it: once the app runs, RewardVideoLoader meets an offer that
 * carries a campaign and starts expressad through out.SdkInitializer. The loader's own fetch of the offer stops at
 * hidden values (RewardVideoLoaderTest), so the offer is handed to the loader's next step here.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkInitializerTest {
    @Test
    public void initSetsContextMakesCacheTreeAndRestoresKeys() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the app's start sweeps the hidden-named prefs file "" (anythink's CrashHandler and ConfigCache): wait for it
        Await.startSweeps();
        ShadowLooper.idleMainLooper();
        // the stored app keys: file and key names are hidden, so both read the one entry ""
        app.getSharedPreferences("", Context.MODE_PRIVATE).edit().putString("", "key-1").commit();
        AdInfo2 offer = new AdInfo2();
        offer.setCampaign("{}");
        NetworkInfo2 request = new NetworkInfo2();
        request.placementId = "p1";
        request.unitId = "u1";
        request.adKey = "k1";
        List<String> answers = new CopyOnWriteArrayList<>();
        Method handleOffer = RewardVideoLoader.class.getDeclaredMethod("handleOffer", AdInfo2.class,
                NetworkInfo2.class, RewardVideoLoader.LoadListener.class);
        handleOffer.setAccessible(true);

        handleOffer.invoke(RewardVideoLoader.getInstance(app), offer, request, new RewardVideoLoader.LoadListener() {
            public void onStart() { }
            public void onSuccess(AdInfo2 adInfo, RewardVideoController controller) { answers.add("success"); }
            public void onError(AdInfo2 adInfo, StringPair error) { answers.add("error"); }
        });
        ShadowLooper.idleMainLooper(400, java.util.concurrent.TimeUnit.MILLISECONDS);

        assertSame(app, AppContext.getInstance().getContext());
        assertTrue(CacheDirManager.getFile(CacheDirType.AD).isDirectory());
        assertTrue(CacheDirManager.getFile(CacheDirType.VIDEO_INDEX).isDirectory());
        assertEquals("key-1", CommonConfig.PRIMARY_VALUE);
        assertEquals("key-1", CommonConfig.SECONDARY_VALUE);
        // the campaign holds no offer: the rewarded video's load fails and the loader says so
        Await.until(() -> !answers.isEmpty());
        assertEquals("[error]", answers.toString());
    }
}
