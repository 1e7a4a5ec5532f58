/*
 * Holds one event report as public text fields that callers fill directly, and toJson writes them
 * into a flat JSON object. The JSON keys are string literals equal to the field names, so renaming
 * a field does not change its key.
 */
package com.anythink.core.common.model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One event report: its key, its messages and the request it belongs to.
 */
public class ReportInfo extends BaseJsonModel {

    public String key;
    public String msg;
    public String msg1;
    public String msg2;
    public String msg3;
    public String msg4;
    public String msg5;
    public String msg6;
    public String msg7;
    public String msg8;
    public String msg9;
    public String msg10;
    public String msg11;
    public String msg12;
    public String msg13;
    public String sessionKey;
    public String requestId;
    public String placementId;
    public String format;
    public String sortType;
    public String unitId;
    public String impressionId;
    public String placementModelId;
    public String token;
    public String timestamp;

    /** The report as JSON; fields that are not set are left out. */
    @Override
    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            // putOpt skips a null value, so unset fields are left out, but a field set to an empty
            // text is still written.
            json.putOpt("key", key);
            json.putOpt("msg", msg);
            json.putOpt("msg1", msg1);
            json.putOpt("msg2", msg2);
            json.putOpt("msg3", msg3);
            json.putOpt("msg4", msg4);
            json.putOpt("msg5", msg5);
            json.putOpt("msg6", msg6);
            json.putOpt("msg7", msg7);
            json.putOpt("msg8", msg8);
            json.putOpt("msg9", msg9);
            json.putOpt("msg10", msg10);
            json.putOpt("msg11", msg11);
            json.putOpt("msg12", msg12);
            json.putOpt("msg13", msg13);
            json.putOpt("sessionKey", sessionKey);
            json.putOpt("requestId", requestId);
            json.putOpt("placementId", placementId);
            json.putOpt("format", format);
            json.putOpt("sortType", sortType);
            json.putOpt("unitId", unitId);
            json.putOpt("impressionId", impressionId);
            json.putOpt("placementModelId", placementModelId);
            json.putOpt("token", token);
            // timestamp is a text field, so it is written exactly as given, not as a number.
            json.putOpt("timestamp", timestamp);
        } catch (JSONException e) {
            // putOpt only fails on bad numbers
        }
        // If a put throws, the keys written before it stay and the rest are dropped; either way an
        // object is returned, never null.
        return json;
    }
}
