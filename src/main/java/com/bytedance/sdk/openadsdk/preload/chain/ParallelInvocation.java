/*
 * Runs the rest of the chain once for each element of a list input, each on the executor given in
 * the step's args or on the shared cached pool, and waits for all of them before returning.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.executor.ThreadPoolManager;
import com.bytedance.sdk.openadsdk.preload.error.AggregateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public class ParallelInvocation<T> extends Invocation {
  private Executor executor;

  /**
   * 在线程池中对每个input执行chain，结果add到结果集（注意异常走reportError），
   * 全部完成后返回这个结果集，存在异常时抛出AggregateException
   */
  @SuppressWarnings("unchecked")
  public final Object runAll(final Chain<T> chain, List<T> inputs) throws Throwable {
    // With an empty list the latch starts at zero, await returns at once and an empty result list
    // is returned.
    CountDownLatch latch = new CountDownLatch(inputs.size());
    // Copy-on-write lists let worker threads add concurrently; results appear in completion order,
    // not input order.
    List result = new CopyOnWriteArrayList();
    List<Throwable> errs = new CopyOnWriteArrayList<>();
    //循环input
    for (final T input : inputs) {
      //提交到线程池
      executor.execute(new Runnable() {
        @Override
        public void run() {
          try {
            Object add = chain.proceed(input);
            result.add(add);
          } catch (RealChain.ChainException e) {
            // ChainException is unwrapped so errs holds the original failures.
            errs.add(e.getCause());
            ParallelInvocation.this.reportError(e.getCause());
          } catch (Throwable t) {
            errs.add(t);
            ParallelInvocation.this.reportError(t);
          } finally {
            latch.countDown();
          }
        }
      });
    }
    latch.await();
    //处理错误
    if (!errs.isEmpty()) throw new AggregateException(errs);
    //处理结果
    return result;
  }

  @Override
  public void setup(Object... args) {
    super.setup(args);
    Executor e;
    // Null args, from a Step built without setArgs, selects the cached pool; otherwise exactly one
    // Executor is required.
    if (args == null) {
      e = ThreadPoolManager.getCachedPool();
    } else if (args.length != 1) {
      throw new IllegalArgumentException(StringResolver.resolve(""));
    } else if (!(args[0] instanceof Executor)) {
      throw new IllegalArgumentException(StringResolver.resolve(""));
    } else e = (Executor) args[0];
    executor = e;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Object invoke(Chain chain, Object input) throws Throwable {
    return runAll(chain, (List<T>) input);
  }
}
