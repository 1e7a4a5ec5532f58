/*
 * Checks a downloaded patch against the MD5 stored on the update package's patch entry before it
 * is applied. It rewinds the buffer, hashes it through Md5Checker, and on success passes the same
 * pair, unchanged, to chain.proceed. Its input and output types match PatchDownloader's output and
 * PatchApplier's input.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch;

import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.VerifyException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.Md5Checker;

/**
 * 补丁包的正确性校验
 */
public class PatchVerifier extends Invocation<Pair<Buffer, UpdatePackage>, Pair<Buffer, UpdatePackage>> {
    @Override
    public Object invoke(Chain<Pair<Buffer, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        Buffer patchBuffer = object.first;
        // Rewinds to offset 0 so the hash covers the whole patch, not just what follows the write
        // position.
        patchBuffer.seek(0);

        try {
            Md5Checker.check(new ByteSource(patchBuffer), updatePackage.getPatch().getMd5());
        } catch (Throwable t) {
            // A mismatch or read error becomes a VerifyException with the channel, the patch id
            // and the cause's message, and the chain stops here.
            throw new VerifyException(StringResolver.resolve("")
                    + updatePackage.getChannel()
                    + StringResolver.resolve("")
                    + updatePackage.getPatch().getId()
                    + StringResolver.resolve("")
                    + t.getMessage(), t);
        }

        // The buffer is still open here, because PatchDownloader closes it only after
        // chain.proceed returns.
        return chain.proceed(object);
    }
}
