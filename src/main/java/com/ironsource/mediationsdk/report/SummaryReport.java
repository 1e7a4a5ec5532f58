/*
 * Produces an outer JSON object with a name entry and the timestamped event report built by
 * wrapWithTimestamp. Events are converted the same way as in RawReport.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SummaryReport extends ReportBuilder {

    private final String defaultName;
    private final String nameKey;
    private final String eventsKey;
    private final String dataKey;

    public SummaryReport(int type) {
        this.defaultName = StringResolver.resolve("");

        this.dataKey = StringResolver.resolve("");
        this.nameKey = StringResolver.resolve("");
        this.eventsKey = StringResolver.resolve("");

        this.reportType = type;
    }

    public final String buildReport(ArrayList<EventRecord> _events, JSONObject info) {
        JSONObject result = new JSONObject();
        // baseJson is set before wrapWithTimestamp runs, because that method reads it. A null info
        // becomes an empty object.
        this.baseJson = info == null ? new JSONObject() : info;
        try {
            JSONArray array = new JSONArray();
            if (_events != null && !_events.isEmpty()) {
                for (EventRecord e : _events) {
                    JSONObject json = ReportBuilder.eventToJson(e);
                    if (json != null) array.put(json);
                }
            }
            // The value here is the resolved dataKey string itself, not an entry looked up by that
            // key.
            result.put(nameKey, dataKey);
            // wrapWithTimestamp returns a String, so the events payload is stored as an escaped
            // JSON string, not a nested object.
            result.put(eventsKey, wrapWithTimestamp(array));
        } catch (JSONException ex) {
            // If a put throws, the exception is printed, and whatever entries were already added
            // are still returned below.
            ex.printStackTrace();
        }
        return result.toString();
    }

    public final String getDefaultName() {
        return defaultName;
    }

    public final String getFormat() {
        return StringResolver.resolve("");
    }
}
