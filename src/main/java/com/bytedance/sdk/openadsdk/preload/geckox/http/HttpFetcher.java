package com.bytedance.sdk.openadsdk.preload.geckox.http;

import com.bytedance.sdk.a.b.aa;
import com.bytedance.sdk.a.b.r;
import com.bytedance.sdk.a.b.u;
import com.bytedance.sdk.a.b.v;
import com.bytedance.sdk.a.b.y;
import com.bytedance.sdk.a.b.z;
import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.sink.ByteSink;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.IoUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpFetcher implements Downloader {

    public v client;
    public v longTimeoutClient;

    public HttpFetcher() {
        client = new v.a()
                .a(10, TimeUnit.SECONDS)
                .b(10, TimeUnit.SECONDS)
                .c(10, TimeUnit.SECONDS)
                .a();

        longTimeoutClient = new v.a()
                .a(10, TimeUnit.SECONDS)
                .b(30, TimeUnit.SECONDS)
                .c(30, TimeUnit.SECONDS)
                .a();
    }

    private Map<String, String> headersToMap(r headers) {
        if (headers == null) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        for (String name : headers.b()) {
            map.put(name, headers.a(name));
        }
        return map;
    }

    @Override
    public HttpResponse2 post(String url, String body) throws Exception {
        z requestBody = z.a(
                u.a(StringResolver.resolve("")),
                body
        );
        y request = new y.a()
                .a(url)
                .a(requestBody)
                .d();

        aa response = client.a(request).a();
        return new HttpResponse2(headersToMap(response.g()),
                response.c() == HttpURLConnection.HTTP_OK ? response.h().e() : null, response.c(), response.e());
    }

    @Override
    public void download(String url, long offset, ByteSink sink) throws Exception {
        BufferedInputStream input = null;
        int statusCode = 0;
        try {
            y request = new y.a()
                    .a()
                    .a(url)
                    .d();
            aa response = longTimeoutClient.a(request).a();
            statusCode = response.c();
            if (statusCode != HttpURLConnection.HTTP_OK) {
                response.close();
                throw new IOException(response.e());
            }
            input = new BufferedInputStream(response.h().c());
            byte[] buffer = new byte[2048];
            int read;
            while ((read = input.read(buffer, 0, buffer.length)) != -1) {
                sink.write(buffer, 0, read);
            }
        } catch (Exception e) {
            throw new RuntimeException(StringResolver.resolve("") +
                    statusCode +
                    StringResolver.resolve("") +
                    url +
                    StringResolver.resolve("") +
                    e.getMessage(), e);
        } finally {
            IoUtils.closeQuietly(input);
        }
    }
}
