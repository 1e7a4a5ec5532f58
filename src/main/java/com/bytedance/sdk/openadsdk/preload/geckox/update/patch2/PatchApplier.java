/*
 * Rebuilds a full package from the locally installed version plus a downloaded binary patch, then
 * continues the chain with a Buffer over the rebuilt file. The patch buffer is committed and
 * closed before BsPatch reads the patch by path, and the patch file is deleted whether patching
 * succeeds or fails. setup must run before invoke, because the GeckoConfig it stores supplies the
 * context used to open the new buffer.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch2;

import android.util.Pair;

import com.app.resources.text.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.GeckoConfig;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.impl.FileBuffers;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.BsPatch;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;

import java.io.File;

public class PatchApplier extends Invocation {

    private GeckoConfig context;

    public Object applyPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
            Pair<Buffer, UpdatePackage> arg) throws Throwable {

        GeckoLogger.log(StringDecoder.resolve(""), StringDecoder.resolve(""), arg.second.getChannel());

        Buffer patchFileBuffer = arg.first;
        File patchFile = patchFileBuffer.getFile();

        patchFileBuffer.commit();
        patchFileBuffer.close();

        File channelDir = patchFile.getParentFile().getParentFile();
        UpdatePackage updatePackage = arg.second;
        File oldFile = new File(channelDir, updatePackage.getLocalVersion() + File.separator + StringDecoder.resolve(""));
        File newFile = new File(patchFile.getParentFile(), StringDecoder.resolve(""));
        // Any leftover output from an earlier run is removed so that BsPatch writes a fresh file.
        FileUtils.delete(newFile);

        try {
            BsPatch.apply(oldFile, patchFile, newFile.getParentFile(), newFile.getName());
        } catch (Exception e) {
            throw new RuntimeException(StringDecoder.resolve("")
                    + updatePackage.getChannel() + StringDecoder.resolve("") + updatePackage.getPatch().getId() + StringDecoder.resolve("") + e.getMessage(), e);
        } finally {
            FileUtils.delete(patchFile);
        }
        Buffer newFileBuffer = FileBuffers.create(context.getContext(), newFile, newFile.length());

        try {
            // The new buffer stays open while later steps run and is closed once they return or
            // throw.
            return chain.proceed(new Pair<>(newFileBuffer, updatePackage));
        } finally {
            newFileBuffer.close();
        }
    }

    @Override
    public void setup(Object... args) {
        super.setup(args);
        // The first setup argument must be a GeckoConfig; any other type fails this cast.
        context = (GeckoConfig) args[0];
    }

    @Override
    public Object invoke(Chain chain, Object arg) throws Throwable {
        return applyPatch(chain, (Pair<Buffer, UpdatePackage>) arg);
    }
}
