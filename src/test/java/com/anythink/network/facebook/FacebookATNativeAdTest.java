/*
 * Loads a FacebookATNativeAd from a payload and records every load and ad callback in one list, so
 * each assertion checks both which callbacks fired and their order. The first test binds a plain
 * view, clicks the ad container and expects loaded, then impression, then click. The second
 * expects an empty payload to fail with code 1001.
 */
package com.anythink.network.facebook;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.facebook.ads.NativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookATNativeAdTest {

    /**
     * Shared by both listeners in load. JUnit creates a new instance for each test, so every test
     * starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private FacebookATNativeAd load(String payload) {
        Context context = RuntimeEnvironment.getApplication();
        FacebookATNativeAd ad = new FacebookATNativeAd(context, new NativeAd(context, "placement"));
        ad.setEventListener(new CustomNativeAd.EventListener() {
            public void onAdClicked() { events.add("click"); }
            public void onAdImpression() { events.add("impression"); }
            public void onAdVideoEnd() { events.add("video end"); }
        });
        ad.loadAd(payload, new FacebookATNativeAd.LoadListener() {
            public void onLoadSuccess() { events.add("loaded"); }
            public void onLoadFail(String code, String msg) { events.add("failed " + code); }
        });
        return ad;
    }

    @Test
    public void bidLoadsThenBoundViewReportsImpressionAndClick() {
        FacebookATNativeAd ad = load("{\"price\":1}");
        // Called before prepare; the assertions below read adContainer and its first child, which
        // this call is expected to set up.
        ad.getCustomAdContainer();
        View view = new View(RuntimeEnvironment.getApplication());
        ad.prepare(view, null);
        ad.adContainer.performClick();
        assertEquals("[loaded, impression, click]", events.toString());
        assertEquals(1, ad.networkInfoMap.size());
        // The bound view's width is expected to be WRAP_CONTENT inside the container.
        assertEquals(FrameLayout.LayoutParams.WRAP_CONTENT, ad.adContainer.getChildAt(0).getLayoutParams().width);
    }

    @Test
    public void noPayloadIsNoFill() {
        load("");
        assertEquals("[failed 1001]", events.toString());
    }
}
