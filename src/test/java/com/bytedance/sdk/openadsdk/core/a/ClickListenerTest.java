/*
 * Checks that c turns a touch down and up into one click carrying both points, and that two clicks
 * at the same instant give one callback while a click one second later gives another.
 */
package com.bytedance.sdk.openadsdk.core.a;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.openadsdk.core.SdkManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {

    @Test
    public void aClickCarriesItsTouchPointsAndADoubleTapCountsOnce() {
        List<int[]> clicks = new ArrayList<>();
        // The anonymous c keeps each callback's down and up coordinates in order.
        c listener = new c() {
            @Override
            public void a(View view, int downX, int downY, int upX, int upY) {
                clicks.add(new int[]{downX, downY, upX, upY});
            }
        };
        View button = new View(SdkManager.a());
        // Both touch events share time t, and the shadow clock stays still until advanceBy, so the
        // first two clicks fall at the same instant.
        long t = SystemClock.uptimeMillis();
        listener.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        listener.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 12, 22, 0));
        listener.onClick(button);
        listener.onClick(button);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        listener.onClick(button);
        // Three onClick calls give 2 callbacks: the first, then the repeat is dropped, then one
        // after a second. downX 10 comes from the down event and upY 22 from the up event.
        assertEquals(2, clicks.size());
        assertEquals(10, clicks.get(0)[0]);
        assertEquals(22, clicks.get(0)[3]);
    }
}
