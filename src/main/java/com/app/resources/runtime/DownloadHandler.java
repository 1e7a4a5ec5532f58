package com.app.resources.runtime;

/** Starts the download of an ad's app (a click on a download ad, or a download that its page starts). */
public interface DownloadHandler {
    void startDownload();
}
