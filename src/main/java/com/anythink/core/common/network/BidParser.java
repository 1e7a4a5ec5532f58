package com.anythink.core.common.network;

import com.app.resources.strings.StringDecoder;

import org.json.JSONObject;

/**
 * Builds the body of a network-request log: the log config of an ad type (its API version and its body template),
 * and the body made from a template and the log data.
 */
public final class BidParser {

    /** The placeholder of a template that takes the log data. */
    static final String DATA = "{data}";

    private BidParser() {
    }

    /** The log config of the ad type: its API version and a template that sends the data as it is. */
    public static String resolveConfig(int adType) {
        try {
            return new JSONObject().put(StringDecoder.resolve(""), adType).put(StringDecoder.resolve(""), DATA).toString();
        } catch (Exception e) {
            return "{}";
        }
    }

    /** The body: the template with the data put in its placeholder. */
    public static ParseResult buildRequest(String template, String data) {
        if (data == null || data.isEmpty()) {
            return new ParseResult("", "no log data");
        }
        if (template == null || !template.contains(DATA)) {
            return new ParseResult("", "template without " + DATA);
        }
        return new ParseResult(template.replace(DATA, data), "");
    }
}
