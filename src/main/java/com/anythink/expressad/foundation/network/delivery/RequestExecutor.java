/*
 * Sends one queued request through an HttpStack and returns either a HeaderBuilder with the
 * status, body bytes and headers, or a RequestException with a numeric code. A canceled request is
 * finished and reported through the ResponseDelivery before any network work. Statuses 200 to 399
 * succeed. Other outcomes map to 3 for timeouts, 4 for a malformed URL, 6 for 4xx, 7 for 5xx and 2
 * otherwise.
 */
package com.anythink.expressad.foundation.network.delivery;

import android.os.SystemClock;

import com.anythink.expressad.foundation.request.queue.Network2;
import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.request.queue.ResponseDelivery;
import com.anythink.expressad.foundation.network.http.error.RequestException;
import com.anythink.expressad.foundation.network.http.HttpStack;
import com.app.resources.StringResolver;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;

import org.apache.http.conn.ConnectTimeoutException;

public class RequestExecutor implements Network2 {
    private static final String DEFAULT_TAG = "";
    private static final int DEFAULT_TIMEOUT_MS = 3000;
    private HttpStack httpStack;
    private ResponseDelivery retryPolicy;

    public RequestExecutor(HttpStack httpStack, ResponseDelivery responseDelivery) {
        this.httpStack = httpStack;
        this.retryPolicy = responseDelivery;
    }

    private static void noOp() {
    }

    /**
     * While the request's retry policy has attempts left, a retry is posted through the delivery
     * and the method returns normally, so the caller does not see the failure; otherwise the given
     * exception is rethrown unchanged.
     */
    private void attemptRetry(Request2<?> request, RequestException requestException) throws RequestException {
        if (request.getRetryPolicy().hasAttemptsLeft()) {
            this.retryPolicy.postRetry(request);
            return;
        }
        throw requestException;
    }

    private static void noOpHook() {
    }

    @Override // com.anythink.expressad.foundation.request.queue.Network2
    public final HeaderBuilder performRequest(Request2<?> request) throws RequestException {
        SystemClock.elapsedRealtime();
        // The cancel check runs before headers are added or a connection opened, so a canceled
        // request never reaches the stack and fails with code -2 and no response.
        if (request.isCanceled()) {
            request.finish();
            this.retryPolicy.postCanceled(request);
            throw new RequestException(-2, null);
        }
        // Both are declared outside the try so the IOException handler can tell how far the
        // request got: a null entity means the stack failed, and null data means parsing did not
        // finish.
        HttpEntity httpEntity = null;
        byte[] data = null;
        try {
            request.addDefaultHeaders();
            httpEntity = this.httpStack.performRequest(request);
            int statusCode = httpEntity.getStatusCode();
            // The body is parsed before the status is checked, so error responses keep their bytes
            // for the exception.
            data = request.parseResponse(httpEntity, this.retryPolicy);
            SystemClock.elapsedRealtime();
            // For example, 302 is returned as a success here; 404 falls through to the throw
            // below.
            if (statusCode >= 200 && statusCode <= 399) {
                return new HeaderBuilder(statusCode, data, httpEntity.getHeaders());
            }
            // A failing status is thrown as an IOException so the single handler below classifies
            // it by status.
            throw new IOException();
        } catch (SocketTimeoutException e) {
            SystemClock.elapsedRealtime();
            new StringBuilder(StringResolver.resolve("")).append(e.getMessage());
            throw new RequestException(3, null);
        } catch (ConnectTimeoutException e) {
            SystemClock.elapsedRealtime();
            new StringBuilder(StringResolver.resolve("")).append(e.getMessage());
            throw new RequestException(3, null);
        } catch (MalformedURLException e) {
            SystemClock.elapsedRealtime();
            new StringBuilder(StringResolver.resolve("")).append(e.getMessage());
            throw new RequestException(4, null);
        } catch (IOException e) {
            SystemClock.elapsedRealtime();
            new StringBuilder(StringResolver.resolve("")).append(e.getMessage());
            if (httpEntity == null) {
                throw new RequestException(2, null);
            }
            int statusCode = httpEntity.getStatusCode();
            if (data == null) {
                throw new RequestException(2, null);
            }
            HeaderBuilder headerBuilder = new HeaderBuilder(statusCode, data, httpEntity.getHeaders());
            // Traced: 404 with parsed bytes gives code 6 with the response, 503 gives 7, and 101
            // gives 2 with the response attached.
            if (statusCode >= 400 && statusCode <= 499) {
                throw new RequestException(6, headerBuilder);
            }
            if (statusCode >= 500 && statusCode <= 599) {
                throw new RequestException(7, headerBuilder);
            }
            throw new RequestException(2, headerBuilder);
        }
    }
}
