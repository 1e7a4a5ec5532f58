/*
 * Sends one GET to the stored URL on a background task and tells an optional callback whether the
 * server answered with status 200.
 */
package com.anythink.core.common.g;

import com.anythink.core.common.util.task.BaseTask;
import com.anythink.core.common.util.task.TaskExecutor;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * A notice request: a GET of a bid's win, loss or display URL.
 */
public class f {

    private final String url;

    public f(String url) {
        this.url = url;
    }

    public void a(final int type, final h callback) {
        TaskExecutor.getInstance().execute(new BaseTask() {
            @Override
            public void runTask() {
                boolean success = false;
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    // Both limits are 20000 ms, so a stalled server can hold the task up to 20 s
                    // while connecting and another 20 s while reading.
                    connection.setConnectTimeout(20000);
                    connection.setReadTimeout(20000);
                    // Only 200 counts; any other code, such as 204, or any exception gives false.
                    success = connection.getResponseCode() == HttpURLConnection.HTTP_OK;
                } catch (Exception e) {
                    success = false;
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
                // The callback runs after disconnect, on the task's thread, and gets back the type
                // the caller passed in.
                if (callback != null) {
                    callback.a(type, success);
                }
            }
        }, 2);
    }
}
