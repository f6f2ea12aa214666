/*
 * Queues Runnables and runs them on a fixed thread pool, picking the next one by a FIFO or LIFO
 * policy. execute adds a task and sends a message to the WorkerThread's Handler; each message
 * makes WorkerHandler take one task through nextTask and submit it to the pool. The ready
 * semaphore, starting at zero, makes the first execute wait until the worker thread has created
 * that Handler.
 */
package com.zalrerex.sdk.http;

import android.os.Handler;

import java.util.LinkedList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Semaphore;

public class TaskExecutor {
    private static volatile TaskExecutor instance;
    Handler workerHandler;
    private Thread workerThread;
    ExecutorService threadPool;
    private SchedulingPolicy policy;
    Semaphore ready = new Semaphore(0);
    private LinkedList<Runnable> taskQueue;

    public enum SchedulingPolicy {
        FIFO,
        LIFO,
    }

    public static TaskExecutor getInstance() {
        return getInstance(1, SchedulingPolicy.FIFO);
    }

    /**
     * The arguments matter only on the first call; later calls return the existing instance
     * whatever they pass.
     */
    public static TaskExecutor getInstance(int poolSize, SchedulingPolicy policy) {
        if (instance == null) {
            synchronized (TaskExecutor.class) {
                if (instance == null) {
                    instance = new TaskExecutor(poolSize, policy);
                }
            }
        }
        return instance;
    }

    private TaskExecutor(int poolSize, SchedulingPolicy policy) {
        this.threadPool = Executors.newFixedThreadPool(poolSize);
        this.policy = policy;
        taskQueue = new LinkedList<>();
        startWorker();
    }

    private void startWorker() {
        workerThread = new WorkerThread(this);
        workerThread.start();
    }

    final synchronized Runnable nextTask() {
        if (SchedulingPolicy.FIFO == policy) {
            return taskQueue.removeFirst();
        } else if (SchedulingPolicy.LIFO == policy) {
            // With LIFO, the task queued last is handed out first, e.g. a queue A, B, C yields C.
            return taskQueue.removeLast();
        }
        return null;
    }

    public synchronized void execute(Runnable task) {
        taskQueue.add(task);
        try {
            if (workerHandler == null) {
                ready.acquire();
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (workerHandler != null) {
            // 通知工作线程取出下一个任务
            workerHandler.sendEmptyMessage(272);
        }
    }
}
