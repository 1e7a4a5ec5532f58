package com.anythink.expressad.foundation.request.queue;

/** A parsed response handed to the listener: its data. */
public class DownloadError<T> {
    public final T data;

    public DownloadError(T data) {
        this.data = data;
    }
}
