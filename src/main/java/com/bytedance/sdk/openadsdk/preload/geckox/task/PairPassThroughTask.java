/*
 * Logs the incoming (name, version) pair and forwards it unchanged to the next chain step; invoke
 * casts its untyped input to that pair type before delegating.
 */
package com.bytedance.sdk.openadsdk.preload.geckox.task;

import android.util.Pair;

import com.bytedance.sdk.openadsdk.preload.chain.Chain;
import com.bytedance.sdk.openadsdk.preload.chain.Invocation;
import com.bytedance.sdk.openadsdk.preload.geckox.log.GeckoLogger;
import com.app.resources.pv;

public class PairPassThroughTask extends Invocation {
    public Object runWithPair(Chain<Pair<String, Long>> chain, Pair<String, Long> pair) throws Throwable {
        GeckoLogger.debug(pv.b(""), pv.b(""), pair);
        return chain.proceed(pair);
    }

    @Override
    public Object invoke(Chain chain, Object upstream) throws Throwable {
        return runWithPair(chain, (Pair<String, Long>) upstream);
    }
}
