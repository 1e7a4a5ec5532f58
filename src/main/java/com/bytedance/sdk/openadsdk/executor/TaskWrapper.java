/*
 * Wraps a PriorityRunnable for one pool and times how long it waited after wrapping and how long
 * it ran. It passes both times to ExecutorMonitor.record and a debug log. Ordering, equality and
 * hash code all defer to the wrapped task, so queue order follows the task's priority.
 */
package com.bytedance.sdk.openadsdk.executor;

import android.os.SystemClock;

import com.bytedance.sdk.openadsdk.utils.LogUtils;
import com.app.resources.StringResolver;

public class TaskWrapper implements Comparable, Runnable {
   private PriorityRunnable task = null;
   private NamedThreadPoolExecutor executor = null;
   private long enqueueTime = 0L;
   private Thread runningThread = null;

   public TaskWrapper(PriorityRunnable task, NamedThreadPoolExecutor executor) {
      this.task = task;
      this.executor = executor;
      // Uptime in milliseconds at construction, which execute does just before submitting, so
      // waitTime covers time spent in the queue. For example, built at 1000 and started at 1040
      // gives a waitTime of 40.
      this.enqueueTime = SystemClock.uptimeMillis();
   }

   @Override
   public int compareTo(Object other) {
      // Anything other than a TaskWrapper compares as equal priority.
      return other instanceof TaskWrapper ? this.task.comparePriority(((TaskWrapper) other).getTask()) : 0;
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof TaskWrapper) {
         PriorityRunnable task = this.task;
         if (task == null) {
            return false;
         }

         if (task.equals(((TaskWrapper) other).getTask())) {
            return true;
         }
      }

      return false;
   }

   public PriorityRunnable getTask() {
      return this.task;
   }

   @Override
   public int hashCode() {
      // Throws NullPointerException when task is null, whereas equals returns false in that case.
      return this.task.hashCode();
   }

   @Override
   public void run() {
      long startTime = SystemClock.uptimeMillis();
      long waitTime = startTime - this.enqueueTime;
      this.runningThread = Thread.currentThread();
      PriorityRunnable task = this.task;
      if (task != null) {
         // An exception from the task skips the timing record and the log below and propagates to
         // the pool.
         task.run();
      }

      long runTime = SystemClock.uptimeMillis() - startTime;
      NamedThreadPoolExecutor executor = this.executor;
      if (executor != null) {
         ExecutorMonitor.record(executor, waitTime, runTime);
      }

      String tag = StringResolver.resolve("");
      Object[] args = new Object[8];
      args[0] = StringResolver.resolve("");
      NamedThreadPoolExecutor currentExecutor = this.executor;
      args[1] = currentExecutor != null ? currentExecutor.getPoolName() : StringResolver.resolve("");
      args[2] = StringResolver.resolve("");
      args[3] = waitTime;
      args[4] = StringResolver.resolve("");
      args[5] = runTime;
      args[6] = StringResolver.resolve("");
      PriorityRunnable currentTask = this.task;
      args[7] = currentTask != null ? currentTask.getTag() : StringResolver.resolve("");
      LogUtils.debug(tag, args);
   }
}
