package com.anythink.basead.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.anythink.basead.model.EventMessage;
import com.anythink.basead.ui.web.WebLandPageActivity;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.NetworkInfo2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ClickHandlerTest {

    /**
     * A browser-type offer opens its click URL in the in-app landing page. (The placement-id and other macro tokens
     * are hidden, so the URL it opens is the click URL with the placement id and the timestamps spread through it.)
     */
    @Test
    public void clickOpensTheTargetInTheLandingPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AdInfo3 offer = new AdInfo3() {{
            clickType = ClickHandler.TYPE_BROWSER;
        }};
        NetworkInfo2 request = new NetworkInfo2();
        request.placementId = "p1";
        new ClickHandler(app, request, offer).click(new EventMessage("r1", ""));
        Intent started = null;
        long end = System.currentTimeMillis() + 10000;
        while (started == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            started = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(WebLandPageActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("p1", offer.getPlacementId());
    }

    /** A request without a config fails while opening an ordinary offer; the click still ends, so the next one runs. */
    @Test
    public void aClickThatFailsMidwayStillFinishes() throws Exception {
        NetworkInfo2 request = new NetworkInfo2();
        request.placementId = "p2";
        ClickHandler handler = new ClickHandler(RuntimeEnvironment.getApplication(), request, new AdInfo3());
        CountDownLatch finished = new CountDownLatch(1);
        handler.setListener(new ClickHandler.ClickListener() {
            @Override
            public void onStart() {
            }

            @Override
            public void onLoadingChanged(boolean show) {
            }

            @Override
            public void onFinish() {
                finished.countDown();
            }
        });
        handler.click(new EventMessage("r2", ""));
        assertTrue(finished.await(10, TimeUnit.SECONDS));
        assertFalse(handler.isClicking);
    }
}
