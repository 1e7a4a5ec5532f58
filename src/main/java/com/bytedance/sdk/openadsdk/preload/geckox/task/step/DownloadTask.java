/*
 * Downloads a package into a per-package directory under baseDir and passes the filled buffer,
 * together with its package, to the next step. setup must supply the GeckoConfig, which provides
 * the context and the downloader, and the base directory before invoke runs. The target path is
 * built from the access key, channel and version, and is checked to stay within baseDir. A file
 * buffer sized to the full-package length then receives the bytes. The buffer is closed when the
 * download fails, and otherwise after the rest of the chain returns or throws.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task.step;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl.FileBuffers;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSink;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.DownloadException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.app.resources.pv;

import java.io.File;
import java.io.IOException;

public class DownloadTask extends Invocation {
    private GeckoConfig downstream;
    private File baseDir;

    @Override
    public Object invoke(Chain chain, Object upstream) throws Throwable {
        return downloadPackage(chain, (Pair<Uri, UpdatePackage>) upstream);
    }

    @Override
    public void setup(Object... upstreams) {
        super.setup(upstreams);
        this.downstream = (GeckoConfig) upstreams[0];
        this.baseDir = (File) upstreams[1];
    }

    public Object downloadPackage(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Uri, UpdatePackage> pair) throws Throwable {
        GeckoLogger.debug(pv.b(""), pv.b(""), pair.second.getChannel());
        UpdatePackage updatePackage = pair.second;
        String urlStr = pair.first.toString();
        long length = updatePackage.getFullPackage().getLength();
        // The directory is baseDir/accessKey/channel/version followed by a suffix string; the file
        // sits in a subfolder of it and is named after the last segment of the url.
        File dst = new File(baseDir, updatePackage.getAccessKey() + File.separator + updatePackage.getChannel() + File.separator + updatePackage.getVersion() + pv.b(""));
        File file = new File(dst, pv.b("") + File.separator + fileNameFrom(updatePackage, urlStr));
        // Both paths are resolved canonically and must start with baseDir plus a separator. A key,
        // channel or url segment containing .. that escapes baseDir fails here, and the check runs
        // before mkdirs creates anything.
        ensureInside(baseDir, dst);
        ensureInside(baseDir, file);
        dst.mkdirs();
        Buffer buffer = FileBuffers.create(downstream.getContext(), file, length);
        try {
            downstream.getDownloader().download(urlStr, length, new ByteSink(buffer));
        } catch (Throwable throwable) {
            buffer.close();
            // Any downloader failure is rethrown as a DownloadException, which both url fetchers
            // accept as a reason to retry with their next url.
            throw new DownloadException(pv.b("") + urlStr + pv.b("") + updatePackage.getChannel() + pv.b("") + updatePackage.getFullPackage().getId() + pv.b("") + (throwable.getMessage()), throwable);
        }
        try {
            return chain.proceed(new Pair<>(buffer, updatePackage));
        } catch (Exception e) {
            throw e;
        } finally {
            try {
                buffer.close();
            } catch (Exception e2) {
                GeckoLogger.error(pv.b(""), pv.b(""), e2);
            }
        }
    }

    private static void ensureInside(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        // Appending the separator stops a sibling such as /data/base2 from matching the prefix of
        // /data/base.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        if (!target.getCanonicalPath().startsWith(prefix)) {
            throw new IOException("path outside base directory: " + target.getPath());
        }
    }

    // Takes the file name from the last path segment of the download url.
    public static String fileNameFrom(UpdatePackage updatePackage, String url) {
        if (TextUtils.isEmpty(url)) {
            throw new RuntimeException(pv.b("") + updatePackage.getChannel());
        }
        // The method throws for an empty url, for a url that lacks the searched character, and
        // when nothing follows the last occurrence of that character, so the returned name is
        // never empty.
        int index = url.lastIndexOf(pv.b(""));
        if (index == -1) {
            throw new RuntimeException(pv.b("") + url);
        } else {
            String fileName = url.substring(index + 1);
            if (TextUtils.isEmpty(fileName)) {
                throw new RuntimeException(pv.b("") + url);
            } else {
                return fileName;
            }
        }
    }
}
