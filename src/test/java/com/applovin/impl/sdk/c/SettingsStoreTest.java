package com.applovin.impl.sdk.c;

import static org.junit.Assert.assertEquals;

import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    /**
     * Server settings are merged under their keys, kept in the preferences and read back by a new store;
     * clearing brings the defaults back.
     */
    @Test
    public void serverSettingsAreKeptAndReadBack() throws Exception {
        l sdk = SdkStartTest.started();
        assertEquals(Integer.valueOf(1), sdk.a(b.cV));
        sdk.J().a(new JSONObject("{\"cV\":4,\"dA\":\"user\",\"aC\":5,\"unknown\":1}"));
        sdk.J().a();
        c reloaded = new c(sdk);
        assertEquals(Integer.valueOf(4), reloaded.a(b.cV));
        assertEquals("user", reloaded.a(b.dA));
        assertEquals(Long.valueOf(5), reloaded.a(b.aC));
        reloaded.c();
        assertEquals(Integer.valueOf(1), new c(sdk).a(b.cV));
    }

    /**
     * A value of the wrong type is skipped; the others of the same reply still apply.
     */
    @Test
    public void badValueIsSkipped() throws Exception {
        l sdk = SdkStartTest.started();
        sdk.J().a(new JSONObject("{\"cW\":\"not a boolean\",\"cY\":2}"));
        assertEquals(Boolean.FALSE, sdk.a(b.cW));
        assertEquals(Integer.valueOf(2), sdk.a(b.cY));
    }
}
