/*
 * Moves a freshly verified package into its final version directory and passes (channel, version)
 * to the next step. The downloaded file sits two levels below the temporary package directory.
 * That directory is renamed to a sibling named by the version number, after any existing directory
 * with that name has been deleted.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task.step;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.FileUtils;
import com.app.resources.pv;

import java.io.File;

public class VersionDirRenameTask extends Invocation {
    // Replaces the version directory with the freshly downloaded one.
    public Object moveToVersionDir(Chain<Pair<String, Long>> chain, Pair<File, UpdatePackage> pair) throws Throwable {
        GeckoLogger.debug(pv.b(""), pv.b(""), pair.second.getChannel());
        // For a file at key/channel/tmpDir/sub/name, parentFile is tmpDir and the destination
        // becomes key/channel/<version>.
        File parentFile = pair.first.getParentFile().getParentFile();
        long version = pair.second.getVersion();
        File destinationVersionDir = new File(parentFile.getParentFile(), version + "");
        FileUtils.delete(destinationVersionDir);
        // renameTo reports failure by returning false rather than by throwing, so a false result
        // is turned into an exception here.
        if (!parentFile.renameTo(destinationVersionDir)) {
            throw new RuntimeException(pv.b("") + parentFile.getAbsolutePath());
        } else {
            return chain.proceed(new Pair<>(pair.second.getChannel(), version));
        }
    }

    @Override
    public Object invoke(Chain chain, Object upstream) throws Throwable {
        return moveToVersionDir(chain, (Pair) upstream);
    }
}
