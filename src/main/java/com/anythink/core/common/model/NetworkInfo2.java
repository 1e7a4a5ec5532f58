package com.anythink.core.common.model;

/**
 * The network side of a network event or an own-offer load: the placement, the network and the ad source, the
 * request's ids and format, and the placement's settings.
 */
public class NetworkInfo2 extends i {
    public String placementId;
    public int networkFirmId;
    public String adSourceId;
    public String unitId;
    public String requestId;
    public String sourceId;
    public String featureId;
    public String placementFormat;
    public int format;
    public int requestType;
    public int requestSubType;
    public int sdkVersion;
    public x settings;
    public BaseConfig config;
    public String reportKey;
    /** The key of the ad-info response that a bid stored (ConfigStore), and the screen orientation (1 portrait, 3 landscape). */
    public String adKey;
    public int orientation;
}
