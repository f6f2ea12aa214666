/*
 * Keeps one process-wide download scheduler for recorded playbacks: callers register a
 * DownloadInfoMode in the static map, then download, pause, cancel or start all by id. Each
 * download or pause request is first throttled per id by isExecute. scheduleDownload then either
 * marks the mode waiting or builds a DownloadTask and submits it, tracking it in runningTasks and
 * its Future in taskFutures. Stopping a mode goes through releaseTask and cancelRunningTask, and
 * prepareDownloadNextTask promotes the next waiting or failed mode from downloadQueue. State
 * changes are posted as Messages to a handler on the main looper, and pauseAllTask writes progress
 * and state to the database.
 */
package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalrerex.sdk.http.PlayStatReporter;
import com.zalrerex.sdk.offline.DB.DBManager;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.utils.NetMonitor;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Future;

/**
 * @describe 下载管理类
 */
public class DownLoadManager {

    private static final String TAG = DownLoadManager.class.getSimpleName();

    /* 正在下载状态 */
    public static final int STATUS_DOWNLOADING = 1;
    /* 下载完成 */
    public static final int STATUS_COMPLETED = 5;
    /* 错误的 */
    public static final int STATUS_ERROR = 4;
    /* 等待中的 */
    public static final int STATUS_WAIT = 3;
    /* 暂停中 */
    public static final int STATUS_PAUSED = 2;
    /* 未下载的 */
    public static final int STATUS_NONE = 0;

    /*** 默认线程数 */
    public int Default_CorePoolSize = 3;
    /*** 最近一次用户操作时间限制(毫秒)  **/
    private int executeIntervalMs = 500;
    /*** 线程任务列表 */
    ConcurrentHashMap<Runnable, Future<?>> taskFutures = new ConcurrentHashMap<>();
    /*** 上次用户操作时间 */
    private ConcurrentHashMap<String, Long> lastExecuteTimes = new ConcurrentHashMap<>();

    /**
     * Double-checked singleton, volatile so the built instance is visible to other threads.
     * destroy sets it back to null, so the next getInstance builds a fresh manager and resets the
     * static map.
     */
    public static volatile DownLoadManager instance;

    private Context context;
    /*** 下载信息集合 */
    public static Map<String, DownloadInfoMode> mDownLoadInfoMaps;
    /*** 观察者集合 */
    Map<String, DownLoadObserver> observers = new ConcurrentHashMap<>();
    /*** 正在运行的任务队列 */
    ConcurrentHashMap<String, Runnable> runningTasks;
    /*** 任务队列 */
    List<DownloadInfoMode> downloadQueue;
    /**
     * Bound to the main looper, so the messages built in notifyObserver are handled on the main
     * thread whichever thread sends them.
     */
    private Handler handler = new DownloadMessageHandler(this, Looper.getMainLooper());

    private DownLoadManager(Context mContext) {
        this.context = mContext;
        mDownLoadInfoMaps = new ConcurrentHashMap<>();
        runningTasks = new ConcurrentHashMap<>();
        downloadQueue = new CopyOnWriteArrayList<>();
    }

    /*** 调度下载任务 */
    private void scheduleDownload(DownloadInfoMode mode) {
        if (runningTasks == null) {
            runningTasks = new ConcurrentHashMap<>();
        }
        // Example with the default cap of 3: while three ids are in runningTasks, a fourth request
        // is only marked waiting and stays in downloadQueue until prepareDownloadNextTask picks it
        // up.
        if (runningTasks.size() >= Default_CorePoolSize) {
            //设置等待下载状态
            mode.state = STATUS_WAIT;
            //通知主线程，更新状态
            notifyObserver(mode);
        } else {
            //设置开始下载状态
            mode.state = STATUS_DOWNLOADING;
            //通知主线程，更新状态
            notifyObserver(mode);
            //提交任务
            submitTask(mode);
        }
    }

    /**
     * 提交下载任务
     *
     * @param mode 基础信息
     */
    private void submitTask(DownloadInfoMode mode) {
        Runnable task = mode.task;
        // A mode that still holds a task reuses it, and its earlier submission is cancelled first
        // through cancelRunningTask before the same Runnable is submitted again.
        if (task == null) {
            //创建任务
            task = new DownloadTask(context, mode, new DownLoadNotifier(this));
            mode.task = task;
        } else {
            //把之前的任务从线程池中删除
            cancelRunningTask(mode);
        }
        //添加到运行队列
        runningTasks.put(mode.id, task);
        //提交任务
        Future<?> future = ThreadPoolManager.getPool(Default_CorePoolSize).submit(task);
        // Keyed by the Runnable, so a resubmitted task replaces its earlier Future here.
        taskFutures.put(task, future);
    }

    /**
     * 释放任务
     *
     * @param mode 基础信息
     */
    private void releaseTask(DownloadInfoMode mode) {
        if (mode.task == null) {
            return;
        }
        //把之前的任务从线程池中删除
        cancelRunningTask(mode);
        // Clearing the task makes the next submitTask build a new DownloadTask instead of reusing
        // the stopped one.
        mode.task = null;
    }

    public static DownLoadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DownLoadManager.class) {
                if (instance == null) {
                    // Holds the application context so the singleton does not keep an Activity
                    // alive.
                    instance = new DownLoadManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * 添加下载信息
     *
     * @param downloadInfoMode 下载信息Mode
     */
    public void addDownLoadInfo(DownloadInfoMode downloadInfoMode) {
        // Replaces any earlier mode with the same id and does not schedule anything.
        DownLoadManager.mDownLoadInfoMaps.put(downloadInfoMode.id, downloadInfoMode);
    }

    /**
     * 增加一个观察者
     *
     * @param id       录播id
     * @param observer 观察者
     * @throws NullPointerException if {@code observer == null}
     */
    public void addObserver(String id, DownLoadObserver observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        // Observers are keyed by id, so a second observer for the same id replaces the first.
        synchronized (this) {
            observers.put(id, observer);
        }
    }

    /**
     * 取消任务， 设置暂停状态
     *
     * @param id 录播ID
     */
    public void cancel(String id) {
        DownloadInfoMode mode = mDownLoadInfoMaps.get(id);
        if (mode == null) {
            return;
        }
        // Only waiting or downloading modes are stopped and free a slot, but in every state the
        // database row is deleted at the end.
        if (mode.state == STATUS_WAIT || mode.state == STATUS_DOWNLOADING) {
            mode.state = STATUS_PAUSED;
            //从列表中移除
            downloadQueue.remove(mode);
            //从运行队列中移除
            runningTasks.remove(mode.id);
            //从线程池中删除
            releaseTask(mode);
            PlayStatReporter.getInstance().cancelReport(id);
            //准备下载下一个任务
            prepareDownloadNextTask();
        }
        DBManager.getInstance(context).deleteData(id);
    }

    public void cancelRunningTask(DownloadInfoMode mode) {
        if (mode == null || mode.task == null) {
            return;
        }
        //把之前的任务从线程池中删除
        ThreadPoolManager.getPool(Default_CorePoolSize).remove(mode.task);

        Future<?> future = taskFutures.get(mode.task);
        if (future == null) {
            return;
        }
        // Short-circuit order: a Future that is already done or cancelled is dropped without
        // calling cancel. Otherwise cancel(true) interrupts the worker, and the entry stays in the
        // map only if that cancel fails.
        if (future.isDone() || future.isCancelled() || future.cancel(true)) {
            taskFutures.remove(mode.task, future);
        }
    }

    /**
     * 删除观察者
     *
     * @param id 录播ID
     */
    public synchronized void deleteObserver(String id) {
        if (observers.containsKey(id)) {
            observers.remove(id);
        }
    }

    /*** 销毁 */
    public void destroy() {
        // removeAllTask pauses and persists state through the database before DBManager is
        // destroyed. Clearing instance last lets getInstance create a new manager.
        removeAllObserver();
        removeAllTask();
        DBManager.getInstance(context).destroy();
        instance = null;
    }

    /**
     * 开始下载
     *
     * @param id 录播ID
     */
    public void download(String id) {
        // The throttle runs before any lookup. A rejected call changes nothing, but an accepted
        // call for an unknown or finished id still uses up the 500 ms window.
        if (!isExecute(id)) {
            return;
        }
        DownloadInfoMode mode = mDownLoadInfoMaps.get(id);
        if (mode == null)
            return;

        //判断是否完成||是否正在下载
        if (mode.state == STATUS_COMPLETED) {
            return;
        }
        if (mode.state == STATUS_DOWNLOADING) {
            return;
        }
        // New, waiting, paused and failed modes are queued once; contains relies on the mode's
        // equals.
        if (!downloadQueue.contains(mode)) {
            downloadQueue.add(mode);
        }
        scheduleDownload(mode);
    }

    /**
     * 下载缩略图
     *
     * @param mode 下载信息
     */
    public void downloadThumbnailImage(DownloadInfoMode mode) {
        String url = mode.thumbnailImageUrl;
        // With no URL, no request is made. The thumbnail is fetched on the default pool, not the
        // capped download pool.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        ThumbnailDownloader thumbnailTask = new ThumbnailDownloader(this, url, mode);
        ThreadPoolManager.getDefaultPool().execute(thumbnailTask);
    }

    /**
     * 初始设置线程池
     *
     * @param count 线程数量
     */
    public void initDownLoadThread(int count) {
        this.Default_CorePoolSize = count;
    }

    /**
     * Example: the first call for an id compares now with 0, passes and records now. A second call
     * 200 ms later gives 200 > 500, which is false, so it is rejected without updating the time. A
     * call 600 ms after the first passes again.
     */
    public boolean isExecute(String id) {
        long lastExecuteTime = 0;
        if (lastExecuteTimes.containsKey(id)) {
            Long lastTime = lastExecuteTimes.get(id);
            if (lastTime != null) {
                lastExecuteTime = lastTime;
            }
        }
        //当操作间隔时间大于时间间隔时，返回true
        if ((System.currentTimeMillis() - lastExecuteTime) > executeIntervalMs) {
            lastExecuteTimes.put(id, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    public void notifyObserver(DownloadInfoMode downInfo) {
        // Only obj is set. It carries a reference to the mode, so the handler sees the mode's
        // state when the message is handled, not when it was sent.
        Message msg = handler.obtainMessage();
        msg.obj = downInfo;
        msg.sendToTarget();
    }

    /**
     * 暂停任务,设置暂停状态
     *
     * @param id 录播ID
     */
    public void pause(String id) {
        if (!isExecute(id)) {
            return;
        }
        DownloadInfoMode mode = mDownLoadInfoMaps.get(id);
        if (mode == null) {
            return;
        }
        // Unlike cancel, pause keeps the database row and does not promote the next queued mode;
        // PreDownLoad.pauseDownload calls prepareDownloadNextTask afterwards.
        if (mode.state == STATUS_WAIT || mode.state == STATUS_DOWNLOADING) {
            mode.state = STATUS_PAUSED;
            //从运行的队列中移除
            runningTasks.remove(mode.id);
            //从列表中移除
            downloadQueue.remove(mode);
            //从线程池中删除
            releaseTask(mode);
            //通知主线程，更新状态
            notifyObserver(mode);
        }
    }

    /**
     * 暂停全部任务
     */
    public void pauseAllTask() {
        for (Map.Entry<String, DownloadInfoMode> entry : mDownLoadInfoMaps.entrySet()) {
            DownloadInfoMode mode = entry.getValue();
            // An error is saved as paused, while the in-memory state keeps the error value.
            int state = mode.state == STATUS_ERROR ? STATUS_PAUSED : mode.state;
            DBManager.getInstance(context).updateDownLoadInfo(mode.id, mode.finishNum + "", mode.finishSize + "", state);
            if (mode.state == STATUS_DOWNLOADING || mode.state == STATUS_WAIT) {
                // The throttle time is dropped first, so pause always goes through here.
                lastExecuteTimes.remove(mode.id);
                this.pause(mode.id);
            }
        }
    }

    /*** 准备下载下一个任务 */
    public void prepareDownloadNextTask() {
        // Schedules at most one mode per call: the first waiting or failed mode in queue order. If
        // all slots are still taken, it is only marked waiting again.
        if (downloadQueue == null)
            return;
        for (DownloadInfoMode mode : downloadQueue) {
            if (mode.state == STATUS_WAIT || mode.state == STATUS_ERROR) {
                scheduleDownload(mode);
                break;
            }
        }
    }

    public void reloadPlaybackRes(String filePath, String saveFilePath) {
        // Returns silently without a network; otherwise it fetches filePath into saveFilePath on
        // the default pool.
        if (!NetMonitor.isNetworkAvailable(context)) {
            return;
        }
        ThreadPoolManager.getDefaultPool().execute(new FileDownloadTask(this, filePath, saveFilePath));
    }

    /*** 删除全部观察者 */
    public void removeAllObserver() {
        observers.clear();
    }

    /*** 删除全部任务 */
    public void removeAllTask() {
        // pauseAllTask runs first so progress is written while the maps are still filled. The
        // database is closed only after everything is cleared.
        pauseAllTask();
        downloadQueue.clear();
        runningTasks.clear();
        mDownLoadInfoMaps.clear();
        observers.clear();
        DBManager.getInstance(context).closeDatabase();
    }

    /*** 开启全部任务 */
    public void startAllTask() {
        for (Map.Entry<String, DownloadInfoMode> entry : mDownLoadInfoMaps.entrySet()) {
            DownloadInfoMode mode = entry.getValue();
            // Downloading and completed modes are skipped, and every other mode goes through
            // download. Its throttle is per id, so distinct ids in one loop do not block each
            // other.
            if (mode.state == STATUS_DOWNLOADING || mode.state == STATUS_COMPLETED) {
                continue;
            } else {
                this.download(mode.id);
            }
        }
    }

    /**
     * 观察者
     * 可监听下载进度
     */
    public interface DownLoadObserver {
        void onDownLoadInfoChange(DownloadInfoMode mode);
    }
}
