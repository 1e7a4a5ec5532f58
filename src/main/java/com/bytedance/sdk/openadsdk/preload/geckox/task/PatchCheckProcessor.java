/*
 * Chooses the next chain branch for an update package from its patch information. One key is used
 * when there is no patch, one when the patch lists no URLs, and another when it has URLs, and each
 * choice is logged with the channel. recover receives the key whose branch failed: for one
 * specific key it returns a replacement key. For every other key it throws a RuntimeException that
 * keeps the original error as its cause.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.RetryKeyedChain;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.app.resources.StringResolver;

import java.util.List;

/**
 * @desc: 判断是否包含patch下载规则
 */
public class PatchCheckProcessor extends RetryKeyedChain<UpdatePackage, UpdatePackage> {
    @Override
    public String selectKey(Chain<UpdatePackage> chain, UpdatePackage args) {
        UpdatePackage.Package patch = args.getPatch();
        if (patch == null) {
            Object[] objects = new Object[]{StringResolver.resolve(""), args.getChannel()};
            GeckoLogger.debug(StringResolver.resolve(""), objects);
            return StringResolver.resolve("");
        } else {
            List<String> urls = patch.getUrlList();
            // Null and empty URL lists are handled the same way, so only a non-empty list selects
            // the last branch.
            if (urls == null || urls.isEmpty()) {
                Object[] objects = new Object[]{StringResolver.resolve(""), args.getChannel()};
                GeckoLogger.debug(StringResolver.resolve(""), objects);
                return StringResolver.resolve("");
            } else {
                Object[] objects = new Object[]{StringResolver.resolve(""), args.getChannel()};
                GeckoLogger.debug(StringResolver.resolve(""), objects);
                return StringResolver.resolve("");
            }
        }
    }

    @Override
    public String recover(Chain<UpdatePackage> chain, UpdatePackage args, Throwable e, String key) {
        // The key comparison decides whether the failure can be absorbed by switching to another
        // key or must end processing for this package.
        if (StringResolver.resolve("").equals(key)) {
            Object[] objects = new Object[]{StringResolver.resolve(""), args.getChannel()};
            GeckoLogger.debug(StringResolver.resolve(""), objects);
            return StringResolver.resolve("");
        } else {
            // The original message is appended, and the original exception is kept as the cause
            // for callers up the chain.
            throw new RuntimeException(StringResolver.resolve("") + e.getMessage(), e);
        }
    }
}
