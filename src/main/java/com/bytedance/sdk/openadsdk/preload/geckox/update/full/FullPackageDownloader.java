/*
 * Downloads a full package into a file-backed buffer and hands it on. setup must run first,
 * because invoke relies on the GeckoConfig and cache root it stores. invoke builds a
 * per-access-key, per-channel, per-version directory under that root and makes a buffer sized to
 * the package's declared length. It then streams the URL into the buffer through the config's
 * downloader and passes the buffer and update package to chain.proceed. The buffer is closed
 * whether the download fails or the rest of the chain returns or throws.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.full;

import android.net.Uri;
import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl.FileBuffers;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSink;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.DownloadException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;

import java.io.File;

public class FullPackageDownloader extends Invocation<Pair<Uri, UpdatePackage>, Pair<Buffer, UpdatePackage>> {
    /**
     * Gives the Android context for buffer creation and the downloader. It is set only in setup.
     */
    private GeckoConfig fetcher;
    private File cacheDir;

    @Override
    public void setup(Object... params) {
        super.setup(params);
        // Params are positional: index 0 must be a GeckoConfig and index 1 a File, or the casts
        // throw ClassCastException. Fewer than two params throws ArrayIndexOutOfBoundsException.
        fetcher = (GeckoConfig) params[0];
        cacheDir = (File) params[1];
    }

    @Override
    public Object invoke(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Uri, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        String url = object.first.toString();
        long expectedSize = updatePackage.getFullPackage().getLength();

        // For example, access key k, channel c and version 12 give cacheDir/k/c/12 with a resolved
        // suffix appended directly to the 12. The result of mkdirs is not checked.
        File dir = new File(cacheDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + StringResolver.resolve(""));
        dir.mkdirs();

        File file = new File(dir, StringResolver.resolve(""));
        Buffer buffer = FileBuffers.create(fetcher.getContext(), file, expectedSize);
        try {
            fetcher.getDownloader().download(url, expectedSize, new ByteSink(buffer));
        } catch (Throwable t) {
            // Closes the buffer before rethrowing, because the finally block below only guards the
            // success path.
            buffer.close();
            throw new DownloadException(StringResolver.resolve("")
                    + url + StringResolver.resolve("")
                    + updatePackage.getChannel()
                    + StringResolver.resolve("")
                    + updatePackage.getFullPackage().getId()
                    + StringResolver.resolve("")
                    + t.getMessage(), t);
        }


        try {
            Pair<Buffer, UpdatePackage> pair = new Pair<>(buffer, updatePackage);
            return chain.proceed(pair);

        } finally {
            // Steps reached through chain.proceed get the buffer while it is still open. It is
            // closed only once they return or throw.
            buffer.close();
        }
    }
}
