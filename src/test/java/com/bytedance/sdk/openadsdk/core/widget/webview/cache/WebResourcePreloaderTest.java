package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.utils.FileNameUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class WebResourcePreloaderTest {
    private static final String URL = "http://127.0.0.1:18089/h5/app.js";

    @BeforeClass
    public static void serveConfig() throws Exception {
        AdServerWait.start();
        StubAdServer.respond("/web/offline_config",
                "{\"\":[{\"\":\"" + URL + "\"}]}");
        StubAdServer.respondBytes("/h5/app.js", "console.log('offline');".getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The SDK's start (SdkManager.init) starts the web cache, whose preloader fetches the config, then its files.
     * The download itself stops at the hidden file mode of adnet/b/c, so the config is not applied.
     */
    @Test
    public void preloaderFetchesTheConfigThenItsFiles() throws Exception {
        assertEquals(1, AdServerWait.await("/web/offline_config", 1).size());
        assertEquals(1, AdServerWait.await("/h5/app.js", 1).size());
        WebResourcePreloader preloader = WebResourcePreloader.getInstance();
        assertFalse(preloader.isCacheValid());
        assertNull(preloader.getConfig());
        assertFalse(new File(WebResourcePreloader.getCacheDir2(), FileNameUtils.getFileName(URL)).exists());
    }
}
