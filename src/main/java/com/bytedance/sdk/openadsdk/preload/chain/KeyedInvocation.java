/*
 * Base for steps that pick among named routes: RouteBuilder collects routes, and buildStep hands
 * its route map to the step as the single setup argument, which setup stores for getRoutes.
 */
package com.bytedance.sdk.openadsdk.preload.chain;

import com.app.resources.StringResolver;
import com.bytedance.sdk.openadsdk.preload.chain.interceptor.Interceptor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class KeyedInvocation<IN, OUT> extends Invocation<IN, OUT> {
  private Map<String, Route> chains;

  public KeyedInvocation() {
  }

  public Map<String, Route> getRoutes() {
    return chains;
  }

  @Override
  @SuppressWarnings("all")
  public final void setup(Object... args) {
    super.setup(args);
    // Exactly one non-null argument, the route map, is required; a Step built without setArgs
    // passes null here and fails.
    if (args == null || args.length != 1 || args[0] == null)
      throw new IllegalStateException(StringResolver.resolve(""));
    try {
      // Generics are erased, so this cast only checks that the argument is a Map.
      chains = (Map<String, Route>) args[0];
    } catch (ClassCastException e) {
      throw new IllegalArgumentException(e);
    }
  }

  // a route ending in FinalStep hands its result on to the outer chain
  public boolean isTerminal(List<Step> steps) {
    // An empty route is never terminal, and the last step's class must be FinalStep itself, since
    // == ignores subclasses.
    return !steps.isEmpty() && steps.get(steps.size() - 1).invocationClass == FinalStep.class;
  }

  public static final class RouteBuilder {
    private Map<String, Route> routes = new HashMap<>();
    private Interceptor interceptor;

    public RouteBuilder() {

    }

    public Route route(String id) {
      if (routes.containsKey(id))
        throw new IllegalArgumentException(StringResolver.resolve(""));
      Route coll = new Route();
      routes.put(id, coll);
      return coll;
    }

    /**
     * The same map object is passed, so routes added after buildStep are still seen by that step.
     */
    public Step buildStep(Class<? extends KeyedInvocation> invocationClass) {
      return Step.Builder.create()
          .setInvocationClass(invocationClass)
          .setArgs(routes)
          .setInterceptor(interceptor)
          .build();
    }
  }

  public static final class Route {
    public List<Step> steps = new ArrayList<>();

    public Route addStep(Step step) {
      steps.add(step);
      return this;
    }

    public Route addSteps(List<Step> steps) {
      this.steps.addAll(steps);
      return this;
    }
  }
}
