/*
 * Runs a blocking GET on the caller's thread and reads the whole body into memory. The callback
 * always hears onStart first, then onSuccess with the bytes and the requested URL, or onFailure
 * with a message.
 */
package com.anythink.expressad.videocommon.cache;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Fetches a resource's bytes with a plain GET and hands them to the caller's callback. */
public final class HttpClient {

    private static final HttpClient instance = new HttpClient();

    public static HttpClient getInstance() {
        return instance;
    }

    public final void loadBytesFromUrl(String url, ResourceLoader.LoadCallback callback) {
        callback.onStart();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A connect that takes longer than 15 s, or a read that stalls for 30 s, throws, and
            // the catch reports it as a failure.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            // Any status other than 200 is a failure, including other 2xx codes; for example, a
            // 404 is reported as "HTTP 404".
            if (code != HttpURLConnection.HTTP_OK) {
                callback.onFailure("HTTP " + code);
                return;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            callback.onSuccess(out.toByteArray(), url);
        } catch (Exception e) {
            // String.valueOf turns an exception without a message into the text "null" instead of
            // passing null on.
            callback.onFailure(String.valueOf(e.getMessage()));
        } finally {
            // Runs on every path, the early return for a bad status included, so the connection is
            // always released.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
