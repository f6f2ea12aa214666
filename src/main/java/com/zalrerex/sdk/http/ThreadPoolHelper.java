/*
 * Wraps a ThreadPoolExecutor built from the constructor's sizes, with an unbounded queue and
 * AbortPolicy. execute and remove act on the current executor, while submit shuts that executor
 * down and builds a new one before submitting.
 */
package com.zalrerex.sdk.http;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHelper {
    private ThreadPoolExecutor executor;
    // 核心线程数
    private int corePoolSize;
    // 最大线程数
    private int maxPoolSize;
    // 线程池维护线程所允许的空闲时间(秒)
    private long keepAliveTime;

    public ThreadPoolHelper(int corePoolSize, int maxPoolSize, long keepAliveTime) {
        this.corePoolSize = corePoolSize;
        this.maxPoolSize = maxPoolSize;
        this.keepAliveTime = keepAliveTime;
        // The fields are set first because createExecutor reads them; ThreadPoolExecutor throws
        // IllegalArgumentException if core is negative, if max is not positive or is below core,
        // or if keepAliveTime is negative.
        createExecutor();
    }

    private void createExecutor() {

        TimeUnit unit = TimeUnit.SECONDS;
        // 任务队列
        BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

        ThreadFactory threadFactory = Executors.defaultThreadFactory();
        // 被拒绝的任务交给AbortPolicy处理
        RejectedExecutionHandler handler = new ThreadPoolExecutor.AbortPolicy();
        // With an unbounded LinkedBlockingQueue, tasks wait in the queue once corePoolSize threads
        // are busy, so the pool does not grow toward maxPoolSize; AbortPolicy then rejects tasks
        // only after shutdown, by throwing RejectedExecutionException.
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime,
                unit, workQueue, threadFactory, handler);
    }

    /**
     * 在线程池中执行runnable任务
     */
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

    /**
     * 重新创建线程池后提交runnable任务
     *
     * @param runnable
     */
    public Future<?> submit(Runnable runnable) {
        // Every submit replaces the executor. The earlier one finishes its tasks and then stops, and later
        // execute or remove calls reach only the new one.
        executor.shutdown();
        createExecutor();
        return executor.submit(runnable);
    }

    public void remove(Runnable runnable) {
        executor.remove(runnable);
    }
}
