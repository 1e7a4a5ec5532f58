package com.anythink.core.common;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** Waits for the SDK's background work, running the main looper meanwhile. */
public final class Await {

    private Await() {
    }

    public static void until(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Waits until the app's start has swept the SDKs' shared prefs file "": anythink's start tasks (ConfigCache's
     * clearing among them) have ended, and the crash store's sweep that they queue has run. Tests that keep
     * something there call it first, or what they keep may be cleared before they read it back.
     */
    public static void startSweeps() throws Exception {
        Field field = com.anythink.core.common.util.concurrent.TaskExecutor.class.getDeclaredField("executor");
        field.setAccessible(true);
        ThreadPoolExecutor starts = (ThreadPoolExecutor) field.get(com.anythink.core.common.util.concurrent.TaskExecutor.getInstance());
        long end = System.currentTimeMillis() + 10000;
        for (int idle = 0; idle < 5 && System.currentTimeMillis() < end; idle = starts.getActiveCount() == 0 ? idle + 1 : 0) {
            Thread.sleep(20);
        }
        CountDownLatch swept = new CountDownLatch(1);
        com.anythink.core.common.util.thread.TaskExecutor.getInstance().execute(swept::countDown);
        assertTrue(swept.await(10, TimeUnit.SECONDS));
    }
}
