/*
 * Checks how the placement strategy cache answers a request. With an old strategy, the caller gets
 * that old one first. Without one, it gets an error. A saved strategy is read back by placement
 * id. Every callback appends to one copy-on-write list, since answers may arrive on background
 * threads while the test thread polls it.
 */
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
            // Records only a marker, because the tests count late answers rather than inspect
            // them.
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
        PlacementConfig old = PlacementConfig.parseConfig("{\"unit_id\":\"u1\",\"force_update\":1,\"ttl\":200}");
        request(old, "p-old");
        // The old strategy object itself must be the first answer.
        Await.until(() -> answers.size() == 1);
        assertSame(old, answers.get(0));
        // The sleep then checks that no second answer, late success or error, arrives within 400
        // ms.
        Thread.sleep(400);
        assertEquals(1, answers.size());
    }

    @Test
    public void withoutAnOldStrategyTheFailureIsAnswered() throws Exception {
        request(null, "p-new");
        Await.until(() -> answers.size() == 1);
        // The error received is a subclass of AdError, so the test compares its superclass.
        assertEquals(AdError.class, answers.get(0).getClass().getSuperclass());
    }

    @Test
    public void savedStrategyIsReadBack() {
        ConfigCache cache = ConfigCache.getInstance(RuntimeEnvironment.getApplication());
        String json = "{\"unit_id\":\"u2\",\"format\":3}";
        cache.saveConfig(RuntimeEnvironment.getApplication(), "p-saved", PlacementConfig.parseConfig(json), json);
        // The saved format of 3 comes back through getPageSize.
        assertEquals(3, cache.loadConfig("p-saved").getPageSize());
    }
}
