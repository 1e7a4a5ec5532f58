/*
 * Runs the route that selectKey names as a sub-chain, using the outer registry and with this
 * invocation as parent.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;

import java.util.List;

public abstract class KeyedChain<IN, OUT> extends KeyedInvocation<IN, OUT> {

  @Override
  public final Object invoke(Chain<OUT> chain, IN input) throws Throwable {
    String id = selectKey(new ChainView<OUT>(chain), input);
    Route extraStrategy = getRoutes().get(id);
    if (extraStrategy == null)
      throw new IllegalArgumentException(StringResolver.resolve("") + id);

    List<Step> steps = (List<Step>) extraStrategy.steps;
    Registry registry = ((RealChain) chain).registry;

    Chain c = Chains.create(steps, registry, KeyedChain.this);
    Object result = c.proceed(input);
    // A route ending in FinalStep passes its result on to the rest of the outer chain; any other
    // route's result becomes this step's own result.
    return isTerminal(steps) ? chain.proceed((OUT) result) : result;
  }

  public abstract String selectKey(Chain<OUT> chain, IN input);
}
