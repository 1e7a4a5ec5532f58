/*
 * Downloads one resource into a cache file, resuming from the bytes already on disk and trying
 * hosts from a HostCycler until one succeeds. run acquires the file path from the data source and
 * calls downloadWithRetry, which walks the hosts and calls download for each one. download checks
 * the existing length and the cache metadata, sends a ranged request through buildRequest,
 * validates the response and streams it through a CacheFileWriter. Failures are sorted by type
 * into three outcomes: try the next host, stop with a stored error, or stop. Afterwards run
 * releases the path, records the elapsed time and notifies the listener.
 */
package com.bytedance.sdk.openadsdk.proxy;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.app.resources.StringResolver;
import com.bytedance.sdk.adnet.err.VAdError;
import com.bytedance.sdk.openadsdk.proxy.cache.DataSource;
import com.bytedance.sdk.openadsdk.proxy.cache.AppStorage;
import com.bytedance.sdk.openadsdk.proxy.cache.CacheEntry;
import com.bytedance.sdk.openadsdk.proxy.exception.CancelledException;
import com.bytedance.sdk.openadsdk.proxy.exception.ContentMismatchException;
import com.bytedance.sdk.openadsdk.proxy.exception.FailedException;
import com.bytedance.sdk.openadsdk.proxy.util.DownloadUtils;
import com.bytedance.sdk.openadsdk.net.NetResponse;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.SocketTimeoutException;
import java.util.List;

public class FileDownloadTask extends BaseDownloadTask {
    private final Listener listener;
    /**
     * Taken from Builder.minSize. When above 0, it is both the request's range end and the point
     * where streaming stops; at 0 the stream is read to its end.
     */
    private final int expectedLength;
    /**
     * Set when writing to the cache file fails; callers read it through getError after the task
     * finishes.
     */
    private volatile CacheFileWriter.WriterException error;
    /**
     * Set when the cached total length differs from the server's; callers read it through
     * getFatalError.
     */
    private volatile FailedException fatalError;
    public final Object lock;
    public final Object tag;

    public FileDownloadTask(Builder builder) {
        super(builder.cacheStrategy, builder.cache);
        this.expectedLength = builder.minSize;
        this.listener = builder.listener;
        // The task itself serves as the lock, so threads waiting on lock share the monitor that
        // updateProgress synchronizes on.
        this.lock = this;
        this.url = builder.url;
        this.filePath = builder.filePath;
        this.headers = builder.headers;
        this.chunkSource = builder.rangeSource;
        this.config = builder.networkInfo;
        this.tag = builder.tag;
    }

    /**
     * Downloads from one host. Returns early without sending anything when the file already
     * reaches expectedLength or the cached total, or when buildRequest returns null. Throws on an
     * unusable response or a length mismatch.
     */
    private void download(HostCycler.Host host) throws IOException, CacheFileWriter.WriterException, CancelledException, FailedException, VAdError {
        NetResponse response = null;
        CacheFileWriter writer = null;
        // cleared once the stream has been read to its end
        boolean restart = true;
        File destFile = this.dataSource.getFile(this.filePath);
        CacheEntry oldEntry;

        // The number of bytes already on disk becomes the resume offset for both the requested
        // range and the progress count.
        long downloaded = destFile.length();

        if (this.expectedLength > 0 && downloaded >= this.expectedLength) {
            if (SdkRuntime.DEBUG) {
                String builder =
                        StringResolver.resolve("") + this.filePath +
                                StringResolver.resolve("") + downloaded +
                                StringResolver.resolve("") + this.expectedLength;
                Log.i(StringResolver.resolve(""), builder);
            }
            return;
        }

        int sourceType = this.getSourceType();

        oldEntry = this.cache.get(this.filePath, sourceType);

        // A cached entry whose total is not larger than the file length means the file is already
        // complete.
        if (oldEntry != null && downloaded >= oldEntry.totalLength) {
            if (SdkRuntime.DEBUG) {
                String builder =
                        StringResolver.resolve("") + this.filePath;
                Log.i(StringResolver.resolve(""), builder);
            }
            return;
        }

        this.checkCancelled(); // checkpoint

        response = this.buildRequest(host, (int) downloaded, this.expectedLength, StringResolver.resolve(""));

        // Null only when the task was interrupted. The method then returns normally, which
        // downloadWithRetry treats as success.
        if (response == null) {
            return;
        }

        try {
            int totalLength;

            InputStream in;

            this.checkCancelled();

            // A non-null reason marks the response as unusable. ContentMismatchException lets the
            // caller demote this host and try the next one.
            String reason = DownloadUtils.validateResponse(response, this.config == null && SdkRuntime.netLibraryEnabled, true);

            if (reason != null) {
                String builder =
                        reason + StringResolver.resolve("") +
                                this.url +
                                StringResolver.resolve("") + host;

                throw new ContentMismatchException(builder);
            }

            totalLength = DownloadUtils.getContentLength(response);

            // The resource's length no longer matches the cached entry, so the bytes already on
            // disk cannot be extended. FailedException stops all further hosts.
            if (oldEntry != null && oldEntry.totalLength != totalLength) {
                if (SdkRuntime.DEBUG) {
                    String builder =
                            StringResolver.resolve("") +
                                    oldEntry.totalLength + StringResolver.resolve("") +
                                    totalLength
                                    + StringResolver.resolve("") + this.filePath;

                    Log.e(StringResolver.resolve(""), builder);
                }

                String builder =
                        StringResolver.resolve("")
                                + oldEntry.totalLength + StringResolver.resolve("") + totalLength +
                                StringResolver.resolve("") + this.url +
                                StringResolver.resolve("") + host +
                                StringResolver.resolve("") +
                                oldEntry.etag;

                throw new FailedException(builder);
            }


            // The entry is read again after findOrCreateEntry so that its totalLength can serve as
            // the progress denominator. Without an entry that value is 0, and updateProgress then
            // reports nothing.
            DownloadUtils.findOrCreateEntry(response, this.cache, this.filePath, sourceType);

            CacheEntry newEntry = this.cache.get(this.filePath, sourceType);
            int oldProgress;
            oldProgress = newEntry == null ? 0 : newEntry.totalLength;

            in = response.getContent();
            String mode = SdkRuntime.mainTaskEnabled ? "" : "";

            writer = new CacheFileWriter(destFile, StringResolver.resolve(mode));
            writer.allocate(downloaded);
            if (SdkRuntime.DEBUG) {
                Log.i(StringResolver.resolve(""), StringResolver.resolve("") + downloaded);
            }

            byte[] buf = new byte[8192];

            int len;
            // Starts at the resume offset so progress covers the whole file. For example, with
            // 4096 bytes on disk and a total of 16384, after 8192 more bytes read is 12288 and
            // progress is 75.
            int read = (int) downloaded;

            while ((len = in.read(buf)) >= 0) {
                this.checkCancelled();

                if (len > 0) {
                    writer.write(buf, 0, len);

                    read += len;

                    // When a config is set, each written chunk wakes the threads waiting on this
                    // task.
                    if (config != null) {
                        synchronized (lock) {
                            lock.notifyAll();
                        }
                    }

                    // Counts only the bytes received in this run, unlike read, which includes the
                    // resume offset.
                    this.bytesDownloaded.addAndGet(len);
                    this.updateProgress(oldProgress, read);
                }

                // Stopping at expectedLength returns with restart still true, so the finally block
                // calls start.
                if (this.expectedLength > 0 && read >= this.expectedLength) {
                    if (SdkRuntime.DEBUG) {
                        String builder =
                                StringResolver.resolve("") +
                                        read + StringResolver.resolve("") + this.expectedLength;
                        Log.w(StringResolver.resolve(""), builder);
                    }
                    return;
                }

                this.checkCancelled();
            }

            // Reaching the end of the stream is the only path that clears restart. cancel then
            // moves the state from 0 to 2 if nothing has changed it before.
            restart = false;
            this.cancel();

            if (SdkRuntime.DEBUG) {
                Log.i(StringResolver.resolve(""), StringResolver.resolve(""));
            }
        } finally {
            // Runs on every exit after the request is sent, closing the response stream and the
            // writer even when a check or a write throws.
            DownloadUtils.closeQuietly(response.getContent());

            if (writer != null) {
                writer.close();
            }

            if (restart) {
                this.start();

                if (SdkRuntime.DEBUG) {
                    Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
                }
            }
        }
    }

    /**
     * Tries hosts in cycler order until one download returns. Gives true for the first host whose
     * download returns. Gives false when the hosts run out, or when a write failure, a length
     * mismatch or another unexpected failure ends the loop.
     */
    private boolean downloadWithRetry() throws CancelledException, VAdError {
        while (this.chunkSource.hasNext()) {
            this.checkCancelled();

            HostCycler.Host host = this.chunkSource.next();
            IOException failure;

            try {
                this.download(host);

                return true; // done, got a file
            } catch (ContentMismatchException e) {
                failure = e;
                // An unusable response moves the host to low priority and is reported through
                // onError before the next host is tried.
                host.addToLowPriority();
            } catch (IOException e) {
                failure = e;
                // Timeouts move the host to mid priority; other IO errors leave its priority
                // unchanged.
                if (e instanceof SocketTimeoutException) {
                    host.addToMidPriority();
                }

                // While the task is running, IO failures move on to the next host without calling
                // onError. Otherwise they fall through to onError below.
                if (this.isRunning()) {
                    if (SdkRuntime.DEBUG) {
                        String e1 = e.getMessage();
                        if (StringResolver.resolve("").equalsIgnoreCase(e1)) {
                            Log.w(StringResolver.resolve(""), StringResolver.resolve(""));
                            continue;
                        }

                        String progress = Log.getStackTraceString(e);
                        Log.e(StringResolver.resolve(""), progress);
                    }

                    continue;
                }
            } catch (CacheFileWriter.WriterException e) {
                // Stored for getError and reported through onError before giving up.
                this.error = e;
                this.onError(isLocalSource(), this.url, e);
                return false; // write error, not allow to retry
            } catch (FailedException e) {
                // Stored for getFatalError; no other host is tried.
                this.fatalError = e;

                if (SdkRuntime.DEBUG) {
                    String progress = Log.getStackTraceString(e);
                    Log.e(StringResolver.resolve(""), progress);
                }

                return false;
            } catch (Throwable e) {
                if (SdkRuntime.DEBUG) {
                    String progress = Log.getStackTraceString(e);
                    Log.e(StringResolver.resolve(""), progress);
                }

                return false;
            }

            // Reached for unusable responses and for IO failures while the task is not running.
            this.onError(isLocalSource(), this.url, failure);
        }
        return false; // exhausted, download file failed
    }

    public CacheFileWriter.WriterException getError() {
        return this.error;
    }

    public FailedException getFatalError() {
        return this.fatalError;
    }

    /**
     * Entry point of the task. The data source path is acquired before the attempt and released
     * after it. The listener is called once whatever the outcome, because every exception is
     * caught here. The boolean result is dropped, so listeners use getError and getFatalError
     * instead.
     */
    @Override
    public void run() {
        this.dataSource.acquire(this.filePath);
        // elapsedRealtime is a monotonic clock, so the duration stored in elapsedTime is
        // unaffected by wall clock changes.
        final long start = SystemClock.elapsedRealtime(); // record start time

        try {
            this.downloadWithRetry();

        } catch (CancelledException e) {
            if (SdkRuntime.DEBUG) {
                String builder = Log.getStackTraceString(e);
                Log.w(StringResolver.resolve(""), builder);
            }
        } catch (com.bytedance.sdk.adnet.err.a e) {
            e.printStackTrace();
        } catch (VAdError e) {
            e.printStackTrace();
        } catch (Throwable e) {
            if (SdkRuntime.DEBUG) {
                String progress = Log.getStackTraceString(e);
                Log.e(StringResolver.resolve(""), progress);
            }
        }

        this.elapsedTime.set(SystemClock.elapsedRealtime() - start); // record elapsed time
        this.dataSource.release(this.filePath);

        if (this.listener != null) {
            this.listener.onFinished(this);
        }
    }

    /**
     * Collects the task's inputs. cacheStrategy, cache, url, filePath and rangeSource are
     * required, and their setters reject null or empty values at once.
     */
    public static final class Builder {
        public int minSize;
        public AppStorage cache;
        public Listener listener;
        public ProxyConfig networkInfo;
        public HostCycler rangeSource;
        public Object tag;
        public List<ProxyConfig.Rule> headers;
        public String url;

        public DataSource cacheStrategy;

        public String filePath;

        public Builder setUrl(String url) {
            if (TextUtils.isEmpty(url)) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.url = url;

            return this;
        }

        public Builder setFilePath(String filePath) {
            if (TextUtils.isEmpty(filePath)) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.filePath = filePath;

            return this;
        }

        public Builder setHeaders(List<ProxyConfig.Rule> headers) {
            this.headers = headers;

            return this;
        }


        /**
         * Becomes expectedLength; 0 or less means there is no length limit.
         */
        public Builder setMinSize(int minSize) {
            this.minSize = minSize;

            return this;
        }

        public Builder setCacheStrategy(DataSource cacheStrategy) {
            if (cacheStrategy == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.cacheStrategy = cacheStrategy;

            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;

            return this;
        }

        public Builder setCache(AppStorage cache) {
            if (cache == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.cache = cache;

            return this;
        }

        /**
         * Becomes config. Leaving it null makes requests use the preload manager's policies and
         * derives the source type from the data source.
         */
        public Builder setNetworkInfo(ProxyConfig networkInfo) {
            this.networkInfo = networkInfo;

            return this;
        }

        public Builder setRangeSource(HostCycler chunkSource) {
            if (chunkSource == null) {
                throw new IllegalArgumentException(StringResolver.resolve(""));
            }

            this.rangeSource = chunkSource;

            return this;
        }

        public Builder setTag(Object tag) {
            this.tag = tag;

            return this;
        }

        /**
         * Checks the required fields again, so a builder whose required setters were never called
         * fails here rather than inside the task.
         */
        public FileDownloadTask build() {
            if (this.cacheStrategy == null || this.cache == null || TextUtils.isEmpty(this.url)
                    || TextUtils.isEmpty(this.filePath) || this.rangeSource == null) {
                throw new IllegalArgumentException();
            }

            return new FileDownloadTask(this);
        }
    }

    public interface Listener {
        void onFinished(FileDownloadTask task);
    }
}
