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

    @Test
    public void appStartInitializesTheSdkOnce() throws Exception {
        SdkInitManager sdk = SdkInitManager.getInstance();
        assertTrue(sdk.isInitialized());
        // the application of the start that ran init (the SDK is a singleton across test applications)
        Application app = (Application) sdk.getContext();
        assertEquals(app.getString(R.string.anythink_app_id), sdk.getAppId());
        assertTrue(sdk.getFirstInstallTime() > 0);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver instanceof SdkBroadcastReceiver));
        Await.until(() -> Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        Await.until(() -> callbackTypes(app).contains(SessionTracker.class));
        assertTrue(callbackTypes(app).contains(ActivityLifecycleTracker.class));
        assertTrue(callbackTypes(app).contains(AppForegroundCallback.class));

        sdk.init(app, "other-app", "other-key");
        assertEquals(app.getString(R.string.anythink_app_id), sdk.getAppId());
    }

    @Test
    public void emptyAppIdIsRefused() throws Exception {
        Constructor<SdkInitManager> constructor = SdkInitManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SdkInitManager fresh = constructor.newInstance();
        fresh.init(RuntimeEnvironment.getApplication(), "", "key");
        assertFalse(fresh.isInitialized());
    }

    private static List<Class<?>> callbackTypes(Application app) {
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
