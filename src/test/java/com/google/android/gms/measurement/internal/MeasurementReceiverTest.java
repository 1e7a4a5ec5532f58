/*
 * Checks that the receiver starts a service for only one broadcast action. An intent with another
 * action starts nothing, while the matching one starts a service in the app's own package carrying
 * that action. Each broadcast is followed by idling the main looper so the receiver has run before
 * the shadow is asked for started services.
 */
package com.google.android.gms.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MeasurementReceiverTest {

    @Test
    public void broadcastOfTheServicesActionStartsIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The actions and the service's name are hidden strings; they read as "".
        app.sendBroadcast(new Intent("other").setClass(app, MeasurementReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).getNextStartedService());

        app.sendBroadcast(new Intent("").setClass(app, MeasurementReceiver.class));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("", service.getAction());
        assertEquals(app.getPackageName(), service.getComponent().getPackageName());
    }
}
