/*
 * Collects the wait and run time of each task from the pools. Once 60 records are queued, or when
 * a flush is forced, it hands per-pool summaries and a thread-name tally to the monitor callback.
 * TaskWrapper.run feeds record, which queues a TaskRecord and then calls flush(false). flush
 * drains the shared queue under its lock, groups the records by pool name and sizes, and reports
 * each group. While ThreadPoolManager has no callback, nothing is reported and records keep
 * building up.
 */
package com.bytedance.sdk.openadsdk.executor;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.executor.stats.PoolStats;
import com.bytedance.sdk.openadsdk.executor.stats.TaskRecord;
import com.bytedance.sdk.openadsdk.executor.stats.ThreadStats;
import com.app.resources.StringResolver;

import java.util.HashMap;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONArray;
import org.json.JSONException;

public class ExecutorMonitor {
   /**
    * Shared by every pool and worker thread. It is a lock-free queue so record can add to it from
    * any thread, and flush also locks on it to take a snapshot and clear it as one step.
    */
   private static final ConcurrentLinkedQueue<TaskRecord> records = new ConcurrentLinkedQueue<>();

   /**
    * The grouping key is the pool name and both sizes, joined by resolved strings. A pool that was
    * resized between records therefore lands in separate groups, for example one for sizes 2/4 and
    * one for 4/cpuCount+4.
    */
   private static String buildKey(String poolName, int corePoolSize, int maxPoolSize) {
      StringBuilder builder = new StringBuilder();
      builder.append(poolName);
      builder.append(StringResolver.resolve(""));
      builder.append(corePoolSize);
      builder.append(StringResolver.resolve(""));
      builder.append(maxPoolSize);
      return builder.toString();
   }

   /**
    * A null executor is ignored. The sizes are read at record time, so they reflect any resizing
    * done by execute or afterExecute before the task ended.
    */
   public static void record(NamedThreadPoolExecutor executor, long waitTime, long runTime) {
      if (executor == null) {
         return;
      }

      records.offer(new TaskRecord(executor.getPoolName(), executor.getCorePoolSize(), executor.getMaximumPoolSize(), waitTime, runTime));
      // Every record tries a flush. With force false and fewer than 60 queued records, flush does
      // nothing.
      flush(false);
   }

   // Aggregates the recorded task timings per pool configuration and reports them
   // together with the number of matching threads per thread name.
   public static void flush(boolean force) {
      MonitorCallback callback = ThreadPoolManager.getMonitorCallback();
      // The size is checked before taking the lock, so two threads can pass together. The isEmpty
      // check inside the lock lets a caller that finds the queue already drained return early.
      if ((force || records.size() >= 60) && callback != null) {
         TaskRecord[] snapshot;
         synchronized (records) {
            if (records.isEmpty()) {
               return;
            }

            // Copying and then clearing under the lock lets the grouping and reporting below run
            // without holding it.
            snapshot = records.toArray(new TaskRecord[records.size()]);
            records.clear();
         }

         if (snapshot.length != 0) {
            HashMap<String, PoolStats> statsByKey = new HashMap<>();
            for (TaskRecord record : snapshot) {
               String key = buildKey(record.getPoolName(), record.getCorePoolSize(), record.getMaxPoolSize());
               PoolStats stats = statsByKey.get(key);
               if (stats == null) {
                  // The first record of a group seeds the max and total values with its own times
                  // and a count of 1. Later records raise a max when their time is larger and add
                  // to the sums. For example, waits of 3 ms and then 7 ms leave a max wait of 7.
                  statsByKey.put(key, new PoolStats(record.getPoolName(), record.getCorePoolSize(), record.getMaxPoolSize(), record.getWaitTime(), record.getWaitTime(), record.getRunTime(), record.getRunTime(), 1));
               } else {
                  if (record.getWaitTime() > stats.getMaxWaitTime()) {
                     stats.setMaxWaitTime(record.getWaitTime());
                  }

                  stats.addWaitTime(record.getWaitTime());
                  if (record.getRunTime() > stats.getMaxRunTime()) {
                     stats.setMaxRunTime(record.getRunTime());
                  }

                  stats.addRunTime(record.getRunTime());
                  stats.addCount(1);
               }
            }

            for (PoolStats stats : statsByKey.values()) {
               // Groups with no records or no name are skipped. A name equal to one of two
               // resolved strings also gets the largest size reached by the cached or light pool,
               // and reading that pool creates it if it does not exist yet.
               if (stats.getCount() > 0 && !TextUtils.isEmpty(stats.getPoolName())) {
                  String name = stats.getPoolName();
                  if (name.equals(StringResolver.resolve(""))) {
                     stats.setLargestPoolSize(((ThreadPoolExecutor) ThreadPoolManager.getCachedPool()).getLargestPoolSize());
                  } else if (name.equals(StringResolver.resolve(""))) {
                     stats.setLargestPoolSize(((ThreadPoolExecutor) ThreadPoolManager.getLightPool()).getLargestPoolSize());
                  }

                  callback.reportPoolStats(stats);
               }
            }
         }

         // Counts live threads whose name starts with a resolved prefix, both overall and per
         // distinct name.
         Set<Thread> threads = Thread.getAllStackTraces().keySet();
         HashMap<String, Integer> countByName = new HashMap<>();
         int threadCount = 0;
         for (Thread thread : threads) {
            String name = thread.getName();
            if (!TextUtils.isEmpty(name) && name.startsWith(StringResolver.resolve(""))) {
               ++threadCount;
               Integer count = countByName.get(name);
               if (count == null) {
                  countByName.put(name, 1);
               } else {
                  countByName.put(name, count + 1);
               }
            }
         }

         JSONArray array = new JSONArray();
         int index = 0;
         for (String name : countByName.keySet()) {
            try {
               // Each entry is the count and the thread name joined by a resolved string. A
               // JSONException skips only that entry, and index advances only on success, so the
               // array stays dense.
               array.put(index, countByName.get(name) + StringResolver.resolve("") + name);
               ++index;
            } catch (JSONException e) {
               e.printStackTrace();
            }
         }

         String json = array.toString();
         // Sent once for each flush that drained at least one record, after the pool reports.
         callback.reportThreadStats(new ThreadStats(threadCount, json));
      }
   }
}
