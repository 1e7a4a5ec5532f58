/*
 * Turns a downloaded patch into a new full package file. setup stores a GeckoConfig from
 * params[0]. invoke flushes and closes the patch buffer and finds the installed package for the
 * local version under the channel directory. It applies the patch with BsPatch into a new file
 * below the patch's directory and deletes the patch file whether or not patching worked. The new
 * file is then wrapped in a fresh buffer and passed to chain.proceed, and that buffer is closed
 * once the chain returns or throws.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch;

import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl.FileBuffers;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.task.step.DownloadTask;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.BsPatch;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;

import java.io.File;

/**
 * 应用补丁
 */
public class PatchApplier extends Invocation<Pair<Buffer, UpdatePackage>, Pair<Buffer, UpdatePackage>> {
    /**
     * Used only for its Context when the buffer over the patched file is created.
     */
    private GeckoConfig bufferPool;

    @Override
    public void setup(Object... params) {
        super.setup(params);
        bufferPool = (GeckoConfig) params[0];
    }

    @Override
    public Object invoke(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        Buffer patchBuffer = object.first;
        File patchFile = patchBuffer.getFile();
        // Flushes and closes so the patch bytes are written to patchFile before BsPatch reads it
        // from disk.
        patchBuffer.flush();
        patchBuffer.close();

        // With PatchDownloader's layout, the patch sits in root/key/channel/<version><suffix>, so
        // two parents up gives root/key/channel.
        File channelCacheDir = patchFile.getParentFile().getParentFile();
        // For local version 11 this is channel/11 followed by a resolved folder name, where the
        // installed package is expected to be.
        File oldFileDir = new File(channelCacheDir, updatePackage.getLocalVersion() + File.separator + StringResolver.resolve(""));
        File[] files = oldFileDir.listFiles();
        // listFiles returns null when the path is not a readable directory. Both that case and an
        // empty directory abort before patching.
        if (null == files || files.length == 0) {
            throw new RuntimeException(StringResolver.resolve("") + oldFileDir.getAbsolutePath());
        }

        // Only the first entry is used, and listFiles gives no order, so the folder is expected to
        // hold a single file.
        File oldFile = files[0];
        // The name comes from DownloadTask.fileNameFrom with the full package's first URL. An
        // empty URL list makes get(0) throw.
        File newFile = new File(patchFile.getParentFile(), StringResolver.resolve("") + File.separator + DownloadTask.fileNameFrom(updatePackage, updatePackage.getFullPackage().getUrlList().get(0)));
        // Removes a leftover output from an earlier attempt so BsPatch writes a fresh file.
        FileUtils.delete(newFile);
        try {
            BsPatch.apply(oldFile, patchFile, newFile.getParentFile(), newFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(StringResolver.resolve("")
                    + updatePackage.getChannel()
                    + StringResolver.resolve("")
                    + updatePackage.getPatch().getId()
                    + StringResolver.resolve("")
                    + e.getMessage(), e);
        } finally {
            // The patch is removed on success and failure alike, so a retry must download it
            // again.
            FileUtils.delete(patchFile);
        }

        // The buffer is sized to the patched file's actual length, not a declared one.
        Buffer newPatchBuffer = FileBuffers.create(bufferPool.getContext(), newFile, newFile.length());
        try {
            Pair<Buffer, UpdatePackage> pair = new Pair<>(newPatchBuffer, updatePackage);
            return chain.proceed(pair);

        } finally {
            newPatchBuffer.close();
        }
    }
}
