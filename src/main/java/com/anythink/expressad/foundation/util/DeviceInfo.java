/*
 * Gathers app and screen values into string fields at construction and serialises them to a
 * JSONObject. The constructor reads version and SDK name from the AppContext singleton and width,
 * height and density from CommonUtils. toJson writes seven fields: language, appKey, appId, width,
 * height, orientation and density. The constructor leaves the other fields unset, and toJson does
 * not emit them.
 */
package com.anythink.expressad.foundation.util;

import android.content.Context;

import com.anythink.expressad.foundation.init.AppContext;
import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
	private static final String PREFIX_KEY = StringResolver.resolve("");
	private static final String SUFFIX_KEY = StringResolver.resolve("");
	public String appId;
	public String appKey;
	public String appName;
	public String deviceId;
	public String deviceModel;
	public String language = StringResolver.resolve("");
	public String language2;
	public String manufacturer;
	public String networkOperator;
	public String orientation;
	public String screenHeight;
	public String screenWidth;
	public String density;

	public DeviceInfo(Context context) {
		// appKey takes the version and appId the SDK name, whatever the field names suggest.
		appKey = AppContext.getInstance().getVersion();
		appId = AppContext.getInstance().getSdkName();
		screenWidth = String.valueOf(CommonUtils.getScreenWidth(context));
		screenHeight = String.valueOf(CommonUtils.getScreenHeight(context));
		density = String.valueOf(CommonUtils.getDensity(context));
		// Orientation 2 is Configuration.ORIENTATION_LANDSCAPE; portrait, undefined and any other
		// value take the second resolved string.
		orientation = StringResolver.resolve(context.getResources().getConfiguration().orientation == 2?"":"");
	}

	public JSONObject toJson() {
		JSONObject object = new JSONObject();
		try {
			object.put(StringResolver.resolve(""), language);
			object.put(StringResolver.resolve(""), appKey);
			object.put(StringResolver.resolve(""), appId);
			object.put(StringResolver.resolve(""), screenWidth);
			object.put(StringResolver.resolve(""), screenHeight);
			object.put(StringResolver.resolve(""), orientation);
			object.put(StringResolver.resolve(""), density);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return object;
	}
}
