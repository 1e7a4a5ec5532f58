/*
 * Socket upload request that carries either ad event envelopes or a raw body built beforehand. In
 * list mode the body holds the device and request info, merged into one object and encoded. It
 * also holds the encoded array of envelope JSON, a constant field, and a digest of the app key
 * with both encoded parts, and the whole body is gzipped. When a send fails, reportResult emits an
 * event through ReportHelper and hands ReportManager a rebuilt body with each event flagged.
 */
package com.anythink.core.common.report.upload;

import android.text.TextUtils;

import com.anythink.core.common.ReportManager;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.model.AdInfoEnvelope;
import com.anythink.core.common.request.RequestDataBuilder;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringResolver;

import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventRequest extends BaseRequest {
    public List<AdInfoEnvelope> events;
    public String rawBody;
    public boolean rawMode;
    private final String tag = EventRequest.class.getSimpleName();

    public EventRequest(List<AdInfoEnvelope> list) {
        this.events = list;
    }

    /**
     * In raw mode the string is sent as is, and reportResult does nothing.
     */
    public EventRequest(String str) {
        this.rawMode = true;
        this.rawBody = str;
    }

    private String buildBody(boolean z) {
        JSONObject jSONObject = new JSONObject();
        JSONObject buildDeviceInfo = RequestDataBuilder.buildDeviceInfo();
        JSONObject buildRequestInfo = RequestDataBuilder.buildRequestInfo();
        try {
            buildDeviceInfo.put(StringResolver.resolve(""), SdkInitManager.getInstance().getAppId());
            buildDeviceInfo.put(StringResolver.resolve(""), this.messageType);
            buildDeviceInfo.put(StringResolver.resolve(""), this.messageId);
            // Request-info keys are copied over device-info keys, so a key present in both keeps
            // the request-info value.
            Iterator<String> keys = buildRequestInfo.keys();
            while (keys.hasNext()) {
                String next = keys.next();
                buildDeviceInfo.put(next, buildRequestInfo.opt(next));
            }
        } catch (JSONException unused) {
        }
        String encode = ParamCodec.encode(buildDeviceInfo.toString());
        JSONArray jSONArray = new JSONArray();
        if (this.events != null) {
            for (AdInfoEnvelope adInfoEnvelope : this.events) {
                JSONObject json = adInfoEnvelope.toJson();
                // The flag is set only for the failure copy built by reportResult; the normal body
                // passes false. A null envelope JSON is added unchanged.
                if (z && json != null) {
                    try {
                        json.put(StringResolver.resolve(""), 1);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                jSONArray.put(json);
            }
        }
        String encode2 = ParamCodec.encode(jSONArray.toString());
        // The digest is computed over the same two encoded strings stored in the body, joined to
        // the app key by separators, so it matches those fields exactly.
        String digestHexTable = DigestUtil.digestHexTable(SdkInitManager.getInstance().getAppKey() + StringResolver.resolve("") + encode + StringResolver.resolve("") + encode2);
        try {
            jSONObject.put(StringResolver.resolve(""), encode);
            jSONObject.put(StringResolver.resolve(""), encode2);
            jSONObject.put(StringResolver.resolve(""), StringResolver.resolve(""));
            jSONObject.put(StringResolver.resolve(""), digestHexTable);
        } catch (Exception unused2) {
        }
        return jSONObject.toString();
    }

    @Override
    public final void reportResult(String str, String str2, String str3, int i) {
        if (!this.rawMode) {
            String str4 = StringResolver.resolve("");
            // The server is reported as host, separator and port, and the event count is 0 when
            // there is no list.
            String str5 = str3 + StringResolver.resolve("") + i;
            List<AdInfoEnvelope> list = this.events;
            ReportHelper.sendFullEvent(str4, str, str2, str5, null, String.valueOf(list != null ? list.size() : 0), StringResolver.resolve(""));
            new JSONObject();
            ReportManager.getInstance().report(3, "", "", buildBody(true));
        }
    }

    @Override
    public final int getTypeCode() {
        return 1;
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final boolean isCompressed() {
        return this.rawMode;
    }

    @Override
    public final byte[] getBody() {
        String str;
        // A non-empty raw body wins even in list mode. With no raw body and no events the result
        // is an empty array, which SocketClient then does not write.
        if (!TextUtils.isEmpty(this.rawBody)) {
            str = this.rawBody;
        } else if (this.events == null || this.events.size() <= 0) {
            return new byte[0];
        } else {
            str = buildBody(false);
        }
        return gzip(str);
    }
}
