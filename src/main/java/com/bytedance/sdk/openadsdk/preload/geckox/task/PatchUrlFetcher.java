/*
 * Walks the patch url list of the current UpdatePackage, returning one (url, package) pair per
 * fetch and advancing the shared urlIndex. A failure may be retried only while an unused url
 * remains. It mirrors the full-package fetcher but reads getPatch() instead of getFullPackage().
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import android.net.Uri;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Fetcher;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.DownloadException;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.VerifyException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.app.resources.pv;

import java.util.List;

public class PatchUrlFetcher extends Fetcher {
    private int urlIndex = 0;

    public Pair<Uri, UpdatePackage> nextPatchUrl() {
        UpdatePackage updatePackage = (UpdatePackage) current();
        // urlIndex++ yields the current index and then advances it. With urls [a, b] the calls
        // read a and then b, after which shouldRetry sees urlIndex 2 and stops.
        return new Pair<>(Uri.parse(updatePackage.getPatch().getUrlList().get(urlIndex++)), updatePackage);
    }

    // Retries with the next url only while urls remain and the failure was a download or verify error.
    @Override
    public boolean shouldRetry(Throwable cause) {
        GeckoLogger.error(pv.b(""), pv.b(""), cause);
        List<String> urlList = ((UpdatePackage) current()).getPatch().getUrlList();
        if (urlIndex >= urlList.size()) {
            return false;
        } else return cause instanceof DownloadException || cause instanceof VerifyException;
    }

    @Override
    public Object fetch() {
        return nextPatchUrl();
    }
}
