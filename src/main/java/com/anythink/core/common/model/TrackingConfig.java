package com.anythink.core.common.model;

/**
 * The settings of an own-offer placement ({@link x} is its short-named view).
 */
public abstract class TrackingConfig extends j {
    protected int placement;

    public int getPlacement() {
        return placement;
    }
}
