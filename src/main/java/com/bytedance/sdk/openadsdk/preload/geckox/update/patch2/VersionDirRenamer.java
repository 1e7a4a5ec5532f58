/*
 * Promotes the temporary directory holding an unpacked package to a directory named by the new
 * version number, replacing any existing one. It then continues the chain with the channel name
 * and that version. A failed rename throws a RuntimeException that carries the temporary path.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.update.patch2;

import android.util.Pair;

import com.app.resources.text.StringDecoder;
import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;

import java.io.File;

public class VersionDirRenamer extends Invocation {

    public Object renameToVersion(Chain<Pair<String, Long>> chain,
            Pair<File, UpdatePackage> arg) throws Throwable {

        GeckoLogger.log(StringDecoder.resolve(""),
                StringDecoder.resolve(""), arg.second.getChannel());

        File tempDir = arg.first.getParentFile();
        long newVersion = arg.second.getVersion();
        // The version directory is a sibling of the temporary one: for version 12 and a temporary
        // directory <channel>/<tmp>, it becomes <channel>/12.
        File versionFile = new File(tempDir.getParentFile(), newVersion + "");

        FileUtils.delete(versionFile);

        if (!tempDir.renameTo(versionFile)) {
            throw new RuntimeException(StringDecoder.resolve("") + tempDir.getAbsolutePath());
        }

        return chain.proceed(new Pair<>(arg.second.getChannel(), newVersion));
    }

    @Override
    public Object invoke(Chain chain, Object arg) throws Throwable {
        return renameToVersion(chain, (Pair<File, UpdatePackage>) arg);
    }
}
