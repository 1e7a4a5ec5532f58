package com.anythink.core.api;

/**
 * An SDK error: its code and description, and the code and message of the network platform behind it.
 */
public class AdError {

    protected String code;
    protected String desc;
    protected String platformCode;
    protected String platformMSG;

    public AdError(String code, String desc, String platformCode, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformCode = platformCode;
        this.platformMSG = platformMSG;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }

    public String getPlatformCode() {
        return platformCode;
    }

    public String getPlatformMSG() {
        return platformMSG;
    }

    /** Keeps the network's code and message of the given error. */
    public void putNetworkErrorMsg(String networkName, int networkFirmId, String adSourceId, AdError networkError) {
        if (networkError != null) {
            this.platformCode = networkError.getPlatformCode();
            this.platformMSG = networkError.getPlatformMSG();
        }
    }

    /** The error as one line of text. */
    public String printStackTrace() {
        return "code:[ " + code + " ]desc:[ " + desc + " ]platformCode:[ " + platformCode
                + " ]platformMSG:[ " + platformMSG + " ]";
    }

    @Override
    public String toString() {
        return printStackTrace();
    }
}
