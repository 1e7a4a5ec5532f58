/*
 * Unpacks a verified full package beside its own buffer file and moves the result into place. The
 * archive is read from the start of the buffer into the buffer file's parent directory, and the
 * code then expects a folder named after the channel there. That folder is renamed to a fixed
 * resolved name after any older copy of that name is deleted. The pair passed on holds the
 * buffer's file, not the extracted folder, so a later step can find the working directory through
 * parent links.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.full;

import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.ZipUtils;

import java.io.File;

/**
 * 解压全量包
 */
public class FullPackageUnzipper extends Invocation<Pair<Buffer, UpdatePackage>, Pair<File, UpdatePackage>> {
    @Override
    public Object invoke(Chain<Pair<File, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        Buffer buffer = object.first;
        // Rewinds so the archive is read from its first byte.
        buffer.seek(0);

        File cacheDir = buffer.getFile().getParentFile();

        try {
            ZipUtils.unzip(new ByteSource(buffer), cacheDir.getAbsolutePath(), updatePackage.getChannel());
            buffer.flush();
        } catch (Exception e) {
            // A failure in either unzip or flush becomes a RuntimeException with the channel, the
            // full-package id, the target directory and the cause's message.
            throw new RuntimeException(StringResolver.resolve("")
                    + updatePackage.getChannel()
                    + StringResolver.resolve("")
                    + updatePackage.getFullPackage().getId()
                    + StringResolver.resolve("")
                    + cacheDir.getAbsolutePath()
                    + StringResolver.resolve("")
                    + e.getMessage(), e);
        }

        File dstDir = new File(cacheDir, StringResolver.resolve(""));
        // Clears any earlier destination first, since File.renameTo generally fails when the
        // target already exists.
        FileUtils.delete(dstDir);
        boolean success = new File(cacheDir, updatePackage.getChannel()).renameTo(dstDir);
        // renameTo reports failure only by returning false. The message records both paths and
        // whether the destination still exists, to tell a leftover target apart from other causes.
        if (!success) {
            throw new RuntimeException(StringResolver.resolve("")
                    + cacheDir.getAbsolutePath()
                    + StringResolver.resolve("")
                    + dstDir.getAbsolutePath()
                    + StringResolver.resolve("")
                    + dstDir.exists());
        }

        Pair<File, UpdatePackage> pair = new Pair<>(buffer.getFile(), updatePackage);
        return chain.proceed(pair);
    }
}
