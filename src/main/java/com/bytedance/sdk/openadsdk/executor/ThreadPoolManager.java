package com.bytedance.sdk.openadsdk.executor;

import com.app.resources.StringResolver;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {
   public static final int cpuCount;
   public static MonitorCallback monitorCallback;
   private static volatile ThreadPoolExecutor basePool;
   private static volatile ThreadPoolExecutor cachedPool;
   private static volatile ThreadPoolExecutor lightPool;
   private static volatile ScheduledExecutorService scheduledPool;
   public static boolean enabled = true;

   static {
      cpuCount = Runtime.getRuntime().availableProcessors();
   }

   public static ExecutorService getBasePool() {
      if (basePool == null) {
         synchronized (ThreadPoolManager.class) {
            if (basePool == null) {
               NamedThreadPoolExecutor.Builder builder = new NamedThreadPoolExecutor.Builder();
               basePool = builder.withPoolName(StringResolver.resolve("")).withCorePoolSize(2).withMaxPoolSize(4).withKeepAliveTime(20L).withTimeUnit(TimeUnit.SECONDS).withWorkQueue(new PriorityBlockingQueue()).withRejectHandler(newDiscardHandler()).build();
               basePool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return basePool;
   }

   public static ExecutorService getCachedPool() {
      if (cachedPool == null) {
         synchronized (ThreadPoolManager.class) {
            if (cachedPool == null) {
               NamedThreadPoolExecutor.Builder builder = new NamedThreadPoolExecutor.Builder();
               cachedPool = builder.withPoolName(StringResolver.resolve("")).withCorePoolSize(0).withMaxPoolSize(Integer.MAX_VALUE).withKeepAliveTime(20L).withTimeUnit(TimeUnit.SECONDS).withWorkQueue(new SynchronousQueue()).withRejectHandler(newDiscardHandler()).build();
               cachedPool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return cachedPool;
   }

   /** The pool of the SDK's background I/O work (the cached pool). */
   public static ExecutorService getExecutor() {
      return getCachedPool();
   }

   public static MonitorCallback getMonitorCallback() {
      return monitorCallback;
   }

   public static ExecutorService getLightPool() {
      if (lightPool == null) {
         synchronized (ThreadPoolManager.class) {
            if (lightPool == null) {
               NamedThreadPoolExecutor.Builder builder = new NamedThreadPoolExecutor.Builder();
               lightPool = builder.withPoolName(StringResolver.resolve("")).withCorePoolSize(4).withMaxPoolSize(4).withKeepAliveTime(5L).withTimeUnit(TimeUnit.SECONDS).withWorkQueue(new PriorityBlockingQueue()).withRejectHandler(newDiscardHandler()).build();
               lightPool.allowCoreThreadTimeOut(true);
            }
         }
      }
      return lightPool;
   }

   public static ScheduledExecutorService getScheduledPool() {
      if (scheduledPool == null) {
         synchronized (ThreadPoolManager.class) {
            if (scheduledPool == null) {
               scheduledPool = Executors.newSingleThreadScheduledExecutor(new NamedThreadFactory(5, StringResolver.resolve("")));
            }
         }
      }
      return scheduledPool;
   }

   public static void executeBase(PriorityRunnable task) {
      if (basePool == null) {
         getBasePool();
      }

      ThreadPoolExecutor pool = basePool;
      if (pool != null) {
         pool.execute(task);
      }

   }

   public static void executeCached(PriorityRunnable task) {
      if (cachedPool == null) {
         getCachedPool();
      }

      ThreadPoolExecutor pool = cachedPool;
      if (pool != null) {
         pool.execute(task);
      }

   }

   public static void executeCachedWithPriority(PriorityRunnable task, int priority) {
      if (cachedPool == null) {
         getCachedPool();
      }

      ThreadPoolExecutor pool = cachedPool;
      if (pool != null) {
         pool.execute(task);
      }

   }

   public static void executeLight(PriorityRunnable task, int priority) {
      if (lightPool == null) {
         getLightPool();
      }

      ThreadPoolExecutor pool = lightPool;
      if (pool != null) {
         pool.execute(task);
      }

   }

   public static boolean isEnabled() {
      return enabled;
   }

   public static RejectedExecutionHandler newDiscardHandler() {
      return new RejectedExecutionHandler() {
         @Override
         public void rejectedExecution(Runnable runnable, ThreadPoolExecutor executor) {
         }
      };
   }

   public static void setEnabled(boolean enabled) {
      ThreadPoolManager.enabled = enabled;
   }
}
