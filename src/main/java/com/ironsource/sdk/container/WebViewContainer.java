package com.ironsource.sdk.container;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.app.resources.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Frame layout that hosts a controller's web view and reports view state to it.
 */
public final class WebViewContainer extends FrameLayout implements ContainerApi {
    public WebViewController session;
    // Activity whose UI thread performs the close.
    private Activity activity;

    /**
     * Constructors
     **/
    public WebViewContainer(final WebViewController session, final Activity activity) {
        super(activity.getApplicationContext());

        // Build layout params.
        LayoutParams params = new LayoutParams(session.adProperties.width, session.adProperties.height);
        setLayoutParams(params);

        // Keep references.
        this.activity = activity;
        this.session = session;

        // Add the controller's web view.
        addView(session.webView);
    }

    @Override
    public final WebView getWebView() {
        return session.webView;
    }

    public boolean attached = false;

    @Override
    public final synchronized void close(final String successMessage, final String errorMessage) {
        if (session == null || session.sessionData == null || session.webView == null)
            return;
        // Send the current state before closing.
        if (session.sessionData.listener != null && session.sessionData.flags != null) {
            JSONObject state = session.sessionData.buildState();
            session.sessionData.sendToListener(StringDecoder.resolve(""), state);
        }

        final WebViewContainer container = this;
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // An earlier close has already run.
                if (getSession(container) == null)
                    return;
                // Remove webview from container.
                removeView(getSession(container).webView);

                // Let the controller finish closing.
                getSession(container).close(successMessage, errorMessage);

                // Drop the controller reference.
                clearSession(container, null);
            }
        });
    }

    @Override
    public final void evaluateScript(String message, String callId, String methodName) {
        // Take controller reference for proxy.
        if (session == null)
            return;
        session.evaluateScript(message, callId, methodName);
    }

    @Override
    public final void sendResponse(JSONObject response, String rCallback, String tempName) {
        // Take controller reference for proxy.
        session.sendResponse(response, rCallback, tempName);
    }

    @Override
    public final void sendRequest(JSONObject request, String rCallback, String reqCallback)
        throws JSONException
    {
        session.sendRequest(request, rCallback, reqCallback);
    }

    /**
     * View-level intercepts
     **/

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        Log.d(StringDecoder.resolve(""), StringDecoder.resolve(""));
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        Log.d(StringDecoder.resolve(""), StringDecoder.resolve(""));
        // Nothing to report without a controller.
        if (session == null || session.sessionData == null)
            Log.d(StringDecoder.resolve(""), StringDecoder.resolve(""));
        else {
            attached = false;
            try {
                JSONObject message = new JSONObject()
                    .put(StringDecoder.resolve(""), session.containerId)
                    .put(StringDecoder.resolve(""), true)
                    .put(StringDecoder.resolve(""), attached);
                session.sessionData.sendToListener(StringDecoder.resolve(""), message);
            } catch (Exception e) {
                Log.d(StringDecoder.resolve(""), e.toString());
            }
        }
    }

    @Override
    public final void onVisibilityChanged(View changed, final int visible) {
        Log.d(StringDecoder.resolve(""), StringDecoder.resolve("") + visible);
        if (session == null)
            return;
        try {
            session.sessionData.updateState(StringDecoder.resolve(""), visible, isShown());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onWindowVisibilityChanged(final int visible) {
        Log.d(StringDecoder.resolve(""), StringDecoder.resolve("") + visible);
        if (session == null)
            return;
        try {
            session.sessionData.updateState(StringDecoder.resolve(""), visible, isShown());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static WebViewController getSession(WebViewContainer container) {
        return container.session;
    }

    public static WebViewController clearSession(WebViewContainer container, WebViewController session) {
        container.session = null;
        return null;
    }

}
