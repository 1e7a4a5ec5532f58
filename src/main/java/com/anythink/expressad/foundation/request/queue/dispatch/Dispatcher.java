/*
 * Builds a Request2 for each transfer whose parse step writes the response body into a file, then
 * adds it to the shared RequestQueue. Each request is also kept in an active list under that
 * list's own lock, so stop can cancel everything queued so far.
 */
package com.anythink.expressad.foundation.request.queue.dispatch;

import com.anythink.expressad.foundation.network.delivery.HeaderBuilder;
import com.anythink.expressad.foundation.request.queue.DownloadError;
import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.request.queue.RequestQueue;
import com.anythink.expressad.foundation.request.queue.ResponseListener;
import com.anythink.expressad.foundation.request.queue.error.RequestError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Puts file transfers on the request queue: upload(file, url, listener) saves the body of url into file. */
public final class Dispatcher {
    private final RequestQueue queue;
    private final List<Request2<?>> active = new ArrayList<>();

    public Dispatcher(RequestQueue queue) {
        this.queue = queue;
    }

    public void upload(final File file, String url, ResponseListener listener) {
        // Uses method 0 with no request body; once the file is written, the listener gets a
        // DownloadError whose data is null.
        Request2<Void> request = new Request2<Void>(0, url, listener) {
            @Override
            public DownloadError<Void> parseNetworkResponse(HeaderBuilder response) {
                // The file is opened fresh, so an existing file is truncated and overwritten; a
                // write failure becomes RequestError code 4 carrying the response.
                try (FileOutputStream out = new FileOutputStream(file)) {
                    out.write(response.data);
                } catch (IOException e) {
                    throw new RequestError(4, response);
                }
                return new DownloadError<>(null);
            }
        };
        synchronized (active) {
            active.add(request);
        }
        queue.add(request);
    }

    public void stop() {
        // This uses the same lock that upload adds under, so no request can slip in between the
        // cancels and the clear.
        synchronized (active) {
            for (Request2<?> request : active) {
                request.cancel();
            }
            active.clear();
        }
    }
}
