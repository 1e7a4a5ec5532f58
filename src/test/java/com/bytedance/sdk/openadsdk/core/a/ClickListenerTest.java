package com.bytedance.sdk.openadsdk.core.a;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.core.d.i;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class ClickListenerTest {
    private static final String BATCH = "/ad/stats/batch";

    @Test
    public void aClickCarriesItsTouchPointsAndADoubleTapCountsOnce() {
        List<int[]> clicks = new ArrayList<>();
        c listener = new c() {
            @Override
            public void a(View view, int downX, int downY, int upX, int upY) {
                clicks.add(new int[]{downX, downY, upX, upY});
            }
        };
        View button = new View(SdkManager.a());
        long t = SystemClock.uptimeMillis();
        listener.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 20, 0));
        listener.onTouch(button, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 12, 22, 0));
        listener.onClick(button);
        listener.onClick(button);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        listener.onClick(button);
        assertEquals(2, clicks.size());
        assertEquals(10, clicks.get(0)[0]);
        assertEquals(22, clicks.get(0)[3]);
    }

    @Test
    public void aClickOnAnAdIsLoggedAndOpensItsLandingPage() throws Exception {
        AdServerWait.start();
        Application app = RuntimeEnvironment.getApplication();
        i ad = new i();
        ad.j("ad-1");
        int before = StubAdServer.requests(BATCH).size();
        new e(app, ad, "banner_ad", 1).a(new View(app), 10, 20, 12, 22);
        assertEquals(TTWebsiteActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // the click is logged under d/e's hidden label, for which d/e hands the ad's click trackers on; the
        // hidden tracking macros garble their URLs, so no tracker is reached (README)
        assertEquals(before + 1, AdServerWait.await(BATCH, before + 1).size());
    }
}
