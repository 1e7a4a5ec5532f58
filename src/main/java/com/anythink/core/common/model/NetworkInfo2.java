package com.anythink.core.common.model;

/**
 * The network side of a network event: the placement, the network and the ad source.
 */
public class NetworkInfo2 {
    public String placementId;
    public int networkFirmId;
    public String adSourceId;
}
