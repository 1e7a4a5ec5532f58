/*
 * Builds a JSON object from an adapter's network name, SDK version and placement id, plus the ad
 * info's network firm id.
 */
package com.anythink.core.common.config;

import com.anythink.core.api.ATBaseAdAdapter;
import com.anythink.core.common.model.AdInfo;

import org.json.JSONObject;

/**
 * Builds the network part of the network-request log.
 */
public final class ReportBuilder {

    private ReportBuilder() {
    }

    public static JSONObject buildNetworkHeader(AdInfo adInfo, ATBaseAdAdapter adapter) {
        JSONObject header = new JSONObject();
        // Any exception stops the filling but the header is still returned, so a failure while
        // reading the version leaves only network_name in it.
        try {
            header.put("network_name", adapter.getNetworkName());
            header.put("network_version", adapter.getNetworkSDKVersion());
            header.put("network_placement_id", adapter.getNetworkPlacementId());
            header.put("network_firm_id", adInfo.getNetworkFirmId());
        } catch (Exception e) {
            // the names come from the network's adapter
        }
        return header;
    }
}
