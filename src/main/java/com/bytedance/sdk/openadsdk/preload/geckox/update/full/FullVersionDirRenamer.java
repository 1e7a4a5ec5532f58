/*
 * Promotes a package's working directory to its final version name. The parent of the incoming
 * file is renamed to a sibling named only by the version, after any directory of that name is
 * deleted. The chain then gets the channel and version.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.full;

import android.util.Pair;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;

import java.io.File;

/**
 * 将缓存目录重命名为新的版本号
 */
public class FullVersionDirRenamer extends Invocation<Pair<File, UpdatePackage>, Pair<String, Long>> {
    @Override
    public Object invoke(Chain<Pair<String, Long>> chain, Pair<File, UpdatePackage> object) throws Throwable {
        UpdatePackage updatePackage = object.second;
        GeckoLogger.d(StringResolver.resolve(""), StringResolver.resolve(""), updatePackage.getChannel());

        File file = object.first.getParentFile();
        long version = updatePackage.getVersion();
        // "" + version gives plain decimal. With the downloader's layout, root/k/c/12<suffix>
        // becomes root/k/c/12, replacing any earlier copy of version 12.
        File target = new File(file.getParentFile(), "" + version);
        FileUtils.delete(target);
        boolean success = file.renameTo(target);
        if (!success) {
            // renameTo gives no reason on failure, so only the source path is reported.
            throw new RuntimeException(StringResolver.resolve("") + file.getAbsolutePath());
        }

        Pair<String, Long> pair = new Pair<>(updatePackage.getChannel(), version);
        return chain.proceed(pair);
    }
}
