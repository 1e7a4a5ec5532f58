/*
 * Serves one client request that arrives on a local socket, using a shared cache and a list of
 * candidate hosts. run parses the request into the inherited fields (config, url, filePath,
 * chunkSource, headers, dataSource) through readRequest, so that must happen before any fetch.
 * fetchWithRetry then tries the hosts in turn and sends each attempt either to a header-only fetch
 * or to a ranged body fetch. A ranged fetch either replays bytes already in the cache file while a
 * background FileDownloadTask fills the rest, or streams from the network and copies the bytes
 * into the cache file. A ResponseWriter records whether the header block was sent and how far the
 * body has gone, and every path resumes from that offset.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.os.SystemClock;
import android.util.Log;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.HostCycler.Host;
import com.bytedance.sdk.openadsdk.proxy.cache.DataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.proxy.exception.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.exception.ContentMismatchException;
import com.bytedance.sdk.openadsdk.proxy.exception.FailedException;
import com.bytedance.sdk.openadsdk.proxy.exception.StreamException;
import com.bytedance.sdk.openadsdk.net.NetResponse;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class ProxyConnection extends BaseDownloadTask {


    /**
     * Shared singleton, used to point the preload target at this connection's file and to clear it
     * with null when this connection no longer needs it.
     */
    private final PreloadManager cacheManager2;
    private final Socket socket;
    private final Listener listener;
    private final ExecutorService executor;
    /**
     * Set to false after a cache-file WriterException, so later host attempts skip the cache file
     * and stream straight from the network.
     */
    private volatile boolean rangeSupported = true;
    /**
     * Background download that fills the cache file. It is volatile because fetchToFile reads it
     * in a loop while cancelTask can replace it with null.
     */
    private volatile FileDownloadTask task;

    /**
     * The dataSource passed to super here is replaced in readRequest by the video or main cache,
     * depending on the parsed request.
     */
    public ProxyConnection(Builder builder) {
        super(builder.dataSource, builder.cache);

        executor = builder.executor;
        socket = builder.socket;
        listener = builder.listener;

        cacheManager2 = PreloadManager.getInstance();
    }

    /**
     * Static accessor so the anonymous task listener in fetchToFile can reach the manager.
     */
    public static PreloadManager getCacheManager(ProxyConnection proxyConnection) {
        return proxyConnection.cacheManager2;
    }

    /**
     * Sends the header block once, makes sure a cache entry exists, and starts a background
     * download if the file is shorter than the entry's total length. It then copies bytes from the
     * cache file to the client from the writer offset up to the content length. When the file has
     * no new bytes yet, it waits up to one second on the task's lock and reads again.
     */
    private void fetchToFile(CacheEntry entry, File cacheFile, ResponseWriter writer, Host host) throws IOException, StreamException, CacheFileWriter.WriterException, CancelledException, FailedException, VAdError {
        // The header goes only once per writer. A null result means buildRequest returned no
        // response, so nothing is streamed.
        if (!writer.isWritten()) {
            byte[] chunkBytes = fetchChunkBytes(entry, writer, host);
            checkCancelled();
            if (chunkBytes == null) {
                return;
            }

            writer.writeOnce(chunkBytes, 0, chunkBytes.length);
        }

        // With a null entry, fetchChunkBytes calls findOrCreateEntry, so the lookup after it
        // should succeed. If it still fails, ContentMismatchException makes fetchWithRetry demote
        // this host and try the next one.
        if (entry == null && (entry = cache.get(filePath, config.settings.enabled)) == null) {
            if (SdkRuntime.DEBUG) {
                Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
            }
            fetchChunkBytes(null, writer, host);

            entry = cache.get(filePath, config.settings.enabled);

            if (entry == null) {
                throw new ContentMismatchException(StringResolver.resolve("") + url + StringResolver.resolve("") + host);
            }
        }

        Future<?> task = null;

        // A background download is started only while the file is shorter than the advertised
        // total length. A complete file is served straight from disk.
        if (cacheFile.length() < entry.totalLength) {
            BaseDownloadTask t = this.task;
            // A new task is built when no task exists, or when the current one reports running or
            // cancelled. The new task downloads from the same host URL.
            if (t == null || t.isRunning() || t.isCancelled()) {
                FileDownloadTask preloadTask = this.task = new FileDownloadTask.Builder()
                        .setCacheStrategy(dataSource)
                        .setCache(cache)
                        .setUrl(url)
                        .setFilePath(filePath)
                        .setRangeSource(new HostCycler(host.url))
                        .setHeaders(headers)
                        .setNetworkInfo(config)
                        .setListener(new FileDownloadTask.Listener() {
                            @Override
                            public void onFinished(FileDownloadTask task) {
                                // Adds the background task's byte and time counters to this
                                // connection's totals, so the statistics cover both transfers.
                                bytesDownloaded.addAndGet(task.bytesDownloaded.get());
                                elapsedTime.addAndGet(task.elapsedTime.get());

                                // Wakes the read loop waiting on this lock, so it checks the file
                                // again at once instead of waiting out the one-second timeout.
                                synchronized (task.lock) {
                                    task.lock.notifyAll();
                                }

                                // When the background task was cancelled, the preload target is
                                // cleared by passing null.
                                if (task.isCancelled()) {
                                    getCacheManager(ProxyConnection.this).switchUrl(isLocalSource(), null);
                                }
                            }
                        })
                        .build();
                // The Future is kept so the finally block can wait until the background task
                // finishes before returning.
                task = executor.submit(preloadTask);
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
                }
            }
        }

        //边读缓存边发送，直到区网指定最大长度
        byte[] buffer = new byte[8192];
        CacheFileWriter cacheFileWriter = null;
        try {
            cacheFileWriter = new CacheFileWriter(cacheFile, StringResolver.resolve(""));
            cacheFileWriter.seek(writer.getOffset());

            // Caps the bytes served at maxWindow when it is positive. For example, totalLength
            // 500000 with maxWindow 200000 gives 200000, and maxWindow 0 gives 500000. The writer
            // offset starts at minWindow, so the loop covers minWindow up to this cap.
            final int contentLength = config.settings.maxWindow > 0 ? Math.min(entry.totalLength, config.settings.maxWindow) : entry.totalLength;
            while (writer.getOffset() < contentLength) {
                checkCancelled();
                int readBytes = cacheFileWriter.read(buffer);
                // Nothing was read, so the file has no bytes past the current position yet. Errors
                // from the background task are thrown first: FailedException ends all retries, and
                // WriterException turns off cache-file use.
                if (readBytes <= 0) {
                    FileDownloadTask t = this.task;
                    if (t != null) {
                        FailedException fatalError = t.getFatalError();
                        if (fatalError != null) {
                            throw fatalError;
                        }

                        CacheFileWriter.WriterException error = t.getError();
                        if (error != null) {
                            throw error;
                        }
                    }

                    // In these task states the code concludes that no more bytes will reach the
                    // file, so it gives up on this host with a mismatch instead of waiting
                    // forever.
                    if (t == null || t.isRunning() || t.isCancelled()) {
                        if (SdkRuntime.DEBUG) {
                            Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
                        }
                        throw new ContentMismatchException(StringResolver.resolve("") + url + StringResolver.resolve("") + host);
                    }

                    checkCancelled();

                    synchronized (t.lock) {
                        try {
                            // The wait is bounded so cancellation is checked at least once per
                            // second even if the task never signals.
                            t.lock.wait(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // 区网发送，发送的内容来源于 CacheFileWriter
                    writer.write(buffer, 0, readBytes);
                }

                checkCancelled();
            }

            if (SdkRuntime.DEBUG) {
                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + writer.getOffset() + StringResolver.resolve("") + contentLength);
            }

            // The whole range was delivered, so this connection marks itself cancelled.
            // fetchStreamed does the same when the network stream ends.
            cancel();
        } finally {
            if (cacheFileWriter != null) {
                cacheFileWriter.close();
            }

            // Blocks until the background download finishes. Its exceptions are only printed, so
            // they never replace an exception already thrown by the try block.
            if (task != null) {
                try {
                    task.get();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * When the request method equals the resolved constant, only headers are produced through
     * fetchFromStart. Every other method gets a ranged body through fetchRanged.
     */
    private void dispatchFetch(ResponseWriter writer, Host host) throws StreamException, IOException, CacheFileWriter.WriterException, CancelledException, FailedException, VAdError {
        String method = config.header.method;
        if (StringResolver.resolve("").equalsIgnoreCase(method)) {
            fetchFromStart(writer, host);
        } else {
            fetchRanged(writer, host);
        }
    }

    private void reportProgress(boolean useProgressiveLoading,
                                int totalCacheSize,
                                int threshold,
                                int currentCacheSize,
                                int segmentStart) {
    }

    /**
     * Walks the candidate hosts in order until one attempt completes. It returns true on success,
     * and also on StreamException: that error wraps a failed write to the client, which another
     * host cannot fix. It returns false on FailedException or when the hosts run out.
     * CancelledException and VAdError pass through to run.
     */
    private boolean fetchWithRetry(ResponseWriter writer) throws CancelledException, VAdError {
        while (chunkSource.hasNext()) {
            checkCancelled();
            Host host = chunkSource.next();
            try {
                dispatchFetch(writer, host);
                return true;
            } catch (ContentMismatchException e) {
                host.addToLowPriority();
                onError(isLocalSource(), url, e);
            } catch (IOException e) {
                // Only timeouts demote the host, to mid priority. The error is reported only when
                // this connection is no longer running. While it runs, the failure is just logged
                // and the loop moves to the next host.
                if (e instanceof SocketTimeoutException) {
                    host.addToMidPriority();
                }

                if (isRunning()) {
                    if (SdkRuntime.DEBUG) {
                        String msg = e.getMessage();
                        if (StringResolver.resolve("").equalsIgnoreCase(msg)) {
                            Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
                        } else {
                            Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                        }
                    }
                } else {
                    onError(isLocalSource(), url, e);
                }
            } catch (StreamException e) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                }
                return true;
            } catch (CacheFileWriter.WriterException e) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                }

                // A cache-file read or write failure disables the cache path, so the next host is
                // served by fetchStreamed alone.
                rangeSupported = (false);
                onError(isLocalSource(), url, e);
            } catch (FailedException e) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                }
                return false;
            } catch (com.bytedance.sdk.adnet.err.a e) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                }
            } catch (Exception e) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
                }
            }
        }
        return false;
    }

    /**
     * Builds the response header block as bytes for the current writer offset. A cached entry
     * supplies the header with no network call. Otherwise a request from offset 0 with length -1
     * is issued, checked, and recorded as a cache entry through findOrCreateEntry. It returns null
     * when buildRequest gives no response. The response body is closed in every case.
     */
    private byte[] fetchChunkBytes(CacheEntry entry, ResponseWriter writer, Host host) throws IOException, VAdError {
        if (null != entry) {
            if (SdkRuntime.DEBUG) {
                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
            }
            return DownloadUtils.buildHeaderBlock(entry, writer.getOffset()).getBytes(DownloadUtils.CHARSET);
        }
        NetResponse response = buildRequest(host, 0, -1, StringResolver.resolve(""));
        if (response == null) {
            return null;
        }
        try {
            String error = DownloadUtils.validateResponse(response, false, false);
            if (error != null) {
                throw new ContentMismatchException(error + StringResolver.resolve("") + url + StringResolver.resolve("") + host);
            }

            CacheEntry entry1 = DownloadUtils.findOrCreateEntry(response, cache, filePath, config.settings.enabled);
            if (SdkRuntime.DEBUG) {
                Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
            }
            return DownloadUtils.buildHeaderBlock(entry1, writer.getOffset()).getBytes(DownloadUtils.CHARSET);

        } finally {
            DownloadUtils.closeQuietly(response.getContent());
        }
    }

    /**
     * Header-only path: it sends the header block and never any body bytes.
     */
    private void fetchFromStart(ResponseWriter writer, Host host) throws IOException, StreamException, VAdError {
        CacheEntry entry = cache.get(filePath, config.settings.enabled);

        byte[] chunkBytes = fetchChunkBytes(entry, writer, host);

        if (chunkBytes == null) {
            return;
        }

        writer.writeOnce(chunkBytes, 0, chunkBytes.length);
    }

    /**
     * Picks between serving from the cache file and streaming from the network. For example, a
     * 300000-byte file with writer offset 100000 leaves 200000 cached bytes, so fetchToFile is
     * used. At offset 300000, or when rangeSupported is false, fetchStreamed is used.
     */
    private void fetchRanged(ResponseWriter writer, Host host) throws CacheFileWriter.WriterException, StreamException, IOException, CancelledException, FailedException, VAdError {
        int segmentStart;
        int currentCacheSize;
        int contentLength;
        int totalCacheSize;
        if (rangeSupported) {
            File cacheFile = dataSource.getFile(filePath);
            long cacheLength = cacheFile.length();
            CacheEntry entry = cache.get(filePath, config.settings.enabled);
            segmentStart = writer.getOffset();
            long remaining = cacheLength - segmentStart;
            currentCacheSize = (int) remaining;
            contentLength = entry == null ? -1 : entry.totalLength;
            if (cacheLength > writer.getOffset()) {
                if (SdkRuntime.DEBUG) {
                    Log.i(StringResolver.resolve(""), StringResolver.resolve("") + remaining);
                }
                reportProgress(true, currentCacheSize, contentLength, (int) cacheLength, segmentStart);
                fetchToFile(entry, cacheFile, writer, host);
                return;
            }
            totalCacheSize = (int) cacheLength;
        } else {
            segmentStart = writer.getOffset();
            currentCacheSize = 0;
            contentLength = 0;
            totalCacheSize = 0;
        }

        reportProgress(false, currentCacheSize, contentLength, totalCacheSize, segmentStart);
        fetchStreamed(writer, host);
    }

    /**
     * Requests the range from the writer offset, limited to maxWindow, and checks it against any
     * cached length. It sends the header if it was not sent yet, then forwards every body chunk to
     * the client. Each chunk is also written into the cache file when the file lines up with the
     * offset.
     */
    private void fetchStreamed(ResponseWriter writer, Host host) throws StreamException, IOException, CancelledException, FailedException, VAdError {
        // Drops the shared background-task reference (see cancelTask) before this connection makes
        // its own request.
        cancelTask();

        long requestTime = SystemClock.elapsedRealtime();
        int offset = writer.getOffset();
        NetResponse response = buildRequest(host, offset, config.settings.maxWindow, StringResolver.resolve(""));

        if (response == null) {
            return;
        }
        CacheFileWriter cacheFileWriter = null;
        int loadedBytes = 0;
        try {
            try {

                String error = DownloadUtils.validateResponse(response, false, true);
                if (error != null) {
                    throw new ContentMismatchException(error + StringResolver.resolve("") + url + StringResolver.resolve("") + host);
                }

                CacheEntry entry = cache.get(filePath, getSourceType());
                int contentLength = DownloadUtils.getContentLength(response);
                // A cached total length that differs from the server's length means the stored
                // file belongs to other content. FailedException stops all retries in
                // fetchWithRetry.
                if (entry != null && entry.totalLength != contentLength) {
                    if (SdkRuntime.DEBUG) {
                        Log.e(StringResolver.resolve(""), StringResolver.resolve("") + entry.totalLength
                                + StringResolver.resolve("") + contentLength + StringResolver.resolve("") + filePath);
                    }
                    throw new FailedException(StringResolver.resolve("") + entry.totalLength
                            + StringResolver.resolve("") + contentLength + StringResolver.resolve("") + url
                            + StringResolver.resolve("") + host + StringResolver.resolve("") + entry.etag);
                }

                // The header may already have been sent by an earlier attempt on another host. In
                // that case only body bytes follow.
                if (!writer.isWritten()) {
                    String s = DownloadUtils.buildHeaderFromResponse(response, offset);
                    checkCancelled();
                    byte[] chunkBytes = s.getBytes(DownloadUtils.CHARSET);
                    writer.writeOnce(chunkBytes, 0, chunkBytes.length);
                }
                checkCancelled();

                File cacheFile = dataSource.getFile(filePath);
                // Copies into the cache only when the file already reaches the writer offset, so
                // new bytes sit right after existing ones. For example, a 100000-byte file at
                // offset 100000 is appended to, while an 80000-byte file at offset 100000 is left
                // alone.
                if (rangeSupported && cacheFile != null && cacheFile.length() >= writer.getOffset()) {
                    DownloadUtils.findOrCreateEntry(response, cache, filePath, config.settings.enabled);
                    try {
                        cacheFileWriter = new CacheFileWriter(cacheFile, StringResolver.resolve(""));
                        cacheFileWriter.seek(writer.getOffset());
                    } catch (CacheFileWriter.WriterException e) {
                        e.printStackTrace();
                        cacheFileWriter = null;
                    }
                    if (SdkRuntime.DEBUG) {
                        Log.i(StringResolver.resolve(""), StringResolver.resolve("") + cacheFile.length() + StringResolver.resolve("") + writer.getOffset());
                    }
                } else if (SdkRuntime.DEBUG) {
                    Log.w(StringResolver.resolve(""), StringResolver.resolve("") + cacheFile.length() + StringResolver.resolve("") + writer.getOffset());
                }

                CacheEntry entry1 = cache.get(filePath, getSourceType());
                // The entry's total length, or 0 without an entry, is the total passed to
                // updateProgress for each chunk.
                int totalCacheSize = entry1 == null ? 0 : entry1.totalLength;
                byte[] buffer = new byte[8192];
                InputStream stream = response.getContent();

                while (true) {
                    int read = stream.read(buffer);
                    // End of stream: the range is complete, so the connection cancels itself and
                    // leaves the loop.
                    if (read < 0) {
                        if (SdkRuntime.DEBUG) {
                            Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
                        }
                        cancel();
                        break;
                    }
                    checkCancelled();
                    if (read > 0) {
                        writer.write(buffer, 0, read);
                        loadedBytes += read;
                        if (cacheFileWriter != null) {
                            try {
                                cacheFileWriter.write(buffer, 0, read);
                            } catch (Throwable e) {
                                cacheFileWriter.close();
                                cacheFileWriter = null;
                                if (SdkRuntime.DEBUG) {
                                    Log.e(StringResolver.resolve(""), StringResolver.resolve("") + Log.getStackTraceString(e));
                                }
                            }
                        }
                        updateProgress(totalCacheSize, writer.getOffset());
                    }
                    checkCancelled();
                }
            } finally {
                DownloadUtils.closeQuietly(response.getContent());
            }
        } finally {
            if (cacheFileWriter != null) {
                cacheFileWriter.close();
            }

            // Runs in finally, so the bytes and time of a partial transfer are counted even when
            // an exception ends the stream.
            bytesDownloaded.addAndGet(loadedBytes);
            elapsedTime.addAndGet(SystemClock.elapsedRealtime() - requestTime);
        }
    }

    /**
     * Parses the request from the socket and fills url, filePath, chunkSource and headers. It
     * chooses the video cache when enabled is 1 and the main cache otherwise, and returns null
     * when that cache is absent. The returned writer starts its offset at minWindow. On a parse or
     * I/O failure it closes the socket and reports the error. It passes isLocalSource only when a
     * dataSource is already set, and null otherwise.
     */
    private ResponseWriter readRequest() {
        try {
            config = ProxyConfig.parse(socket.getInputStream());
            OutputStream out = socket.getOutputStream();

            DataSource obtainDataSource;
            if (config.settings.enabled == 1) {
                obtainDataSource = SdkRuntime.videoCache;
            } else {
                obtainDataSource = SdkRuntime.mainCache;
            }

            if (obtainDataSource == null) {
                if (SdkRuntime.DEBUG) {
                    Log.e(StringResolver.resolve(""), StringResolver.resolve(""));
                }
                return null;
            }
            dataSource = obtainDataSource;

            url = config.settings.primaryHost;
            filePath = config.settings.secondaryHost;
            chunkSource = new HostCycler(config.settings.urls);
            headers = config.entries;

            if (SdkRuntime.DEBUG) {
                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + config.toString());
            }

            return new ResponseWriter(out, config.settings.minWindow);
        } catch (IOException | ProxyConfig.ParseException e) {
            DownloadUtils.closeQuietly(socket);
            if (SdkRuntime.DEBUG) {
                Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
            }
            onError(null != dataSource ? isLocalSource() : null, url, e);
        }
        return null;
    }

    /**
     * Sets the field to null before touching the old task, so readers such as the fetchToFile loop
     * see no task from then on. It then calls start on the old task.
     */
    private void cancelTask() {
        BaseDownloadTask t1 = this.task;
        this.task = null;
        if (t1 != null) {
            t1.start();
        }
    }

    /**
     * Runs the base start and then detaches the background task, so both happen whenever this
     * connection is started, including from the end of run.
     */
    @Override
    public void start() {
        super.start();
        cancelTask();
    }

    /**
     * Life cycle: parse the request, notify onStart, acquire the file, and point preloading at it
     * when preloadMode is non-zero and the file is incomplete. Then fetch, release the file, clear
     * the preload target, call start, close the socket and notify onEnd. Every throwable from
     * fetching is caught, so cleanup and onEnd always follow a successful parse. A failed parse
     * returns before onStart and never calls onEnd.
     */
    @Override
    public void run() {
        ResponseWriter writer = readRequest();
        if (writer == null) {
            return;
        }
        Listener startListener = this.listener;
        if (startListener != null) {
            startListener.onStart(this);
        }
        dataSource.acquire(filePath);
        if (SdkRuntime.preloadMode != 0) {
            CacheEntry entry = cache.get(filePath, config.settings.enabled);
            if (entry == null || dataSource.getFile(filePath).length() < entry.totalLength) {
                cacheManager2.switchUrl(isLocalSource(), filePath);
            }
        }
        try {
            fetchWithRetry(writer);
        } catch (CancelledException e) {
            if (SdkRuntime.DEBUG) {
                Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
            }
        } catch (VAdError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            if (SdkRuntime.DEBUG) {
                Log.e(StringResolver.resolve(""), Log.getStackTraceString(e));
            }
        }
        dataSource.release(filePath);
        cacheManager2.switchUrl(isLocalSource(), null);
        start();
        DownloadUtils.closeQuietly(socket);
        Listener endListener = this.listener;
        if (endListener != null) {
            endListener.onEnd(this);
        }
    }

    /**
     * Wraps the client output stream. The written flag makes the header go out at most once. The
     * offset counts body position, starting at the value given to the constructor. writeOnce does
     * not move the offset, but write does.
     */
    public static class ResponseWriter {
        private final OutputStream stream;
        private boolean written;
        private int offset;

        public ResponseWriter(OutputStream stream, int offset) {
            this.stream = stream;
            this.offset = offset;
        }


        /**
         * Only the first successful call writes. If the write throws, the flag stays false, so a
         * later attempt can send the header again.
         */
        public void writeOnce(byte[] src, int offset, int len) throws StreamException {
            if (!written) {
                try {
                    stream.write(src, offset, len);

                    written = true;
                } catch (IOException e) {
                    throw new StreamException(e);
                }
            }
        }

        public boolean isWritten() {
            return written;
        }

        public int getOffset() {
            return offset;
        }


        /**
         * The offset moves forward by len only after the stream accepts the bytes. A failed write
         * leaves it unchanged, so a retry resumes from the same position.
         */
        public void write(byte[] src, int offset, int len) throws StreamException {
            try {
                stream.write(src, offset, len);
                this.offset += len;
            } catch (IOException e) {
                throw new StreamException(e);
            }
        }
    }

    /**
     * Called around each run that gets past parsing: onStart before the file is acquired, and
     * onEnd after the socket is closed.
     */
    public interface Listener {
        void onStart(ProxyConnection connection);

        void onEnd(ProxyConnection connection);
    }

    /**
     * Fields are public and may be set directly as well. build needs cache, executor and socket,
     * while listener and dataSource may stay null.
     */
    public static final class Builder {
        public DataSource dataSource;
        public AppStorage cache;
        public ExecutorService executor;
        public Socket socket;
        public Listener listener;

        public Builder setCache(AppStorage cache) {
            if (cache == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            this.cache = cache;
            return this;
        }

        /**
         * Sets the onStart/onEnd listener for the connection.
         */
        public Builder setConfig(Listener config) {
            this.listener = config;
            return this;
        }

        public Builder setSocket(Socket socket) {
            if (socket == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            this.socket = socket;
            return this;
        }

        public Builder setExecutor(ExecutorService exe) {
            if (exe == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }
            this.executor = exe;
            return this;
        }

        /**
         * Throws IllegalArgumentException when cache, executor or socket is unset, which can
         * happen when fields are assigned directly and skip the setters' null checks.
         */
        public ProxyConnection build() {
            if (this.cache != null && this.executor != null && this.socket != null) {
                return new ProxyConnection(this);
            }
            throw new IllegalArgumentException();
        }
    }
}
