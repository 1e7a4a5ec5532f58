package com.anythink.core.common.model;

/**
 * Short-named network info of a load ({@link NetworkInfo2}): the ad id, the network firm and the ad source's settings.
 */
public class i {
    public String b;
    public int f;
    public j l;
}
