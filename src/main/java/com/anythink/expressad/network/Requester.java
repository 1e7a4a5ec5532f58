/*
 * Resolves a click URL's redirect chain off the main thread and reports the outcome on the main
 * thread. dispatch starts a new thread per call, runs resolve, then posts the filled
 * RedirectResult to the callback through a handler bound to the main looper. resolve issues GET
 * requests one hop at a time, reading each Location header itself.
 */
package com.anythink.expressad.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.expressad.foundation.campaign.CampaignEx;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Resolves a click URL on a background thread: follows its 301/302/307 redirects (at most 10) and hands
 * the last URL to the callback on the main thread.
 */
public final class Requester {
    /**
     * The loop runs hop 0 through 9. If all ten answers redirect, the last resolved URL is
     * reported without ever being requested, with type TYPE_REDIRECT.
     */
    private static final int MAX_HOPS = 10;
    private static final int TIMEOUT_MS = 15000;
    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public Requester(Context context) {
        this.context = context;
    }

    /**
     * Only url, callback and extraInfo feed the request; extraInfo is sent as the User-Agent
     * header when it is non-empty.
     */
    public void dispatch(final String url, final LoadCallback callback, boolean matched, final String extraInfo,
                         String tag, CampaignEx campaignEx, boolean primaryFlag, boolean secondaryFlag) {
        new Thread(() -> {
            final RedirectLoader.RedirectResult result = resolve(url, extraInfo);
            if (callback != null) {
                // A null callback still runs the requests; the result is then dropped.
                mainHandler.post(() -> callback.onResult(result));
            }
        }).start();
    }

    private static RedirectLoader.RedirectResult resolve(String url, String userAgent) {
        RedirectLoader.RedirectResult result = new RedirectLoader.RedirectResult();
        result.setClickUrl(url);
        String current = url;
        try {
            for (int hop = 0; hop < MAX_HOPS; hop++) {
                HttpURLConnection con = (HttpURLConnection) new URL(current).openConnection();
                con.setRequestMethod("GET");
                con.setConnectTimeout(TIMEOUT_MS);
                con.setReadTimeout(TIMEOUT_MS);
                // Automatic redirects are off so that each hop's status and Location header can be
                // read and counted.
                con.setInstanceFollowRedirects(false);
                if (!TextUtils.isEmpty(userAgent)) {
                    con.setRequestProperty("User-Agent", userAgent);
                }
                int code = con.getResponseCode();
                String location = con.getHeaderField("Location");
                con.disconnect();
                // The count is the index of the latest hop, so a 200 on the first request records
                // 0.
                result.setRetryCount(hop);
                if ((code == 301 || code == 302 || code == 307) && !TextUtils.isEmpty(location)) {
                    current = new URL(new URL(current), location).toString();
                    result.setResultType(RedirectLoader.RedirectResult.TYPE_REDIRECT);
                    continue;
                }
                result.setResultType(code == 200 ? RedirectLoader.RedirectResult.TYPE_FINAL
                        : RedirectLoader.RedirectResult.TYPE_FAILED);
                break;
            }
            result.setTargetUrl(current);
            result.setOriginalUrl(current);
            // Success here only means no exception was thrown; a 404 still ends with success true
            // and TYPE_FAILED.
            result.setSuccess(true);
        } catch (Exception e) {
            // On an exception the target URL is never set, and only the click URL from the start
            // remains.
            result.setResultType(RedirectLoader.RedirectResult.TYPE_FAILED);
            result.setErrorMessage(e.getMessage());
            result.setSuccess(false);
        }
        return result;
    }
}
