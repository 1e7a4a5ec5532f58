package com.anythink.core.common.model;

import com.anythink.core.common.util.DeviceUtils;
import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * An offer's tracking: for each event type, the tracking URLs to call and the report body to send, plus the URLs of
 * extra tracking keys and the extra values that go with each request ({@link y} is its short-named view).
 */
public class AdSource {
    /** The event types with tracking; for each, the JSON keys of its tracking URLs and of its report body. */
    private static final int[] TYPES = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 23,
            24, 25, 26, 27, 28, 29, 30, 31, 33, 34};
    private static final String[] KEYS = {
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""),
            StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve(""), StringResolver.resolve("")};
    protected final Map<Integer, String[]> trackingUrls = new HashMap<>();
    protected final Map<Integer, String> reportJson = new HashMap<>();
    protected final Map<Integer, String[]> extraTrackingUrls = new HashMap<>();
    protected String extraJson = "";

    /** Parses the JSON text, as the bid response gives it; text that is not a JSON object gives an empty one. */
    public static AdSource parse(String json) {
        AdSource source = new AdSource();
        try {
            source.fill(new JSONObject(json));
        } catch (JSONException e) {
            // an empty one
        }
        return source;
    }

    /** Reads the tracking URLs and report bodies of each event type, the extra tracking keys' URLs and the extras. */
    void fill(JSONObject json) {
        for (int i = 0; i < TYPES.length; i++) {
            trackingUrls.put(TYPES[i], DeviceUtils.jsonArrayToStrings(json.optJSONArray(KEYS[2 * i])));
            reportJson.put(TYPES[i], json.optString(KEYS[2 * i + 1]));
        }
        JSONObject extra = json.optJSONObject(StringResolver.resolve(""));
        if (extra != null) {
            for (Iterator<String> keys = extra.keys(); keys.hasNext(); ) {
                String key = keys.next();
                try {
                    extraTrackingUrls.put(Integer.parseInt(key), DeviceUtils.jsonArrayToStrings(extra.optJSONArray(key)));
                } catch (NumberFormatException e) {
                    // not a tracking key
                }
            }
        }
        extraJson = json.optString(StringResolver.resolve(""));
    }

    public Map<Integer, String[]> getExtraTrackingUrls() {
        return extraTrackingUrls;
    }

    public String getExtraJson() {
        return extraJson;
    }

    public String[] getType1TrackingUrls() {
        return trackingUrls.get(1);
    }

    public String getType1ReportJson() {
        return reportJson.get(1);
    }

    public String[] getType2TrackingUrls() {
        return trackingUrls.get(2);
    }

    public String getType2ReportJson() {
        return reportJson.get(2);
    }

    public String[] getType3TrackingUrls() {
        return trackingUrls.get(3);
    }

    public String getType3ReportJson() {
        return reportJson.get(3);
    }

    public String[] getType4TrackingUrls() {
        return trackingUrls.get(4);
    }

    public String getType4ReportJson() {
        return reportJson.get(4);
    }

    public String[] getType5TrackingUrls() {
        return trackingUrls.get(5);
    }

    public String getType5ReportJson() {
        return reportJson.get(5);
    }

    public String[] getType6TrackingUrls() {
        return trackingUrls.get(6);
    }

    public String getType6ReportJson() {
        return reportJson.get(6);
    }

    public String[] getType7TrackingUrls() {
        return trackingUrls.get(7);
    }

    public String getType7ReportJson() {
        return reportJson.get(7);
    }

    public String[] getType8TrackingUrls() {
        return trackingUrls.get(8);
    }

    public String getType8ReportJson() {
        return reportJson.get(8);
    }

    public String[] getType9TrackingUrls() {
        return trackingUrls.get(9);
    }

    public String getType9ReportJson() {
        return reportJson.get(9);
    }

    public String[] getType10TrackingUrls() {
        return trackingUrls.get(10);
    }

    public String getType10ReportJson() {
        return reportJson.get(10);
    }

    public String[] getType11TrackingUrls() {
        return trackingUrls.get(11);
    }

    public String getType11ReportJson() {
        return reportJson.get(11);
    }

    public String[] getType12TrackingUrls() {
        return trackingUrls.get(12);
    }

    public String getType12ReportJson() {
        return reportJson.get(12);
    }

    public String[] getType13TrackingUrls() {
        return trackingUrls.get(13);
    }

    public String getType13ReportJson() {
        return reportJson.get(13);
    }

    public String[] getType14TrackingUrls() {
        return trackingUrls.get(14);
    }

    public String getType14ReportJson() {
        return reportJson.get(14);
    }

    public String[] getType15TrackingUrls() {
        return trackingUrls.get(15);
    }

    public String getType15ReportJson() {
        return reportJson.get(15);
    }

    public String[] getType16TrackingUrls() {
        return trackingUrls.get(16);
    }

    public String getType16ReportJson() {
        return reportJson.get(16);
    }

    public String[] getType17TrackingUrls() {
        return trackingUrls.get(17);
    }

    public String getType17ReportJson() {
        return reportJson.get(17);
    }

    public String[] getType18TrackingUrls() {
        return trackingUrls.get(18);
    }

    public String getType18ReportJson() {
        return reportJson.get(18);
    }

    public String[] getType19TrackingUrls() {
        return trackingUrls.get(19);
    }

    public String getType19ReportJson() {
        return reportJson.get(19);
    }

    public String[] getType20TrackingUrls() {
        return trackingUrls.get(20);
    }

    public String getType20ReportJson() {
        return reportJson.get(20);
    }

    public String[] getType21TrackingUrls() {
        return trackingUrls.get(21);
    }

    public String getType21ReportJson() {
        return reportJson.get(21);
    }

    public String[] getType23TrackingUrls() {
        return trackingUrls.get(23);
    }

    public String getType23ReportJson() {
        return reportJson.get(23);
    }

    public String[] getType24TrackingUrls() {
        return trackingUrls.get(24);
    }

    public String getType24ReportJson() {
        return reportJson.get(24);
    }

    public String[] getType25TrackingUrls() {
        return trackingUrls.get(25);
    }

    public String getType25ReportJson() {
        return reportJson.get(25);
    }

    public String[] getType26TrackingUrls() {
        return trackingUrls.get(26);
    }

    public String getType26ReportJson() {
        return reportJson.get(26);
    }

    public String[] getType27TrackingUrls() {
        return trackingUrls.get(27);
    }

    public String getType27ReportJson() {
        return reportJson.get(27);
    }

    public String[] getType28TrackingUrls() {
        return trackingUrls.get(28);
    }

    public String getType28ReportJson() {
        return reportJson.get(28);
    }

    public String[] getType29TrackingUrls() {
        return trackingUrls.get(29);
    }

    public String getType29ReportJson() {
        return reportJson.get(29);
    }

    public String[] getType30TrackingUrls() {
        return trackingUrls.get(30);
    }

    public String getType30ReportJson() {
        return reportJson.get(30);
    }

    public String[] getType31TrackingUrls() {
        return trackingUrls.get(31);
    }

    public String getType31ReportJson() {
        return reportJson.get(31);
    }

    public String[] getType33TrackingUrls() {
        return trackingUrls.get(33);
    }

    public String getType33ReportJson() {
        return reportJson.get(33);
    }

    public String[] getType34TrackingUrls() {
        return trackingUrls.get(34);
    }

    public String getType34ReportJson() {
        return reportJson.get(34);
    }
}
