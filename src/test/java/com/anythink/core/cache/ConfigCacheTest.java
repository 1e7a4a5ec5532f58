package com.anythink.core.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.anythink.core.api.AdError;
import com.anythink.core.common.Await;
import com.anythink.core.common.config.SdkInitManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ConfigCacheTest {

    private final List<Object> answers = new CopyOnWriteArrayList<>();
    private final ConfigCache.LoadCallback callback = new ConfigCache.LoadCallback() {
        @Override
        public void onError(AdError error) {
            answers.add(error);
        }

        @Override
        public void onSuccess(PlacementConfig config) {
            answers.add(config);
        }

        @Override
        public void onLateSuccess(PlacementConfig config) {
            answers.add("late");
        }
    };

    private void request(PlacementConfig old, String placementId) {
        SdkInitManager sdk = SdkInitManager.getInstance();
        ConfigCache.getInstance(RuntimeEnvironment.getApplication())
                .requestConfig(old, sdk.getAppId(), sdk.getAppKey(), placementId, callback);
    }

    @Test
    public void oldStrategyIsAnsweredWhileTheNewOneLoads() throws Exception {
        // the strategy's keys are hidden (""): the one value 1 forces the update and is the wait (1 ms)
        PlacementConfig old = PlacementConfig.parseConfig("{\"\":1}");
        request(old, "p-old");
        Await.until(() -> answers.size() == 1);
        assertSame(old, answers.get(0));
        Thread.sleep(400);
        assertEquals(1, answers.size());
    }

    @Test
    public void withoutAnOldStrategyTheFailureIsAnswered() throws Exception {
        request(null, "p-new");
        Await.until(() -> answers.size() == 1);
        assertEquals(AdError.class, answers.get(0).getClass().getSuperclass());
    }

    @Test
    public void savedStrategyIsReadBack() {
        ConfigCache cache = ConfigCache.getInstance(RuntimeEnvironment.getApplication());
        String json = "{\"\":3}";
        cache.saveConfig(RuntimeEnvironment.getApplication(), "p-saved", PlacementConfig.parseConfig(json), json);
        assertEquals(3, cache.loadConfig("p-saved").getPageSize());
    }
}
