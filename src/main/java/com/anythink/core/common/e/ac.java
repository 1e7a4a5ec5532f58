package com.anythink.core.common.e;

import com.app.resources.StringResolver;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the short-named tracking info {@link d}: the placement, request, ad source and format of the record,
 * and its base JSON.
 */
public abstract class ac implements Cloneable {

    protected String placementId = "";
    protected String requestId = "";
    protected String adSourceId = "";
    protected String formatText = "";
    protected int loadCount;
    protected int zValue;
    /** The record's network key. */
    public String af;

    public final void u(String placementId) {
        this.placementId = placementId;
    }

    public final void v(String requestId) {
        this.requestId = requestId;
    }

    public final void w(String formatText) {
        this.formatText = formatText;
    }

    public final void t(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public final void A(int loadCount) {
        this.loadCount = loadCount;
    }

    public final void z(int value) {
        this.zValue = value;
    }

    public final String R() {
        return placementId;
    }

    public final String S() {
        return requestId;
    }

    public final String T() {
        return adSourceId;
    }

    public final String U() {
        return formatText;
    }

    public final int N() {
        return loadCount;
    }

    public final String O() {
        return af;
    }

    /** The base record of the given type. */
    public JSONObject v(int type) {
        JSONObject json = new JSONObject();
        try {
            json.put(StringResolver.resolve(""), type);
            json.put(StringResolver.resolve(""), placementId);
            json.put(StringResolver.resolve(""), requestId);
            json.put(StringResolver.resolve(""), adSourceId);
            json.put(StringResolver.resolve(""), formatText);
        } catch (JSONException e) {
            // the values are plain
        }
        return json;
    }
}
