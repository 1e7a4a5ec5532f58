/*
 * Downloads a patch from the given Uri into a file buffer under a cache directory, then continues
 * the chain with that buffer and the same UpdatePackage. The cache path is built from the access
 * key, channel and version. The expected length from the patch metadata sizes both the buffer and
 * the download. The buffer is closed if the download fails, and otherwise closed after the rest of
 * the chain finishes or throws.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch2;

import android.net.Uri;
import android.util.Pair;

import com.app.resources.text.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.PatchDownloadException;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSink;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl.FileBuffers;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

import java.io.File;

public class PatchDownloader extends Invocation {

    /**
     * The root for the per access key, channel and version directories, taken from the second
     * setup argument.
     */
    private File cacheDir;
    /**
     * Supplies the context passed to FileBuffers and the downloader that fetches the patch; taken
     * from the first setup argument.
     */
    private GeckoConfig downloader;

    public Object downloadPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
            Pair<Uri, UpdatePackage> arg) throws Throwable {

        GeckoLogger.log(StringDecoder.resolve(""), StringDecoder.resolve(""), arg.second.getChannel());

        UpdatePackage updatePackage = arg.second;
        String downloadUrl = arg.first.toString();
        long expectedFileLength = updatePackage.getPatch().getLength();
        // For access key k, channel c and version 7, this names cacheDir/k/c/ followed by 7 and a
        // suffix from StringDecoder.
        File cacheFile = new File(cacheDir, updatePackage.getAccessKey() + File.separator
                + updatePackage.getChannel() + File.separator + updatePackage.getVersion()
                + StringDecoder.resolve(""));
        // The versioned path is created as a directory and the patch file is then placed inside
        // it. PatchApplier relies on this when it walks up two levels to reach the channel
        // directory.
        cacheFile.mkdirs();
        cacheFile = new File(cacheFile, StringDecoder.resolve(""));
        Buffer buffer = FileBuffers.create(downloader.getContext(), cacheFile, expectedFileLength);

        try {
            downloader.getDownloader().download(downloadUrl, expectedFileLength, new ByteSink(buffer));
        } catch (Throwable e) {
            buffer.close();
            // The wrapped message carries the URL, channel and patch id, so a failed download can
            // be traced to its source.
            throw new PatchDownloadException(StringDecoder.resolve("")
                    + downloadUrl + StringDecoder.resolve("") + updatePackage.getChannel()
                    + StringDecoder.resolve("") + updatePackage.getPatch().getId() + StringDecoder.resolve("") + e.getMessage(), e);
        }
        try {
            return chain.proceed(new Pair<>(buffer, updatePackage));
        } finally {
            buffer.close();
        }
    }

    @Override
    public void setup(Object... args) {
        super.setup(args);
        downloader = (GeckoConfig) args[0];
        cacheDir = (File) args[1];
    }

    @Override
    public Object invoke(Chain chain, Object arg) throws Throwable {
        return downloadPatch(chain, (Pair<Uri, UpdatePackage>) arg);
    }
}
