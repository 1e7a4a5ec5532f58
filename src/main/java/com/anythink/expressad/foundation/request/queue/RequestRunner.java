/*
 * Runs one Request2 on the calling thread and reports each stage through the ResponseDelivery. It
 * posts start first. A cancelled request is then finished and gets cancel and finish posts instead
 * of a network call. Otherwise it posts execute, sends the request through a RequestExecutor over
 * a HurlStack, and parses the result. A parsed response goes to postResponse. A RequestError goes
 * to postError unchanged, and any other exception is logged and sent as error code 4.
 */
package com.anythink.expressad.foundation.request.queue;

import com.anythink.expressad.foundation.network.delivery.RequestExecutor;
import com.anythink.expressad.foundation.request.queue.error.RequestError;
import com.anythink.expressad.foundation.network.http.HttpStack;
import com.anythink.expressad.foundation.network.http.HurlStack;
import com.anythink.expressad.foundation.util.Logger2;
import com.app.resources.StringResolver;

public class RequestRunner {
    private HttpStack cache;
    private Network2 network;
    private ResponseDelivery delivery;
    private static final String TAG = "";

    public RequestRunner(ResponseDelivery delivery) {
        // Each runner builds its own HurlStack and RequestExecutor, which shares this delivery.
        HttpStack cache = new HurlStack();
        this.cache = cache;
        this.network = new RequestExecutor(this.cache, delivery);
        this.delivery = delivery;
    }

    public final void execute(Request2 request) {
        // Priority 10 is Android's background level. It stays on the pool thread, so later tasks
        // that reuse the thread also run at it.
        android.os.Process.setThreadPriority(10);
        try {
            this.delivery.postStart(request);
            if (request.isCanceled()) {
                // On this path no response or error is posted; finish takes the request out of the
                // queue before the cancel and finish posts.
                request.finish();
                this.delivery.postCancel(request);
                this.delivery.postFinish(request);
                return;
            }
            this.delivery.postExecute(request);
            DownloadError response = request.parseNetworkResponse(this.network.performRequest(request));
            this.delivery.postResponse(request, response);
        } catch (RequestError e) {
            this.delivery.postError(request, Request2.asError(e));
        } catch (Exception e2) {
            Logger2.error(TAG, StringResolver.resolve("") + e2.getMessage());
            // Exceptions other than RequestError become code 4, UNKNOWN_ERROR, and only their
            // message is logged.
            this.delivery.postError(request, new RequestError(4, null));
        }
    }

    /**
     * The same steps as execute, but without lowering the thread priority.
     */
    private void runRequest(Request2 request) {
        try {
            this.delivery.postStart(request);
            if (request.isCanceled()) {
                request.finish();
                this.delivery.postCancel(request);
                this.delivery.postFinish(request);
                return;
            }
            this.delivery.postExecute(request);
            DownloadError response = request.parseNetworkResponse(this.network.performRequest(request));
            this.delivery.postResponse(request, response);
        } catch (RequestError e) {
            this.delivery.postError(request, Request2.asError(e));
        } catch (Exception e2) {
            Logger2.error(TAG, StringResolver.resolve("") + e2.getMessage());
            this.delivery.postError(request, new RequestError(4, null));
        }
    }
}
