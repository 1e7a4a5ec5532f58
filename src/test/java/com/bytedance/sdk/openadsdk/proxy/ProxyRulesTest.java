/*
 * Covers three proxy pieces: the order HostCycler gives hosts after some were marked mid or low
 * priority, the request parser's refusal of malformed input, and the default ProxySelector in
 * effect after j.a. The cycler test marks hosts on one cycler and checks the order on a fresh
 * cycler built from the same list, so the marks must outlive the first instance.
 */
package com.bytedance.sdk.openadsdk.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bytedance.sdk.openadsdk.k.j;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ProxyRulesTest {

    @Test
    public void hostCyclerPutsFailedHostsLastAndNumbersSlots() {
        HostCycler first = new HostCycler(Arrays.asList("http://slow.test/v", "http://bad.test/v", "http://ok.test/v"));
        HostCycler.Host slow = first.next();
        // slow is marked mid and the next host, bad, low, so the fresh cycler must hand out the
        // unmarked ok first, slow second and bad last.
        slow.addToMidPriority();
        first.next().addToLowPriority();

        HostCycler cycler = new HostCycler(Arrays.asList("http://slow.test/v", "http://bad.test/v", "http://ok.test/v"));
        HostCycler.Host a = cycler.next();
        HostCycler.Host b = cycler.next();
        HostCycler.Host c = cycler.next();
        assertEquals("http://ok.test/v", a.url);
        assertEquals("http://slow.test/v", b.url);
        assertEquals("http://bad.test/v", c.url);
        // Slots follow the order in which hosts are handed out: 0 for the first and 2 for the
        // third.
        assertEquals(0, a.slot);
        assertEquals(2, c.slot);
        assertFalse(cycler.hasNext());
        // a list of one host gets a second round
        HostCycler one = new HostCycler(Arrays.asList("http://one.test/v"));
        one.next();
        assertTrue(one.hasNext());
    }

    @Test
    public void badRequestsAreRefused() throws Exception {
        // An empty request, a request line with no path, and one with a path but no HTTP version
        // must each throw ParseException; fail(request) names any input that got through.
        for (String request : new String[]{"", "GET\r\n\r\n", "GET /x\r\n\r\n"}) {
            try {
                ProxyConfig.parse(new ByteArrayInputStream(request.getBytes("UTF-8")));
                fail(request);
            } catch (ProxyConfig.ParseException expected) {
            }
        }
    }

    @Test
    public void proxySelectorConnectsDirectlyToTheLocalProxyOnly() {
        // The default selector is global, so it is saved and restored in finally to leave other
        // tests unaffected.
        ProxySelector previous = ProxySelector.getDefault();
        try {
            j.a("127.0.0.1", 18123);
            // Only the exact host and port given to j.a bypass proxies, and a neighbouring port
            // gets whatever the previous selector chose.
            assertEquals(Proxy.NO_PROXY, ProxySelector.getDefault().select(URI.create("http://127.0.0.1:18123/a")).get(0));
            assertEquals(previous.select(URI.create("http://127.0.0.1:18124/a")),
                    ProxySelector.getDefault().select(URI.create("http://127.0.0.1:18124/a")));
        } finally {
            ProxySelector.setDefault(previous);
        }
    }
}
