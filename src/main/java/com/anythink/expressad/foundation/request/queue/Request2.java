/*
 * Abstract base for a queued HTTP request. It holds the method, URL, headers, retry policy,
 * optional tag, listener and a queue-assigned sequence number. RequestQueue sets the queue and
 * sequence when the request is added. RequestRunner checks the cancel flag, sends the request,
 * then calls parseNetworkResponse on the result. The deliver and notify methods forward outcomes
 * to the listener if one is set, and finish removes the request from its queue. compareTo orders
 * requests by priority, then by sequence. readBody reads the whole response body into memory,
 * un-gzipping it when the headers call for it.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.net.config.ItemUtils;
import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;
import com.anythink.expressad.foundation.network.delivery.HttpEntity;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.GZIPInputStream;

public abstract class Request2<T> implements Comparable {
    /**
     * Set by setQueue when the request is added; finish uses it to remove this request.
     */
    private RequestQueue queue;
    private RetryPolicy retryPolicy;
    /**
     * Only set by cancel; RequestRunner reads it once, before sending the request.
     */
    private boolean canceled;

    private Object tag;

    public ResponseListener<T> listener;
    /**
     * ConcurrentHashMap rejects null keys and values, so addHeader with a null argument throws
     * NullPointerException.
     */
    public ConcurrentHashMap<String, String> headers = new ConcurrentHashMap<>();

    private final int method;
    private final String url;

    /**
     * Null until the queue calls setSequence. compareTo unboxes it, so comparing a request that
     * has no sequence throws NullPointerException.
     */
    private Integer sequence;

    private static final String TAG = Request2.class.getSimpleName();

    /**
     * readBody raises code 7 (EMPTY_RESPONSE), and RequestRunner uses code 4 (UNKNOWN_ERROR) for
     * unexpected exceptions.
     */
    public interface ErrorCode2 {

        int NONE = 0;
        int TIMEOUT = 1;

        int NO_CONNECTION = 2;

        int SERVER_ERROR = 3;

        int UNKNOWN_ERROR = 4;
        int AUTH_FAILURE = 5;
        int PARSE_ERROR = 6;
        int EMPTY_RESPONSE = 7;
    }

    /**
     * A larger number sorts earlier in compareTo.
     */
    public final class Priority {
        public static final int LOW = 1;
        public static final int NORMAL = 2;
        public static final int HIGH = 3;
        public static final int URGENT = 4;

        private Priority() {
        }
    }

    /**
     * Uses method 0 and leaves the listener null until setListener is called.
     */
    public Request2(String url) {
        canceled = false;
        listener = null;
        this.url = url;
        method = 0;
        retryPolicy = new DefaultRetryPolicy();
    }

    public Request2(int method, String url, ResponseListener<T> responseListener) {
        this.canceled = false;
        this.listener = null;
        this.method = method;
        this.url = url;
        // This overwrites the null set two lines above, so the argument is the final listener.
        this.listener = responseListener;
        this.retryPolicy = new DefaultRetryPolicy();
    }

    public final int getMethod() {
        return this.method;
    }

    public void addDefaultHeaders() {
        addHeader(StringResolver.resolve(""), StringResolver.resolve(""));
        addHeader(StringResolver.resolve(""), StringResolver.resolve(""));
    }

    /**
     * RequestRunner passes in the result of Network2.performRequest. The DownloadError returned
     * here goes to the delivery's postResponse.
     */
    public abstract DownloadError<T> parseNetworkResponse(HeaderBuilder headerBuilder);

    public final Request2<?> setSequence(int sequence) {
        this.sequence = sequence;
        return this;
    }

    public final Request2<?> setQueue(RequestQueue requestQueue) {
        this.queue = requestQueue;
        return this;
    }

    public final Request2<?> setRetryPolicy(RetryPolicy retryPolicy) {
        this.retryPolicy = retryPolicy;
        return this;
    }

    private Request2<?> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public final void setListener(ResponseListener<T> responseListener) {
        this.listener = responseListener;
    }

    /**
     * With no listener set, the result is dropped silently. deliverError and the notify methods
     * behave the same way.
     */
    public final void deliverResponse(DownloadError<T> downloadError) {
        ResponseListener<T> responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onResponse(downloadError);
        }
    }

    public void writeTo(OutputStream outputStream) {
    }

    /**
     * The last value added for a key wins.
     */
    public final void addHeader(String key, String value) {
        this.headers.remove(key);
        this.headers.put(key, value);
    }

    /**
     * Each entry goes through addHeader, so existing keys are overwritten rather than duplicated.
     */
    public final void addHeaders(Map<String, String> map) {
        for (Map.Entry<String, String> entry : map.entrySet()) {
            addHeader(entry.getKey(), entry.getValue());
        }
    }

    private void removeHeader(String key) {
        this.headers.remove(key);
    }

    /**
     * No body by default; subclasses that send data override this.
     */
    public byte[] getBody() {
        return null;
    }

    /**
     * Subclasses override this to reorder; the default is NORMAL, which is 2.
     */
    public int getPriority() {
        return Priority.NORMAL;
    }

    public final Object getTag() {
        return this.tag;
    }

    public final void deliverError(RequestError requestError) {
        ResponseListener<T> responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onError(requestError);
        }
    }

    /**
     * Does nothing for a request that was never added to a queue.
     */
    public final void finish() {
        RequestQueue requestQueue = this.queue;
        if (requestQueue != null) {
            requestQueue.remove(this);
        }
    }

    /**
     * Negative means this request sorts first: a higher priority first, and for equal priorities
     * the smaller sequence first.
     */
    private int compareByPriority(Request2<T> other) {
        int priority = getPriority();
        int otherPriority = other.getPriority();
        if (priority == otherPriority) {
            return this.sequence - other.sequence;
        }
        return otherPriority - priority;
    }

    // Higher priority first, then by insertion sequence
    @Override
    public int compareTo(Object obj) {
        Request2<?> request2 = (Request2<?>) obj;
        int priority = getPriority();
        int priority2 = request2.getPriority();
        if (priority == priority2) {
            return this.sequence - request2.sequence;
        }
        // Example: this request has priority 2 and the other has 4, so 4 - 2 = 2 is positive and
        // this request sorts after. With equal priorities, sequences 3 and 5 give -2, so this
        // request comes first.
        return priority2 - priority;
    }

    /**
     * Copies the whole entity body into a byte array through a 1024-byte buffer.
     */
    private static byte[] readBody(HttpEntity httpEntity) throws RequestError, IOException {
        InputStream inputStream = null;
        ByteArrayOutputStream byteArrayOutputStream = null;
        byte[] byteArray;
        try {
            inputStream = httpEntity.getContent();
            // Decompress when the entity reports a matching encoding
            if (ItemUtils.hasMatch(httpEntity.getHeaders()) && !(inputStream instanceof GZIPInputStream)) {
                inputStream = new GZIPInputStream(inputStream);
            }
            // A null stream at this point raises code 7, EMPTY_RESPONSE.
            if (inputStream == null) {
                throw new RequestError(7, null);
            }
            byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
            byteArray = byteArrayOutputStream.toByteArray();
        } catch (Throwable th) {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (byteArrayOutputStream != null) {
                    byteArrayOutputStream.close();
                }
            } catch (IOException e) {
                Logger2.error(TAG, e.getMessage());
            }
            // Both streams are closed on a best-effort basis before the original failure is
            // rethrown; errors during close are only logged.
            throw th;
        }
        try {
            inputStream.close();
            byteArrayOutputStream.close();
        } catch (IOException e) {
            Logger2.error(TAG, e.getMessage());
        }
        return byteArray;
    }

    /**
     * Returns an empty array, not null, when the entity has no content stream.
     */
    public byte[] parseResponse(HttpEntity httpEntity, ResponseDelivery responseDelivery) throws RequestError, IOException {
        if (httpEntity.getContent() != null) {
            return readBody(httpEntity);
        }
        return new byte[0];
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * Only raises the flag. A request that is already past RequestRunner's check is still sent.
     */
    public final void cancel() {
        this.canceled = true;
    }

    public final boolean isCanceled() {
        return this.canceled;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    /**
     * Delegates to the retry policy, which is a DefaultRetryPolicy unless setRetryPolicy replaced
     * it.
     */
    public final int getRetryCount() {
        return this.retryPolicy.getRetryCount();
    }

    /**
     * Throws IllegalStateException if no queue has assigned a sequence yet.
     */
    private int getSequence() {
        Integer num = this.sequence;
        if (num != null) {
            return num.intValue();
        }
        throw new IllegalStateException(StringResolver.resolve(""));
    }

    public final RetryPolicy getRetryPolicy() {
        return this.retryPolicy;
    }

    public final void notifyStarted() {
        ResponseListener<T> responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onStarted();
        }
    }

    public final void notifyFinished() {
        ResponseListener<T> responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onFinished();
        }
    }

    public final void notifyProgress() {
        ResponseListener<T> responseListener = this.listener;
        if (responseListener != null) {
            responseListener.onProgress();
        }
    }

    /**
     * Returns the same error object, unchanged.
     */
    public static RequestError asError(RequestError volleyError) {
        return volleyError;
    }

    @Override
    public String toString() {
        // Starts with a prefix chosen by the cancel state, then the URL, priority and sequence,
        // separated by spaces.
        return StringResolver.resolve(this.canceled ? "" : "") + this.url + " " + getPriority() + " " + this.sequence;
    }

}
