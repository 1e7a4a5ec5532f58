/*
 * Extracts the zip held in a Buffer into the directory that contains the buffer's file, then
 * continues the chain with that File and the same UpdatePackage. Extraction goes into a
 * subdirectory named after the channel, which is then renamed to a fixed name beside it, replacing
 * anything already there. Extraction errors are wrapped in a RuntimeException carrying the
 * channel, patch id and cause message.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch2;

import android.util.Pair;

import com.app.resources.text.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ZipUtils;

import java.io.File;

public class PackageUnzipper extends Invocation {

    public Object unzipPackage(Chain<Pair<File, UpdatePackage>> chain,
            Pair<Buffer, UpdatePackage> arg) throws Throwable {

        GeckoLogger.log(StringDecoder.resolve(""), StringDecoder.resolve(""), arg.second.getChannel());

        Buffer buffer = arg.first;
        UpdatePackage updatePackage = arg.second;

        buffer.seek(0);

        File channelFile = buffer.getFile();
        // The parent directory of the package file is the extraction root, and the File passed on
        // below still points into it, so the next step can find this directory through
        // getParentFile.
        File tempFile = channelFile.getParentFile();

        try {
            ZipUtils.unzip(new ByteSource(buffer), tempFile.getAbsolutePath(), updatePackage.getChannel());
            buffer.commit();
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.resolve("")
                    + updatePackage.getChannel() + StringDecoder.resolve("") + updatePackage.getPatch().getId() + e.getMessage(), e);
        }
        File targetFile = new File(tempFile, StringDecoder.resolve(""));
        File unzipTargetDir = new File(tempFile, updatePackage.getChannel());

        // An old target is removed first so that renameTo can succeed, since a rename onto an
        // existing non-empty directory fails.
        FileUtils.delete(targetFile);

        if (!unzipTargetDir.renameTo(targetFile)) {
            throw new RuntimeException(StringDecoder.resolve("")
                    + tempFile.getAbsolutePath());
        }
        // A failed rename has already thrown above, so the next step only runs once the extracted
        // tree is in place.
        return chain.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }

    @Override
    public Object invoke(Chain chain, Object arg) throws Throwable {
        return unzipPackage(chain, (Pair<Buffer, UpdatePackage>) arg);
    }
}
