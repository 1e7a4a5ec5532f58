/*
 * Downloads one offer resource through ResourceDownloader and hands the stream to
 * ResourceCache.saveFile. It then reports the outcome to PreloadManager so each waiting
 * PreloadTask can update. Only the download whose url matches the offer's main image raises the ad
 * event and sends a resource-download report. Every download, main or not, notifies listeners on
 * success or failure.
 */
package com.anythink.basead.preload;

import android.text.TextUtils;

import com.anythink.basead.click.AdActionHandler;
import com.anythink.basead.click.ResourceCache;
import com.anythink.basead.model.EventMessage;
import com.anythink.basead.model.Keys;
import com.anythink.core.common.model.AdOffer;
import com.anythink.core.common.report.ReportHelper;
import com.anythink.core.common.res.image.ResourceDownloader;
import com.anythink.core.common.util.task.BaseTask;
import com.anythink.core.common.util.task.TaskExecutor;
import com.app.resources.StringResolver;

import java.io.InputStream;
import java.util.Map;

public final class ImageDownloadTask extends ResourceDownloader {
    private AdOffer offer;
    private String requestId;
    private int format;
    private String placementId;
    private boolean mainImage, rewarded;


    public ImageDownloadTask(String placementId, boolean rewarded, AdOffer offer, String url) {
        super(url);
        this.offer = offer;
        this.placementId = placementId;
        this.rewarded = rewarded;
        // Decided once here by comparing the url with offer.r(). TextUtils.equals treats two nulls
        // as equal, so a null url alongside a null offer.r() also counts as the main image.
        mainImage = TextUtils.equals(offer.r(), url);
        requestId = offer.j();
        format = offer.c();
    }

    @Override
    public final void onDownloadStart() {

    }

    @Override
    public final Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public final void runTask(BaseTask task) {
        // The rewarded flag passed in the constructor is the only thing that changes which second
        // argument TaskExecutor receives.
        if (rewarded)
            TaskExecutor.getInstance().execute(task, 6);
        else
            TaskExecutor.getInstance().execute(task, 5);
    }

    @Override
    public final void onDownloadSuccess() {
        if (mainImage) {
            EventMessage msg = new EventMessage("", "");
            AdActionHandler.handleEvent(30, offer, msg);
            // endTime and startTime come from the base downloader. Their difference is reported as
            // the cost of this download.
            long cost = endTime - startTime;
            ReportHelper.reportResourceDownload(placementId, requestId, url, StringResolver.resolve("dg=="), downloadTag, null, requestTime, contentLength, format, cost);
        }
        // Runs after the report so listeners such as PreloadTask can drop this url from their
        // pending list and finish once it empties.
        PreloadManager.getInstance().notifyDownloaded(url);
    }

    @Override
    public final void onDownloadFailed(String code, String message) {
        if (mainImage) {
            long cost = endTime - startTime;
            // Failure reports send 0 as the content length and include the failure message. The
            // success report sends contentLength and a null message instead.
            ReportHelper.reportResourceDownload(placementId, requestId, url, StringResolver.resolve("dw=="), downloadTag, message, requestTime, 0L, format, cost);
        }
        PreloadManager.getInstance().notifyFailed(url, Keys.newPair(code, message));
    }

    @Override
    public final boolean saveStream(InputStream is) {
        // The boolean from saveFile goes straight back to the base downloader as the result of
        // saving the stream.
        return ResourceCache.saveFile(url, is);
    }

}
