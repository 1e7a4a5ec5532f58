/*
 * Passes broadcast events from the JS container to its page. setWebView must come first. broadcast
 * then sends the event name with the data encoded as Base64 JSON through WindVaneBridge.
 */
package com.anythink.expressad.video.bt.module;

import android.content.Context;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.WindVaneBridge;
import com.anythink.expressad.atsignalcommon.windvane.WindVaneWebView;

import org.json.JSONObject;

/** A layout of the JS container that passes broadcast events on to its page. */
public class AnythinkBTLayout extends BTBaseView {
    private WindVaneWebView webView;

    public AnythinkBTLayout(Context context) {
        super(context);
    }

    public void setWebView(WindVaneWebView webView) {
        this.webView = webView;
    }

    public void broadcast(String event, JSONObject data) {
        // The JSON text is turned into bytes in the platform default charset and Base64-encoded
        // with no line breaks.
        WindVaneBridge.send(webView, event, Base64.encodeToString(data.toString().getBytes(), Base64.NO_WRAP));
    }
}
