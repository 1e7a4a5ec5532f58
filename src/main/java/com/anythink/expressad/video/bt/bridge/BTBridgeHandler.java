/*
 * A singleton that receives JSON messages from the web bridge object j. It checks that two
 * required string fields are present and acknowledges the message. When one field matches a fixed
 * value, it forwards the command name and argument array to BTVideoController.handleCommand. Each
 * reply is built by sendResult as a small JSON object holding a code and a message. That object is
 * Base64-encoded and handed back to j together with the caller's context object.
 */
package com.anythink.expressad.video.bt.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.j;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BTBridgeHandler {
    private static final String TAG = StringDecoder.decode("");
    private String handlerKey;
    public int successCode;
    /**
     * Failure replies use 1; successCode is set to 0 in the constructor.
     */
    public int failCode = 1;

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first loaded, which happens on the
     * first getInstance call.
     */
    public static final class InstanceHolder {
        private static BTBridgeHandler INSTANCE = new BTBridgeHandler((byte) 0);

        private InstanceHolder() {
        }

        public static BTBridgeHandler getInstance() {
            return INSTANCE;
        }
    }

    private BTBridgeHandler() {
        this.handlerKey = StringDecoder.decode("");
        this.successCode = 0;
    }

    /**
     * Public and delegating to the private constructor, so code outside the holder can also create
     * separate instances.
     */
    public BTBridgeHandler(byte b) {
        this();
    }

    public static BTBridgeHandler getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * obj2 is the bridge context passed back to j so the reply reaches the caller that sent the
     * message.
     */
    private static void sendResult(int i, String str, Object obj2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            // Flag 2 is Base64.NO_WRAP, so the encoded reply has no line breaks. Any failure here
            // is only logged, so a failed reply never throws to the caller.
            j.a().a(obj2, Base64.encodeToString(jSONObject.toString().getBytes(), 2));
        } catch (JSONException e) {
            Logger2.debug(TAG, e.getMessage());
        } catch (Throwable th) {
            Logger2.debug(TAG, th.getMessage());
        }
    }

    public final void handleMessage(Object obj, JSONObject jSONObject) {
        try {
            // A null message throws here and ends in the catch below, which replies with failCode
            // and the exception message.
            if (TextUtils.isEmpty(jSONObject.toString())) {
                sendResult(failCode, StringDecoder.decode(""), obj);
                return;
            }
            String optString = jSONObject.optString(StringDecoder.decode(""));
            String optString2 = jSONObject.optString(StringDecoder.decode(""));
            // Both required strings must be non-empty; a missing key gives "" from optString and
            // is rejected.
            if (TextUtils.isEmpty(optString) || TextUtils.isEmpty(optString2)) {
                sendResult(failCode, StringDecoder.decode(""), obj);
                return;
            }
            JSONArray optJSONArray = jSONObject.optJSONArray(StringDecoder.decode(""));
            JSONObject optJSONObject = jSONObject.optJSONObject(StringDecoder.decode(""));
            if (optJSONObject != null && !TextUtils.isEmpty(optJSONObject.toString())) {
                optJSONObject.optInt(StringDecoder.decode(""), 0);
            }
            // Success is sent before dispatch, so the caller is acknowledged even if handleCommand
            // later reports its own failure. The caller can therefore receive two replies.
            sendResult(successCode, StringDecoder.decode(""), obj);
            // A match on the first constant (ignoring case) does nothing further; only a match on
            // the second forwards to the video controller.
            if (!optString.equalsIgnoreCase(StringDecoder.decode(""))) {
                if (optString.equalsIgnoreCase(StringDecoder.decode(""))) {
                    BTVideoController.getInstance().handleCommand(obj, optString2, optJSONArray);
                }
            }
        } catch (Exception e) {
            Logger2.debug(TAG, e.getMessage());
            sendResult(failCode, e.getMessage(), obj);
        } catch (Throwable th) {
            Logger2.debug(TAG, th.getMessage());
            sendResult(failCode, th.getMessage(), obj);
        }
    }
}
