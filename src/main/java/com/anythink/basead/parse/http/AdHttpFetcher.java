/*
 * Makes one HTTP request to a given URL and turns a 200 JSON response into an e built from two
 * text fields of a nested object. A non-200 status and any exception are both reported through c.a
 * with the network id, three ad fields and the URL, and both return null. getQueryParameter2 reads
 * one query parameter from a URL string and returns null on any failure.
 */
package com.anythink.basead.parse.http;

import android.net.Uri;

import com.anythink.basead.model.e;
import com.anythink.core.common.model.AdInfo3;
import com.anythink.core.common.model.i;
import com.anythink.core.common.report.c;
import com.app.resources.StringResolver;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

public final class AdHttpFetcher {

    public static e request(i networkInfo, AdInfo3 adInfo, String httpUrl) {
        HttpURLConnection httpURLConnection = null;

        try {
            final URL url = new URL(httpUrl);
            httpURLConnection = (HttpURLConnection) url.openConnection();

            httpURLConnection.setRequestMethod(StringResolver.resolve(""));
            // Redirects are not followed, so a 3xx reply takes the non-200 failure path.
            httpURLConnection.setInstanceFollowRedirects(false);
            // Sets a 30-second connect timeout; no read timeout is set here.
            httpURLConnection.setConnectTimeout(30000);
            httpURLConnection.connect();

            int responseCode = httpURLConnection.getResponseCode();

            if (responseCode != HttpURLConnection.HTTP_OK) { // 远程主机响应异常
                // Reports the status code as the error code, with an empty message.
                c.a(networkInfo.b, adInfo.j(), adInfo.c(), adInfo.u(), httpUrl, String.valueOf(responseCode), "");
                return null;
            }

            final InputStream inputStream = httpURLConnection.getInputStream();
            final InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
            final BufferedReader reader = new BufferedReader(inputStreamReader);
            final StringBuilder sb = new StringBuilder();
            String line;
            // readLine strips line endings, so the lines are joined with no separator.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

            final JSONObject jsonObj = new JSONObject(sb.toString());
            // If the nested object is absent, payloadObj is null and the next line throws, which
            // the catch reports as a failure.
            final JSONObject payloadObj = jsonObj.optJSONObject(StringResolver.resolve(""));
            final String firstText = payloadObj.optString(StringResolver.resolve(""));
            final String secondText = payloadObj.optString(StringResolver.resolve(""));
            // The middle constructor argument is always an empty string here.
            e res = new e(firstText, "", secondText);
            reader.close();
            inputStreamReader.close();
            if (inputStream != null) {
                inputStream.close();
            }

            return res;
        } catch (Exception e) {
            // The exception message goes in the last field and the code field is empty, the
            // reverse of the status-code report.
            c.a(networkInfo.b, adInfo.j(), adInfo.c(), adInfo.u(), httpUrl, "", e.getMessage());
        } finally {
            // Runs on every path, including the early non-200 return.
            if (httpURLConnection != null) {
                httpURLConnection.disconnect();
            }
        }

        return null;
    }

    /**
     * Catching Throwable turns any exception from Uri.parse or getQueryParameter into a null
     * result.
     */
    public static String getQueryParameter2(String url) {
        try {
            return Uri.parse(url).getQueryParameter(StringResolver.resolve(""));
        } catch (Throwable e) {
            return null;
        }
    }
}
