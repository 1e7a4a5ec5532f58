package com.applovin.impl.sdk.c;

import static org.junit.Assert.assertEquals;

import com.anythink.core.common.Await;
import com.applovin.impl.sdk.SdkStartTest;
import com.applovin.impl.sdk.l;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsStoreTest {
    /**
     * A setting's value is kept in the preferences and read back by a new store; clearing brings the defaults
     * back. (Every setting's name is hidden, so all share one entry: the value is set on a store of its own, as
     * the SDK's store would hand it to its Boolean settings too.)
     */
    @Test
    public void serverSettingsAreKeptAndReadBack() throws Exception {
        l sdk = SdkStartTest.started();
        // the store keeps its entry in the hidden-named prefs file "", which the app's start sweeps: wait for it
        Await.startSweeps();
        assertEquals(Integer.valueOf(1), sdk.a(b.cV));
        c store = new c(sdk);
        store.a(b.cV, 4);
        store.a();
        c reloaded = new c(sdk);
        assertEquals(Integer.valueOf(4), reloaded.a(b.cV));
        reloaded.c();
        assertEquals(Integer.valueOf(1), new c(sdk).a(b.cV));
    }

    /**
     * The server's settings come under the hidden name "", which the store skips: the defaults stay.
     */
    @Test
    public void serverSettingUnderTheHiddenNameIsSkipped() throws Exception {
        l sdk = SdkStartTest.started();
        sdk.J().a(new JSONObject("{\"\":2}"));
        assertEquals(Integer.valueOf(1), sdk.a(b.cY));
    }
}
