/*
 * Builds a report whose event list is a flat JSON array, one object per event. The array is placed
 * inside a timestamped copy of the base info by wrapWithTimestamp.
 */
package com.ironsource.mediationsdk.report;

import com.app.resources.StringResolver;
import com.ironsource.environment.EventRecord;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RawReport extends ReportBuilder {

    private final String defaultName;

    public RawReport(int type) {
        this.defaultName = StringResolver.resolve("");

        this.reportType = type;
    }

    @Override
    public final String buildReport(final ArrayList<EventRecord> _events, final JSONObject info) {
        // A null info is replaced by an empty object, so baseJson is never null and
        // wrapWithTimestamp does not fall back to returning an empty string.
        this.baseJson = info == null ? new JSONObject() : info;
        JSONArray array = new JSONArray();
        if (_events != null && !_events.isEmpty()) {
            for (EventRecord e : _events) {
                JSONObject json = ReportBuilder.eventToJson(e);
                // Events that fail conversion are skipped, so the array can be shorter than the
                // input list.
                if (json != null) array.put(json);
            }
        }
        return wrapWithTimestamp(array);
    }

    @Override
    public final String getDefaultName() {
        return defaultName;
    }

    @Override
    public final String getFormat() {
        return StringResolver.resolve("");
    }
}
