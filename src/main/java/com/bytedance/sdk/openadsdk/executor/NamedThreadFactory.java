/*
 * Creates non-daemon threads in one group per factory. Each thread is named from a resolved
 * prefix, the given name and a counter starting at 1, and its priority is picked from the
 * requested value.
 */
package com.bytedance.sdk.openadsdk.executor;

import androidx.annotation.NonNull;

import com.app.resources.StringResolver;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class NamedThreadFactory implements ThreadFactory {
   private final ThreadGroup group;
   private final String namePrefix;
   private final int priority;
   private final AtomicInteger threadCounter;

   public NamedThreadFactory(int priority, @NonNull String name) {
      // Atomic because a pool may create threads concurrently. It gives each thread from this
      // factory a distinct number.
      this.threadCounter = new AtomicInteger(1);
      this.priority = priority;
      this.group = new ThreadGroup(StringResolver.resolve("") + name);
      this.namePrefix = StringResolver.resolve("") + name;
   }

   @Override
   public Thread newThread(Runnable runnable) {
      Thread thread = new Thread(this.group, runnable, this.namePrefix + StringResolver.resolve("") + this.threadCounter.getAndIncrement());
      // A new thread inherits daemon status from the thread that creates it, so this forces every
      // thread to be non-daemon.
      if (thread.isDaemon()) {
         thread.setDaemon(false);
      }

      // Priority 1 is applied as is; otherwise threads keep priority 5 or get 3
      if (this.priority == 1) {
         thread.setPriority(1);
      } else if (thread.getPriority() == 5) {
         // Only the requested value of 1 is honored. Priority 5 here comes from the creating
         // thread, not from the requested priority.
         thread.setPriority(5);
      } else {
         thread.setPriority(3);
      }

      return thread;
   }
}
