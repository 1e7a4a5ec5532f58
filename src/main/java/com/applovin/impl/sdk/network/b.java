package com.applovin.impl.sdk.network;

import android.net.Uri;
import android.text.TextUtils;

import com.applovin.impl.sdk.l;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

/**
 * Sends a request on the calling thread and hands its reply, read as the type of the request's empty reply
 * (JSON or text), to the callback. A reply outside 2xx, or no reply, goes to the failure callback with its code:
 * -1001 for a timeout, -1 when the server could not be reached.
 */
public class b {
    private final l a;

    public b(l sdk) {
        this.a = sdk;
    }

    @SuppressWarnings("unchecked")
    public <T> void a(com.applovin.impl.sdk.network.c<T> request, a stats, c<T> callback) {
        long start = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            // Query pairs are added after any query the address already has, and Uri.Builder
            // encodes them: address ...?a=1 with query {b: "x y"} becomes ...?a=1&b=x%20y.
            Uri.Builder uri = Uri.parse(request.a()).buildUpon();
            for (Map.Entry<String, String> entry : request.c().entrySet()) {
                uri.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            connection = (HttpURLConnection) new URL(uri.build().toString()).openConnection();
            // A non-empty method is used as given, even with a body.
            String method = TextUtils.isEmpty(request.b()) ? (request.e() != null ? "POST" : "GET") : request.b();
            connection.setRequestMethod(method);
            // The one timeout value bounds both connecting and each read.
            connection.setConnectTimeout(request.n());
            connection.setReadTimeout(request.n());
            for (Map.Entry<String, String> entry : request.d().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            if (request.e() != null) {
                byte[] body = request.e().toString().getBytes(StandardCharsets.UTF_8);
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // The body is gzipped in memory, and the try block closes the gzip stream before
                // toByteArray because closing writes the gzip trailer; without that the server
                // would get a cut-off stream.
                if (request.g()) {
                    connection.setRequestProperty("Content-Encoding", "gzip");
                    ByteArrayOutputStream zipped = new ByteArrayOutputStream();
                    try (GZIPOutputStream gzip = new GZIPOutputStream(zipped)) {
                        gzip.write(body);
                    }
                    body = zipped.toByteArray();
                }
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body);
                }
            }
            // getResponseCode sends the request and waits for the status line, so a timeout here
            // goes to the SocketTimeoutException branch.
            int code = connection.getResponseCode();
            String text = "";
            // The error stream may be null, and then the text stays empty.
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                try (InputStream stream = in) {
                    stream.transferTo(bytes);
                }
                text = bytes.toString(StandardCharsets.UTF_8.name());
            }
            // Stats are set only once a reply has been read; the exception paths leave them as
            // they were.
            stats.a = System.currentTimeMillis() - start;
            stats.b = text.length();
            // The empty reply's runtime type picks the parse, and a JSONObject means the text is
            // parsed as JSON. Reply text that is not JSON throws here and is reported as -1 below.
            T empty = request.j();
            T data;
            if (empty instanceof JSONObject) {
                data = (T) (TextUtils.isEmpty(text) ? new JSONObject() : new JSONObject(text));
            } else {
                data = (T) text;
            }
            // Any code outside 2xx, 3xx included, goes to the failure overload with its parsed
            // body.
            if (code >= 200 && code < 300) {
                callback.a(data, code);
            } else {
                a.U().b(code + " " + request.a());
                callback.a(code, connection.getResponseMessage(), data);
            }
        } catch (SocketTimeoutException e) {
            // This branch comes before the general one so that a timeout reports -1001, not -1;
            // data is null on both exception paths.
            a.U().b("timeout " + request.a());
            callback.a(-1001, e.getMessage(), null);
        } catch (Throwable th) {
            a.U().b(th + " " + request.a());
            a.A().b("NetworkManager", "Request to " + request.a() + " failed", th);
            callback.a(-1, th.getMessage(), null);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * How long a request took and how much its reply held.
     */
    public static class a {
        /**
         * Milliseconds from the start of the call until the reply was read.
         */
        private long a;
        /**
         * Length of the decoded reply in chars, not bytes.
         */
        private long b;

        public long a() {
            return a;
        }

        public long b() {
            return b;
        }
    }

    /**
     * Told how a request ended.
     */
    public interface c<T> {
        /**
         * Failure overload: an HTTP code, the server's message and the parsed body, or -1001 or -1
         * with the exception's message and null data.
         */
        void a(int code, String message, T data);

        /**
         * Success overload: the parsed data first, then the 2xx code.
         */
        void a(T data, int code);
    }
}
