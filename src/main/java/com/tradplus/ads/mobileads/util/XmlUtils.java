/*
 * Reads values out of an already parsed DOM tree: attributes as strings or integers, the direct
 * children with a given element name (optionally filtered by one attribute's value), and trimmed
 * text content. Most lookups return null rather than throwing when the node or name is null, so
 * callers can chain them. For example, getNodeValue(getFirstMatchingChildNode(node, "X")) yields
 * null when no X child exists.
 */
package com.tradplus.ads.mobileads.util;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import java.util.ArrayList;
import java.util.List;

/** Reads the nodes of a parsed XML document (the VAST helpers use it); a null node gives null. */
public final class XmlUtils {

    private XmlUtils() {
    }

    public static String getAttributeValue(Node node, String attributeName) {
        // Only element nodes carry an attribute map in DOM; for text or comment nodes
        // getAttributes() is null, so this guard also covers them.
        if (node == null || node.getAttributes() == null || attributeName == null) {
            return null;
        }
        Node attribute = node.getAttributes().getNamedItem(attributeName);
        return attribute != null ? attribute.getNodeValue() : null;
    }

    public static Integer getAttributeValueAsInt(Node node, String attributeName) {
        String value = getAttributeValue(node, attributeName);
        try {
            // Surrounding whitespace is trimmed before parsing, so " 30 " gives 30, while "30s" or
            // "" throws NumberFormatException and becomes null.
            return value != null ? Integer.valueOf(value.trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static List<Node> getMatchingChildNodes(Node node, String nodeName) {
        return getMatchingChildNodes(node, nodeName, null, null);
    }

    /** The child elements named nodeName whose attribute, when one is named, has one of the values. */
    public static List<Node> getMatchingChildNodes(Node node, String nodeName, String attributeName, List<String> attributeValues) {
        if (node == null || nodeName == null) {
            return null;
        }
        List<Node> nodes = new ArrayList<>();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            // Only direct children are scanned, not deeper descendants; text nodes report "#text"
            // as their name and so never match an element name.
            if (child.getNodeName().equals(nodeName)
                    && (attributeName == null || attributeValues.contains(getAttributeValue(child, attributeName)))) {
                nodes.add(child);
            }
        }
        return nodes;
    }

    public static Node getFirstMatchingChildNode(Node node, String nodeName) {
        return getFirstMatchingChildNode(node, nodeName, null, null);
    }

    public static Node getFirstMatchingChildNode(Node node, String nodeName, String attributeName, List<String> attributeValues) {
        List<Node> nodes = getMatchingChildNodes(node, nodeName, attributeName, attributeValues);
        // Null comes back both when the input node or name is null and when nothing matches.
        return nodes == null || nodes.isEmpty() ? null : nodes.get(0);
    }

    /** The node's text, trimmed. */
    public static String getNodeValue(Node node) {
        // The text includes all descendant text, joined, before trimming.
        return node != null ? node.getTextContent().trim() : null;
    }
}
