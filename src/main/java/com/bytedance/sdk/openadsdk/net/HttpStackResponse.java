package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.adnet.core.Header;
import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.openadsdk.proxy.ProxyConfig;
import com.app.resources.StringResolver;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Adapts the stack's HttpResponse to NetResponse. Headers are copied once into the inherited list,
 * and status, body and success checks are read from the wrapped response on each call.
 */
public class HttpStackResponse extends NetResponse {

    private HttpResponse response;

    public HttpStackResponse(HttpResponse response, HttpRequest request) {
        this.response = response;
        headers = new ArrayList<>();
        // Null header entries are skipped, so the list may be shorter than the response's own
        // header list.
        for (int i = 0; i < this.response.getHeaders().size(); i++) {
            Header h = this.response.getHeaders().get(i);
            if (h != null) {
                headers.add(new ProxyConfig.Rule(h.getName(), h.getValue()));
            }
        }
        // Sets the inherited request field, so getRequest returns the request this response
        // answers.
        super.request = request;
    }

    @Override
    public int getStatusCode() {
        return response.getStatusCode();
    }

    @Override
    public String getHeaderValue(String name, String def) {
        // findHeader scans the list on each call, so a hit is scanned twice. Matching is exact and
        // case-sensitive, and the first match wins.
        if (findHeader(name) != null) {
            return findHeader(name).value;
        }
        return def;
    }

    @Override
    public boolean isSuccessful() {
        // True only for codes 200 through 299.
        return response.getStatusCode() >= 200 && response.getStatusCode() < 300;
    }

    @Override
    public List<ProxyConfig.Rule> getHeaders() {
        return headers;
    }

    @Override
    public InputStream getContent() {
        return response.getContent();
    }

    @Override
    public String getContentType() {
        // Does not read the response headers. It always returns the same resolved string.
        return StringResolver.resolve("");
    }

    @Override
    public String getStatusMessage() {
        return lookupStatusText(response.getStatusCode());
    }

}
