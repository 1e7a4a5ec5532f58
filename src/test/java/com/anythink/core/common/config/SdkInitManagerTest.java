/*
 * Checks SDK start-up. The shared instance is initialized at app start with the app id from
 * resources. Fresh instances built by reflection show what init does. An empty app id leaves an
 * instance uninitialized. A valid one registers activity lifecycle callbacks, makes the crash
 * handler the default uncaught exception handler, marks the status manager initialized and
 * registers a network receiver. A second init call keeps the first app id and receiver.
 */
package com.anythink.core.common.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.anythink.core.common.Await;
import com.anythink.core.common.StatusManager;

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
        // The private constructor is opened by reflection, so these instances are separate from
        // the app's singleton.
        Constructor<SdkInitManager> constructor = SdkInitManager.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        SdkInitManager refused = constructor.newInstance();
        refused.init(app, "", "key");
        assertFalse(refused.isInitialized());

        SdkInitManager sdk = constructor.newInstance();
        sdk.init(app, "app", "key");
        // The session tracker and the crash handler are set up asynchronously, so the test waits
        // for both before checking the rest.
        Await.until(() -> callbackTypes().contains(SessionTracker.class));
        Await.until(() -> Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        assertTrue(StatusManager.getInitialized(StatusManager.getInstance()).get());
        assertTrue(callbackTypes().contains(ActivityLifecycleTracker.class));
        assertTrue(callbackTypes().contains(AppForegroundCallback.class));
        // The receiver is read from a private field and matched by identity against Robolectric's
        // list of registered receivers.
        Field receiver = SdkInitManager.class.getDeclaredField("networkReceiver");
        receiver.setAccessible(true);
        Object registered = receiver.get(sdk);
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.broadcastReceiver == registered));

        // Calling init again with other ids changes neither the app id nor the registered
        // receiver.
        sdk.init(app, "other-app", "other-key");
        assertEquals("app", sdk.getAppId());
        assertSame(registered, receiver.get(sdk));
    }

    private List<Class<?>> callbackTypes() {
        try {
            // Application keeps its lifecycle callbacks in a private list, which is read here by
            // reflection.
            Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
            field.setAccessible(true);
            List<Class<?>> types = new ArrayList<>();
            // The classes are copied while holding the list's lock, since callbacks may be added
            // from other threads during the wait.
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
