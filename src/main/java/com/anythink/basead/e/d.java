package com.anythink.basead.e;

/**
 * An offer entry ({@link c_2}) that also names its ad source.
 */
public abstract class d extends c_2 {
    public abstract String h();
}
