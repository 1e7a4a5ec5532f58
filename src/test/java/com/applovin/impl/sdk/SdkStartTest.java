package com.applovin.impl.sdk;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.applovin.sdk.AppLovinSdk;
import com.iab.omid.library.applovin.Omid;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SdkStartTest {
    /**
     * The app's start makes the core and runs its init task; the task stops at the stats key class, whose
     * hidden names are empty, and its finally block still activates the measurement library.
     */
    @Test
    public void appStartRunsTheInitTask() throws Exception {
        l sdk = started();
        assertTrue(sdk.c());
        for (int i = 0; i < 100 && !Omid.isActive(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(Omid.isActive());
        assertFalse(sdk.d());
    }

    /**
     * The core the app's start made (MainApplication.onCreate).
     */
    public static l started() {
        return AppLovinSdk.initialize("", null, RuntimeEnvironment.getApplication()).a();
    }

    /** The requests the SDK's own tasks sent to the server's root (the app's start sends others too). */
    public static java.util.List<stub.adserver.StubAdServer.Request> atRoot() {
        java.util.List<stub.adserver.StubAdServer.Request> root = new java.util.ArrayList<>();
        for (stub.adserver.StubAdServer.Request request : stub.adserver.StubAdServer.requests()) {
            if (request.path.equals("/")) {
                root.add(request);
            }
        }
        return root;
    }

    /**
     * Starts the stand-in ad server on the app setting's port, waiting while another run holds the port.
     */
    public static void startServer() throws Exception {
        for (int i = 0; ; i++) {
            try {
                stub.adserver.StubAdServer.start(18089);
                stub.adserver.StubAdServer.reset();
                return;
            } catch (java.net.BindException e) {
                if (i > 300) throw e;
                Thread.sleep(500);
            }
        }
    }

    public static void await(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(condition.getAsBoolean());
    }
}
