package com.anythink.expressad.foundation.network.http;

import android.text.TextUtils;

import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.network.delivery.HttpEntity;
import com.anythink.expressad.foundation.net.model.HeaderPair;
import com.anythink.expressad.foundation.net.model.ProxyConfig;
import com.anythink.expressad.foundation.network.http.request.StreamRequest;
import com.app.resources.StringResolver;

import java.io.DataOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public final class HurlStack implements HttpStack {
    private static final int HTTP_CONTINUE = 100;
    private SSLSocketFactory sslSocketFactory = null;
    private ProxyConfig proxyConfig = null;

    public static final class ConnectionInputStream extends FilterInputStream {
        private final HttpURLConnection connection;

        public ConnectionInputStream(HttpURLConnection httpURLConnection) {
            super(HurlStack.openInputStream(httpURLConnection));
            this.connection = httpURLConnection;
        }

        @Override // java.io.FilterInputStream, java.io.Closeable, java.lang.AutoCloseable
        public final void close() throws IOException {
            super.close();
            this.connection.disconnect();
        }
    }

    public static InputStream openInputStream(HttpURLConnection httpURLConnection) {
        return getStreamOrError(httpURLConnection);
    }

    private HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection httpURLConnection;
        ProxyConfig proxyConfig = this.proxyConfig;
        if (proxyConfig == null || TextUtils.isEmpty(proxyConfig.host) || TextUtils.isEmpty(this.proxyConfig.port)) {
            httpURLConnection = (HttpURLConnection) url.openConnection();
        } else {
            httpURLConnection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port).intValue())));
        }
        httpURLConnection.setInstanceFollowRedirects(false);
        return httpURLConnection;
    }

    private HttpURLConnection createConnection(URL url, Request2<?> request) throws IOException {
        HttpURLConnection httpURLConnection;
        ProxyConfig proxyConfig = this.proxyConfig;
        if (proxyConfig == null || TextUtils.isEmpty(proxyConfig.host) || TextUtils.isEmpty(this.proxyConfig.port)) {
            httpURLConnection = (HttpURLConnection) url.openConnection();
        } else {
            httpURLConnection = (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port).intValue())));
        }
        httpURLConnection.setInstanceFollowRedirects(false);
        int retryCount = request.getRetryCount();
        httpURLConnection.setConnectTimeout(retryCount);
        httpURLConnection.setReadTimeout(retryCount);
        httpURLConnection.setUseCaches(false);
        httpURLConnection.setDoInput(true);
        if (StringResolver.resolve("").equals(url.getProtocol())) {
            SSLSocketFactory socketFactory = this.sslSocketFactory;
            if (socketFactory != null) {
                ((HttpsURLConnection) httpURLConnection).setSSLSocketFactory(socketFactory);
            }
        }
        return httpURLConnection;
    }

    private static List<HeaderPair> convertHeaders(Map<String, List<String>> map) {
        List<HeaderPair> arrayList = new ArrayList<>(map.size());
        for (Map.Entry<String, List<String>> entry : map.entrySet()) {
            if (entry.getKey() != null) {
                for (String str : entry.getValue()) {
                    arrayList.add(new HeaderPair(entry.getKey(), str));
                }
            }
        }
        return arrayList;
    }

    private static void applyMethod(HttpURLConnection httpURLConnection, Request2<?> request) throws IOException {
        switch (request.getMethod()) {
            case 0:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            case 1:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                writeBody(httpURLConnection, request);
                return;
            case 2:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                writeBody(httpURLConnection, request);
                return;
            case 3:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            case 4:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            case 5:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            case 6:
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            case 7:
                writeBody(httpURLConnection, request);
                httpURLConnection.setRequestMethod(StringResolver.resolve(""));
                return;
            default:
                throw new IllegalStateException(StringResolver.resolve(""));
        }
    }

    private static boolean hasResponseBody(int method, int responseCode) {
        return method != 4 && (HTTP_CONTINUE > responseCode || responseCode >= 200) && responseCode != 204 && responseCode != 304;
    }

    private static InputStream getStreamOrError(HttpURLConnection httpURLConnection) {
        try {
            return httpURLConnection.getInputStream();
        } catch (IOException unused) {
            return httpURLConnection.getErrorStream();
        }
    }

    private static void writeBody(HttpURLConnection httpURLConnection, Request2<?> request) throws IOException {
        byte[] body = request.getBody();
        if (body == null) {
            return;
        }
        boolean streaming = request instanceof StreamRequest;
        if (streaming) {
            httpURLConnection.setChunkedStreamingMode(2048);
        }
        httpURLConnection.setDoOutput(true);
        DataOutputStream dataOutputStream = new DataOutputStream(httpURLConnection.getOutputStream());
        dataOutputStream.write(body);
        if (streaming) {
            request.writeTo(dataOutputStream);
        }
        dataOutputStream.close();
    }

    @Override // com.anythink.expressad.foundation.network.http.HttpStack
    public final HttpEntity performRequest(Request2<?> request) throws IOException {
        URL url = new URL(request.getUrl());
        ProxyConfig proxyConfig = this.proxyConfig;
        HttpURLConnection connection = (proxyConfig == null || TextUtils.isEmpty(proxyConfig.host) || TextUtils.isEmpty(this.proxyConfig.port)) ? (HttpURLConnection) url.openConnection() : (HttpURLConnection) url.openConnection(new Proxy(Proxy.Type.HTTP, new InetSocketAddress(this.proxyConfig.host, Integer.valueOf(this.proxyConfig.port).intValue())));
        connection.setInstanceFollowRedirects(false);
        int retryCount = request.getRetryCount();
        connection.setConnectTimeout(retryCount);
        connection.setReadTimeout(retryCount);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        if (StringResolver.resolve("").equals(url.getProtocol())) {
            SSLSocketFactory socketFactory = this.sslSocketFactory;
            if (socketFactory != null) {
                ((HttpsURLConnection) connection).setSSLSocketFactory(socketFactory);
            }
        }
        boolean streamHandedOff = false;
        HttpEntity httpEntity;
        try {
            for (Map.Entry<String, String> entry : request.getHeaders().entrySet()) {
                connection.setRequestProperty(entry.getKey(), entry.getValue());
            }
            int method = request.getMethod();
            switch (method) {
                case 0:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    break;
                case 1:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    writeBody(connection, request);
                    break;
                case 2:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    writeBody(connection, request);
                    break;
                case 3:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    break;
                case 4:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    break;
                case 5:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    break;
                case 6:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    break;
                case 7:
                    connection.setRequestMethod(StringResolver.resolve(""));
                    writeBody(connection, request);
                    break;
                default:
                    throw new IllegalStateException(StringResolver.resolve(""));
            }
            int responseCode = connection.getResponseCode();
            if (responseCode == -1) {
                throw new IOException(StringResolver.resolve(""));
            }
            boolean noBody = request.getMethod() == 4 || (100 <= responseCode && responseCode < 200) || responseCode == 204 || responseCode == 304;
            if (!noBody) {
                // the returned stream disconnects the connection when it is closed
                streamHandedOff = true;
                return new HttpEntity(responseCode, convertHeaders(connection.getHeaderFields()), new ConnectionInputStream(connection));
            }
            httpEntity = new HttpEntity(responseCode, convertHeaders(connection.getHeaderFields()));
        } catch (Throwable e) {
            if (!streamHandedOff) {
                connection.disconnect();
            }
            throw e;
        }
        connection.disconnect();
        return httpEntity;
    }
}
