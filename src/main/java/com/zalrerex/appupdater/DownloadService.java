/*
 * Downloads an APK with the system DownloadManager while bound, and reports progress, failure and
 * completion on the main thread through OnDownloadListener. Binding calls startDownload, which
 * registers a ContentObserver and a completion receiver and then enqueues the request. Change
 * notifications start a 200 ms poll on a single-thread executor; each poll reads the download row
 * and posts MSG_PROGRESS to a main-looper Handler. The completion broadcast resolves the file path
 * and posts MSG_COMPLETED. close stops polling, clears pending messages and unregisters both
 * watchers, and it is called on failure, completion, stopDownload and onDestroy.
 */
package com.zalrerex.appupdater;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.zalrerex.appupdater.listener.OnDownloadListener;
import com.zalrerex.appupdater.listener.OnServiceUnBindListener;

import java.io.File;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class DownloadService extends Service implements Handler.Callback {

    public static final String KEY_DOWNLOAD_URL = "download_url";
    public static final String KEY_APk_NAME = "apk_name";
    private static final int MSG_PROGRESS = 0x0;
    private static final int MSG_COMPLETED = 0x1;
    ScheduledExecutorService scheduledExecutorService;
    private ScheduledFuture<?> progressFuture;
    private OnServiceUnBindListener serviceUnBindListener;
    /**
     * Id of the enqueued request. The receiver and the progress query both filter by it.
     */
    private long downloadID;
    /**
     * Makes onStart fire once per download, on the first running, paused or pending status.
     */
    private AtomicBoolean isDownloading = new AtomicBoolean(false);
    /**
     * The two registration flags guard the unregister calls, since unregisterReceiver throws for a
     * receiver that is not registered.
     */
    private AtomicBoolean isRegisterContentObserver = new AtomicBoolean(false);
    private AtomicBoolean isRegisterBroadcaseObserver = new AtomicBoolean(false);
    private DownloadManager downloadManager;
    private DownloadObserver downloadObserver;
    private OnDownloadListener downloadListener;
    private Handler downLoadHandler;
    private DownloadCompletedReceiver downloadCompletedReceiver;

    /**
     * The executor is nulled after shutdown so that a later onChange creates a fresh one.
     */
    private void close() {
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
            scheduledExecutorService.shutdown();
            scheduledExecutorService = null;
        }
        if (downLoadHandler != null) {
            downLoadHandler.removeCallbacksAndMessages(null);
        }
        unregisterContentObserver();
        unregisterDownloadCompletedRecevier();
    }

    /**
     * The observer is given downLoadHandler, so its onChange runs on the main looper.
     */
    private void registerContentObserver() {
        if (downloadObserver == null) {
            downloadObserver = new DownloadObserver(downLoadHandler);
        }
        getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"),
                false, downloadObserver);
        isRegisterContentObserver.set(true);
    }

    private void registerDownloadCompletedRecevier() {
        if (downloadCompletedReceiver == null) {
            downloadCompletedReceiver = new DownloadCompletedReceiver();
        }
        registerReceiver(downloadCompletedReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        isRegisterBroadcaseObserver.set(true);
    }

    private void unregisterContentObserver() {
        if (downloadObserver != null && isRegisterContentObserver.get()) {
            getContentResolver().unregisterContentObserver(downloadObserver);
        }
        isRegisterContentObserver.set(false);
    }

    private void unregisterDownloadCompletedRecevier() {
        if (downloadCompletedReceiver != null && isRegisterBroadcaseObserver.get()) {
            unregisterReceiver(downloadCompletedReceiver);
        }
        isRegisterBroadcaseObserver.set(false);
    }

    /**
     * Runs on the executor thread. Handing the row to downLoadHandler moves handling to the main
     * thread, with bytes done, total bytes and status in arg1, arg2 and obj.
     */
    private void updateProgress() {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadID);
        Cursor cursor = downloadManager.query(query);
        if (cursor == null) {
            return;
        }
        try {
            if (cursor.moveToFirst()) {
                int bytes_downloaded = cursor.getInt(cursor.getColumnIndexOrThrow
                        (DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                int bytes_total = cursor.getInt(cursor.getColumnIndexOrThrow
                        (DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                Message message = downLoadHandler.obtainMessage(MSG_PROGRESS, bytes_downloaded, bytes_total, status);
                downLoadHandler.sendMessage(message);
            }
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns false for unknown message kinds, or when no listener is set, so those messages are
     * not treated as handled.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_PROGRESS:
            case MSG_COMPLETED:
                break;
            default:
                return false;
        }
        if (downloadListener == null) {
            return false;
        }
        switch (msg.what) {
            case MSG_PROGRESS:
                int status = (int) msg.obj;
                switch (status) {
                    case DownloadManager.STATUS_RUNNING:
                    case DownloadManager.STATUS_PAUSED:
                    case DownloadManager.STATUS_PENDING:
                        // Paused and pending count as started too, so onStart comes before the
                        // first progress report.
                        if (!isDownloading.get()) {
                            downloadListener.onStart();
                            isDownloading.set(true);
                        }
                        break;
                    // Failure closes everything and skips the progress report.
                    case DownloadManager.STATUS_FAILED:
                        close();
                        downloadListener.onFail(new RuntimeException("download failed"));
                        return true;
                    // A successful status still reports its final sizes. Polling continues until
                    // the completion broadcast arrives and close runs.
                    case DownloadManager.STATUS_SUCCESSFUL:
                        isDownloading.set(false);
                        break;
                    default:
                        return true;
                }
                int currentSize = msg.arg1;
                int totalSize = msg.arg2;
                downloadListener.onProgress(currentSize, totalSize);
                break;
            case MSG_COMPLETED:
                // Closes before notifying, so AppUpdater can unbind in onSuccess without this
                // service still polling.
                close();
                downloadListener.onSuccess((File) msg.obj);
                break;
        }
        return true;
    }

    @Override
    public IBinder onBind(Intent intent) {
        startDownload(intent.getStringExtra(KEY_DOWNLOAD_URL), intent.getStringExtra(KEY_APk_NAME));
        return new DownloadBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The main looper with this as callback makes every listener call run on the UI thread.
        downLoadHandler = new Handler(Looper.getMainLooper(), this);
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        close();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Lets AppUpdater clear its bound flag.
        if (serviceUnBindListener != null) {
            serviceUnBindListener.onUnBind();
        }
        return super.onUnbind(intent);
    }

    public void setOnDownloadListener(OnDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setOnServiceUnBindListener(OnServiceUnBindListener serviceUnBindListener) {
        this.serviceUnBindListener = serviceUnBindListener;
    }

    public void startDownload(String downloadUrl, String apkName) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(downloadUrl));
        // The destination is the app's external Downloads folder under apkName, which is the same
        // place AppUpdater looks for a cached APK.
        request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, apkName);
        // Both watchers are registered before enqueue so that early changes and a fast completion
        // are not missed.
        registerContentObserver();
        registerDownloadCompletedRecevier();
        downloadID = downloadManager.enqueue(request);
    }

    public void stopDownload() {
        if (downloadManager != null) {
            // Removing the id cancels the download and lets DownloadManager discard its file.
            downloadManager.remove(downloadID);
            isDownloading.set(false);
            close();
        }
    }

    class DownloadBinder extends Binder {

        DownloadService getService() {
            return DownloadService.this;
        }
    }

    class DownloadCompletedReceiver extends BroadcastReceiver {

        private String getPathForDownloadedFile(long downloadID) {
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadID);
            Cursor downloadFileCursor = null;
            try {
                downloadFileCursor = downloadManager.query(query);
                if (downloadFileCursor != null) {
                    if (downloadFileCursor.moveToFirst()) {
                        int downloadStatus = downloadFileCursor.getInt(downloadFileCursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                        if (DownloadManager.STATUS_SUCCESSFUL == downloadStatus) {
                            String downloadFilePath = downloadFileCursor.getString(downloadFileCursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                            if (downloadFilePath != null) {
                                return new File(Uri.parse(downloadFilePath).getPath()).getAbsolutePath();
                            }
                        }
                    }
                }
                return null;
            } finally {
                if (downloadFileCursor != null) {
                    downloadFileCursor.close();
                }
            }
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            long completeDownLoadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Ignores completions of other downloads of this app; a missing id defaults to -1.
            if (completeDownLoadId != downloadID) {
                return;
            }
            String action = intent.getAction();
            if (!DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
                return;
            }
            // 获取下载文件路径
            String downloadFilePath = getPathForDownloadedFile(downloadID);
            if (TextUtils.isEmpty(downloadFilePath)) {
                return;
            }
            File apkFile = new File(downloadFilePath);
            downLoadHandler.sendMessage(downLoadHandler.obtainMessage(MSG_COMPLETED, apkFile));
        }
    }

    class DownloadObserver extends ContentObserver {
        public DownloadObserver(Handler handler) {
            super(handler);
            // Creates the executor eagerly; onChange recreates it if close has nulled it.
            scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        }

        @Override
        public void onChange(boolean selfChange) {
            super.onChange(selfChange);
            if (scheduledExecutorService == null) {
                scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
            }
            // Polling starts only if no schedule is active, so repeated change notifications do
            // not stack schedules.
            if (progressFuture == null || progressFuture.isDone()) {
                progressFuture = scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 200, TimeUnit.MILLISECONDS);
            }
        }
    }

    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
        }
    };
}
