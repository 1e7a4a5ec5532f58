package com.anythink.expressad.videocommon.cache;

/** Whether a partly cached video already holds the share of the file that its cache mode asks for. */
public final class StateChecker {

    public static boolean check(VideoCacheTask task, int cacheMode) {
        long total = VideoCacheTask.getTotalSize(task);
        return total > 0 && VideoCacheTask.getProgress(task) * 100.0d / total >= cacheMode;
    }
}
