package com.tradplus.vast;

import com.tradplus.ads.mobileads.util.XmlUtils;

import org.w3c.dom.Node;

/** The resources of a VAST companion or icon node: its static, HTML and iframe resource. */
public class VastResourceXmlManager {

    private final Node node;

    public VastResourceXmlManager(Node node) {
        this.node = node;
    }

    public String getStaticResource() {
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChildNode(node, "StaticResource"));
    }

    public String getHTMLResource() {
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChildNode(node, "HTMLResource"));
    }

    public String getIFrameResource() {
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChildNode(node, "IFrameResource"));
    }
}
