/*
 * Scans a root directory for each configured channel and builds a map from channel name to the
 * version subdirectories it holds, then passes that map down the chain. setup must run before
 * invoke, because it fills rootDir and channels from the first two upstream arguments. invoke
 * casts its input to String and delegates to scanChannelDirs. Every channel gets an entry, which
 * is an empty list when its directory is missing or empty or has no parsable version folders.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.VersionUtils;
import com.app.resources.pv;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DirectoryScanTask extends Invocation {
    private File rootDir;
    private List<String> channels;

    // Collects, per channel, the version directories found under the root directory.
    public Object scanChannelDirs(Chain<Map<String, List<Pair<String, Long>>>> chain, String input) throws Exception {
        GeckoLogger.debug(pv.b(""), pv.b(""), input);
        Map<String, List<Pair<String, Long>>> channelVersionMap = new HashMap<>();
        for (String channel : channels) {
            File dir = new File(rootDir, channel);
            // list() returns null when the path is not a readable directory, so the null check
            // below treats a missing channel directory like an empty one.
            String[] fileNames = dir.list();
            List<Pair<String, Long>> versions = new ArrayList<>();
            if (fileNames != null && fileNames.length > 0) {
                for (String fileName : fileNames) {
                    File file = new File(dir, fileName);
                    if (file.isDirectory()) {
                        // Plain files are skipped, and a directory is kept only when VersionUtils
                        // parses a version from it; a null result drops that entry.
                        Long version = VersionUtils.parseVersion(file);
                        if (version != null) {
                            versions.add(new Pair<>(fileName, version));
                        }
                    }
                }
            }
            channelVersionMap.put(channel, versions);
        }
        return chain.proceed(channelVersionMap);
    }

    @Override
    public Object invoke(Chain chain, Object input) throws Throwable {
        return scanChannelDirs(chain, (String) input);
    }

    @Override
    public void setup(Object... upstreams) {
        super.setup(upstreams);
        rootDir = (File) upstreams[0];
        channels = (List) upstreams[1];
    }
}
