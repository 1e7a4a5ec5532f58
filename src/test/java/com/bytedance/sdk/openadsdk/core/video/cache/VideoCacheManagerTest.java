package com.bytedance.sdk.openadsdk.core.video.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;


import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.model.AdInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class VideoCacheManagerTest {

    @Test
    public void preloadsAVideoPackageFromTheAdServer() throws Exception {
        AdServerWait.start();
        StubAdServer.respondBytes("/video/package.zip", new byte[]{'P', 'K', 3, 4});
        String url = "http://127.0.0.1:18089/video/package.zip";
        AdInfo ad = new AdInfo();
        // the ad's keys are hidden (""): the video object is the ad's id too
        ad.parseJson(new JSONObject().put("", new JSONObject().put("", url)));

        final AtomicReference<Boolean> result = new AtomicReference<>();
        VideoCacheManager.getInstance().preload(ad, new VideoCacheManager.CacheCallback() {
            @Override
            public void onFinished(boolean success) {
                result.set(success);
            }
        });
        for (int i = 0; i < 200 && result.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // the package is asked of the ad server, but the download's temp file is opened in a hidden mode
        // (adnet/b/c), so the download ends without a file and the preload reports failure
        assertEquals(1, AdServerWait.await("/video/package.zip", 1).size());
        assertEquals(Boolean.FALSE, result.get());
        assertFalse(VideoCacheManager.getInstance().isCached(ad));
        assertNull(VideoCacheManager.getInstance().interceptRequest(url, "http://127.0.0.1:18089/video/", url));
    }
}
