/*
 * Checks three pieces of the SDK's device and status code. The broadcast dispatcher delivers a
 * matching intent on the main looper. The status watch finishes with the consent state at -1.
 * Device info builds, while reading the ad id on the main thread throws.
 */
package com.anythink.core.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.anythink.core.common.config.AdIdProvider;
import com.anythink.core.common.request.RequestDataBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceAndStatusTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void broadcastReachesItsReceiverOnTheMainLooper() {
        List<String> received = new ArrayList<>();
        BroadcastDispatcher dispatcher = BroadcastDispatcher.getInstance(context);
        dispatcher.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent.getAction());
            }
        }, new IntentFilter("test.action"));
        // matchAndEnqueue returns true for a match but only queues the delivery, so the receiver
        // sees nothing until the main looper is idled.
        assertTrue(dispatcher.matchAndEnqueue(new Intent("test.action")));
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("test.action"), received);
    }

    /** The consent provider's address is hidden: the watch starts with the consent unknown. */
    @Test
    public void statusWatchStartsWithTheConsentUnknown() throws Exception {
        // The consent state is read only after the manager's receiver field has been cleared.
        Await.until(() -> StatusManager.getInstance().receiver == null);
        assertEquals(-1, StatusManager.getInstance().getConsentState());
    }

    @Test
    public void deviceParamsAreBuiltAndTheAdIdIsNotReadOnTheMainThread() {
        assertNotNull(RequestDataBuilder.buildDeviceInfo());
        // Robolectric runs the test on the main thread, so the ad id fetch is expected to throw
        // IllegalStateException here.
        assertThrows(IllegalStateException.class, () -> new AdIdProvider().fetchAdIdInfo(context));
    }
}
