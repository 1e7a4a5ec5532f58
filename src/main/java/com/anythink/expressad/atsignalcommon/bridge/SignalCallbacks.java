package com.anythink.expressad.atsignalcommon.bridge;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;

import org.json.JSONObject;

/** Fires events to the page in a WindVaneWebView as DOM CustomEvents. */
public final class SignalCallbacks {
    public static final class Holder {
        private static final SignalCallbacks INSTANCE = new SignalCallbacks();

        public static SignalCallbacks getInstance() {
            return INSTANCE;
        }
    }

    public static void sendEvent(WindVaneWebView webView, String event) {
        sendEventWithData(webView, event, "");
    }

    public static void sendEventWithData(WindVaneWebView webView, String event, String data) {
        if (webView == null) {
            return;
        }
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event)
                + ", {detail: " + JSONObject.quote(data) + "}));";
        webView.evaluateJavascript(script, null);
    }
}
