/*
 * Process-wide socket client that frames request bodies and reads one-byte replies. The singleton
 * keeps one socket, opened lazily from cached settings, and its host and port depend on the
 * area-code check. Writes and reads are synchronized on the instance. Callers send a request, then
 * read its status byte, and on a socket error they close the socket so the next send reconnects.
 */
package com.anythink.core.common.report.upload;

import com.anythink.core.cache.CacheManager;
import com.anythink.core.cache.SettingsConfig;
import com.anythink.core.common.config.SdkInitManager;
import com.anythink.core.common.util.task.BaseTask;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.StringResolver;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;

public final class SocketClient {
    private static SocketClient instance;
    private Socket socket;
    private String host;
    private int port;

    private final int ZERO_FLAG = 0;
    private final int headerLength = 7;
    private final int readCount = 1;
    private final String tag = SocketClient.class.getSimpleName();
    /**
     * Reused across sends and grown only when a frame is larger. Writes pass the frame length, so
     * stale bytes beyond it are never sent.
     */
    public byte[] sendBuffer = null;
    /**
     * Holds each one-byte reply and is cleared after each read.
     */
    public byte[] responseBuffer = new byte[1];

    private SocketClient() {
    }

    /**
     * Lazily creates the single instance under the class lock, so every request shares the same
     * socket and buffers.
     */
    public static synchronized SocketClient getInstance() {
        SocketClient result;
        synchronized (SocketClient.class) {
            if (instance == null) {
                instance = new SocketClient();
            }
            result = instance;
        }
        return result;
    }

    /**
     * Setting the socket to null makes the next writeRequest call connect again. Close errors are
     * ignored.
     */
    public static void closeQuietly(SocketClient client) {
        synchronized (client) {
            try {
                Socket socket = client.socket;
                if (socket != null) {
                    socket.close();
                    client.socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    public static int readResponse(SocketClient client) throws IOException {
        SocketClient target = client;
        return target.readByte();
    }

    public static String getHost(SocketClient client) {
        return client.host;
    }

    public static void send(SocketClient client, BaseRequest request) throws IOException {
        client.writeRequest(request);
    }

    public static int getPort(SocketClient client) {
        return client.port;
    }

    /**
     * A socket is created only when none exists, with a 60-second read timeout. A read timeout
     * raises SocketTimeoutException, which is not a SocketException, so callers treat it as a
     * plain failure without a retry.
     */
    private void connect() throws IOException {
        synchronized (this) {
            if (socket == null) {
                socket = new Socket();
                socket.setSoTimeout(60000);
            }
            // Host and port come from the settings cached for the current app id. If none are
            // cached, no connection is attempted here.
            SettingsConfig config = CacheManager.getInstance(SdkInitManager.getInstance().getContext()).loadEntry(SdkInitManager.getInstance().getAppId());
            if (config != null) {
                host = SdkInitManager.getInstance().isAreaCodeMatch() ? config.getTrackUrl() : config.getAdSourceName();
                port = SdkInitManager.getInstance().isAreaCodeMatch() ? config.getCreativeType() : config.getAdSourceType();
                // The connect call waits up to 30 seconds.
                socket.connect(new InetSocketAddress(host, port), 30000);
            }
        }
    }

    private void closeSocket() {
        synchronized (this) {
            try {
                Socket socket = this.socket;
                if (socket != null) {
                    socket.close();
                    this.socket = null;
                }
            } catch (Exception unused) {
            }
        }
    }

    private boolean isConnected() {
        boolean z;
        Socket socket = this.socket;
        // True only for a socket that has connected and has not been closed since.
        if (socket != null && socket.isConnected() && !this.socket.isClosed()) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    private void writeRequest(BaseRequest request) throws IOException {
        synchronized (this) {
            if (!isConnected()) {
                connect();
            }
            byte[] body = request.getBody();
            // A null or empty body sends nothing, and the caller still goes on to read a reply.
            if (body != null) {
                if (body.length != 0) {
                    // Frame: 0, version 3, type code, 4-byte big-endian length, payload.
                    int length = body.length + this.headerLength;
                    byte[] bArr = this.sendBuffer;

                    if (bArr == null || bArr.length < length) {
                        this.sendBuffer = new byte[length];
                    }
                    byte[] bArr2 = this.sendBuffer;
                    bArr2[0] = 0;
                    bArr2[1] = (byte) 3;
                    bArr2[2] = (byte) request.getTypeCode();
                    byte[] bArr3 = this.sendBuffer;
                    bArr3[3] = (byte) ((body.length >>> 24) & 255);
                    bArr3[4] = (byte) ((body.length >>> 16) & 255);
                    bArr3[5] = (byte) ((body.length >>> 8) & 255);
                    bArr3[6] = (byte) ((body.length >>> 0) & 255);
                    System.arraycopy(body, 0, bArr3, this.headerLength, body.length);
                    OutputStream outputStream = this.socket.getOutputStream();
                    outputStream.write(this.sendBuffer, 0, length);
                    outputStream.flush();
                }
            }
        }
    }

    private synchronized int readByte() throws IOException {
        // End of stream is turned into a SocketException so callers take the reconnect path. The
        // byte is returned signed, so a reply of 255 reads as -1.
        if (this.socket.getInputStream().read(this.responseBuffer, 0, this.readCount) == -1) {
            throw new SocketException(StringResolver.resolve(""));
        }
        byte b = this.responseBuffer[0];
        this.responseBuffer[0] = 0;
        return b;
    }

    /**
     * Performs the same send, read and single retry as BaseRequest.sendAsync, using the request
     * passed in.
     */
    private void sendAsync(final BaseRequest request, final BaseRequest.Callback callback) {
        BaseTask task = new BaseTask() {
            @Override
            public final void runTask() {
                try {
                    try {
                        SocketClient.send(SocketClient.this, request);
                        int readResponse = SocketClient.readResponse(SocketClient.this);
                        if (readResponse != 1) {
                            throw new Exception(StringResolver.resolve("") + readResponse);
                        } else if (callback != null) {
                            callback.onSuccess(request);
                        }
                    } catch (SocketException unused) {
                        // Reconnect once and retry after a socket failure.
                        SocketClient.closeQuietly(SocketClient.this);
                        SocketClient.send(SocketClient.this, request);
                        int readResponse2 = SocketClient.readResponse(SocketClient.this);
                        if (readResponse2 != 1) {
                            throw new Exception(StringResolver.resolve("") + readResponse2);
                        } else if (callback != null) {
                            callback.onSuccess(request);
                        }
                    }
                } catch (Throwable th) {
                    request.reportResult("", th.getMessage(), SocketClient.getHost(SocketClient.this), SocketClient.getPort(SocketClient.this));
                    if (callback != null) {
                        callback.onFailure(th);
                    }
                }
            }
        };
        TaskExecutor.getInstance().execute(task, 4);
    }
}
