/*
 * Immutable description of one chain position: which Invocation class the registry should create,
 * the interceptor that receives its lifecycle events, and the args passed to its setup; Builder
 * collects these and build checks that a class was set.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;

public final class Step {
  /**
   * Read directly by KeyedInvocation.isTerminal.
   */
  public Class<? extends Invocation> invocationClass;
  private Interceptor interceptor;
  private Object[] args;
  /**
   * Builder's static getters read its private fields; a Builder without setInvocationClass makes
   * this constructor throw.
   */
  private Step(Builder builder) {
    invocationClass = Builder.getInvocationClass(builder);
    interceptor = Builder.getInterceptor(builder);
    args = Builder.getArgs(builder);
    if (invocationClass == null)
      throw new IllegalArgumentException(StringResolver.resolve(""));
  }

  public Class<? extends Invocation> getInvocationClass() {
    return invocationClass;
  }

  public Interceptor getInterceptor() {
    return interceptor;
  }

  public Object[] getArgs() {
    return args;
  }

  public static final class Builder {
    private Class<? extends Invocation> invocationClass;
    private Interceptor interceptor;
    private Object[] args;

    private Builder() {

    }

    public static Class getInvocationClass(Builder builder) {
      return builder.invocationClass;
    }

    public static Interceptor getInterceptor(Builder builder) {
      return builder.interceptor;
    }

    public static Object[] getArgs(Builder builder) {
      return builder.args;
    }

    public static Builder create() {
      return new Builder();
    }

    public Builder setInterceptor(Interceptor interceptor) {
      this.interceptor = interceptor;
      return this;
    }

    public Builder setInvocationClass(Class<? extends Invocation> invocationClass) {
      if (invocationClass == null)
        throw new IllegalArgumentException(StringResolver.resolve(""));
      this.invocationClass = invocationClass;
      return this;
    }

    /**
     * Calling setArgs() with no values stores an empty array, while never calling setArgs leaves
     * args null, which ParallelInvocation reads as use the cached pool and KeyedInvocation
     * rejects.
     */
    public Builder setArgs(Object... args) {
      if (args == null)
        throw new IllegalArgumentException(StringResolver.resolve(""));
      this.args = args;
      return this;
    }

    public Step build() {
      return new Step(this);
    }
  }
}
