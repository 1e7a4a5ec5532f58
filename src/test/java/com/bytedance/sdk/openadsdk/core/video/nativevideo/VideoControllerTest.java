package com.bytedance.sdk.openadsdk.core.video.nativevideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.FrameLayout;

import com.app.resources.MainActivity;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoControllerTest {

    @Test
    public void theControllerInflatesItsLayoutByAHiddenName() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        try {
            new c(activity, new FrameLayout(activity), new AdInfo());
            fail();
        } catch (Resources.NotFoundException e) {
            assertEquals("Resource ID #0x0", e.getMessage());
        }
    }
}
