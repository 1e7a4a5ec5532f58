/*
 * Checks that enqueueing a video preload with CacheManager fails with an
 * ExceptionInInitializerError rooted in IllegalCharsetNameException, while ProxyServer still maps
 * the url to a local address afterwards.
 */
package com.bytedance.sdk.openadsdk.cache2;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.sdk.openadsdk.proxy.ProxyServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.IllegalCharsetNameException;

@RunWith(RobolectricTestRunner.class)
public class CacheManagerTest {

    @Test
    public void preloadStartsTheLocalProxyThenStopsAtTheHiddenCharsetName() {
        String url = "http://127.0.0.1:18089/video/v.mp4";
        try {
            CacheManager.getInstance().enqueue(new CacheRequest().setUrl(url));
            fail();
        } catch (ExceptionInInitializerError e) {
            // DownloadUtils.CHARSET is Charset.forName of a hidden name
            Throwable cause = e;
            // The chain is walked to its end, because the initializer error may wrap the charset
            // failure in more than one layer.
            while (cause.getCause() != null) {
                cause = cause.getCause();
            }
            // The root cause is the message, so a different failure shows its real type.
            assertTrue(String.valueOf(cause), cause instanceof IllegalCharsetNameException);
        }
        // the proxy was started and given the cache before that: players get a local address
        assertTrue(ProxyServer.getInstance().getProxyUrl(false, false, url, url).startsWith("http://127.0.0.1:"));
    }
}
