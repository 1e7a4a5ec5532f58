/*
 * Runs the route named by selectKey and, on any failure, asks recover for the next route key and
 * tries again, looping until a route succeeds or recover throws or returns a key with no route.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;

import java.util.List;

public abstract class RetryKeyedChain<IN, OUT> extends KeyedInvocation<IN, OUT> {
  private String preKey;

  @Override
  public final Object invoke(Chain<OUT> chain, IN input) throws Throwable {
    String id = selectKey(new ChainView<OUT>(chain), input);
    while (true) {
      // preKey keeps the key of the attempt in progress.
      preKey = id;
      Route sub = getRoutes().get(preKey);
      if (sub == null)
        throw new IllegalArgumentException(StringResolver.resolve("") + preKey);
      List<Step> steps = (List<Step>) sub.steps;
      try {
        Registry registry = ((RealChain) chain).registry;
        Chain c = Chains.create(steps, registry, RetryKeyedChain.this);
        Object result = c.proceed(input);
        // This call is inside the try, so a failure in the outer chain's later steps also triggers
        // recover.
        return isTerminal(steps) ? chain.proceed((OUT) result) : result;
      } catch (RealChain.ChainException e) {
        id = recover(new ChainView<OUT>(chain), input, e.getCause(), preKey);
      } catch (Throwable t) {
        id = recover(new ChainView<OUT>(chain), input, t, preKey);
      }
    }
  }

  /**
   * 返回失败后下一次要执行的route的key
   */
  public abstract String recover(Chain<OUT> chain, IN input, Throwable t, String lastStrategyId);

  public abstract String selectKey(Chain<OUT> chain, IN input);
}
