/*
 * Builds a gzipped, signed JSON batch for the socket uploader from JSON strings that were
 * serialized beforehand. Device info gets the app id, cached device data and the parsed entries,
 * and request info gets the message header. Both are encoded with ParamCodec, placed in a map with
 * a constant pair, and signed over the sorted key-value pairs prefixed by the app key.
 */
package com.anythink.core.common.report.upload;

import android.text.TextUtils;

import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.request.RequestDataBuilder;
import com.anythink.core.common.util.DeviceInfo;
import com.anythink.core.common.util.DigestUtil;
import com.anythink.core.common.util.ParamCodec;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class BatchUploadRequest extends BaseRequest {

    public List<String> dataList;

    public int dataCount;

    /**
     * The list is held by reference, and dataCount is its size at construction; a null list throws
     * here.
     */
    public BatchUploadRequest(List<String> list) {
        this.dataList = list;
        this.dataCount = list.size();
    }

    @Override
    public final int getTypeCode() {
        return 2;
    }

    @Override
    public final int getVersion() {
        return 3;
    }

    @Override
    public final boolean isCompressed() {
        return false;
    }

    public final int getDataCount() {
        return this.dataCount;
    }

    @Override
    public final byte[] getBody() {
        // The body is rebuilt and re-signed on every call.
        return gzip(buildBody());
    }

    private String buildBody() {
        JSONObject buildDeviceInfo = RequestDataBuilder.buildDeviceInfo();
        JSONObject buildRequestInfo = RequestDataBuilder.buildRequestInfo();
        try {
            buildDeviceInfo.put(StringResolver.resolve(""), SdkInitManager.getInstance().getAppId());
            buildDeviceInfo.put(StringResolver.resolve(""), DeviceInfo.getCacheJson());
            JSONArray jSONArray2 = new JSONArray();
            List<String> list = this.dataList;
            // Blank strings are skipped. A string that is not valid JSON throws, which abandons
            // the rest of the block, so the remaining entries and the array key are then absent
            // from the device info.
            if (list != null && list.size() > 0) {
                for (String str : this.dataList) {
                    if (!TextUtils.isEmpty(str)) {
                        jSONArray2.put(new JSONObject(str));
                    }
                }
            }
            buildDeviceInfo.put(StringResolver.resolve(""), jSONArray2);
        } catch (Exception unused) {
        }
        try {
            buildRequestInfo.put(StringResolver.resolve(""), this.messageType);
            buildRequestInfo.put(StringResolver.resolve(""), this.messageId);
        } catch (Exception unused2) {
        }
        Map hashMap = new HashMap();
        String encode = ParamCodec.encode(buildDeviceInfo.toString());
        String encode2 = ParamCodec.encode(buildRequestInfo.toString());
        hashMap.put(StringResolver.resolve(""), StringResolver.resolve(""));
        hashMap.put(StringResolver.resolve(""), encode);
        hashMap.put(StringResolver.resolve(""), encode2);
        // Parameters are signed in sorted key order.
        ArrayList arrayList = new ArrayList(hashMap.size());
        arrayList.addAll(hashMap.keySet());
        Collections.sort(arrayList);
        StringBuilder sb = new StringBuilder();
        Iterator it = arrayList.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            if (sb.length() > 0) {
                sb.append(StringResolver.resolve(""));
            }
            sb.append(str2);
            sb.append(StringResolver.resolve(""));
            sb.append(hashMap.get(str2));
        }
        // The signature key is added only after the string is built, so the signature is not part
        // of its own input.
        String sign = DigestUtil.digestHexTable(SdkInitManager.getInstance().getAppKey() + sb.toString());
        hashMap.put(StringResolver.resolve(""), sign);
        return new JSONObject(hashMap).toString();
    }
}
