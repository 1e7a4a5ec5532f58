/*
 * Builds debug log records for ad network requests, responses and events, and prints them through
 * Android's log. Each JSON-building method first checks ATSDK.isNetworkLogDebug() and returns at
 * once when it is off, so nothing is built in normal runs. When it is on, the method fills a
 * JSONObject under decoded key names and passes its text to printFormattedLog. printFormattedLog
 * pretty-prints the text, frames it line by line and writes it at error or info level. Throwables
 * raised while a record is built are caught and dropped, so a bad record does not fail the caller.
 */
package com.anythink.core.common.util;

import android.text.TextUtils;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.core.common.config.AppConstants;
import com.anythink.core.common.model.AdCandidate;
import com.anythink.core.common.model.AdInfo;
import com.app.resources.strings.StringDecoder;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NetworkLogger {
    /**
     * Same as logNetworkRequestWithList with no network list, so that field is logged as an empty
     * string.
     */
    public static void logNetworkRequest(String placementId,
                                         AdInfo offer,
                                         String sessionKey,
                                         AdCandidate candidate,
                                         int waterfallCount,
                                         int padding) {

        logNetworkRequestWithList(placementId, offer, sessionKey, candidate, waterfallCount, padding, null);
    }

    public static void logNetworkRequestWithList(String placementId,
                                         AdInfo offer,
                                         String sessionKey,
                                         AdCandidate candidate,
                                         int waterfallCount,
                                         int padding,
                                                 List<String> networkString) {

        // Checked before any work, so a disabled flag costs only this call.
        if (!ATSDK.isNetworkLogDebug()) {
            return;
        }
        // Throwable is caught so a null offer or candidate, or a JSON error, drops the record
        // instead of breaking the request path.
        try {

        JSONObject requestData = new JSONObject();
        requestData.put(StringDecoder.resolve( ""), sessionKey);
        requestData.put(StringDecoder.resolve( ""), placementId);
        requestData.put(StringDecoder.resolve( ""), offer.getRequestId());
        requestData.put(StringDecoder.resolve( ""), candidate.getUnitId());
        requestData.put(StringDecoder.resolve( ""), candidate.getAdType());
        requestData.put(StringDecoder.resolve( ""), offer.getBundle());
        requestData.put(StringDecoder.resolve( ""), waterfallCount);
        requestData.put(StringDecoder.resolve( ""), candidate.getRequestStatus());
        requestData.put(StringDecoder.resolve( ""), padding);
        requestData.put(StringDecoder.resolve( ""), candidate.getFilterReason());
        requestData.put(StringDecoder.resolve( ""), candidate.getBidSourceId());
        requestData.put(StringDecoder.resolve( ""), candidate.getBidResult());
        // A null list is stored as an empty string so the key is present either way; a non-null
        // list goes in as given.
        requestData.put(StringDecoder.resolve( ""), networkString == null ? "" : networkString);
        // Request records are printed at error level, since the third argument is true.
        printFormattedLog(StringDecoder.resolve( ""), requestData.toString(), true);
        } catch (Throwable e) {

        }
    }

    /**
     * Logs free text with the placement id as the tag, at info level, and without the debug-flag
     * check the builders make.
     */
    private static void logDebugMessage(String placementId, String message) {
        printFormattedLog(placementId, message, false);
    }

    public static void logNetworkResponse(String placementId, String sessionKey, String networkId, AdCandidate candidate) {
        if (!ATSDK.isNetworkLogDebug()) {
            return;
        }
        try {

        JSONObject responseData = new JSONObject();
        // The record type constant comes first, so response and event records can be told apart in
        // the output.
        responseData.put(StringDecoder.resolve( ""), AppConstants.PrefKeys.LOG_TYPE_RESPONSE);
        responseData.put(StringDecoder.resolve( ""), placementId);
        responseData.put(StringDecoder.resolve( ""), sessionKey);
        responseData.put(StringDecoder.resolve( ""), networkId);
        responseData.put(StringDecoder.resolve( ""), candidate.getUnitId());
        responseData.put(StringDecoder.resolve( ""), candidate.getAdType());
        responseData.put(StringDecoder.resolve( ""), candidate.getContent());
        responseData.put(StringDecoder.resolve( ""), candidate.getLoadResult());
        // Error level only when placementId equals AppConstants.PrefKeys.RESULT_FAIL; any other
        // value logs at info level.
        printFormattedLog(StringDecoder.resolve( ""), responseData.toString(), TextUtils.equals(AppConstants.PrefKeys.RESULT_FAIL, placementId));
        } catch (Throwable e) {

        }
    }

    /**
     * Uses the same flag check, error handling and level rule as logNetworkResponse, with the ids
     * it is given.
     */
    private static void logNetworkEvent(String placementId, String sessionKey, String networkId, String offerId) {
        if (!ATSDK.isNetworkLogDebug()) {
            return;
        }
        try {

        JSONObject eventData = new JSONObject();
        eventData.put(StringDecoder.resolve( ""), AppConstants.PrefKeys.LOG_TYPE_EVENT);
        eventData.put(StringDecoder.resolve( ""), placementId);
        eventData.put(StringDecoder.resolve( ""), sessionKey);
        eventData.put(StringDecoder.resolve( ""), networkId);
        eventData.put(StringDecoder.resolve( ""), offerId);
        printFormattedLog(StringDecoder.resolve( ""), eventData.toString(), TextUtils.equals(AppConstants.PrefKeys.RESULT_FAIL, placementId));
        } catch (Throwable e) {

        }
    }

    /**
     * jsonData must not be null, because only JSONException is caught in this method.
     */
    public static void printFormattedLog(String placementId, String jsonData, boolean isExceptional) {
        String newline = System.getProperty(StringDecoder.resolve( ""));
        try {
            // Each branch runs only when the text starts with its decoded marker; on a parse error
            // the text is kept as given and still logged.
            if (jsonData.startsWith(StringDecoder.resolve( ""))) {
                JSONObject jsonObject = new JSONObject(jsonData);
                // toString(4) puts one member per line, indented by four spaces, which the split
                // below turns into separate framed lines.
                jsonData = jsonObject.toString(4);
            } else if (jsonData.startsWith(StringDecoder.resolve( ""))) {
                JSONArray jsonArray = new JSONArray(jsonData);
                jsonData = jsonArray.toString(4);
            }
        } catch (JSONException e) {
        }

        String border = StringDecoder.resolve( "");
        // The value of the system property read above is used as a regular expression; text
        // without it stays a single line.
        String[] lines = jsonData.split(newline);
        for (String line : lines) {
            border += "\n" + StringDecoder.resolve( "") + line;
        }
        border += StringDecoder.resolve( "");
        // The leading space and newline start the framed block on its own line after the tag.
        String formattedLog = " \n" + border;

        if (isExceptional) {
            Log.e(placementId, formattedLog);
        } else {
            Log.i(placementId, formattedLog);
        }
    }
}
