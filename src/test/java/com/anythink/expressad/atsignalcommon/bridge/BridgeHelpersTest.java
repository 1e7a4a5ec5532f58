package com.anythink.expressad.atsignalcommon.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebViewClient;

import com.anythink.expressad.atsignalcommon.webgl.WebglStateHandler;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.init.AppContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;

/** The JS-bridge helpers: URL routing, volume changes and the WebGL state. */
@RunWith(RobolectricTestRunner.class)
public class BridgeHelpersTest {
    @Test
    public void bridgeUrlBecomesACallAndHandlersRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        com.anythink.expressad.out.SdkInitializer.getInstance().init(new HashMap<>(), app);

        // A page's scheme URL goes through UrlRouter to the page's bridge object; the level's key is hidden (""),
        // so the page sends it under "".
        WindVaneWebView page = new WindVaneWebView(app);
        page.setObject(new WebglStateHandler());
        WebViewClient client = shadowOf(page).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(page, "bridge://webglState?=3"));
        assertEquals(3, AppContext.getInstance().getLevel());

        // another host is no call: the page loads it, and the router sends it back to the page as an event
        assertFalse(client.shouldOverrideUrlLoading(page, "bridge://other.host/x"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"other.host\""));

        double[] volume = {-1};
        VolumeMonitor monitor = new VolumeMonitor(app);
        monitor.setListener(percent -> volume[0] = percent);
        monitor.register();
        // the action and extra names are hidden (""); the audio service name too, so both volumes read -1
        app.sendBroadcast(new Intent("").putExtra("", 3));
        ShadowLooper.idleMainLooper();
        assertEquals(100.0, volume[0], 0.001);
        monitor.unregister();
    }
}
