package com.ironsource.sdk.webview;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.webkit.WebView;

import com.app.resources.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBridge {
    // TAG for debugging.
    public String tag = WebBridge.class.getSimpleName();
    // Identifier attached to outgoing events.
    public String sessionId;
    // Web view that scripts are evaluated in.
    public WebView webView;

    // Values accepted by isWhitelisted.
    private String[] whitelist = {StringDecoder.resolve("")};

    private final String[] keyNames = {StringDecoder.resolve(""), StringDecoder.resolve(""),
            StringDecoder.resolve(""), StringDecoder.resolve(""),
            StringDecoder.resolve("")};

    // State flag holder.
    public StateFlags flags;
    // Events listener.
    public BridgeListener listener;

    public static Handler mainHandler;
    // The bridge of the container shown last.
    public static WebBridge current;

    // Constructor.
    public WebBridge() {
        flags = new StateFlags();
    }

    // Check url against whitelist.
    public boolean isWhitelisted(String url) {
        for (String check : whitelist) {
            if (check.equalsIgnoreCase(url))
                return true;
        }
        return false;
    }

    // Dispatch source-wrapped event to listener.
    public final void sendEvent(String type) {
        try {
            // Object to inject.
            JSONObject copy = new JSONObject();
            copy.put(StringDecoder.resolve(""), sessionId);
            // Dispatch event.
            sendToListener(type, copy);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Build JSON string for state.
    public JSONObject buildState() {
        JSONObject output = new JSONObject();
        try {
            JSONObject state = new JSONObject();
            state.put(StringDecoder.resolve(""), flags.toJson());
            output.put(StringDecoder.resolve(""), state);
            output.put(StringDecoder.resolve(""), sessionId);
        } catch (JSONException e) {
            e.printStackTrace();
            // Re-initialize to return basic object - rather than null.
            output = new JSONObject();
        }
        return output;
    }

    public JSONObject wrapResponse(JSONObject response) {
        JSONObject wrapper = new JSONObject();
        try {
            wrapper.put(StringDecoder.resolve(""), response.getString(StringDecoder.resolve("")));
            wrapper.put(StringDecoder.resolve(""), flags.toJson());
        } catch (Exception e) {
            Log.e(tag, StringDecoder.resolve("") + response);
            e.printStackTrace();
        }
        return wrapper;
    }

    // Post script execution to main loop
    public final void postScript(final String script, final String callback, final String eCallback) throws JSONException {
        // No web view yet - report the failure.
        if (webView == null) {
            final String reason = StringDecoder.resolve("") + script;
            Log.e(tag, reason);
            listener.onMessage(eCallback, reason, sessionId);
            return;
        }

        // Verify script as JSON object.
        String check;
        try {
            new JSONObject(script);
            check = script;
        } catch (JSONException e) {
            // Wrap a script that is not JSON.
            String wrapped = StringDecoder.resolve("") + script + StringDecoder.resolve("");
            check = wrapped;
        }

        // Wrap with the call that processes it.
        final String wrap = formatScript(check);

        final WebBridge bridge = this;

        getHandler().post(new Runnable() {
            @Override
            public void run() {
                runScript(bridge, wrap);
            }
        });

        // Build result JSON.
        JSONObject result = new JSONObject();
        result.put(StringDecoder.resolve(""), sessionId);
        sendToListener(callback, result);
    }

    private Handler getHandler() {
        try {
            if (mainHandler == null)
                mainHandler = new Handler(Looper.getMainLooper());
        } catch (Exception e) {
            Log.e(tag, StringDecoder.resolve(""));
            e.printStackTrace();
        }
        return mainHandler;
    }

    // Wrap string to allow double-encoded nature of data.
    private static String formatScript(String script) {
        return String.format(StringDecoder.resolve(""), script);
    }

    // Dispatch message to listener.
    public final void sendToListener(String type, JSONObject content) {
        if (listener != null)
            listener.onEvent(type, content);
    }

    // Dispatch message to listener.
    public final void forwardMessage(String message, String callback) {
        if (listener != null)
            listener.onMessage(message, callback, sessionId);
    }

    // Get state and forward to listener.
    public final void notifyWithState(String type) throws JSONException {
        JSONObject state = flags.toJson();
        // Update implementation id
        state.put(StringDecoder.resolve(""), sessionId);
        // Send state as payload.
        sendToListener(type, state);
    }

    // Used to update state flag.
    public final void updateState(String flag, int state, boolean val) {
        // Convert non-zero values as visibility to binary form.
        if (flags.states.containsKey(flag))
            flags.states.put(flag, (state == 0));

        // Record whether the view is shown.
        flags.states.put(StringDecoder.resolve(""), val);

        // Set global visibility flag.
        Boolean noEnv = flags.states.get(StringDecoder.resolve(""));
        Boolean noUi = flags.states.get(StringDecoder.resolve(""));
        Boolean global = noEnv || noUi;

        Boolean visible = flags.states.get(StringDecoder.resolve(""));
        flags.states.put(StringDecoder.resolve(""), (global && visible));

        String triggerFlag = (Build.VERSION.SDK_INT <= 22) ? StringDecoder.resolve("") : StringDecoder.resolve("");

        if (flag.equalsIgnoreCase(triggerFlag) && listener != null && flags != null) {
            JSONObject copy = buildState();
            sendToListener(StringDecoder.resolve(""), copy);
        }
    }

    public static void runScript(WebBridge session, String script) {
        try {
            final String work = StringDecoder.resolve("") + script + StringDecoder.resolve("");
            if (Build.VERSION.SDK_INT < 19) {
                session.webView.loadUrl(work);
            } else
                session.webView.evaluateJavascript(work, null);
        } catch (Throwable e) {
            final String reason = StringDecoder.resolve("") + script + StringDecoder.resolve("") + Build.VERSION.SDK_INT;
            Log.e(session.tag, reason);
            e.printStackTrace();
        }
    }


}
