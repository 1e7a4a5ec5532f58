package com.anythink.core.common.model;

import com.app.resources.StringResolver;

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
            json.putOpt(StringResolver.resolve(""), key);
            json.putOpt(StringResolver.resolve(""), msg);
            json.putOpt(StringResolver.resolve(""), msg1);
            json.putOpt(StringResolver.resolve(""), msg2);
            json.putOpt(StringResolver.resolve(""), msg3);
            json.putOpt(StringResolver.resolve(""), msg4);
            json.putOpt(StringResolver.resolve(""), msg5);
            json.putOpt(StringResolver.resolve(""), msg6);
            json.putOpt(StringResolver.resolve(""), msg7);
            json.putOpt(StringResolver.resolve(""), msg8);
            json.putOpt(StringResolver.resolve(""), msg9);
            json.putOpt(StringResolver.resolve(""), msg10);
            json.putOpt(StringResolver.resolve(""), msg11);
            json.putOpt(StringResolver.resolve(""), msg12);
            json.putOpt(StringResolver.resolve(""), msg13);
            json.putOpt(StringResolver.resolve(""), sessionKey);
            json.putOpt(StringResolver.resolve(""), requestId);
            json.putOpt(StringResolver.resolve(""), placementId);
            json.putOpt(StringResolver.resolve(""), format);
            json.putOpt(StringResolver.resolve(""), sortType);
            json.putOpt(StringResolver.resolve(""), unitId);
            json.putOpt(StringResolver.resolve(""), impressionId);
            json.putOpt(StringResolver.resolve(""), placementModelId);
            json.putOpt(StringResolver.resolve(""), token);
            json.putOpt(StringResolver.resolve(""), timestamp);
        } catch (JSONException e) {
            // putOpt only fails on bad numbers
        }
        return json;
    }
}
