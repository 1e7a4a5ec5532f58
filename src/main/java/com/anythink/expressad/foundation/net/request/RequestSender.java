/*
 * Builds outgoing requests from RequestParams and adds them to RequestManager's queue. Every path
 * except uploadFile first passes the parameters through addCommonParams. Some paths also add a
 * timestamp and a lower-hex hash of one existing parameter value joined with that timestamp.
 * Parameters travel either appended to the URL, as in dispatchRequest and requestGet, or as the
 * request body, as in dispatchPreparedRequest. Method codes 0, 1 and 2 select GetRequest,
 * PostRequest and PutRequest.
 */
package com.anythink.expressad.foundation.net.request;

import android.content.Context;
import android.text.TextUtils;

import com.anythink.expressad.foundation.settings.CommonConfig;
import com.anythink.expressad.foundation.request.queue.DefaultRetryPolicy;
import com.anythink.expressad.foundation.request.queue.Request2;
import com.anythink.expressad.foundation.core.net.RequestConfig;
import com.anythink.expressad.foundation.request.queue.RequestManager;
import com.anythink.expressad.foundation.request.queue.ResponseListener;
import com.anythink.expressad.foundation.request.queue.RetryPolicy;
import com.anythink.expressad.foundation.core.net.method.GetRequest;
import com.anythink.expressad.foundation.core.net.method.PostRequest;
import com.anythink.expressad.foundation.core.net.method.PutRequest;
import com.anythink.expressad.foundation.init.AppContext;
import com.anythink.expressad.foundation.util.HashUtil;
import com.anythink.expressad.foundation.util.Logger2;
import com.anythink.expressad.out.SignatureHelper;
import com.app.resources.StringResolver;

import java.io.File;

/**
 * 组装公共参数并将请求加入请求队列
 */
public class RequestSender {
    private static final String logTag = "";
    public Context context;

    /**
     * 构造器
     */
    public RequestSender(Context context) {
        // Keeps the application context rather than the one passed in, and falls back to the
        // shared AppContext instance when the argument is null.
        this.context = context == null ? AppContext.getInstance().getContext() : context.getApplicationContext();
    }

    /**
     * The timestamp and hash are added before dispatchPreparedRequest runs addCommonParams, so the
     * hash covers the value as it stood before the common parameters went in. For example, a value
     * of abc at time 1700 hashes the text abc1700.
     */
    private void sendWithSignature(int i, String str, RequestParams requestParams, ResponseListener responseListener) {
        String str2 = requestParams.getParams().get(StringResolver.resolve(""));
        // A missing value is treated as empty, so the hash then covers only the timestamp digits.
        if (str2 == null) {
            str2 = "";
        }
        long currentTimeMillis = System.currentTimeMillis();
        requestParams.put(StringResolver.resolve(""), String.valueOf(currentTimeMillis));
        requestParams.put(StringResolver.resolve(""), HashUtil.hashLowerHex(str2 + currentTimeMillis));
        dispatchPreparedRequest(i, str, requestParams, new DefaultRetryPolicy(), responseListener);
    }

    /**
     * Unlike sendWithSignature, this path computes the hash only after addCommonParams has run,
     * and it sends the parameters in the URL rather than in the body.
     */
    private void dispatchRequest(int requestMethod, String url, RequestParams requestParams, RetryPolicy retryPolicy, ResponseListener responseHandler) {
        Request2 request = null;
        try {
            if (requestParams == null) {
                requestParams = new RequestParams();
            }
            addCommonParams(url, requestParams);

            String str = requestParams.getParams().get(StringResolver.resolve(""));
            if (str == null) {
                str = "";
            }

            long currentTimeMillis = System.currentTimeMillis();
            requestParams.put(StringResolver.resolve(""), String.valueOf(currentTimeMillis));
            requestParams.put(StringResolver.resolve(""), HashUtil.hashLowerHex(str + currentTimeMillis));
        } catch (Exception e) {
            // A failure during preparation is logged, and sending goes on with whatever parameters
            // were already set.
            Logger2.logError(logTag, e.getMessage());
        }
        // All parameters, file entries included, are rendered by toString and appended to the url
        // after a resolved separator; the request body stays null.
        String buildUrl = url + StringResolver.resolve("") + requestParams.toString();

        // Any code other than 0, 1 or 2 leaves request null, so nothing is queued.
        switch (requestMethod) {
            case 0:
                request = new GetRequest(0, buildUrl, null, responseHandler);
                break;
            case 1:
                request = new PostRequest(0, buildUrl, null, responseHandler);
                break;
            case 2:
                request = new PutRequest(0, buildUrl, null, responseHandler);
                break;
        }
        if (request != null) {
            request.setRetryPolicy(retryPolicy);
            RequestManager.addRequest(request);
        }
    }

    public static void uploadFile(final File file, final String str, final ResponseListener responseListener) {
        // An upload skips common parameters, timestamp and hash, and goes straight to the
        // dispatcher.
        RequestManager.getDispatcher().upload(file, str, responseListener);
    }

    private void sendRequest(int requestMethod, String url, RequestParams requestParams, ResponseListener responseListener) {
        // Uses a default retry policy and adds no timestamp or hash of its own; only the common
        // parameters are added.
        dispatchPreparedRequest(requestMethod, url, requestParams, new DefaultRetryPolicy(), responseListener);
    }

    private void dispatchPreparedRequest(int requestMethod, String url, RequestParams requestParams, RetryPolicy retryPolicy, ResponseListener responseHandler) {
        Request2 request = null;
        try {
            if (requestParams == null) {
                requestParams = new RequestParams();
            }
            addCommonParams(url, requestParams);
        } catch (Exception e) {
            Logger2.logError(logTag, e.getMessage());
        }

        // Each method sends the rendered parameter string as the body to the bare url and sets one
        // header whose name and value are resolved at runtime.
        switch (requestMethod) {
            case 0:
                request = new GetRequest(1, url, requestParams.toString(), responseHandler);
                request.addHeader(StringResolver.resolve(""), StringResolver.resolve(""));
                break;
            case 1:
                request = new PostRequest(1, url, requestParams.toString(), responseHandler);
                request.addHeader(StringResolver.resolve(""), StringResolver.resolve(""));
                break;
            case 2:
                request = new PutRequest(1, url, requestParams.toString(), responseHandler);
                request.addHeader(StringResolver.resolve(""), StringResolver.resolve(""));
                break;
        }
        if (request != null) {
            request.setRetryPolicy(retryPolicy);
            RequestManager.addRequest(request);
        }
    }

    /**
     * Always sends a GET with a default retry policy. Because it builds a fresh parameter set,
     * only the common parameters, the timestamp and the hash are appended to the url.
     */
    public final void requestGet(String url, ResponseListener responseHandler) {
        DefaultRetryPolicy defaultRetryPolicy = new DefaultRetryPolicy();
        RequestParams requestParams = null;
        try {
            requestParams = new RequestParams();
            addCommonParams(url, requestParams);
            String signStr = requestParams.getParams().get(StringResolver.resolve(""));
            if (signStr == null) {
                signStr = "";
            }
            long nowTime = System.currentTimeMillis();
            requestParams.put(StringResolver.resolve(""), String.valueOf(nowTime));
            requestParams.put(StringResolver.resolve(""), HashUtil.hashLowerHex(signStr + nowTime));
        } catch (Exception e) {
            // A failure during preparation is logged, and the request is still queued.
            Logger2.logError(logTag, e.getMessage());
        }
        String buildUrl = url + StringResolver.resolve("") + requestParams.toString();

        Request2<String> requestData;
        requestData = new GetRequest(0, buildUrl, null, responseHandler);
        requestData.setRetryPolicy(defaultRetryPolicy);
        RequestManager.addRequest(requestData);
    }

    /**
     * Adds a value from CommonConfig and the current RequestConfig value. Then, if one particular
     * key already holds a value, it adds a signature that SignatureHelper computes from that value
     * and the url. A null requestParams does nothing, and an empty signature is not stored.
     */
    public void addCommonParams(String url, RequestParams requestParams) {
        if (requestParams != null) {
            requestParams.put(StringResolver.resolve(""), CommonConfig.DEFAULT_R);
            String configKey = StringResolver.resolve("");
            RequestConfig.getInstance();
            // Concatenating with an empty string turns the config value into text whatever its
            // type.
            requestParams.put(configKey, "" + RequestConfig.getValue());
            String appId = requestParams.getParams().get(StringResolver.resolve(""));
            // Signing happens only when that parameter was put before the send call; otherwise no
            // signature is added.
            if (appId != null) {
                String signResult = SignatureHelper.getInstance().sign(appId, url);
                if (!TextUtils.isEmpty(signResult)) {
                    requestParams.put(StringResolver.resolve(""), signResult);
                }
            }
        }
    }
}
