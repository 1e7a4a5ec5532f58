package com.ironsource.mediationsdk.impressionData;

import org.json.JSONObject;

/** Told each impression the app's ads make. */
public interface ImpressionDataListener {
    void onImpressionSuccess(JSONObject impressionData);
}
