/*
 * Routes bridge commands to AnythinkBTVideoView instances. The views are registered by id in a
 * static map through putView and removeView. handleCommand takes the view id from the first
 * element of the argument array and looks the view up. It then matches the command name, ignoring
 * case, to one of play, pause, stop, setVolume or setPlaybackParams. Numeric arguments come from
 * later array elements. Failures are reported through sendResult with failCode; a successful
 * operation sends no reply from this class.
 */
package com.anythink.expressad.video.bt.bridge;

import android.text.TextUtils;
import android.util.Base64;

import com.anythink.expressad.atsignalcommon.windvane.j;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.video.bt.module.AnythinkBTVideoView;
import com.app.resources.text.StringDecoder;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BTVideoController {
    private static final String TAG = "";
    private String handlerKey;
    public int successCode;
    public int failCode = 1;
    /**
     * Static, so all instances share the same registry; keys are the ids given to putView.
     */
    private static LinkedHashMap<String, AnythinkBTVideoView> videoViews = new LinkedHashMap<>();

    public static final class InstanceHolder {
        private static BTVideoController INSTANCE = new BTVideoController();

        private InstanceHolder() {
        }

        public static BTVideoController getInstance() {
            return INSTANCE;
        }
    }

    /**
     * Public, so instances besides the singleton can exist, but they all share the static view
     * map.
     */
    public BTVideoController() {
        this.handlerKey = StringDecoder.decode("");
        this.successCode = 0;
    }

    public static BTVideoController getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Same reply format as BTBridgeHandler: a code and message as JSON, then Base64 with NO_WRAP,
     * sent to j for the caller context obj2.
     */
    private static void sendResult(int i, String str, Object obj2) {
        try {
            JSONObject jSONObject = new JSONObject();
            jSONObject.put(StringDecoder.decode(""), i);
            jSONObject.put(StringDecoder.decode(""), str);
            j.a().a(obj2, Base64.encodeToString(jSONObject.toString().getBytes(), 2));
        } catch (JSONException e) {
            Logger2.debug(TAG, e.getMessage());
        } catch (Throwable th) {
            Logger2.debug(TAG, th.getMessage());
        }
    }

    public static void removeView(String str) {
        videoViews.remove(str);
    }

    /**
     * Putting an existing id replaces its view; a null view can be stored and is caught later by
     * the null checks.
     */
    public static void putView(String str, AnythinkBTVideoView anythinkBTVideoView) {
        videoViews.put(str, anythinkBTVideoView);
    }

    // The first array entry names the target view; later entries carry numeric arguments.
    public final void handleCommand(Object obj, String str, JSONArray jSONArray) {
        try {
            // Stays empty unless the first array element is a valid id entry; empty means failure
            // below.
            String str2 = "";
            if (jSONArray != null && jSONArray.length() > 0) {
                JSONObject optJSONObject = jSONArray.optJSONObject(0);
                if (optJSONObject != null) {
                    String optString = optJSONObject.optString(StringDecoder.decode(""));
                    // The type defaults to 7 when absent, so an element without it matches neither
                    // the type-0 id check nor the type-3 number checks.
                    int i = optJSONObject.optInt(StringDecoder.decode(""), 7);
                    // The id is accepted only when the element's string field matches the constant
                    // (ignoring case) and its type is exactly 0.
                    if (StringDecoder.decode("").equalsIgnoreCase(optString) && i == 0) {
                        str2 = optJSONObject.optString(StringDecoder.decode(""));
                    }
                }
            }
            if (TextUtils.isEmpty(str2)) {
                sendResult(failCode, StringDecoder.decode(""), obj);
                return;
            } else if (!videoViews.containsKey(str2)) {
                sendResult(failCode, StringDecoder.decode(""), obj);
                return;
            } else {
                // Command names are compared ignoring case; the first matching branch wins.
                if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                    AnythinkBTVideoView anythinkBTVideoView = videoViews.get(str2);
                    // containsKey does not rule out a stored null view, so each branch checks
                    // again and replies with failure.
                    if (anythinkBTVideoView != null) {
                        anythinkBTVideoView.play();
                        return;
                    } else {
                        sendResult(failCode, StringDecoder.decode(""), obj);
                        return;
                    }
                } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                    AnythinkBTVideoView anythinkBTVideoView2 = videoViews.get(str2);
                    if (anythinkBTVideoView2 != null) {
                        anythinkBTVideoView2.pause();
                        return;
                    } else {
                        sendResult(failCode, StringDecoder.decode(""), obj);
                        return;
                    }
                } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                    AnythinkBTVideoView anythinkBTVideoView3 = videoViews.get(str2);
                    if (anythinkBTVideoView3 != null) {
                        anythinkBTVideoView3.stop();
                        return;
                    } else {
                        sendResult(failCode, StringDecoder.decode(""), obj);
                        return;
                    }
                } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                    // Both volumes default to 0. They are read only when the array has at least
                    // three elements, and each is read independently. For example, [id, {type 3,
                    // value 0.5}, {type 7}] gives setVolume(0.5, 0).
                    float f2 = 0.0f;
                    float f4 = 0.0f;
                    if (jSONArray != null && jSONArray.length() > 2) {
                        JSONObject optJSONObject2 = jSONArray.optJSONObject(1);
                        JSONObject optJSONObject3 = jSONArray.optJSONObject(2);
                        if (optJSONObject2 != null) {
                            String optString2 = optJSONObject2.optString(StringDecoder.decode(""));
                            int i2 = optJSONObject2.optInt(StringDecoder.decode(""), 7);
                            if (StringDecoder.decode("").equalsIgnoreCase(optString2) && i2 == 3) {
                                // org.json's optDouble returns NaN when the key is missing, so a
                                // type-3 element without a value passes NaN on.
                                f2 = (float) optJSONObject2.optDouble(StringDecoder.decode(""));
                            }
                        }
                        if (optJSONObject3 != null) {
                            String optString3 = optJSONObject3.optString(StringDecoder.decode(""));
                            int i3 = optJSONObject3.optInt(StringDecoder.decode(""), 7);
                            if (StringDecoder.decode("").equalsIgnoreCase(optString3) && i3 == 3) {
                                f4 = (float) optJSONObject3.optDouble(StringDecoder.decode(""));
                            }
                        }
                    }
                    AnythinkBTVideoView anythinkBTVideoView4 = videoViews.get(str2);
                    if (anythinkBTVideoView4 != null) {
                        anythinkBTVideoView4.setVolume(f2, f4);
                        return;
                    } else {
                        sendResult(failCode, StringDecoder.decode(""), obj);
                        return;
                    }
                } else if (StringDecoder.decode("").equalsIgnoreCase(str)) {
                    // The rate defaults to 1.0 and is replaced only when the second element is a
                    // type-3 number; the array needs at least two elements.
                    float f = 1.0f;
                    if (jSONArray != null && jSONArray.length() > 1) {
                        JSONObject optJSONObject4 = jSONArray.optJSONObject(1);
                        if (optJSONObject4 != null) {
                            String optString4 = optJSONObject4.optString(StringDecoder.decode(""));
                            int i4 = optJSONObject4.optInt(StringDecoder.decode(""), 7);
                            if (StringDecoder.decode("").equalsIgnoreCase(optString4) && i4 == 3) {
                                f = (float) optJSONObject4.optDouble(StringDecoder.decode(""));
                            }
                        }
                    }
                    AnythinkBTVideoView anythinkBTVideoView5 = videoViews.get(str2);
                    if (anythinkBTVideoView5 != null) {
                        anythinkBTVideoView5.setPlaybackParams(f);
                        return;
                    } else {
                        sendResult(failCode, StringDecoder.decode(""), obj);
                        return;
                    }
                } else {
                    // An unknown command name for a registered view replies with failure.
                    sendResult(failCode, StringDecoder.decode(""), obj);
                    return;
                }
            }
        } catch (Throwable th) {
            Logger2.debug(TAG, th.getMessage());
            // The decoded prefix is joined to the throwable's message, which reads "null" when
            // there is no message.
            sendResult(failCode, StringDecoder.decode("") + th.getMessage(), obj);
        }
    }
}
