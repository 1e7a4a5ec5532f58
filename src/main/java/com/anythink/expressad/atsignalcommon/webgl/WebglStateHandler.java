/*
 * Handles a page-reported WebGL state: the JSON string argument is parsed, and its integer level
 * (0 if missing) and the whole object are stored in the AppContext singleton, while malformed JSON
 * is printed and leaves that state unchanged.
 */
package com.anythink.expressad.atsignalcommon.webgl;

import com.anythink.expressad.atsignalcommon.windvane.JsHandlerBase;
import com.anythink.expressad.foundation.init.AppContext;
import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class WebglStateHandler extends JsHandlerBase {
    public void webglState(Object arg0, String arg1) {
		try {
			JSONObject obj = new JSONObject(arg1);
			int level = obj.optInt(StringResolver.resolve(""));
			AppContext.getInstance().setLevel(level);
			AppContext.getInstance().setConfig(obj);
		} catch (JSONException e) {
		    e.printStackTrace();
		}
    }
}
