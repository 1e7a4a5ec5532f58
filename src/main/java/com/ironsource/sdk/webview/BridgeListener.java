package com.ironsource.sdk.webview;

import org.json.JSONObject;

/** Receives what a web container reports. */
public interface BridgeListener {
    void onEvent(String type, JSONObject content);

    void onMessage(String callback, String message, String sessionId);
}
