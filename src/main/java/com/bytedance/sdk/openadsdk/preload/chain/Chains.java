/*
 * Builds a chain for a list of steps, starting at the first step; the list is copied into an
 * unmodifiable one so later edits by the caller can't change a running chain.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Chains {
  public static <IN> Chain<IN> create(List<Step> steps, Registry registry) {
    return create(steps, registry,null);
  }

  public static <IN> Chain<IN> create(List<Step> steps, Registry registry, Invocation parent) {
    if (steps == null) throw new IllegalArgumentException(StringResolver.resolve(""));
    if (registry == null) registry = new Registry.DefaultRegistry();
    //copy steps
    return new RealChain(Collections.unmodifiableList(new ArrayList<>(steps)), 0, registry, parent);
  }
}
