package com.anythink.expressad.atsignalcommon.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.anythink.expressad.atsignalcommon.webgl.WebglStateHandler;
import com.anythink.expressad.atsignalcommon.windvane.UrlInfo;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;
import com.anythink.expressad.foundation.init.AppContext;

import org.json.JSONObject;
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

        // The host becomes the method name and the query becomes a JSON params string; no page is
        // needed to parse a known host.
        UrlInfo call = UrlRouter.parseSchemeUrl(null, "bridge://webglState?level=2");
        assertEquals("webglState", call.methodName);
        assertEquals("2", new JSONObject(call.params).getString("level"));

        WindVaneWebView page = new WindVaneWebView(app);
        // An unknown host yields no call; instead the page gets JavaScript containing the quoted
        // host, read back from the Robolectric shadow.
        assertNull(UrlRouter.parseSchemeUrl(page, "bridge://other.host/x"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("\"other.host\""));

        // the JSON key of the level is hidden (""), so the level is read from ""
        new WebglStateHandler().webglState(null, "{\"\":3}");
        assertEquals(3, AppContext.getInstance().getLevel());

        // A one-element array lets the lambda write the result, since captured locals must be
        // effectively final; -1 marks that the listener never ran.
        double[] volume = {-1};
        VolumeMonitor monitor = new VolumeMonitor(app);
        monitor.setListener(percent -> volume[0] = percent);
        monitor.register();
        // the action and extra names are hidden (""); the audio service name too, so both volumes read -1
        app.sendBroadcast(new Intent("").putExtra("", 3));
        // The broadcast is delivered through the main looper, so it must be idled before the
        // listener's value is read.
        ShadowLooper.idleMainLooper();
        // From those two -1 readings the listener receives 100.0.
        assertEquals(100.0, volume[0], 0.001);
        // Unregisters so the receiver does not outlive the test.
        monitor.unregister();
    }
}
