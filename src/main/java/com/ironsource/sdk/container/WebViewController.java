/*
 * Drives one ad container per session: an Activity, a WebView created on the UI thread, and a
 * WebBridge that carries the session id and listener. The constructor registers the controller in
 * ControllerRegistry. Because webView is set only when the runnable posted by load runs, calls
 * made before then that touch the WebView hit a null reference; evaluateScript catches that and
 * reports failure. close destroys the WebView, reports success, then clears the bridge and the
 * activity, so every later close returns at once. Messages from the page come in through
 * handleMessageFromAd.
 */
package com.ironsource.sdk.container;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.app.resources.StringResolver;
import com.ironsource.sdk.ContainerSize;
import com.ironsource.sdk.utils.IronSourceStorageUtils;
import com.ironsource.sdk.utils.Logger;
import com.ironsource.sdk.utils.WebViewUtils;
import com.ironsource.sdk.webview.BridgeListener;
import com.ironsource.sdk.webview.WebBridge;
import com.ironsource.sdk.webview.WebErrorClient;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewController implements ContainerApi {

    private static final String TAG = "";
    /**
     * Set to null at the end of a successful close, and close uses that as its "already closed"
     * check.
     */
    public Activity activity;

    /**
     * Same value as the session id; used as the registry key and sent in success payloads.
     */
    public final String containerId;

    public ContainerSize adProperties;
    public WebView webView;
    public WebBridge sessionData;

    /**
     * Worked out once from the application context; resolveUrl puts it into rewritten URLs.
     */
    private final String networkStorageDir;

    /**
     * The activity must be non-null, because its application context is read here.
     */
    public WebViewController(BridgeListener listener, Activity activity, String sessionId, ContainerSize adProperties) {
        this.activity = activity;
        this.sessionData = new WebBridge();
        this.sessionData.sessionId = sessionId;
        this.networkStorageDir = IronSourceStorageUtils.getNetworkStorageDir(activity.getApplicationContext());
        this.containerId = sessionId;
        this.sessionData.listener = listener;
        this.adProperties = adProperties;
        // Registers last, after every field has been assigned.
        ControllerRegistry.getInstance().controllers.put(sessionId, this);
    }

    // Creates the WebView on the UI thread and loads the page that the params name.
    public final void load(JSONObject params, String successCallback, String failCallback) {
        // The WebView has to be built on the UI thread, so this returns before it exists and
        // results come back only through the callbacks.
        activity.runOnUiThread(new WebViewController$1(this, failCallback, params, successCallback));
    }

    /**
     * Ignores the activity argument and always returns null.
     */
    public static Activity clearActivity(WebViewController controller, Activity activity) {
        controller.activity = null;
        return null;
    }

    public static WebView webViewOf(WebViewController controller) {
        return controller.webView;
    }

    /**
     * Ignores the bridge argument and always returns null.
     */
    public static WebBridge clearBridge(WebViewController controller, WebBridge bridge) {
        controller.sessionData = null;
        return null;
    }

    public static void createWebView(WebViewController webViewController, String failCallback) {
        Logger.i(TAG, StringResolver.resolve(""));
        webViewController.webView = new WebView(webViewController.activity);
        // Exposes an AdJavascriptInterface wrapping this controller to page script.
        webViewController.webView.addJavascriptInterface(new AdJavascriptInterface(webViewController), StringResolver.resolve(""));
        WebErrorClient webErrorClient = new WebErrorClient(new WebViewController$3(webViewController, failCallback));
        webViewController.webView.setWebViewClient(webErrorClient);
        WebViewUtils.configure(webViewController.webView);
        // The bridge keeps its own reference so that it can post scripts into this WebView.
        webViewController.sessionData.webView = webViewController.webView;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static String containerIdOf(WebViewController controller) {
        return controller.containerId;
    }

    // Rewrites a prefixed URL so that it points into the local network storage directory.
    public static String resolveUrl(WebViewController controller, String url) {
        // The text after the first match of one marker, and then from the first match of a second
        // marker onward, is added after the prefix and the storage directory. If the first marker
        // is missing, indexOf gives -1 and -1 + 1 keeps the whole URL. If the second is missing,
        // substring(-1) throws, and the exception reaches the load runnable's fail callback.
        if (url.startsWith(StringResolver.resolve(""))) {
            StringBuilder sb = new StringBuilder(StringResolver.resolve(""));
            sb.append(controller.networkStorageDir);
            String substring = url.substring(url.indexOf(StringResolver.resolve("")) + 1);
            sb.append(substring.substring(substring.indexOf(StringResolver.resolve(""))));
            url = sb.toString();
        }
        return url;
    }

    public static WebBridge bridgeOf(WebViewController controller) {
        return controller.sessionData;
    }

    /**
     * Uses the same monitor as close, which it calls with empty callbacks.
     */
    private synchronized void closeSelf() {
        close("", "");
    }

    public static void closeContainer(WebViewController webViewController) {
        webViewController.closeSelf();
    }

    @Override
    public final WebView getWebView() {
        return this.webView;
    }

    @Override
    public final synchronized void close(final String successCallback, final String failCallback) {
        // After a finished close, or with no activity at all, there is no thread to post to, so
        // this does nothing.
        if (activity == null) {
            return;
        }
        // The synchronized lock covers only the posting; the teardown runs later on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                Logger.i(TAG, StringResolver.resolve(""));
                try {
                    if (webViewOf(WebViewController.this) != null) {
                        webViewOf(WebViewController.this).destroy();
                    }
                    // Success is sent before the bridge is cleared, because sending needs the
                    // bridge and its listener.
                    JSONObject resultMap2 = new JSONObject();
                    resultMap2.put(StringResolver.resolve(""), containerIdOf(WebViewController.this));
                    bridgeOf(WebViewController.this).sendToListener(successCallback, resultMap2);
                    WebBridge bridge = bridgeOf(WebViewController.this);
                    bridge.listener = null;
                    bridge.flags = null;
                    // A class-level field, so it is cleared no matter which bridge it holds.
                    WebBridge.current = null;
                    clearBridge(WebViewController.this, null);
                    clearActivity(WebViewController.this, null);
                } catch (Exception e) {
                    Log.e(getLogTag(), new StringBuilder(StringResolver.resolve("")).append(containerIdOf(WebViewController.this)).toString());
                    com.ironsource.sdk.a.d.a(com.ironsource.sdk.a.f.p, new com.ironsource.sdk.a.a().a(StringResolver.resolve(""), e.getMessage()).a);
                    // The bridge may already be null if the failure came after clearBridge, so it
                    // is checked before forwarding.
                    if (bridgeOf(WebViewController.this) != null) {
                        bridgeOf(WebViewController.this).forwardMessage(failCallback, e.getMessage());
                    }
                }
            }
        });
    }

    @Override
    public final void evaluateScript(String script, String successCallback, String failCallback) {
        // A null or empty script goes straight to the fail callback without touching the WebView.
        if (TextUtils.isEmpty(script)) {
            WebBridge bridge = this.sessionData;
            bridge.forwardMessage(failCallback, StringResolver.resolve(""));
            return;
        }
        Logger.i(TAG, new StringBuilder(StringResolver.resolve("")).append(script).toString());
        try {
            // Only two command strings are recognised, one pausing and one resuming the WebView.
            // Anything else fails and returns before success, and a null webView throws into the
            // catch below.
            if (script.equals(StringResolver.resolve(""))) {
                this.webView.onPause();
            } else if (script.equals(StringResolver.resolve(""))) {
                this.webView.onResume();
            } else {
                WebBridge bridge = this.sessionData;
                bridge.forwardMessage(failCallback, StringResolver.resolve(""));
                return;
            }
            // Success is sent only after the pause or resume call has returned.
            WebBridge bridge = this.sessionData;
            bridge.sendEvent(successCallback);
        } catch (Exception e) {
            WebBridge bridge = this.sessionData;
            bridge.forwardMessage(failCallback, StringResolver.resolve(""));
        }
    }

    @Override
    public final void sendResponse(JSONObject sendParams, String successCallback, String failCallback) {
        try {
            WebBridge bridge = this.sessionData;
            // Exceptions are only logged, so the caller gets no failure signal.
            bridge.notifyWithState(successCallback);
        } catch (Exception e) {
            Logger.i(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
        }
    }

    @Override
    public final void sendRequest(JSONObject response, String failCallback, String successCallback) throws JSONException {
        try {
            this.sessionData.postScript(response.getString(StringResolver.resolve("")), failCallback, successCallback);
        } catch (Exception e) {
            Logger.i(TAG, new StringBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
            throw e;
        }
    }

    @JavascriptInterface
    public void handleMessageFromAd(String message) {
        WebBridge bridge = this.sessionData;
        try {
            JSONObject object = new JSONObject(message);
            String command = object.optString(StringResolver.resolve(""));
            // A non-empty, whitelisted command equal to one specific name is wrapped and posted
            // back into the page. Any other whitelisted command is dropped here, while empty or
            // non-whitelisted commands send the whole object to the listener.
            if (!TextUtils.isEmpty(command) && bridge.isWhitelisted(command)) {
                if (command.equalsIgnoreCase(StringResolver.resolve(""))) {
                    bridge.postScript(bridge.wrapResponse(object).toString(), null, null);
                    return;
                }
            } else {
                bridge.sendToListener(StringResolver.resolve(""), object);
            }
        } catch (JSONException e) {
            Log.e(bridge.tag, new StringBuilder(StringResolver.resolve("")).append(message).toString());
            e.printStackTrace();
        }
    }
}
