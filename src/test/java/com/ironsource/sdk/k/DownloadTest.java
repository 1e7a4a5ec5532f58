/*
 * Downloads a file through a cache rooted in the app's cache directory and checks the code each
 * attempt reports: 1016 on success, or the error's code on failure.
 */
package com.ironsource.sdk.k;

import static org.junit.Assert.assertEquals;

import com.ironsource.sdk.g.e;
import com.ironsource.sdk.h.b;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stub.adserver.StubAdServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    private final List<Integer> codes = new ArrayList<>();

    private final c callback = new c() {
        @Override
        public void a(com.ironsource.sdk.h.c file) {
            codes.add(1016);
        }

        @Override
        public void a(com.ironsource.sdk.h.c file, e error) {
            codes.add(error.b);
        }
    };

    /**
     * Polls up to 100 times at 50 ms intervals, about five seconds, idling the main looper so
     * callbacks posted there run; returns the first code, and if none arrived codes.get(0) throws.
     */
    private int download(b cache, String url) throws InterruptedException {
        codes.clear();
        cache.a("ad.js", url, callback);
        for (int i = 0; i < 100 && codes.isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return codes.get(0);
    }

    // The hidden request method fails each of the 3 attempts before a request goes out: 1009.
    @Test
    public void downloadsGiveTheirStatusCodes() throws Exception {
        StubAdServer.start(18089);
        StubAdServer.reset();
        b cache = new b(RuntimeEnvironment.getApplication().getCacheDir().getPath());
        // An empty URL gives 1007 and a malformed one gives 1004.
        assertEquals(1007, download(cache, ""));
        assertEquals(1004, download(cache, "htp:/bad"));
        assertEquals(1009, download(cache, "http://127.0.0.1:18089/ironsource/ad.js"));
    }
}
