package com.anythink.basead.show;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.anythink.basead.TrackingLog;
import com.anythink.basead.callback.a;
import com.anythink.basead.callback.c;
import com.anythink.basead.callback.e;
import com.anythink.basead.click.ClickHandler;
import com.anythink.basead.model.f;
import com.anythink.basead.ui.BannerAdView;
import com.anythink.basead.ui.BaseAdActivity;
import com.anythink.basead.ui.web.WebLandPageActivity;
import com.anythink.core.common.Await;
import com.anythink.core.common.model.NetworkInfo2;
import com.anythink.core.common.model.p;
import com.anythink.core.common.model.x;
import com.anythink.core.common.model.y;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.adserver.StubAdServer;

/** After the app's start: an own offer as a banner and as a full-screen video ad, with their callbacks. */
@RunWith(RobolectricTestRunner.class)
public class ShowAdTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<String> heard = new CopyOnWriteArrayList<>();

    @Test
    public void offerShowsAsBannerAndAsVideoAdWithTheirCallbacks() throws Exception {
        StubAdServer.start(18089);
        String image = "http://127.0.0.1:18089/img/show.png";
        StubAdServer.respondBytes("/img/show.png", new byte[]{1, 2, 3});
        NetworkInfo2 info = new NetworkInfo2();
        info.b = "offer-1";
        info.l = new x();
        BannerAd banner = new BannerAd(app, info, "p-show", true);
        banner.setListener(new a() {
            public void onAdShow() { heard.add("banner shown"); }
            public void onAdClick() { heard.add("banner clicked"); }
        });
        // The offers come from the placement's stored strategy, whose keys are hidden: none is found.
        banner.a(new c() {
            public void onAdCacheLoaded() { heard.add("cached"); }
            public void onAdLoadFailed(f error) { heard.add("load failed"); }
        });

        // With the strategy's offer, the auto-loading ad downloads its main image; but the file name digest is
        // hidden, so no file counts as cached: the banner is never ready and gives no view.
        p offer = new p();
        offer.j("offer-1");
        offer.r(image);
        banner.offer = offer;
        assertFalse(banner.a());
        long end = System.currentTimeMillis() + 10000;
        while (StubAdServer.requests("/img/show.png").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertEquals(1, StubAdServer.requests("/img/show.png").size());
        assertNull(banner.getAdView());
        assertEquals("[load failed]", heard.toString());

        // The video ad shows without that check: its screen reports show, play, play end and close.
        heard.clear();
        VideoAd video = new VideoAd(app, info, "p-show", false);
        video.setCallback(new e() {
            public void onVideoShowFailed(f error) { heard.add("failed"); }
            public void onAdShow() { heard.add("shown"); }
            public void onAdClick() { heard.add("clicked"); }
            public void onAdClosed() { heard.add("closed"); }
            public void onVideoAdPlayStart() { heard.add("play start"); }
            public void onVideoAdPlayEnd() { heard.add("play end"); }
            public void onDeeplinkCallback(boolean success) { heard.add("deeplink"); }
        });
        video.offer = offer;
        video.a(Collections.<String, Object>singletonMap("", 2));
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseAdActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<BaseAdActivity> screen = Robolectric.buildActivity(BaseAdActivity.class, started).setup();
        FrameLayout root = (FrameLayout) ((FrameLayout) screen.get().findViewById(android.R.id.content)).getChildAt(0);
        shadowOf((VideoView) root.getChildAt(0)).getOnCompletionListener().onCompletion(null);
        root.getChildAt(1).performClick();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        assertEquals("[shown, play start, play end, closed]", heard.toString());
    }

    /** A tap on the banner goes to the offer's click: its listener hears it, the click is tracked, the landing opens. */
    @Test
    public void bannerClickIsTrackedAndOpensTheLandingPage() throws Exception {
        StubAdServer.start(18089);
        final String url = "http://127.0.0.1:18089/track";
        NetworkInfo2 info = new NetworkInfo2();
        info.placementId = "p-show";
        p offer = new p() {{
            clickType = ClickHandler.TYPE_BROWSER;
            // The tracking's keys are hidden (""): each event type's URLs are the one array under "".
            adSource = y.a("{\"\":[\"" + url + "\"]}");
        }};
        offer.r("http://127.0.0.1:18089/img/show.png");
        new BannerAdView(app, info, offer, new a() {
            public void onAdShow() { heard.add("banner shown"); }
            public void onAdClick() { heard.add("banner clicked"); }
        }).performClick();
        Await.until(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(WebLandPageActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals("[banner clicked]", heard.toString());
        // Events 23 (the click starts) and 9 (the click) each make a tracking GET, which the hidden macro tokens
        // break (their values spread through the URL), so none arrives.
        Await.until(() -> TrackingLog.requests(url) == 2);
        assertEquals(0, StubAdServer.requests("/track").size());
    }
}
