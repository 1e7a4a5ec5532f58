package com.anythink.expressad.network;

import android.text.TextUtils;
import android.webkit.URLUtil;

import com.anythink.core.common.util.DeviceInfo;
import com.anythink.expressad.config.AdConfig;
import com.anythink.expressad.config.SettingsManager;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.app.resources.text.StringDecoder;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.GZIPInputStream;

public class HttpFetcher {
    private final int maxBodySize = 1024 * 1024 * 3;
    private boolean readBody = true;
    private AdConfig settings;
    private static final int TIMEOUT_MS = 60 * 1000;
    private HttpResponse2 lastResponse;
    private String lastUrl;
    private static final String EMPTY_STRING = "";

    public HttpFetcher() {
        settings = SettingsManager.getInstance().createDefaultAppSettings();
    }

    /**
     * 从流里面读取数据
     */
    private String readStream(InputStream inputStream, boolean isGzip) {
        String result = "";
        StringBuilder responseBody = new StringBuilder();

        BufferedReader bufferedReader = null;

        try {
            InputStream fetchFrom = isGzip ? new GZIPInputStream(inputStream)
                    : inputStream;

            bufferedReader = new BufferedReader(new InputStreamReader(
                    fetchFrom));

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                responseBody.append(line);
            }
        } catch (Exception ex) {
            if (lastResponse == null) {
                lastResponse = new HttpResponse2();
            }
            lastResponse.error = ex.getMessage();
            ex.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        result = responseBody.toString();
        return result;
    }

    /**
     * 是否需要读取body，如果只是判断HTTP状态的话，可以不读取body。
     */
    private void setReadBody(boolean flag) {
        readBody = flag;
    }

    public final HttpResponse2 fetch(final String srcUrl, boolean needSetSessionId, boolean isPreloadMode, CampaignEx campaignEx) {
        boolean isURL = URLUtil.isNetworkUrl(srcUrl);
        if (!isURL) {
            return null;
        }

        String url = srcUrl.replace(" ", StringDecoder.resolve(""));
        lastResponse = new HttpResponse2();
        HttpURLConnection conn = null;
        try {
            URL urlObj = new URL(url);
            conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod(StringDecoder.resolve("")); // 连接的方式（POST或GET）
            conn.setRequestProperty(StringDecoder.resolve(""), StringDecoder.resolve(""));

            if (settings.isSkipCache() && !TextUtils.isEmpty(lastUrl)) {
                conn.setRequestProperty(StringDecoder.resolve(""), lastUrl);
            }
            if ((isPreloadMode && campaignEx.getTemplateMode() == 1) || (needSetSessionId && campaignEx.getAltTemplateMode() == 1)) {
                String useragent = DeviceInfo.getUserAgentInfo();
                if (!TextUtils.isEmpty(useragent)) {
                    conn.addRequestProperty(StringDecoder.resolve(""), useragent);
                }
            }

            conn.setConnectTimeout(TIMEOUT_MS); // 设置连接超时时间为60秒
            conn.setReadTimeout(TIMEOUT_MS); // 设置读取超时为60秒
            // 设置是否使用HTTP重定向。
            conn.setInstanceFollowRedirects(false);
            conn.connect(); // 连接

            lastResponse.headerValue = conn.getHeaderField(StringDecoder.resolve(""));
            lastResponse.extraHeaderValue = conn.getHeaderField(StringDecoder.resolve(""));

            lastResponse.statusCode = conn.getResponseCode();
            lastResponse.contentType = conn.getContentType();
            lastResponse.contentLength = conn.getContentLength();
            lastResponse.contentEncoding = conn.getContentEncoding();
            boolean isGzip = StringDecoder.resolve("").equalsIgnoreCase(lastResponse.contentEncoding);

            if (lastResponse.statusCode == 200 && readBody && lastResponse.contentLength > 0
                    && lastResponse.contentLength < maxBodySize // Content-Length = 0表示服务器返回空数据。下面这个判断用于保护资源
                    && !TextUtils.isEmpty(url)) {
                try {
                    InputStream ins = conn.getInputStream();
                    String respBody = readStream(ins, isGzip);
                    if (!TextUtils.isEmpty(respBody)) {
                        byte[] buffer = respBody.getBytes();
                        if (buffer.length > 0 && buffer.length < maxBodySize) {
                            lastResponse.body = respBody.trim();
                        }
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

            lastUrl = url;
        } catch (Throwable t) {
            lastResponse.error = t.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return lastResponse;
    }

    public static final class HttpResponse2 {
        public String headerValue;

        public String extraHeaderValue;

        public int statusCode;

        public String contentType;

        public int contentLength;

        public String contentEncoding;

        public String body;

        public String error;

        public final String toKey() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.resolve("")).append(this.statusCode)
                    .append(StringDecoder.resolve("")).append(this.headerValue)
                    .append(StringDecoder.resolve("")).append(this.contentType).append(StringDecoder.resolve("")).append(this.contentLength).append(StringDecoder.resolve(""))
                    .append(this.contentEncoding).append(StringDecoder.resolve("")).append(this.extraHeaderValue);
            return sb.toString();
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.resolve("")).append(this.statusCode)
                    .append(StringDecoder.resolve("")).append(this.headerValue)
                    .append(StringDecoder.resolve("")).append(this.contentType).append(StringDecoder.resolve("")).append(this.contentLength).append(StringDecoder.resolve(""))
                    .append(this.contentEncoding).append(StringDecoder.resolve("")).append(this.extraHeaderValue);
            return sb.toString();
        }
    }

}
