/*
 * Base response type that turns a status code into text and looks up headers by name in a list of
 * key/value rules. Subclasses fill the public headers and request fields and answer the abstract
 * status, body and header calls. findHeader reads headers directly, so a subclass must fill that
 * list for header lookups to find anything.
 */
package com.bytedance.sdk.openadsdk.net;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.proxy.ProxyConfig;

import java.io.InputStream;
import java.util.List;

public abstract class NetResponse {
    /**
     * Set by the subclass. HttpStackResponse assigns it in its constructor.
     */
    public HttpRequest request;
    /**
     * Filled by the subclass. findHeader treats null or empty as no headers.
     */
    public List<ProxyConfig.Rule> headers;

    public HttpRequest getRequest() {
        return request;
    }

    public abstract int getStatusCode();

    public abstract String getStatusMessage();

    public abstract List<ProxyConfig.Rule> getHeaders();

    public abstract String getHeaderValue(String name, String def);

    public abstract InputStream getContent();

    public abstract String getContentType();

    public abstract boolean isSuccessful();

    /**
     * Returns null for a null name or an empty list. Otherwise it returns the first rule whose key
     * equals name exactly, so "Content-Type" does not match "content-type". A rule with a null key
     * never matches.
     */
    public ProxyConfig.Rule findHeader(String name) {
        if (name == null) {
            return null;
        }
        List<ProxyConfig.Rule> rules = headers;
        ProxyConfig.Rule rule;
        if (rules != null && rules.size() > 0) {
            for (int i = 0; i < headers.size(); i++) {
                rule = headers.get(i);
                if (name.equals(rule.key)) {
                    return rule;
                }
            }
        }
        return null;
    }

    /**
     * res starts as the empty literal, so any code without a case, such as 207, 416 or 599,
     * returns it unchanged.
     */
    public String lookupStatusText(int code) {
        String res = "";
        switch (code) {
            case 200:
                // Success codes 200 through 206 each have a case.
                res = StringResolver.resolve("");
                break;
            case 201:
                res = StringResolver.resolve("");
                break;
            case 202:
                res = StringResolver.resolve("");
                break;
            case 203:
                res = StringResolver.resolve("");
                break;
            case 204:
                res = StringResolver.resolve("");
                break;
            case 205:
                res = StringResolver.resolve("");
                break;
            case 206:
                res = StringResolver.resolve("");
                break;
            // Redirect codes 300 through 305 each have a case.
            case 300:
                res = StringResolver.resolve("");
                break;
            case 301:
                res = StringResolver.resolve("");
                break;
            case 302:
                res = StringResolver.resolve("");
                break;
            case 303:
                res = StringResolver.resolve("");
                break;
            case 304:
                res = StringResolver.resolve("");
                break;
            case 305:
                res = StringResolver.resolve("");
                break;
            // Client error codes 400 through 415 each have a case, and higher 4xx codes return the
            // empty literal.
            case 400:
                res = StringResolver.resolve("");
                break;
            case 401:
                res = StringResolver.resolve("");
                break;
            case 402:
                res = StringResolver.resolve("");
                break;
            case 403:
                res = StringResolver.resolve("");
                break;
            case 404:
                res = StringResolver.resolve("");
                break;
            case 405:
                res = StringResolver.resolve("");
                break;
            case 406:
                res = StringResolver.resolve("");
                break;
            case 407:
                res = StringResolver.resolve("");
                break;
            case 408:
                res = StringResolver.resolve("");
                break;
            case 409:
                res = StringResolver.resolve("");
                break;
            case 410:
                res = StringResolver.resolve("");
                break;
            case 411:
                res = StringResolver.resolve("");
                break;
            case 412:
                res = StringResolver.resolve("");
                break;
            case 413:
                res = StringResolver.resolve("");
                break;
            case 414:
                res = StringResolver.resolve("");
                break;
            case 415:
                res = StringResolver.resolve("");
                break;
            // Server error codes 500 through 505 each have a case. The last one runs on into the
            // empty default, which leaves res as set.
            case 500:
                res = StringResolver.resolve("");
                break;
            case 501:
                res = StringResolver.resolve("");
                break;
            case 502:
                res = StringResolver.resolve("");
                break;
            case 503:
                res = StringResolver.resolve("");
                break;
            case 504:
                res = StringResolver.resolve("");
                break;
            case 505:
                res = StringResolver.resolve("");
            default:
        }
        return res;
    }

}
