package com.anythink.expressad.foundation.task;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TaskScheduler {
    public WeakReference<Context> contextRef;
    public ThreadPoolExecutor executor;
    public HashMap<Long, Task2> pendingTasks;

    @SuppressLint({"UseSparseArrays"})
    public TaskScheduler(Context context) {
        this.executor = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 15, TimeUnit.SECONDS, new SynchronousQueue(), new ThreadPoolExecutor.DiscardPolicy());
        this.executor.allowCoreThreadTimeOut(true);
        this.pendingTasks = new HashMap<>();
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"UseSparseArrays"})
    private TaskScheduler(Context context, byte b) {
        int availableProcessors = (Runtime.getRuntime().availableProcessors() * 2) + 1;
        this.executor = new ThreadPoolExecutor(availableProcessors, availableProcessors, 1, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        this.executor.allowCoreThreadTimeOut(true);
        this.pendingTasks = new HashMap<>();
        this.contextRef = new WeakReference<>(context);
    }

    @SuppressLint({"UseSparseArrays"})
    public TaskScheduler(Context context, int i) {
        if (i == 0) {
            this.executor = new ThreadPoolExecutor(1, 5, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        } else {
            this.executor = new ThreadPoolExecutor(i, (i * 2) + 1, 15, TimeUnit.SECONDS, new LinkedBlockingDeque(), new ThreadPoolExecutor.DiscardPolicy());
        }
        this.executor.allowCoreThreadTimeOut(true);
        this.pendingTasks = new HashMap<>();
        this.contextRef = new WeakReference<>(context);
    }

    private void runPendingTasks() {
        for (Map.Entry<Long, Task2> value : this.pendingTasks.entrySet()) {
            Task2 task = value.getValue();
            int status = task.status;
            if (status == Task2.TaskState.FINISHED) {
                task.complete();
            } else if (status == Task2.TaskState.PENDING) {
                this.executor.execute(task);
            }
        }
    }

    private synchronized void removeTask(Task2 task) {
        if (task != null && this.pendingTasks.containsKey(Long.valueOf(task.id))) {
            Task2 task2 = this.pendingTasks.get(Long.valueOf(task.id));
            if (task2 != null) {
                task2.cancel();
            }
            this.pendingTasks.remove(Long.valueOf(task.id));
        }
    }

    private synchronized void addTask(Task2 task, Task2.Listener listener) {
        this.pendingTasks.put(Long.valueOf(task.id), task);
        // Drops the entry once the task ends and forwards every state change to the caller's listener
        task.taskListener = new Task2.Listener() {
            @Override
            public final void onStateChanged(int i) {
                if (i == Task2.TaskState.FINISHED || i == Task2.TaskState.CANCELLED || i == Task2.TaskState.TIMED_OUT) {
                    synchronized (TaskScheduler.this) {
                        TaskScheduler.this.pendingTasks.remove(Long.valueOf(task.id));
                    }
                } else if (i == Task2.TaskState.CONTEXT_GONE && TaskScheduler.this.contextRef.get() == null) {
                    TaskScheduler.this.clear();
                }
                Task2.Listener callback = listener;
                if (callback != null) {
                    callback.onStateChanged(i);
                }
            }
        };
    }

    public final synchronized void clear() {
        try {
            // a cancelled task leaves the map, so the loop runs over a copy
            for (Task2 task : new ArrayList<>(this.pendingTasks.values())) {
                task.cancel();
            }
            this.pendingTasks.clear();
        } catch (Exception e) {
        }
    }

    public final void submit(Task2 task) {
        addTask(task, (Task2.Listener) null);
        this.executor.execute(task);
    }

    public final void submitWithListener(Task2 task, Task2.Listener listener) {
        addTask(task, listener);
        this.executor.execute(task);
    }
}
