package com.applovin.impl.sdk.utils;

import android.util.Xml;

import com.applovin.impl.sdk.l;

import java.io.StringReader;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

/**
 * Parses XML text into its root {@link q}.
 */
public class r {
    public static q a(String xml, l sdk) throws Exception {
        if (!StringUtils.isValidString(xml)) {
            throw new IllegalArgumentException("No XML to parse");
        }
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(xml));
        Deque<q> open = new ArrayDeque<>();
        q root = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                Map<String, String> attributes = new HashMap<>();
                for (int i = 0; i < parser.getAttributeCount(); i++) {
                    attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                }
                q node = new q(parser.getName(), attributes);
                if (open.isEmpty()) {
                    root = node;
                } else {
                    open.peek().a(node);
                }
                open.push(node);
            } else if (event == XmlPullParser.END_TAG) {
                open.pop();
            } else if (event == XmlPullParser.TEXT && !open.isEmpty()) {
                open.peek().d(parser.getText());
            }
        }
        if (root == null) {
            throw new IllegalArgumentException("XML has no root element");
        }
        return root;
    }
}
