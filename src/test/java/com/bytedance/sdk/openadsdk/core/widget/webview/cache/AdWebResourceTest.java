package com.bytedance.sdk.openadsdk.core.widget.webview.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bytedance.sdk.AdServerWait;
import com.bytedance.sdk.openadsdk.core.d.i;
import com.bytedance.sdk.openadsdk.core.model.CacheEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdWebResourceTest {
    private static final String PAGE = "http://127.0.0.1:18089/page";

    /** The web cache's tables are hidden, so the entry is kept in memory, found by the page's url. */
    @Test
    public void anAdsWebResourceIsKeptForItsPageAndTouchedOnUse() throws Exception {
        i ad = new i();
        ad.k("{}");
        i.a resource = new i.a();
        resource.b(PAGE);
        resource.c("3");
        resource.d(PAGE + "/child");
        resource.e(PAGE + ".zip");
        resource.a("pkg7");
        ad.a(resource);
        assertTrue(AdServerWait.until(() -> WebResourceCache.getCacheEntry(PAGE) != null));
        CacheEntry entry = WebResourceCache.getCacheEntry(PAGE);
        assertEquals("0", entry.a()); // the slot id's key in the ext value is hidden
        assertEquals("3", entry.getKey());
        assertEquals(PAGE + "/child", entry.getValue());
        long stored = entry.g();
        Thread.sleep(5);
        assertSame(entry, WebResourceCache.touchResource(ad));
        assertTrue(entry.g() > stored);
    }
}
