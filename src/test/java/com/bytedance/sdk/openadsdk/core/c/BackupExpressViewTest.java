package com.bytedance.sdk.openadsdk.core.c;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.res.Resources;

import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackupExpressViewTest {
    private static NativeExpressView show(int adType, int width, int height) {
        Application app = RuntimeEnvironment.getApplication();
        i ad = new i();
        ad.p(adType);
        NativeExpressView slot = new NativeExpressView(app, ad, "banner_ad", width, height);
        new a(app).a(ad, slot, null);
        return slot;
    }

    private static void assertStopsAtHiddenLayout(int adType, int width, int height) {
        try {
            show(adType, width, height);
            fail();
        } catch (Resources.NotFoundException e) {
            assertEquals("Resource ID #0x0", e.getMessage());
        }
    }

    @Test
    public void theTemplateIsPickedBySlotShapeThenAdTypeAndStopsAtItsHiddenLayout() {
        // a wide slot takes the 3:2 template, which has no layout for an ad type other than 3 and 33
        a view = (a) show(1, 600, 300).getChildAt(0);
        assertEquals(0, view.getChildCount());
        // there, an image ad (type 3) inflates its layout by a hidden name
        assertStopsAtHiddenLayout(3, 600, 300);
        // a square slot takes the 1:1 template, inflated by a hidden name for any ad type
        assertStopsAtHiddenLayout(1, 300, 300);
    }
}
