/*
 * Steps through a fixed list of steps with one RealChain per position: proceed creates the
 * invocation for the step at index through the registry, gives it a chain for the next position
 * and runs it, so a step continues the chain by calling proceed on the chain it receives.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;

import java.util.List;

public final class RealChain implements Chain {
  private List<Step> steps;
  private int index;
  public Registry registry;
  private Invocation current;


  public RealChain(List<Step> steps, int index, Registry registry, Invocation current) {
    this.steps = steps;
    this.index = index;
    this.registry = registry;
    this.current = current;
  }

  // walks up from the current invocation to the nearest one of the given class
  private Invocation findInvocation(Class classType) {
    Invocation invocation = current;
    while (invocation != null) {
      // Matches the exact class only, so a subclass instance is not found.
      if (invocation.getClass() == classType) {
        break;
      }
      invocation = invocation.parent;
    }
    return invocation;
  }

  @Override
  public Object getInput(Class inputStep) {
    Invocation invocation = findInvocation(inputStep);
    if (invocation == null)
      throw new IllegalArgumentException(StringResolver.resolve("") + inputStep);
    return invocation.input;
  }

  @Override
  public Object getOutput(Class outputStep) {
    Invocation invocation = findInvocation(outputStep);
    if (invocation == null)
      throw new IllegalArgumentException(StringResolver.resolve("") + outputStep);
    return invocation.output;
  }

  @Override
  public Object proceed(Object input) throws Exception {
    Invocation invocation = current;
    if (invocation != null) {
      // Calling proceed is what records the current invocation's output and reports its success,
      // before the next step runs.
      invocation.output = input;
      invocation.reportSuccess();
    }
    // Past the last step the input is returned as the chain's result.
    if (index >= steps.size()) {
      return input;
    }
    Step step = steps.get(index);
    Class<? extends Invocation> invocationClass = step.getInvocationClass();
    Invocation newInvocation = (Invocation) registry.create(invocationClass);
    if (newInvocation == null) {
      throw new IllegalArgumentException(StringResolver.resolve("") + input + StringResolver.resolve("") + invocationClass);
    }
    Interceptor listener = step.getInterceptor();
    RealChain nextChain = new RealChain(steps, index + 1, registry, newInvocation);
    newInvocation.init(nextChain, current, input, listener, step.getArgs());
    newInvocation.reportStart();
    Object proceed = null;
    try {
      proceed = newInvocation.invoke(nextChain, input);
    } catch (ChainException e) {
      newInvocation.reportCancel(e.getCause());
      throw e;
    } catch (Throwable t) {
      newInvocation.reportFailure(t);
      throw new ChainException(t);
    }
    newInvocation.reportEnd();
    return proceed;
  }

  public static final class ChainException extends Exception {
    public ChainException(Throwable cause) {
      super(cause);
    }
  }
}
