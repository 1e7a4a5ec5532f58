package com.anythink.core.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.anythink.core.common.Await;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import glare.flashlight.best.flashlight.R;

@RunWith(RobolectricTestRunner.class)
public class SdkInitManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void appStartInitializesTheSdk() {
        SdkInitManager sdk = SdkInitManager.getInstance();
        assertTrue(sdk.isInitialized());
        assertEquals(app.getString(R.string.anythink_app_id), sdk.getAppId());
        assertTrue(sdk.getFirstInstallTime() > 0);
    }

    /** The app's SDK is a singleton started by the first test application; a second one shows its hooks. */
    @Test
    public void initRegistersItsHooksOnceAndRefusesAnEmptyAppId() throws Exception {
        Constructor<SdkInitManager> constructor = SdkInitManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SdkInitManager refused = constructor.newInstance();
        refused.init(app, "", "key");
        assertFalse(refused.isInitialized());

        SdkInitManager sdk = constructor.newInstance();
        sdk.init(app, "app", "key");
        Await.until(() -> callbackTypes().contains(SessionTracker.class));
        assertTrue(callbackTypes().contains(ActivityLifecycleTracker.class));
        assertTrue(callbackTypes().contains(AppForegroundCallback.class));
        int callbacks = callbackTypes().size();
        sdk.init(app, "other-app", "other-key");
        assertEquals("app", sdk.getAppId());
        assertEquals(callbacks, callbackTypes().size());
        assertEquals(1, shadowOf(app).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.broadcastReceiver instanceof SdkBroadcastReceiver).count());
    }

    private List<Class<?>> callbackTypes() {
        try {
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            List<Class<?>> types = new ArrayList<>();
            synchronized (field.get(app)) {
                for (Object callback : (List<?>) field.get(app)) {
                    types.add(callback.getClass());
                }
            }
            return types;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
