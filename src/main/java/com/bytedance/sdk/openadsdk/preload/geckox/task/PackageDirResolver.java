/*
 * Routes an update package by its package type: types 0 and 1 each map to a fixed key that picks
 * the next chain branch. Any other type throws a RuntimeException whose message includes the type
 * value, which stops processing for that package.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.KeyedChain;
import com.bytedance.sdk.openadsdk.preload.geckox.model.UpdatePackage;
import com.app.resources.StringResolver;

public class PackageDirResolver extends KeyedChain<UpdatePackage, UpdatePackage> {

    @Override
    public String selectKey(Chain<UpdatePackage> chain, UpdatePackage args) {
        String destDir;
        final int packageType = args.getPackageType();
        switch (packageType) {
            case 0:
                destDir = StringResolver.resolve("");
                break;
            case 1:
                destDir = StringResolver.resolve("");
                break;
            default:
                // Values such as 2 or -1 end up here, so new package types must be added as cases
                // before they can flow through the chain.
                throw new RuntimeException(StringResolver.resolve("") + packageType);
        }
        return destDir;
    }
}
