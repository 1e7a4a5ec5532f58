/*
 * Sends named events to the page in a WindVaneWebView by passing them to WindVaneBridge.send.
 * sendEvent passes an empty string as the data, and sendEventWithData passes the caller's data.
 */
package com.anythink.expressad.atsignalcommon.bridge;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;

/** Fires events to the page in a WindVaneWebView, through WindVaneBridge. */
public final class SignalCallbacks {
    /**
     * This is a lazy holder: INSTANCE is built when Holder is first used, not when SignalCallbacks
     * itself loads.
     */
    public static final class Holder {
        private static final SignalCallbacks INSTANCE = new SignalCallbacks();

        public static SignalCallbacks getInstance() {
            return INSTANCE;
        }
    }

    public static void sendEvent(WindVaneWebView webView, String event) {
        WindVaneBridge.send(webView, event, "");
    }

    public static void sendEventWithData(WindVaneWebView webView, String event, String data) {
        WindVaneBridge.send(webView, event, data);
    }
}
