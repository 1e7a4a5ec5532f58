/*
 * Registers a listener on the receiver built from the application, sends two broadcasts, runs the
 * main looper and expects the listener to have heard a single false.
 */
package com.iab.omid.library.mopub.b;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScreenStateTest {

    // The three actions are hidden (""): a broadcast of "" matches the first, screen off.
    @Test
    public void aScreenOffBroadcastReachesTheListenerOnce() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> screenOn = new ArrayList<>();
        b receiver = b.a();
        receiver.a(app);
        receiver.a(screenOn::add);
        receiver.b();
        app.sendBroadcast(new Intent(""));
        app.sendBroadcast(new Intent(""));
        // Broadcast delivery waits on the main looper, so idling it here is what lets the listener
        // run before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(false), screenOn);
        receiver.c();
    }
}
