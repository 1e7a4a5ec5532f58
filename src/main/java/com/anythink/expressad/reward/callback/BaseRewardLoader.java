package com.anythink.expressad.reward.callback;

import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.c;
import com.anythink.expressad.foundation.campaign.k;
import com.anythink.expressad.foundation.request.queue.f_2;
import com.anythink.expressad.foundation.util.n;
import com.app.resources.text.StringDecoder;

import org.json.JSONObject;

public abstract class BaseRewardLoader extends f_2<JSONObject> {
    private static final String TAG = "";
    private int state;
    private String unitId;

    private void setState(int i) {
        this.state = i;
    }

    public abstract void clearCache();

    public abstract void loadAd();

    public abstract void showAd();

    // Parses the response and checks the campaign's F list.
    private void parseFieldResponse(JSONObject jSONObject) {
        if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
            System.currentTimeMillis();
            new k();
            String optString = jSONObject.optString(StringDecoder.decode(""));
            c fromJsonWithTag = StringDecoder.decode("").equals(optString) ? c.a(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : c.b(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
            if (fromJsonWithTag != null && fromJsonWithTag.F != null && fromJsonWithTag.F.size() > 0) {
                fromJsonWithTag.F.size();
                return;
            }
            if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.a() : null)) {
                jSONObject.optString(StringDecoder.decode(""));
                return;
            }
            return;
        }
        jSONObject.optString(StringDecoder.decode(""));
    }

    // Parses the response and checks the list returned by the campaign's c().
    private void parseListResponse(JSONObject jSONObject) {
        if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
            System.currentTimeMillis();
            new k();
            String optString = jSONObject.optString(StringDecoder.decode(""));
            c fromJsonWithTag = StringDecoder.decode("").equals(optString) ? c.a(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : c.b(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
            if (fromJsonWithTag != null && fromJsonWithTag.c() != null && fromJsonWithTag.c().size() > 0) {
                fromJsonWithTag.c().size();
                return;
            }
            if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.a() : null)) {
                jSONObject.optString(StringDecoder.decode(""));
                return;
            }
            return;
        }
        jSONObject.optString(StringDecoder.decode(""));
    }

    @Override // com.anythink.expressad.foundation.f.f.f_2
    public final void a(com.anythink.expressad.foundation.f.f.a.a requestError) {
        n.c(TAG, StringDecoder.decode("") + requestError.a);
        com.anythink.expressad.foundation.f.f.g.a.a(requestError.a);
    }

    @Override // com.anythink.expressad.foundation.f.f.f_2
    public final void a(com.anythink.expressad.foundation.f.f.k<JSONObject> downloadError) {
        super.a(downloadError);
        if (downloadError == null || downloadError.c == null) {
            return;
        }
        int i = this.state;
        if (i == 0) {
            JSONObject jSONObject = downloadError.a;
            if (1 == jSONObject.optInt(StringDecoder.decode(""))) {
                System.currentTimeMillis();
                new k();
                String optString = jSONObject.optString(StringDecoder.decode(""));
                c fromJsonWithTag = StringDecoder.decode("").equals(optString) ? c.a(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId) : c.b(jSONObject.optJSONObject(StringDecoder.decode("")), this.unitId);
                if (fromJsonWithTag == null || fromJsonWithTag.F == null || fromJsonWithTag.F.size() <= 0) {
                    if (TextUtils.isEmpty(fromJsonWithTag != null ? fromJsonWithTag.a() : null)) {
                        jSONObject.optString(StringDecoder.decode(""));
                        return;
                    }
                    return;
                }
                fromJsonWithTag.F.size();
                return;
            }
            jSONObject.optString(StringDecoder.decode(""));
        } else if (i == 1) {
            JSONObject jSONObject2 = downloadError.a;
            if (1 == jSONObject2.optInt(StringDecoder.decode(""))) {
                System.currentTimeMillis();
                new k();
                String optString2 = jSONObject2.optString(StringDecoder.decode(""));
                c fromJsonWithTag2 = StringDecoder.decode("").equals(optString2) ? c.a(jSONObject2.optJSONObject(StringDecoder.decode("")), this.unitId) : c.b(jSONObject2.optJSONObject(StringDecoder.decode("")), this.unitId);
                if (fromJsonWithTag2 != null && fromJsonWithTag2.c() != null && fromJsonWithTag2.c().size() > 0) {
                    fromJsonWithTag2.c().size();
                    return;
                }
                if (TextUtils.isEmpty(fromJsonWithTag2 != null ? fromJsonWithTag2.a() : null)) {
                    jSONObject2.optString(StringDecoder.decode(""));
                    return;
                }
                return;
            }
            jSONObject2.optString(StringDecoder.decode(""));
        }
    }

    @Override // com.anythink.expressad.foundation.f.f.f_2
    public final void c() {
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
