/*
 * Sends an HttpRequest through the HTTP stack that NetworkManager supplies, or through
 * DefaultHttpStack when it supplies none. The result comes back wrapped as an HttpStackResponse.
 */
package com.bytedance.sdk.openadsdk.net;

import com.bytedance.sdk.adnet.core.DefaultHttpStack;
import com.bytedance.sdk.adnet.core.HttpResponse;
import com.bytedance.sdk.adnet.core.Request;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.adnet.face.IHttpStack;
import com.bytedance.sdk.openadsdk.resource.NetworkManager;

import java.io.IOException;

public class HttpStackClient implements HttpClient {

    private IHttpStack stack;

    public HttpStackClient() {
        stack = NetworkManager.getHttpStack();
        if (stack == null) {
            stack = new DefaultHttpStack();
        }
    }

    @Override
    public NetResponse execute(HttpRequest request) throws IOException, VAdError {
        Request stackRequest = new HttpStackRequest(request.url, request.method);
        // A timeout of -1 keeps the request's default retry policy. Any other value is cast to int
        // and set as the timeout.
        if (request.timeoutMs != -1) {
            stackRequest.setRetryPolicy(new com.bytedance.sdk.adnet.core.DefaultRetryPolicy().withTimeout((int) request.timeoutMs));
        }
        // The caller's headers go straight to performRequest. IOException and VAdError propagate
        // unchanged.
        HttpResponse response = stack.performRequest(stackRequest, request.headers);
        return new HttpStackResponse(response, request);
    }
}
