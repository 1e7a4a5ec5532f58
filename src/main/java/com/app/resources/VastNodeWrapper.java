package com.app.resources;

import android.text.TextUtils;

import com.tradplus.ads.common.Preconditions;
import com.tradplus.ads.mobileads.util.XmlUtils;
import com.tradplus.vast.VastResourceXmlManager;
import com.tradplus.vast.VastTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.w3c.dom.Node;

public class VastNodeWrapper {

    private static final String creativeAttributeTag = StringResolver.resolve("");

    private static final String trackingParentTag = StringResolver.resolve("");

    private static final String descriptionTag = StringResolver.resolve("");

    private static final String trackerTag = StringResolver.resolve("");

    private static final String minDurationAttribute = StringResolver.resolve("");

    private static final String skipOffsetAttribute = StringResolver.resolve("");

    private static final String widthAttribute = StringResolver.resolve("");

    private static final String creativeAttribute = StringResolver.resolve("");

    private static final String resourceTagValue = StringResolver.resolve("");

    private final Node node;
    private final VastResourceXmlManager resourceManager;

    public VastNodeWrapper(final Node node) {
        Preconditions.checkNotNull(node, StringResolver.resolve(""));
        this.node = node;
        this.resourceManager = new VastResourceXmlManager(node);
    }

    public String getCreativeAttribute() {
        return XmlUtils.getAttributeValue(node, creativeAttribute);
    }

    public VastResourceXmlManager getResourceManager() {
        return resourceManager;
    }

    public Integer getSkipOffset() {
        return XmlUtils.getAttributeValueAsInt(node, skipOffsetAttribute);
    }

    public boolean hasResource() {
        return !TextUtils.isEmpty(resourceManager.getStaticResource())
            || !TextUtils.isEmpty(resourceManager.getHTMLResource())
            || !TextUtils.isEmpty(resourceManager.getIFrameResource());
    }

    public List<VastTracker> getTrackers() {
        List<VastTracker> trackers = new ArrayList<>();
        final List<Node> nodes = XmlUtils.getMatchingChildNodes(node, trackerTag);
        if (nodes == null) {
            return trackers;
        }

        for (Node n: nodes) {
            final String trackingUrl = XmlUtils.getNodeValue(n);
            if (!TextUtils.isEmpty(trackingUrl)) {
                trackers.add(new VastTracker.Builder(trackingUrl).build());
            }
        }

        return trackers;
    }

    /*
       Collects the trackers from the child nodes of the tracking parent whose
       attribute matches the expected value.
   */
    public List<VastTracker> getCompanionTrackers() {
        List<VastTracker> companionTrackers = new ArrayList<>();
        final Node trackingParent = XmlUtils.getFirstMatchingChildNode(node, trackingParentTag);
        if (trackingParent == null) {
            return companionTrackers;
        }

        final List<Node> trackerNodes = XmlUtils.getMatchingChildNodes(trackingParent, creativeAttributeTag,
                minDurationAttribute, Collections.singletonList(resourceTagValue));
        for (Node n : trackerNodes) {
            final String companionTracker = XmlUtils.getNodeValue(n);
            if (companionTracker != null) {
                companionTrackers.add(new VastTracker.Builder(companionTracker).build());
            }
        }

        return companionTrackers;
    }

    public Integer getPriority() {
        return XmlUtils.getAttributeValueAsInt(node, widthAttribute);
    }

    public String getDescription() {
        return XmlUtils.getNodeValue(XmlUtils.getFirstMatchingChildNode(node, descriptionTag));
    }
}
