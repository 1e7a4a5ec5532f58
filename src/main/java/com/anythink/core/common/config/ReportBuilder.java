package com.anythink.core.common.config;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.AdInfo;
import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * Builds the network part of the network-request log.
 */
public final class ReportBuilder {

    private ReportBuilder() {
    }

    public static JSONObject buildNetworkHeader(AdInfo adInfo, ATBaseAdAdapter adapter) {
        JSONObject header = new JSONObject();
        try {
            header.put(StringResolver.resolve(""), adapter.getNetworkName());
            header.put(StringResolver.resolve(""), adapter.getNetworkSDKVersion());
            header.put(StringResolver.resolve(""), adapter.getNetworkPlacementId());
            header.put(StringResolver.resolve(""), adInfo.getNetworkFirmId());
        } catch (Exception e) {
            // the names come from the network's adapter
        }
        return header;
    }
}
