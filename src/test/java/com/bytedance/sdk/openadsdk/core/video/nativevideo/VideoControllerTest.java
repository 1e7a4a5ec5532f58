/*
 * Checks that building the native video controller c with a fresh AdInfo throws
 * Resources.NotFoundException for resource id 0.
 */
package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void theControllerStopsAtItsLayoutsHiddenName() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            // before play, pause, seek or the first frame: the controller inflates its view by a hidden layout name
            new c(context, new FrameLayout(context), new AdInfo());
            fail();
        } catch (Resources.NotFoundException e) {
            // Android reports resource id 0 this way, which means the layout name resolved to no
            // resource.
            assertEquals("Resource ID #0x0", e.getMessage());
        }
    }
}
