package com.anythink.core.common.e;

import org.json.JSONObject;

/**
 * Base of the short-named records that are sent as JSON.
 */
public abstract class o {

    public abstract JSONObject a();
}
