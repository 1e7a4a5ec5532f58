package com.ironsource.sdk.container;

import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** A web ad container as the controller drives it. */
public interface ContainerApi {
    WebView getWebView();

    void close(String successCallback, String failCallback);

    void evaluateScript(String script, String successCallback, String failCallback);

    void sendResponse(JSONObject params, String successCallback, String failCallback);

    void sendRequest(JSONObject request, String failCallback, String successCallback) throws JSONException;

    /** Told when the page fails to load or its renderer goes away. */
    interface ErrorListener {
        void onError(String error);

        void onRendererGone(String reason);
    }
}
