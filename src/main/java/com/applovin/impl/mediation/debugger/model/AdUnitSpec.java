/*
 * Holds one mediation instance from a section: the ad unit it was resolved to, its name and id, an
 * optional single credential object and a list of credential entries. MediationSection creates it
 * only after finding the instance's id in the manager's unit map, so network is never null when
 * built that way.
 */
package com.applovin.impl.mediation.debugger.model;

import androidx.annotation.Nullable;

import com.applovin.impl.mediation.debugger.a.b.b;
import com.applovin.impl.sdk.l;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdUnitSpec {

    private final b               network;
    private final String          name;
    private final String          adUnitId;
    @Nullable
    private final List<NetworkCredential> credentialList;
    /**
     * Null when the JSON has no credentials object; hasCredentials reports exactly this.
     */
    private final NetworkCredential credentials;

    public AdUnitSpec(JSONObject json, b adUnit, l sdk) {
        this.network = adUnit;
        // Missing name or id become an empty string, not null.
        this.name = JsonUtils.getString(json, StringResolver.resolve(""), "");
        this.adUnitId = JsonUtils.getString(json, StringResolver.resolve(""), "");

        JSONObject creds = JsonUtils.getJSONObject(json, StringResolver.resolve(""), null);
        if (creds != null) {
            this.credentials = new NetworkCredential(creds, sdk);
        } else
            this.credentials = null;

        JSONArray array = JsonUtils.getJSONArray(json, StringResolver.resolve(""), new JSONArray());
        this.credentialList = new ArrayList<>(array.length());

        for (int i = 0; i < array.length(); i++) {
            // Array elements that are not JSON objects are skipped, so the list can be shorter
            // than the array.
            JSONObject ci = JsonUtils.getJSONObject(array, i, null);
            if (ci != null) {
                credentialList.add(new NetworkCredential(ci, sdk));
            }
        }
    }

    public b getNetwork() {
        return network;
    }

    public String getName() {
        return name;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    @Nullable
    public NetworkCredential getCredentials() {
        return credentials;
    }

    public boolean hasCredentials() {
        return credentials != null;
    }

    public List<NetworkCredential> getCredentialList() {
        return credentialList;
    }
}
