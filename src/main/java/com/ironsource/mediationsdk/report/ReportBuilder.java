/*
 * Shared base for report formats. It turns event records into JSON objects, names reports and
 * wraps an event array with a timestamp inside a copy of baseJson. Subclasses set baseJson in
 * buildReport and then call wrapWithTimestamp, which returns "" if baseJson is still null.
 * reportType chooses which key holds the array.
 */
package com.ironsource.mediationsdk.report;

import android.text.TextUtils;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;
import com.ironsource.mediationsdk.utils.IronSourceUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportBuilder {

    public String customName;
    public int reportType;

    public JSONObject baseJson;

    private final String typeKey;
    private final String timestampKey;
    private final String auctionKey;
    private final String instanceKey;
    private final String placementKey;

    public ReportBuilder() {
        this.typeKey = StringResolver.resolve("");
        this.timestampKey = StringResolver.resolve("");
        this.auctionKey = StringResolver.resolve("");
        this.instanceKey = StringResolver.resolve("");
        this.placementKey = StringResolver.resolve("");
    }

    /**
     * A customName that is null or "" falls back to the subclass's default name.
     */
    public final String getName() {
        if (TextUtils.isEmpty(customName)) {
            return getDefaultName();
        }
        return customName;
    }

    public abstract String buildReport(
            ArrayList<EventRecord> events,
            JSONObject base);

    /**
     * Non-empty event data is parsed as a JSON object, and the id and timestamp are then put on
     * top, replacing any entries with the same keys. Data that is not valid JSON throws
     * JSONException, which is caught, so null is returned.
     */
    public static JSONObject eventToJson(EventRecord event) {
        JSONObject item = null;
        try {
            if (!TextUtils.isEmpty(event.getData()))
                item = new JSONObject(event.getData());
            else item = new JSONObject();
            item.put(StringResolver.resolve(""), event.getEventId());
            item.put(StringResolver.resolve(""), event.getTimestamp());
        } catch (JSONException e) {
            e.printStackTrace();
            item = null;
        }
        return item;
    }

    public abstract String getDefaultName();

    public abstract String getFormat();

    /**
     * Copying baseJson through a string round-trip keeps the caller's object unchanged by the puts
     * below. The array goes under auctionKey when reportType is 2, and under instanceKey otherwise
     * (for example, 3). Any exception leaves the output as "".
     */
    public final String wrapWithTimestamp(JSONArray array) {
        String output = "";
        try {
            if (baseJson != null) {
                JSONObject cleanObj = new JSONObject(baseJson.toString());
                long _timestamp = IronSourceUtils.getTimeStamp();
                cleanObj.put(timestampKey, _timestamp);
                cleanObj.put(reportType != 2 ? instanceKey : auctionKey, array);
                output = cleanObj.toString();
            }
        } catch (Exception e) {}
        return output;
    }
}
