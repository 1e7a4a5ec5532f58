/*
 * A thread pool that keeps a name and wraps every submitted task in a TaskWrapper for timing.
 * While ThreadPoolManager is enabled, it changes its own core and maximum sizes based on the
 * work-queue length: execute grows pools with matching names, and afterExecute shrinks them back
 * once the backlog is short. Two resolved names also make shutdown and shutdownNow do nothing.
 * Builder supplies a NamedThreadFactory, a discarding reject handler and an unbounded
 * LinkedBlockingQueue when none are given.
 */
package com.bytedance.sdk.openadsdk.executor;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
   /**
    * Compared against resolved strings to pick the resizing and shutdown behavior. A null or empty
    * name turns resizing off.
    */
   private String poolName;

   public NamedThreadPoolExecutor(String poolName, int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit, BlockingQueue<Runnable> workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler) {
      super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
      this.poolName = poolName;
   }

   public String getPoolName() {
      return this.poolName;
   }

   @Override
   public void afterExecute(Runnable runnable, Throwable throwable) {
      super.afterExecute(runnable, throwable);
      // Runs on the worker thread after each task, whether or not the task threw.
      if (ThreadPoolManager.isEnabled() && !TextUtils.isEmpty(this.poolName)) {
         BlockingQueue<Runnable> queue = this.getQueue();
         if (queue != null) {
            String name = this.poolName;
            // Resizes the named pools depending on the current queue backlog
            if (name.equals(StringResolver.resolve(""))) {
               // For the first matching name, a queue of 4 or more sets core 2 and max 4. The
               // check on the core size stops the resize from repeating after every task.
               if (queue.size() >= 4 && this.getCorePoolSize() != 2) {
                  this.setCorePoolSize(2);
                  this.setMaximumPoolSize(4);
                  Object[] args = new Object[]{StringResolver.resolve(""), this.poolName, StringResolver.resolve(""), this.getCorePoolSize(), StringResolver.resolve(""), this.getMaximumPoolSize()};
                  LogUtils.debug(StringResolver.resolve(""), args);
               }
            } else if (name.equals(StringResolver.resolve("")) && queue.size() < 4 && this.getCorePoolSize() != 0) {
               try {
                  this.setCorePoolSize(0);
                  this.setMaximumPoolSize(4);
                  String tag = StringResolver.resolve("");
                  LogUtils.debug(tag, StringResolver.resolve(""), this.poolName, StringResolver.resolve(""), Integer.valueOf(this.getCorePoolSize()), StringResolver.resolve(""), Integer.valueOf(this.getMaximumPoolSize()));
               } catch (Exception e) {
                  String message = e.getMessage();
                  LogUtils.error(StringResolver.resolve(""), message);
               }
            }
         }
      }

   }

   @Override
   public void execute(final Runnable runnable) {
      // Tasks that are already a PriorityRunnable keep their own priority and tag. Others are
      // wrapped with a resolved tag and priority 5. Either way the pool only ever receives a
      // TaskWrapper, which a PriorityBlockingQueue can order.
      if (runnable instanceof PriorityRunnable) {
         super.execute(new TaskWrapper((PriorityRunnable) runnable, this));
      } else {
         PriorityRunnable wrapped = new PriorityRunnable(StringResolver.resolve("")) {
            @Override
            public void run() {
               runnable.run();
            }
         };
         super.execute(new TaskWrapper(wrapped, this));
      }

      // This check runs after submission, so the queue length includes the task just added.
      if (ThreadPoolManager.isEnabled() && !TextUtils.isEmpty(this.poolName)) {
         BlockingQueue<Runnable> queue = this.getQueue();
         if (queue != null) {
            String name = this.poolName;
            // Grows the named pools when tasks start to pile up
            if (name.equals(StringResolver.resolve(""))) {
               if (queue.size() >= 4 && this.getCorePoolSize() != 4) {
                  // The max is raised before the core, so the core never goes above the max at any
                  // step. For example, 8 CPUs give core 4 and max 12.
                  this.setMaximumPoolSize(ThreadPoolManager.cpuCount + 4);
                  this.setCorePoolSize(4);
                  Object[] args = new Object[]{StringResolver.resolve(""), this.poolName, StringResolver.resolve(""), this.getCorePoolSize(), StringResolver.resolve(""), this.getMaximumPoolSize()};
                  LogUtils.debug(StringResolver.resolve(""), args);
               }
            } else if (name.equals(StringResolver.resolve("")) && queue.size() >= 4 && this.getCorePoolSize() != 4) {
               try {
                  this.setMaximumPoolSize(ThreadPoolManager.cpuCount + 4);
                  this.setCorePoolSize(4);
                  String tag = StringResolver.resolve("");
                  LogUtils.debug(tag, StringResolver.resolve(""), this.poolName, StringResolver.resolve(""), Integer.valueOf(this.getCorePoolSize()), StringResolver.resolve(""), Integer.valueOf(this.getMaximumPoolSize()));
               } catch (Exception e) {
                  String message = e.getMessage();
                  LogUtils.error(StringResolver.resolve(""), message);
               }
            }
         }
      }

   }

   @Override
   public void shutdown() {
      // Pools named by either resolved string ignore shutdown, so they stay usable whoever calls
      // it.
      if (!StringResolver.resolve("").equals(this.poolName)) {
         if (!StringResolver.resolve("").equals(this.poolName)) {
            super.shutdown();
         }
      }

   }

   @Override
   public List<Runnable> shutdownNow() {
      // Same exemption as shutdown: those pools return an empty list and keep their queued tasks.
      return (List)(StringResolver.resolve("").equals(this.poolName) ? Collections.emptyList() : (StringResolver.resolve("").equals(this.poolName) ? Collections.emptyList() : super.shutdownNow()));
   }

   public static class Builder {
      private RejectedExecutionHandler rejectHandler;
      /**
       * Defaults are core 1, max 1, 30 seconds of keep-alive, thread priority 5 and a resolved
       * name. The factory, queue and reject handler stay null until build fills them in.
       */
      private String poolName = StringResolver.resolve("");
      private int corePoolSize = 1;
      private long keepAliveTime = 30L;
      private TimeUnit timeUnit;
      private int maxPoolSize;
      private BlockingQueue<Runnable> workQueue;
      private ThreadFactory threadFactory;
      private int threadPriority;

      public Builder() {
         this.timeUnit = TimeUnit.SECONDS;
         this.maxPoolSize = 1;
         this.workQueue = null;
         this.threadFactory = null;
         this.threadPriority = 5;
      }

      public Builder withCorePoolSize(int corePoolSize) {
         this.corePoolSize = corePoolSize;
         return this;
      }

      public Builder withKeepAliveTime(long keepAliveTime) {
         this.keepAliveTime = keepAliveTime;
         return this;
      }

      public Builder withMaxPoolSize(int maxPoolSize) {
         this.maxPoolSize = maxPoolSize;
         return this;
      }

      public Builder withPoolName(String poolName) {
         this.poolName = poolName;
         return this;
      }

      public Builder withRejectHandler(RejectedExecutionHandler rejectHandler) {
         this.rejectHandler = rejectHandler;
         return this;
      }

      public Builder withTimeUnit(TimeUnit timeUnit) {
         this.timeUnit = timeUnit;
         return this;
      }

      public Builder withWorkQueue(BlockingQueue<Runnable> workQueue) {
         this.workQueue = workQueue;
         return this;
      }

      public NamedThreadPoolExecutor build() {
         // With the default unbounded LinkedBlockingQueue the queue never fills, so the pool does
         // not start threads beyond its core size on its own.
         if (this.threadFactory == null) {
            this.threadFactory = new NamedThreadFactory(this.threadPriority, this.poolName);
         }

         if (this.rejectHandler == null) {
            this.rejectHandler = ThreadPoolManager.newDiscardHandler();
         }

         if (this.workQueue == null) {
            this.workQueue = new LinkedBlockingQueue<>();
         }

         NamedThreadPoolExecutor executor = new NamedThreadPoolExecutor(this.poolName, this.corePoolSize, this.maxPoolSize, this.keepAliveTime, this.timeUnit, this.workQueue, this.threadFactory, this.rejectHandler);
         return executor;
      }
   }
}
