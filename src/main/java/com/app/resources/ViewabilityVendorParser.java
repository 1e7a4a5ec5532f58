package com.app.resources;

import com.tradplus.ads.mobileads.util.XmlUtils;
import com.tradplus.vast.ViewabilityVendor;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.w3c.dom.Node;

public class ViewabilityVendorParser {

    private static final String verificationsTag = StringResolver.resolve("");
    private static final String verificationTag = StringResolver.resolve("");
    private static final String vendorKeyAttribute = StringResolver.resolve("");
    private static final String javaScriptTag = StringResolver.resolve("");
    private static final String viewabilityTag = StringResolver.resolve("");
    private static final String executableTag = StringResolver.resolve("");
    private static final String verificationParamsTag = StringResolver.resolve("");
    private static final String notExecutedParentTag = StringResolver.resolve("");
    private static final String resourceTag = StringResolver.resolve("");
    private static final String apiFrameworkName = StringResolver.resolve("");
    private static final String notExecutedTag = StringResolver.resolve("");

    private final Set<ViewabilityVendor> vendors = new HashSet<>();

    public ViewabilityVendorParser(final Node node) {
        if (node == null) {
            return;
        }

        parseVendors(node);
    }

    private void parseVendors(final Node node) {
        final Node parentTag = XmlUtils.getFirstMatchingChildNode(node, verificationsTag);
        final List<Node> vendorsTags = XmlUtils.getMatchingChildNodes(parentTag, verificationTag);

        if (vendorsTags == null || vendorsTags.isEmpty()) {
            return;
        }

        for (final Node vendorTag : vendorsTags) {
            final Node resourceTag = XmlUtils.getFirstMatchingChildNode(vendorTag, javaScriptTag,
                    ViewabilityVendorParser.resourceTag, Collections.singletonList(apiFrameworkName));
            if (resourceTag == null) {
                continue;
            }

            final Node executableParentTag = XmlUtils.getFirstMatchingChildNode(vendorTag, viewabilityTag);
            final Node executableTag = XmlUtils.getFirstMatchingChildNode(executableParentTag,
                    notExecutedParentTag, ViewabilityVendorParser.executableTag, Collections.singletonList(notExecutedTag));
            final Node verificationParamsTag = XmlUtils.getFirstMatchingChildNode(vendorTag, ViewabilityVendorParser.verificationParamsTag);

            final String javaScriptResourceUrl = XmlUtils.getNodeValue(resourceTag);
            final ViewabilityVendor.Builder builder =
                    new ViewabilityVendor.Builder(javaScriptResourceUrl);

            final ViewabilityVendor vendor = builder
                    .withApiFramework(apiFrameworkName)
                    .withVendorKey(XmlUtils.getAttributeValue(vendorTag, vendorKeyAttribute))
                    .withVerificationParameters(XmlUtils.getNodeValue(verificationParamsTag))
                    .withVerificationNotExecuted(XmlUtils.getNodeValue(executableTag))
                    .build();

            if (vendor != null) {
                vendors.add(vendor);
            }
        }
    }

    public Set<ViewabilityVendor> getVendors() {
        return vendors;
    }
}
