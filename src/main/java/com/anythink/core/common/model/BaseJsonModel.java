package com.anythink.core.common.model;

import org.json.JSONObject;

/**
 * A model that is sent as JSON.
 */
public abstract class BaseJsonModel {

    public abstract JSONObject toJson();
}
