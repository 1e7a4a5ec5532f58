package com.anythink.expressad.foundation.net.model;

/** The carrier proxy of the current network, if it has one. */
public class ProxyConfig {
    public String networkName;
    public String extraInfo;
    public String host;
    public String port;
    public boolean proxyEnabled;
}
