/*
 * Checks the package rebuilt from a patch against the full package's MD5 before it is used. Its
 * input type matches PatchApplier's output, whose buffer wraps the file made by applying the
 * patch. It rewinds that buffer and hashes it through Md5Checker. On success it passes the
 * buffer's file, not the buffer, with the update package, so the next step works on a path.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch;

import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.Md5Checker;

import java.io.File;

/**
 * 校验全量包的 md5
 */
public class FullPackageVerifier extends Invocation<Pair<Buffer, UpdatePackage>, Pair<File, UpdatePackage>> {
    @Override
    public Object invoke(Chain<Pair<File, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        Buffer oldBuffer = object.first;
        // Rewinds so the hash covers the rebuilt file from its first byte.
        oldBuffer.seek(0);

        try {
            Md5Checker.check(new ByteSource(oldBuffer), updatePackage.getFullPackage().getMd5());
        } catch (Throwable t) {
            // Failures are wrapped in a plain RuntimeException, not the VerifyException that the
            // full-package path uses. The message carries the channel, the patch id and the
            // cause's message.
            throw new RuntimeException(StringResolver.resolve("")
                    + updatePackage.getChannel()
                    + StringResolver.resolve("")
                    + updatePackage.getPatch().getId()
                    + StringResolver.resolve("")
                    + t.getMessage(), t);
        }

        // The buffer is not closed here. PatchApplier closes it after chain.proceed returns or
        // throws.
        Pair<File, UpdatePackage> pair = new Pair<>(oldBuffer.getFile(), updatePackage);
        return chain.proceed(pair);
    }
}
