/*
 * Wraps one ThreadPoolExecutor built from the constructor's sizes with an unbounded
 * LinkedBlockingQueue, the default thread factory and AbortPolicy. Because the queue never fills,
 * the pool creates threads only up to corePoolSize and queues every later task in FIFO order.
 */
package com.zalrerex.sdk.offline.http;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 任务执行器
 *
 */
public class TaskExecutor {
    private int corePoolSize;
    private int maxPoolSize;
    private long keepAliveTime;
    private TimeUnit timeUnit;
    private ThreadPoolExecutor executor;

    /**
     * @param corePoolSize    核心线程数
     * @param maxPoolSize     最大线程数
     * @param keepAliveTime   非核心线程存活时间
     * @param unit            存活时间单位
     */
    public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime, TimeUnit unit) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        this.timeUnit = unit;
        initExecutor();
    }

    private void initExecutor() {
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>();
        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        // With an unbounded queue, this policy only rejects tasks once the executor has been shut
        // down.
        ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
                keepAliveTime, timeUnit, workQueue, threadFactory, handler);
    }

    /**
     * An exception thrown by the command reaches the worker thread's uncaught-exception handler.
     */
    public void execute(Runnable command) {
        executor.execute(command);
    }

    /**
     * Exceptions are captured in the returned Future and surface only through get().
     */
    public Future<?> submit(Runnable task) {
        return executor.submit(task);
    }

    /**
     * 移除任务
     */
    public void remove(Runnable task) {
        // Removes a task only while it is still waiting in the queue; a running task is not
        // affected. A task passed to submit is queued inside a wrapper, so passing the original
        // Runnable here does not find it.
        executor.remove(task);
    }
}
