/*
 * Checks NativeBannerAdRenderer with a stub CustomNativeAd that reports itself as native express
 * and hands out a fixed media view. Rendering into a hidden banner with six children is expected
 * to leave six children with the media view last, hide the first child and make the banner
 * visible. A second test expects createView to throw Resources.NotFoundException.
 */
package com.anythink.nativead.banner.renderer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import com.anythink.nativead.banner.api.ATNativeBannerConfig;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NativeBannerAdRendererTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void expressAdsMediaViewReplacesTheBannersChildren() {
        final View media = new View(context);
        CustomNativeAd ad = new CustomNativeAd() {
            @Override
            public boolean isNativeExpress() {
                return true;
            }

            @Override
            public View getAdMediaView(Object... object) {
                return media;
            }
        };
        FrameLayout banner = new FrameLayout(context);
        // Six children before and six after: the media view is expected to take a place rather
        // than be added, so the count stays the same.
        for (int i = 0; i < 6; i++) {
            banner.addView(new View(context));
        }
        banner.setVisibility(View.GONE);
        new NativeBannerAdRenderer(context, new ATNativeBannerConfig()).renderAdView(banner, ad);
        assertEquals(6, banner.getChildCount());
        assertSame(media, banner.getChildAt(5));
        // A new View starts out VISIBLE, so GONE here shows the renderer hid the existing children
        // instead of removing them.
        assertEquals(View.GONE, banner.getChildAt(0).getVisibility());
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    /** The layout names are hidden strings: no layout is found, so createView stops at the inflate. */
    @Test(expected = Resources.NotFoundException.class)
    public void createViewStopsAtTheHiddenLayoutName() {
        new NativeBannerAdRenderer(context, new ATNativeBannerConfig()).createView(context, 0);
    }
}
