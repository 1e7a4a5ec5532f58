/*
 * Turns a list of channel names into (channel, latest local version) pairs and passes them to the
 * next chain step. setup must run first, because it supplies the root directory and the access key
 * that loadVersions reads. Each channel's version is looked up under rootDir/accessKey/channel.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.utils.VersionUtils;
import com.app.resources.StringResolver;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * @desc: 加载本地版本号
 */
public class LocalVersionLoader extends Invocation {

    private File rootDir;
    private String accessKey;

    /**
     * Pairs keep the input order, and an empty channel list still proceeds with an empty list.
     */
    public Object loadVersions(Chain<List<Pair<String, Long>>> chain, List<String> channels) throws Exception {
        GeckoLogger.debug(StringResolver.resolve(""), StringResolver.resolve(""), channels);
        File channelRootDir = new File(rootDir, accessKey);
        List<Pair<String, Long>> versions = new ArrayList<>();
        for (String channel : channels) {
            Long channelVersion = VersionUtils.getLatestVersion(new File(channelRootDir, channel));
            // A null version is stored as 0, the same default PackageUpdateTask.getChannelVersion
            // returns for an absent channel, so downstream code never unboxes null here.
            versions.add(new Pair<String, Long>(channel, channelVersion == null ? 0 : channelVersion));
        }
        return chain.proceed(versions);
    }

    @Override
    public void setup(Object... args) {
        super.setup(args);
        // The argument order is fixed: index 0 must be a File and index 1 a String, or the casts
        // throw ClassCastException.
        rootDir = (File) args[0];
        accessKey = (String) args[1];
    }

    @Override
    public Object invoke(Chain chain, Object request) throws Throwable {
        return loadVersions(chain, (List<String>) request);
    }
}
