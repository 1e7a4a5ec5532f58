/*
 * Downloads one URL over HttpURLConnection within a task the subclass schedules through runTask.
 * The flow is start, then download: it calls onDownloadStart, sends the subclass headers, accepts
 * only HTTP 200 and hands the body stream to saveStream. The outcome comes back as
 * onDownloadSuccess or onDownloadFailed, with a code and a message, and the timing fields are
 * filled along the way.
 */
package com.anythink.core.common.res.image;

import com.anythink.core.common.util.task.BaseTask;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Downloads one resource URL: a subclass says where the task runs, which headers go with it and where the bytes go,
 * and hears of the start, the success or the failure. The fields keep the request's timing and size.
 */
public abstract class ResourceDownloader {
    /**
     * requestTime is set when start is called and startTime when the task actually runs, so their
     * difference is the time the task waited; endTime is set just before the success or failure
     * callback.
     */
    public String url;
    public long downloadTag;
    public long requestTime;
    public long contentLength;
    public long startTime;
    public long endTime;

    public ResourceDownloader(String url) {
        this.url = url;
    }

    public abstract void onDownloadStart();

    public abstract Map<String, String> getHeaders();

    public abstract void runTask(BaseTask task);

    public abstract void onDownloadSuccess();

    public abstract void onDownloadFailed(String code, String message);

    public abstract boolean saveStream(InputStream in);

    public void start() {
        requestTime = System.currentTimeMillis();
        // The tag takes the same millisecond value as requestTime.
        downloadTag = requestTime;
        runTask(new BaseTask() {
            @Override
            public void runTask() {
                download();
            }
        });
    }

    private void download() {
        onDownloadStart();
        startTime = System.currentTimeMillis();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 30 seconds; a timeout lands in the catch as
            // code "-1".
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            Map<String, String> headers = getHeaders();
            // A null header map is allowed and adds nothing.
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            // Any other status fails, including other 2xx codes such as 204 or 206, with the
            // status as code and the server's reason text as message.
            if (code != HttpURLConnection.HTTP_OK) {
                endTime = System.currentTimeMillis();
                onDownloadFailed(String.valueOf(code), connection.getResponseMessage());
                return;
            }
            // getContentLength gives -1 when the server sends no length.
            contentLength = connection.getContentLength();
            boolean saved;
            // The stream is closed even if saveStream throws, and that exception then reaches the
            // catch below.
            try (InputStream in = connection.getInputStream()) {
                saved = saveStream(in);
            }
            endTime = System.currentTimeMillis();
            if (saved) {
                onDownloadSuccess();
            } else {
                // A body that saveStream refuses is still reported with the status "200", with
                // "not saved" as the message.
                onDownloadFailed(String.valueOf(code), "not saved");
            }
        } catch (Exception e) {
            endTime = System.currentTimeMillis();
            // String.valueOf turns a null exception message into the text "null".
            onDownloadFailed("-1", String.valueOf(e.getMessage()));
        } finally {
            // The connection is released on every path, the early return after a non-200 status
            // included.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
