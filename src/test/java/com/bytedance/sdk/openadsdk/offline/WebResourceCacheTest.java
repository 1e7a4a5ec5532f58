/*
 * Checks that the offline web-resource cache serves nothing. A page file is written under access
 * key, channel and version directories, and then newLoader and a lookup through a ResourceLoader
 * for that channel must both return null, leaving the request to the network.
 */
package com.bytedance.sdk.openadsdk.offline;

import static org.junit.Assert.assertNull;

import com.bytedance.sdk.openadsdk.core.SdkManager;
import com.bytedance.sdk.openadsdk.preload.falconx.loader.ResourceLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class WebResourceCacheTest {

    /** The package's access key is hidden, which ResourceLoader refuses, so WebView requests go to the network. */
    @Test
    public void aWebViewRequestIsNotServedOfflineAndGoesToTheNetwork() throws Exception {
        File root = new File(SdkManager.getContext().getCacheDir(), "offline");
        // Writing a real file under ak/ch/1 means a null result below cannot come from a missing
        // page.
        File page = new File(root, "ak/ch/1/index.html");
        page.getParentFile().mkdirs();
        Files.write(page.toPath(), "<html></html>".getBytes(StandardCharsets.UTF_8));
        WebResourceCache cache = WebResourceCache.getInstance();
        assertNull(cache.newLoader());
        ResourceLoader loader = new ResourceLoader(SdkManager.getContext(), "ak", root);
        assertNull(cache.getWebResourceResponse(loader, "ch", "http://127.0.0.1:18089/ch/index.html"));
        cache.closeResource(loader);
    }
}
