package com.anythink.core.common.model;

import com.app.resources.StringResolver;

import org.json.JSONObject;

/**
 * An ad source's settings under their readable names ({@link j} is its short-named view): the preload timeout,
 * the click mode and its countdown, and the show limit.
 */
public abstract class BaseConfig extends com.anythink.core.common.e.j {
    protected int weight;
    protected int priority;
    protected int waterfallMode;
    protected int showCountLimit;

    /** The preload timeout in ms. */
    public int getWeight() {
        return weight;
    }

    /** The click mode: 1 opens after a countdown, 3 asks first. */
    public int getPriority() {
        return priority;
    }

    /** The countdown of click mode 1, in ms. */
    public int getWaterfallMode() {
        return waterfallMode;
    }

    /** Reads the preload timeout, the click mode and its countdown from the ad source's JSON. */
    protected void fill(JSONObject json) {
        weight = json.optInt(StringResolver.resolve(""));
        priority = json.optInt(StringResolver.resolve(""));
        waterfallMode = json.optInt(StringResolver.resolve(""));
    }

    public int getShowCountLimit() {
        return showCountLimit;
    }
}
