/*
 * Polls a condition every 20 ms for up to 10 s, idling the Robolectric main looper before each
 * sleep so that posted callbacks run, then fails the test through assertTrue if the condition
 * still does not hold.
 */
package com.anythink.core.common;

import static org.junit.Assert.assertTrue;

import org.robolectric.shadows.ShadowLooper;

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
}
