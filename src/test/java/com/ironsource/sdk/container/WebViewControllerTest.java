package com.ironsource.sdk.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.ironsource.sdk.ContainerSize;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.webview.BridgeListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WebViewControllerTest {

    private final List<String> heard = new ArrayList<>();

    private final BridgeListener listener = new BridgeListener() {
        @Override
        public void onEvent(String type, JSONObject content) {
            heard.add("event " + type + " " + content);
        }

        @Override
        public void onMessage(String callback, String message, String sessionId) {
            heard.add("message " + callback + " " + sessionId);
        }
    };

    // The hidden local-file prefix is "", so every URL is rewritten into the storage directory; the hidden
    // pause and resume commands are "" too, so any command given is unknown.
    @Test
    public void aContainerLoadsTakesMessagesAndCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewController controller = new WebViewController(listener, activity, "c1", new ContainerSize());
        controller.load(new JSONObject().put("", "http://127.0.0.1:18089/ad.html"), "loaded", "failed");
        WebView webView = controller.getWebView();
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith(IronSourceStorageUtils.getNetworkStorageDir(activity)));
        assertSame(webView, ControllerRegistry.getInstance().getWebView("c1"));

        ((AdJavascriptInterface) shadowOf(webView).getJavascriptInterface("")).postMessage("{\"\":\"hello\"}");
        controller.evaluateScript("pause", "paused", "unknown");

        WebViewContainer container = new WebViewContainer(controller, activity);
        activity.setContentView(container);
        assertTrue(container.attached);
        container.close("closed", "failed");
        ShadowLooper.idleMainLooper();

        assertEquals(List.of("event loaded {\"\":\"c1\"}", "event  {\"\":\"hello\"}", "message unknown c1",
                "event  {\"\":\"c1\"}", "event  {\"\":\"c1\"}", "event closed {\"\":\"c1\"}"), heard);
        assertNull(controller.sessionData);
        assertNull(container.session);
    }

    /** Two closes from a worker both post to the UI thread before either runs; the second finds it done. */
    @Test
    public void aContainerClosedTwiceFromAWorkerClosesOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WebViewController controller = new WebViewController(listener, activity, "c2", new ContainerSize());
        controller.load(new JSONObject().put("", "http://127.0.0.1:18089/ad.html"), "loaded", "failed");
        WebViewContainer container = new WebViewContainer(controller, activity);
        Thread worker = new Thread(() -> {
            container.close("closed", "failed");
            container.close("closed", "failed");
        });
        worker.start();
        worker.join();
        ShadowLooper.idleMainLooper();

        assertNull(container.session);
        assertEquals(1, heard.stream().filter(e -> e.startsWith("event closed")).count());
    }
}
