/*
 * A base task for the pools that carries a tag, a generated id and a priority. It orders tasks so
 * that higher priority comes first in a priority queue.
 */
package com.bytedance.sdk.openadsdk.executor;

import com.app.resources.StringResolver;

import java.util.UUID;

public abstract class PriorityRunnable implements Comparable, Runnable {
   private int priority = 0;
   private String taskId;
   private String tag;

   public PriorityRunnable(String tag) {
      // Every instance starts at priority 5. The id joins a random UUID and System.nanoTime with a
      // resolved string.
      this.priority = 5;
      StringBuilder builder = new StringBuilder();
      builder.append(UUID.randomUUID().toString());
      builder.append(StringResolver.resolve("ag=="));
      builder.append(String.valueOf(System.nanoTime()));
      this.taskId = builder.toString();
      this.tag = tag;
   }

   public int comparePriority(PriorityRunnable other) {
      // The order is reversed: higher priority compares as smaller, so PriorityBlockingQueue takes
      // it first. For example, 8 against 5 gives -1, and equal values give 0.
      if (this.getPriority() < other.getPriority()) {
         return 1;
      } else {
         return this.getPriority() > other.getPriority() ? -1 : 0;
      }
   }

   @Override
   public int compareTo(Object other) {
      // Throws ClassCastException for any argument that is not a PriorityRunnable.
      return this.comparePriority((PriorityRunnable) other);
   }

   public int getPriority() {
      return this.priority;
   }

   public String getTag() {
      return this.tag;
   }
}
