package com.anythink.core.common.model;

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

    public int getShowCountLimit() {
        return showCountLimit;
    }
}
