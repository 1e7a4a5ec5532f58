/*
 * An abstract reward-ad loader that handles JSON responses arriving through the f_2 request
 * callbacks. It leaves loading, showing and cache clearing to subclasses. a(DownloadError) first
 * lets the superclass handle the result, then branches on the state field. In state 0 it parses a
 * Campaign and checks its campaignUnits list; in state 1 it checks getOffers() instead. Both paths
 * pick between Campaign.fromJsonWithTag and Campaign.parseJson, and both pass unitId.
 * a(RequestError) logs the error code and passes it to StateCodes.describeState.
 */
package com.anythink.expressad.reward.callback;

import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.Campaign;
import com.anythink.expressad.foundation.campaign.StatRecord;
import com.anythink.expressad.foundation.net.config.StateCodes;
import com.anythink.expressad.foundation.request.queue.DownloadError;
import com.anythink.expressad.foundation.request.queue.f_2;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.text.StringDecoder;

import org.json.JSONObject;

/**
 * Subclasses implement clearCache, loadAd and showAd, while the response callbacks are final here
 * so every subclass shares the same parsing paths.
 */
public abstract class BaseRewardLoader extends f_2<JSONObject> {
    private static final String TAG = "";
    /**
     * Selects the parse path in a(DownloadError): 0 checks campaignUnits, 1 checks offers, and any
     * other value does nothing after the superclass call.
     */
    private int state;
    /**
     * Passed to both Campaign parsers, so a parsed campaign is tied to this ad unit.
     */
    private String unitId;

    private void setState(int i) {
        this.state = i;
    }

    public abstract void clearCache();

    public abstract void loadAd();

    public abstract void showAd();

    // Parses the response and checks the campaign's F list.
    private void parseFieldResponse(JSONObject jSONObject) {
        // The response is only parsed when its integer status field equals exactly 1; a missing
        // field yields 0 from optInt and takes the fallback read at the end.
        if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
            System.currentTimeMillis();
            new StatRecord();
            String optString = jSONObject.optString(StringDecoder.decode(""));
            // When the string field read just above equals the decoded constant, fromJsonWithTag
            // parses the nested object; otherwise parseJson does. Both get the same nested object
            // and unitId.
            Campaign fromJsonWithTag = StringDecoder.decode("").equals(optString) ? Campaign.fromJsonWithTag(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : Campaign.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
            // A campaign counts as filled only when it is non-null and campaignUnits is non-null
            // and non-empty; anything else falls through to the message check.
            if (fromJsonWithTag != null && fromJsonWithTag.campaignUnits != null && fromJsonWithTag.campaignUnits.size() > 0) {
                fromJsonWithTag.campaignUnits.size();
                return;
            }
            // A null campaign is treated the same as a campaign whose message is empty.
            if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.getMessage() : null)) {
                jSONObject.optString(StringDecoder.decode(""));
                return;
            }
            return;
        }
        jSONObject.optString(StringDecoder.decode(""));
    }

    // Parses the response and checks the list returned by the campaign's c().
    private void parseListResponse(JSONObject jSONObject) {
        // Same status gate and parser choice as parseFieldResponse; only the list tested below
        // differs.
        if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
            System.currentTimeMillis();
            new StatRecord();
            String optString = jSONObject.optString(StringDecoder.decode(""));
            Campaign fromJsonWithTag = StringDecoder.decode("").equals(optString) ? Campaign.fromJsonWithTag(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : Campaign.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
            // Here success means getOffers() returns a non-null, non-empty list rather than
            // campaignUnits.
            if (fromJsonWithTag != null && fromJsonWithTag.getOffers() != null && fromJsonWithTag.getOffers().size() > 0) {
                fromJsonWithTag.getOffers().size();
                return;
            }
            if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.getMessage() : null)) {
                jSONObject.optString(StringDecoder.decode(""));
                return;
            }
            return;
        }
        jSONObject.optString(StringDecoder.decode(""));
    }

    @Override // com.anythink.expressad.foundation.request.queue.f_2
    public final void a(RequestError requestError) {
        // The numeric error code is appended to a decoded prefix, e.g. code 5 gives the prefix
        // followed by "5".
        Logger2.error(TAG, StringDecoder.decode("") + requestError.code);
        StateCodes.describeState(requestError.code);
    }

    @Override // com.anythink.expressad.foundation.request.queue.f_2
    public final void a(DownloadError<JSONObject> downloadError) {
        // The superclass runs before the null check, so it sees every result, including one
        // without data.
        super.a(downloadError);
        // Null results or results without a JSON body end the callback here, whatever the state.
        if (downloadError == null || downloadError.data == null) {
            return;
        }
        // The state is read once, so the branch taken is fixed for this call.
        int i = this.state;
        if (i == 0) {
            JSONObject jSONObject = downloadError.data;
            if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
                System.currentTimeMillis();
                new StatRecord();
                String optString = jSONObject.optString(StringDecoder.decode(""));
                Campaign fromJsonWithTag = StringDecoder.decode("").equals(optString) ? Campaign.fromJsonWithTag(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : Campaign.parseJson(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
                // The test is inverted compared with parseFieldResponse, but the outcome matches:
                // a null or empty campaignUnits goes to the message check.
                if (fromJsonWithTag == null || fromJsonWithTag.campaignUnits == null || fromJsonWithTag.campaignUnits.size() <= 0) {
                    if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.getMessage() : null)) {
                        jSONObject.optString(StringDecoder.decode(""));
                        return;
                    }
                    return;
                }
                fromJsonWithTag.campaignUnits.size();
                return;
            }
            jSONObject.optString(StringDecoder.decode(""));
        } else if (i == 1) {
            JSONObject jSONObject2 = downloadError.data;
            if (1 == jSONObject2.optInt(StringDecoder.decode(""))) {
                System.currentTimeMillis();
                new StatRecord();
                String optString2 = jSONObject2.optString(StringDecoder.decode(""));
                Campaign fromJsonWithTag2 = StringDecoder.decode("").equals(optString2) ? Campaign.fromJsonWithTag(jSONObject2.optJSONObject(StringDecoder.decode("")), this.unitId) : Campaign.parseJson(jSONObject2.optJSONObject(StringDecoder.decode("")), this.unitId);
                if (fromJsonWithTag2 != null && fromJsonWithTag2.getOffers() != null && fromJsonWithTag2.getOffers().size() > 0) {
                    fromJsonWithTag2.getOffers().size();
                    return;
                }
                if (TextUtils.isEmpty(fromJsonWithTag2 != null ? fromJsonWithTag2.getMessage() : null)) {
                    jSONObject2.optString(StringDecoder.decode(""));
                    return;
                }
                return;
            }
            jSONObject2.optString(StringDecoder.decode(""));
        }
    }

    @Override // com.anythink.expressad.foundation.request.queue.f_2
    public final void c() {
        // Only delegates to the superclass; being final, subclasses cannot change this step.
        super.c();
    }

    private int getState() {
        return this.state;
    }

    private void setUnitId(String str) {
        this.unitId = str;
    }

    private String getUnitId() {
        return this.unitId;
    }

    private static void noOp() {
    }
}
