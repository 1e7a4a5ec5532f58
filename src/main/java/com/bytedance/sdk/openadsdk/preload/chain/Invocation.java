/*
 * Base class for one step's work in a chain: RealChain creates an instance per step, calls init
 * and then invoke, and each report method forwards a lifecycle event to the step's interceptor if
 * it has one. The parent link leads back through the invocations that started this one, and
 * RealChain walks it to read earlier inputs and outputs.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Invocation非线程安全，使用延迟赋值的方式初始化内部字段
 */
public abstract class Invocation<IN, OUT> {
  public Invocation parent;
  public OUT output;
  public IN input;
  private Chain chain;
  private Interceptor listener;
  private static AtomicLong idGenerator = new AtomicLong();
  private long id;

  /**
   * Invocations started under a parent share its id, so every step of one nested run carries the
   * root's id; only a root draws a new one.
   */
  private void assignId() {
    if (parent != null) {
      id = parent.id;
    } else {
      this.id = idGenerator.getAndIncrement();
      // A negative value means the shared counter has wrapped past Long.MAX_VALUE.
      if (id < 0) throw new RuntimeException(StringResolver.resolve(""));
    }
  }

  public final void init(Chain chain, Invocation parent, IN input, Interceptor listener, Object[] args) {
    this.chain = new ChainView<>(chain);
    this.parent = parent;
    this.input = input;
    this.listener = listener;
    assignId();
    setup(args);
  }

  public void setup(Object... args) {
  }

  public abstract Object invoke(Chain<OUT> chain, IN input) throws Throwable;

  public final void reportFailure(Throwable reason) {
    if (listener == null) return;
    listener.onFailure(chain, this, reason);

  }

  public long getId() {
    return id;
  }

  public final void reportCancel(Throwable reason) {
    if (listener == null) return;
    listener.onCancel(chain, this, reason);

  }

  public final void reportStart() {
    if (listener == null) return;
    listener.onStart(chain, this);
  }

  public final void reportError(Throwable reason) {
    if (listener == null) return;
    listener.onError(chain, this, reason);

  }

  public final void reportEnd() {
    if (listener == null) return;
    listener.onEnd(chain, this);
  }

  public final void reportSuccess() {
    if (listener == null) return;
    listener.onSuccess(chain, this);
  }
}
