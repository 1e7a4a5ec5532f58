/*
 * Checks the downloaded buffer against the MD5 expected for the full package. On success it
 * finishes the buffer and passes the buffer's file, with the package, to the next step. Any
 * failure during the check or the finish is wrapped in a VerifyException, which the url fetchers
 * treat as retryable with another url.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task.step;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.Buffer;
import com.bytedance.sdk.openadsdk.preload.geckox.buffer.stream.ByteSource;
import com.bytedance.sdk.openadsdk.preload.geckox.exception.VerifyException;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.Md5Checker;
import com.app.resources.pv;

import java.io.File;

public class Md5VerifyTask extends Invocation {
    public Object verifyPackage(Chain<Pair<File, UpdatePackage>> chain, Pair<Buffer, UpdatePackage> pair) throws Throwable {
        GeckoLogger.debug(pv.b(""), pv.b(""), pair.second.getChannel());
        Buffer buffer = pair.first;
        UpdatePackage updatePackage = pair.second;
        // Rewinding to offset 0 makes the hash cover the whole content from its first byte,
        // wherever the write left the position.
        buffer.seek(0L);
        try {
            Md5Checker.check(new ByteSource(buffer), updatePackage.getFullPackage().getMd5());
            buffer.finish();
        } catch (Throwable t) {
            throw new VerifyException(pv.b("") + updatePackage.getChannel() + pv.b("") + updatePackage.getFullPackage().getId() + pv.b("") + (t.getMessage()), t);
        }
        return chain.proceed(new Pair<>(buffer.getFile(), updatePackage));
    }

    @Override
    public Object invoke(Chain chain, Object upstream) throws Throwable {
        return verifyPackage(chain, (Pair<Buffer, UpdatePackage>) upstream);
    }
}
