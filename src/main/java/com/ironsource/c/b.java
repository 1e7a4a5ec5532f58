/*
 * Runs one HTTP request described by the nested request type and returns a response object with
 * the status code and, on success, the body read by b$1.a. The nested builder supplies 15-second
 * connect and read timeouts, a default method and a default charset. Error statuses of 400 and
 * above come back as responses, and other IO failures are thrown. Instances of the outer class
 * just hold twelve settings given to the constructor, each with a getter.
 */
package com.ironsource.c;

import android.util.Log;
import android.util.Pair;

import com.app.resources.strings.StringDecoder;
import com.ironsource.environment.b$1;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;

public class b {
    private boolean a;
    private boolean b_3;
    private boolean c;
    private String d;
    private String e;
    private int f;
    private int g;
    private int h;
    private int[] i;
    private int[] j;
    private int[] k;
    private int[] l;



    public b() {
    }


    /**
     * All values are stored as given. The arrays are kept by reference, not copied.
     */
    public b(boolean a, boolean b, boolean c, String d, String e, int f, int g, int h, int[] i, int[] j, int[] k, int[] l) {
        this.a = a;
        this.b_3 = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
    }


    /**
     * A non-empty URL and a non-empty body are required for every method, even one that sends no
     * body. Otherwise it throws before any connection is made.
     */
    public static c a(a request) throws IOException {
        String url = request.a;
        String body = request.c;
        boolean isValid = url != null && !url.isEmpty() && body != null && !body.isEmpty();
        if (!isValid) {
            throw new InvalidParameterException(StringDecoder.resolve(""));
        }
        c response = new c();
        InputStream stream = null;
        HttpURLConnection connection = null;

        try {

            URL requestUrl = new URL(request.a);
            connection = (HttpURLConnection) requestUrl.openConnection();
            connection.setConnectTimeout(request.d);
            connection.setReadTimeout(request.e);
            connection.setRequestMethod(request.b);
            // Headers are set before any body is written, because request properties cannot change
            // once the output stream is open.
            a(connection, request.g);
            // Only the one method that matches this string sends a body. The body is encoded with
            // the charset name in request.f, so "a=1" in UTF-8 gives a length header of "3". An
            // unknown charset name throws UnsupportedEncodingException, which the IOException
            // handler below catches.
            if (StringDecoder.resolve("").equals(request.b)) {
                byte[] encodedBytes = request.c.getBytes(request.f);
                int contentLength = encodedBytes.length;
                connection.setRequestProperty(StringDecoder.resolve(""), Integer.toString(contentLength));
                a(connection, encodedBytes);
            }
            // HttpURLConnection throws here for error statuses, which sends control to the catch
            // block.
            InputStream inputStream = connection.getInputStream();
            stream = inputStream;

            response.a = connection.getResponseCode();

            if (stream != null) {
                response.b = b$1.a(stream);
            }
            return response;
        } catch (IOException exception) {
            // error responses (>= 400) are returned instead of thrown
            if (connection != null) {
                // If no response was received, this call throws, and that exception leaves the
                // method in place of the original.
                int responseCode = connection.getResponseCode();
                response.a = responseCode;
                // For codes below 400 the original exception is rethrown.
                if (responseCode >= 400) {
                    String tag = StringDecoder.resolve("");
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(StringDecoder.resolve(""));
                    stringBuilder.append(request.a);
                    stringBuilder.append(StringDecoder.resolve(""));
                    stringBuilder.append(response.a);
                    Log.d(tag, stringBuilder.toString());
                    return response;
                    }
            }
            throw exception;

        } finally {
            // The stream is closed and the connection disconnected on every path, including the
            // early return of an error response.
            if (stream != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * A shortcut that sends with a fixed method, the builder's default timeouts and charset, and
     * the given headers.
     */
    public static c a(String url, String body, List<Pair<String,String>> headers) throws IOException {
        a.a_2 builder = new a.a_2();
        builder.b = url;
        builder.d = body;
        builder.c = StringDecoder.resolve("");
        builder.a(headers);
        return a(builder.a());
    }

    /**
     * setRequestProperty replaces an earlier value of the same name, so when a header name
     * repeats, the last pair wins.
     */
    private static void a(HttpURLConnection connection, List<Pair<String,String>> headers) {
        for (Pair<String, String> pair : headers) {
            connection.setRequestProperty(pair.first, pair.second);
        }
    }

    /**
     * setDoOutput must be enabled before getOutputStream. The stream is closed on success and on
     * failure, and any failure is rethrown.
     */
    private static void a(HttpURLConnection connection, byte[] body) throws IOException {
        connection.setDoOutput(true);
        DataOutputStream dataOutputStream = new DataOutputStream(connection.getOutputStream());
        try {

            dataOutputStream.write(body);
            dataOutputStream.flush();
            dataOutputStream.close();
        } catch (Throwable th) {
            dataOutputStream.close();
            throw th;
        }
    }

    public boolean a() {
        return a;
    }

    public boolean b() {
        return b_3;
    }

    public boolean c() {
        return c;
    }

    public String d() {
        return d;
    }

    public String e() {
        return e;
    }

    public int f() {
        return f;
    }

    public int g() {
        return g;
    }

    public int h() {
        return h;
    }

    public int[] i() {
        return i;
    }

    public int[] j() {
        return j;
    }

    public int[] k() {
        return k;
    }

    public int[] l() {
        return l;
    }




    /**
     * Request fields map from the builder as follows: a is the URL (builder.b), b the method (c),
     * c the body (d), g the headers (a), d and e the connect and read timeouts in ms, and f the
     * charset name (g).
     */
    public static final class a {
        public final String a;
        public final String b;
        public final String c;
        public ArrayList<Pair<String, String>> g;
        public final int d;
        public final int e;
        public final String f;

        public a(a_2 builder) {
            this.a = builder.b;
            this.b = builder.c;
            this.c = builder.d;
            // The header list is copied, so changing the builder afterwards does not change a
            // request that was already built.
            this.g = new ArrayList<>(builder.a);
            this.d = builder.e;
            this.e = builder.f;
            this.f = builder.g;
        }


        public static final class a_2 {
            public String b;
            public String c;
            public String d;
            public List<Pair<String, String>> a = new ArrayList<>();
            public int e = 15000;
            public int f = 15000;
            public String g;

            public a_2() {
                this.c = StringDecoder.resolve("");
                this.g = StringDecoder.resolve("");
            }

            /**
             * Appends to the existing headers, so repeated calls add up. A null list throws.
             */
            public final a_2 a(List<Pair<String, String>> headers) {
                this.a.addAll(headers);
                return this;
            }


            public final a a() {
                return new a(this);
            }
        }
    }

}
