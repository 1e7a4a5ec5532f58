/*
 * Checks a downloaded patch held in a Buffer against the MD5 in the package's patch metadata
 * before anything uses it, then continues the chain with the same pair unchanged. Any throwable
 * from the check becomes a PatchVerifyException naming the channel and patch id, with the original
 * as its cause.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch2;

import android.util.Pair;

import com.app.resources.text.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.PatchVerifyException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.Md5Checker;

public class PatchVerifier extends Invocation {

    public Object verifyPatch(Chain<Pair<Buffer, UpdatePackage>> chain,
            Pair<Buffer, UpdatePackage> arg) throws Throwable {

        GeckoLogger.log(StringDecoder.resolve(""), StringDecoder.resolve(""), arg.second.getChannel());

        Buffer buffer = arg.first;

        // The position is reset so the hash covers the patch from its first byte, whatever
        // position the download left.
        buffer.seek(0);

        UpdatePackage updatePackage = arg.second;

        try {
            Md5Checker.check(new ByteSource(buffer), updatePackage.getPatch().getMd5());
        } catch (Throwable e) {
            throw new PatchVerifyException(StringDecoder.resolve("") + updatePackage.getChannel() + StringDecoder.resolve("") + updatePackage.getPatch().getId() + StringDecoder.resolve("") + e.getMessage(), e);
        }
        return chain.proceed(arg);
    }

    @Override
    public Object invoke(Chain chain, Object arg) throws Throwable {
        // The cast checks only that arg is a Pair; its element types are not checked until they
        // are used.
        return verifyPatch(chain, (Pair<Buffer, UpdatePackage>) arg);
    }
}
