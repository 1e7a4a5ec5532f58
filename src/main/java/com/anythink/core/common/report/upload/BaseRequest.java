/*
 * Base for binary upload requests. Subclasses supply the body, type code and flags, and sendAsync
 * pushes the request through the shared SocketClient on a background task. The task writes the
 * framed body, reads a single status byte and treats 1 as success. A SocketException triggers one
 * reconnect and resend. Any other failure goes to reportResult with the server's host and port,
 * then to the callback. gzip is the helper that subclasses use to build their bodies.
 */
package com.anythink.core.common.report.upload;

import com.anythink.core.common.request.RequestDataBuilder;
import com.anythink.core.common.util.task.BaseTask;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.StringResolver;

import java.io.ByteArrayOutputStream;
import java.net.SocketException;
import java.util.zip.GZIPOutputStream;

import org.json.JSONObject;

public abstract class BaseRequest {

    private final int reserved = 0;
    public static final int TYPE_1 = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_2_ALT = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    /**
     * Set by setHeader and copied into the body by subclasses, so setHeader must run before the
     * body is built for these to be included.
     */
    public int messageType;
    public String messageId;

    public interface Callback {
        void onFailure(Throwable th);

        void onSuccess(Object obj);
    }

    public abstract byte[] getBody();

    public abstract int getTypeCode();

    public abstract int getVersion();

    public abstract boolean isCompressed();

    private static JSONObject getCommonParams() {
        return RequestDataBuilder.buildDeviceInfo();
    }

    private static JSONObject getSecondaryParams() {
        return RequestDataBuilder.buildRequestInfo();
    }

    public final void setHeader(int i, String str) {
        this.messageType = i;
        this.messageId = str;
    }

    /**
     * Returns at once; the callbacks run on the executor's worker thread. An exception thrown by
     * onSuccess itself is also caught by the outer handler and reported as a failure.
     */
    public final void sendAsync(final Callback callback) {
        final SocketClient socketClient = SocketClient.getInstance();
        BaseTask task = new BaseTask() {
            @Override
            public final void runTask() {
                try {
                    try {
                        SocketClient.send(socketClient, BaseRequest.this);
                        int readResponse = SocketClient.readResponse(socketClient);
                        // Any status other than 1, for example 0, becomes an exception carrying
                        // the code, which the outer catch reports.
                        if (readResponse != 1) {
                            throw new Exception(StringResolver.resolve("") + readResponse);
                        } else if (callback != null) {
                            callback.onSuccess(BaseRequest.this);
                        }
                    } catch (SocketException unused) {
                        // Reconnect once and retry after a socket failure.
                        SocketClient.closeQuietly(socketClient);
                        // closeQuietly left the socket null, so this send opens a new connection;
                        // a second SocketException here is not retried.
                        SocketClient.send(socketClient, BaseRequest.this);
                        int readResponse2 = SocketClient.readResponse(socketClient);
                        if (readResponse2 != 1) {
                            throw new Exception(StringResolver.resolve("") + readResponse2);
                        } else if (callback != null) {
                            callback.onSuccess(BaseRequest.this);
                        }
                    }
                } catch (Throwable th) {
                    BaseRequest.this.reportResult("", th.getMessage(), SocketClient.getHost(socketClient), SocketClient.getPort(socketClient));
                    Callback callback2 = callback;
                    if (callback2 != null) {
                        callback2.onFailure(th);
                    }
                }
            }
        };
        TaskExecutor.getInstance().execute(task, 4);
    }

    /**
     * Returns null for null or empty input. If compression throws, the trace is printed and the
     * bytes already written are returned, which can be an empty array.
     */
    public static byte[] gzip(String str) {
        if (str != null && str.length() != 0) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            try {
                GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
                gZIPOutputStream.write(str.getBytes(StringResolver.resolve("")));
                gZIPOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return byteArrayOutputStream.toByteArray();
        }
        return null;
    }

    /**
     * Does nothing by default; subclasses override it to report a failed send.
     */
    public void reportResult(String str, String str2, String str3, int i) {
    }
}
