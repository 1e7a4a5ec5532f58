/*
 * Accumulates figures for one load while it runs: byte counts add up across calls, retry and error
 * counts rise by one per call, and the status code and error are overwritten. Of these,
 * AdEventTracker.trackLoadStats reads the byte counts, both counters and the completed flag.
 */
package com.applovin.impl.sdk.adtracking;

import com.app.resources.StringResolver;

public final class AdLoadStats {
    private long bytesReceived;
    private long bytesSent;
    private boolean completed;

    private long retryCount;
    private long errorCount;

    private Exception error;
    private int statusCode;

    /**
     * There is no way to clear the flag once it is set.
     */
    public void markCompleted() {
        this.completed = true;
    }

    /**
     * Overwrites any earlier code, so only the last status is kept.
     */
    public void setStatusCode(final int statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Adds to the running total, so calls with 512 and then 256 leave 768.
     */
    public void addBytesReceived(final long bytesReceived) {
        this.bytesReceived += bytesReceived;
    }

    public void setError(final Exception error) {
        this.error = error;
    }

    public void addBytesSent(final long bytesSent) {
        this.bytesSent += bytesSent;
    }

    public boolean isCompleted() {
        return this.completed;
    }

    public long getBytesReceived() {
        return this.bytesReceived;
    }

    public long getBytesSent() {
        return this.bytesSent;
    }

    public void incrementRetryCount() {
        this.retryCount += 1;
    }

    public void incrementErrorCount() {
        this.errorCount += 1;
    }

    public long getRetryCount() {
        return this.retryCount;
    }

    public long getErrorCount() {
        return this.errorCount;
    }

    public Exception getError() {
        return this.error;
    }

    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public String toString() {
        // Includes the byte counts, completed flag and both counters, but not the error or the
        // status code.
        return StringResolver.resolve("") + this.bytesReceived +
                StringResolver.resolve("") + this.bytesSent +
                StringResolver.resolve("") + this.completed +
                StringResolver.resolve("") + this.retryCount +
                StringResolver.resolve("") + this.errorCount + "}";
    }

}
