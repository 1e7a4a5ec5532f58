package com.bytedance.sdk.openadsdk.preload.geckox.utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Versions of a channel: its directories named by a number.
 */
public class VersionUtils {
    /** The version a channel directory holds: its newest. */
    public static Long parseVersion(File channelDir) {
        return getLatestVersion(channelDir);
    }

    public static List<Long> listVersions(File channelDir) {
        List<Long> versions = new ArrayList<>();
        File[] dirs = channelDir.listFiles();
        if (dirs == null) {
            return versions;
        }
        for (File dir : dirs) {
            if (dir.isDirectory() && dir.getName().matches("\\d+")) {
                versions.add(Long.parseLong(dir.getName()));
            }
        }
        return versions;
    }

    /** The newest version, or null when the channel has none. */
    public static Long getLatestVersion(File channelDir) {
        Long latest = null;
        for (Long version : listVersions(channelDir)) {
            if (latest == null || version > latest) {
                latest = version;
            }
        }
        return latest;
    }
}
