package com.anythink.expressad.network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.expressad.common.ResultEntity;
import com.anythink.expressad.foundation.campaign.CampaignEx;
import com.anythink.expressad.foundation.tools.task.Task;
import com.anythink.expressad.foundation.task.TaskScheduler;
import com.app.resources.text.StringDecoder;

import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

public final class RedirectLoader extends LoaderBase {
    private static final boolean ENABLED = true;
    private Requester requester;
    private TaskScheduler cache;
    public RedirectResult result = null;
    private int redirectCount = 0;
    private String url = null;
    private LoadCallback callback2 = null;
    private boolean running = true;
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    public final class RedirectTask extends Task {
        private RedirectTask() {
        }

        @Override
        public final void execute() {
            try {
                result = new RedirectResult();
                final int maxRetries = 10; // 重试
                for (int i = 0; i < maxRetries; i++) {
                    if (!running) {
                        return;
                    }
                    redirectCount = redirectCount + 1;
                    String newLocation = null;
                    String headerValue = null;
                    HttpURLConnection con = null;
                    int responseCode = 200;
                    try {
                        url = url.replace(" ", StringDecoder.resolve(""));
                        URL urlObj = new URL(url);
                        con = (HttpURLConnection) urlObj
                                .openConnection();
                        con.setRequestMethod(StringDecoder.resolve("")); // 连接的方式（POST或GET）
                        con.setConnectTimeout(15000); // 设置连接超时时间为15秒
                        con.setReadTimeout(15000); // 设置读取超时为15秒
                        con.setInstanceFollowRedirects(false);// 设置是否使用HTTP重定向。
                        con.connect(); // 连接
                        responseCode = con.getResponseCode(); // 判断重定向
                        newLocation = con
                                .getHeaderField(StringDecoder.resolve(""));
                        headerValue = con
                                .getHeaderField(StringDecoder.resolve(""));
                    } catch (Exception e) {
                        e.printStackTrace();
                        // only a failure on the first attempt ends the task as failed
                        if (i == 0) {
                            result.setSuccess(false);
                            result.setErrorMessage(e.getLocalizedMessage());
                            return;
                        }
                    } finally {
                        if (con != null) {
                            con.disconnect(); // 连接断开
                        }
                    }

                    if (responseCode == 301 || responseCode == 302
                            || responseCode == 307) {
                        if (TextUtils.isEmpty(newLocation)) {
                            result.setRetryable(true);
                        } else if (newLocation.toLowerCase().startsWith(StringDecoder.resolve(""))) {
                            url = newLocation;
                        } else {
                            url = newLocation;
                            result.setRetryable(true);
                        }
                    } else if (responseCode != 200) {
                        result.setRetryable(false);
                    } else if (TextUtils.isEmpty(headerValue)
                            || headerValue.indexOf(StringDecoder.resolve("")) >= 0 || headerValue.indexOf(StringDecoder.resolve("")) >= 0) {
                        result.setResultType(RedirectResult.TYPE_REDIRECT);
                        result.setRetryable(true);
                    } else {
                        result.setResultType(RedirectResult.TYPE_FINAL);
                        result.setRetryable(true);
                    }
                    break;
                }
                if (url.toLowerCase().startsWith(StringDecoder.resolve(""))
                        || url.toLowerCase().indexOf(StringDecoder.resolve("")) > 0) {
                    result.setResultType(RedirectResult.TYPE_LANDING);
                    result.setOriginalUrl(url);
                    result.setRetryable(true);
                } else {
                    if (redirectCount >= 10 || !result.isRetryable()) {
                        result.setResultType(RedirectResult.TYPE_REDIRECT);
                    }
                    result.setOriginalUrl(url);
                }
                result.setErrorMessage(null);
                result.setSuccess(true);
            } catch (Exception e) {
                result.setOriginalUrl(url);
                result.setSuccess(false);
                result.setErrorMessage(e.getLocalizedMessage());
                e.printStackTrace();
            }
        }

        @Override
        public final void onCancel() {

        }

        @Override
        public final void onComplete() {

        }
    }

    public RedirectLoader(Context context) {
        cache = new TaskScheduler(context);
        requester = new Requester(context);
    }

    public final void request(final String requestTag, final CampaignEx campaignEx,
                              final LoadCallback callback) {
        url = new String(campaignEx.getRawBody());
        callback2 = callback;
        result = null;
        boolean matched = StringDecoder.resolve("").equals(campaignEx.getCN_())
                || StringDecoder.resolve("").equals(campaignEx.getCN_());
        requester.dispatch(campaignEx.getRawBody(), callback, matched, campaignEx.getExtraInfo(), requestTag,
                campaignEx, true, false);
    }

    public final void requestWithOptions(final String requestTag, final CampaignEx campaignEx,
                                         final LoadCallback loadCallback, String targetUrl, boolean primaryFlag,
                                         boolean secondaryFlag) {
        url = targetUrl;
        callback2 = loadCallback;
        result = null;
        String extraInfo;
        boolean matched = false;
        if (campaignEx == null) {
            extraInfo = "";
        } else {
            boolean isMatched = StringDecoder.resolve("").equals(campaignEx.getCN_())
                    || StringDecoder.resolve("").equals(campaignEx.getCN_());
            extraInfo = campaignEx.getExtraInfo();
            matched = isMatched;
        }
        requester.dispatch(targetUrl, loadCallback, matched, extraInfo, requestTag,
                campaignEx, primaryFlag, secondaryFlag);
    }

    public final boolean getState() {
        return running;
    }

    @Override
    public final void cancel() {
        running = false;
    }

    public static final class RedirectResult implements ResultEntity, Serializable {
        public static final int TYPE_LANDING = 1;

        public static final int TYPE_REDIRECT = 2;

        public static final int TYPE_FINAL = 3;

        public static final int TYPE_FAILED = 4;

        private static final long serialVersionUID = 1L;

        private boolean success;

        private boolean retryable;

        private boolean completed;

        private int resultType;

        private int retryCount;

        private int priority;

        private String lastUrl;

        private String originalUrl;

        private String targetUrl;

        private String clickUrl;

        private String fallbackUrl;

        private String errorMessage;

        public final int getPriority() {
            return priority;
        }

        public final void setPriority(int value) {
            priority = value;
        }

        public final String getTargetUrl() {
            return targetUrl;
        }

        public final void setTargetUrl(String value) {
            targetUrl = value;
        }

        public final boolean isSuccess() {
            return success;
        }

        public final void setSuccess(boolean flag) {
            success = flag;
        }

        public final boolean isRetryable() {
            return retryable;
        }


        private String getLastUrl() {
            return lastUrl;
        }

        private void setLastUrl(String url) {
            lastUrl = url;
        }

        public final void markCompleted() {
            completed = true;
        }

        private boolean isCompleted() {
            return completed;
        }


        public final int getRetryCount() {
            return retryCount;
        }


        public final void setRetryCount(int value) {
            retryCount = value;
        }


        public final int getResultType() {
            return resultType;
        }

        public final void setResultType(int value) {
            resultType = value;
        }


        public final String getClickUrl() {
            return clickUrl;
        }

        public final void setClickUrl(String url) {
            clickUrl = url;
        }

        public final String getFallbackUrl() {
            return fallbackUrl;
        }

        public final void setFallbackUrl(String url) {
            fallbackUrl = url;
        }

        public final String getOriginalUrl() {
            return originalUrl;
        }

        public final void setOriginalUrl(String url) {
            originalUrl = url;
        }

        public final String getErrorMessage() {
            return errorMessage;
        }

        public final void setRetryable(boolean flag) {
            retryable = flag;
        }

        public final void setErrorMessage(String msg) {
            errorMessage = msg;
        }
    }
}
