/*
 * Manages document downloads for the app. startDownload turns an item into a task keyed by a hash
 * of its url and local path, and runs it on a pool of three threads. Each task streams into a
 * .temp file that is renamed onto the final path when complete. Tasks live in an in-memory map
 * holding status and byte counts; getStatus, getProgress and getTotal read that map before falling
 * back to the files on disk. Finished items are saved to an SQLite table. Each notification is
 * posted to the main thread and looks up the item's observer by task id only when it is delivered.
 */
package com.zalrerex.sdk.documentdownload.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.zalrerex.sdk.documentdownload.bean.DocumentItem;
import com.zalrerex.sdk.documentdownload.gson.DocumentListGson;
import com.zalrerex.sdk.event.Callback;
import com.zalrerex.sdk.http.BaseObserver;
import com.zalrerex.sdk.http.HttpRequests;
import com.zalrerex.utils.HandlerUtil;
import com.zalrerex.utils.MD5Utils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads class documents into the app's storage. init is called once by the application.
 * Each document is one task, keyed by its download url and local path; its status uses the
 * DocumentItem constants (PENDING, PROGRESS, PAUSED, ERROR, COMPLETED; 0 when never started).
 * A paused or failed download continues from the bytes already written. Finished documents are
 * recorded in a small database, which getDownloadedDocumentList reads. Each item can have one
 * observer; its callbacks run on the main thread.
 */
public class DocumentDownloadManager {
    /**
     * Volatile, so the double-checked locking in init publishes a fully built instance.
     */
    private static volatile DocumentDownloadManager instance;

    private static final String DIR_NAME = "documents";
    private static final String TEMP_SUFFIX = ".temp";
    private static final int BUFFER_SIZE = 8192;
    private static final long PROGRESS_INTERVAL_MILLIS = 300;

    private final Context context;
    private final DocumentDb documentDb;
    private final OkHttpClient client = new OkHttpClient();
    /**
     * At most three documents download at once; further tasks wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(3);
    /**
     * Maps a task id to the latest task for that document. A restart replaces the entry, and
     * deleteDownload removes it.
     */
    private final Map<Integer, DownloadTask> tasks = new ConcurrentHashMap<>();
    /**
     * Maps a task id to its one observer. Notifications read this map on the main thread, so a
     * later addObserver changes who hears callbacks already posted.
     */
    private final Map<Integer, DocumentDownLoadObserver> observers = new ConcurrentHashMap<>();

    private DocumentDownloadManager(Context context) {
        this.context = context;
        this.documentDb = new DocumentDb(context);
    }

    public static void init(Context context) {
        if (instance == null) {
            synchronized (DocumentDownloadManager.class) {
                if (instance == null) {
                    // Keeps the application context rather than the caller's own context.
                    instance = new DocumentDownloadManager(context.getApplicationContext());
                }
            }
        }
    }

    /**
     * Null until init has run.
     */
    public static DocumentDownloadManager getInstance() {
        return instance;
    }

    /**
     * Loads one page of the live's documents. The callback runs on the main thread.
     */
    public void getDocumentList(String token, int page, final Callback<List<DocumentItem>> callback) {
        HttpRequests.getDocumentList2(token, page, new BaseObserver<DocumentListGson>() {
            @Override
            public void onNext(DocumentListGson gson) {
                if (callback == null) {
                    return;
                }
                // A null answer and a non-zero code both end in failed. Only code 0 succeeds, with
                // an empty list when data is absent.
                if (gson == null) {
                    callback.failed("文档列表为空");
                } else if (gson.code != 0) {
                    callback.failed(gson.msg);
                } else {
                    callback.success(gson.data == null ? new ArrayList<DocumentItem>() : gson.data);
                }
            }

            @Override
            public void onError(Throwable e) {
                // super.onError runs first. The callback then gets the exception's message, which
                // may be null.
                super.onError(e);
                if (callback != null) {
                    callback.failed(e.getMessage());
                }
            }
        });
    }

    /**
     * The documents downloaded completely whose file is still there, newest first.
     */
    public List<DocumentItem> getDownloadedDocumentList() {
        List<DocumentItem> list = new ArrayList<>();
        for (DocumentItem item : documentDb.queryAll()) {
            // Records whose file has been removed outside this manager are skipped, but they stay
            // in the table.
            if (!TextUtils.isEmpty(item.path) && new File(item.path).isFile()) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Starts or continues the item's download. Nothing happens while it is pending or running, or
     * when the file is already complete.
     */
    public void startDownload(DocumentItem item) {
        // With no url, prepare has not run, so notifyError looks up the observer by whatever task
        // id the item already carries.
        if (item == null || TextUtils.isEmpty(item.downURL)) {
            if (item != null) {
                notifyError(item, new IllegalArgumentException("下载地址为空"));
            }
            return;
        }
        // prepare must run first because it fills item.path, which every file check below relies
        // on.
        int taskId = prepare(item);
        DownloadTask running = tasks.get(taskId);
        // A repeated start while queued or running is ignored, so it does not launch a second task
        // on the same temp file.
        if (running != null && (running.status == DocumentItem.PENDING || running.status == DocumentItem.PROGRESS)) {
            return;
        }
        // An existing final file counts as done. A completed task is recorded with the file length
        // as both progress and total, and no request is made.
        if (new File(item.path).isFile()) {
            DownloadTask done = new DownloadTask(item);
            done.status = DocumentItem.COMPLETED;
            done.soFar = done.total = new File(item.path).length();
            tasks.put(taskId, done);
            notifyCompleted(item);
            return;
        }
        DownloadTask task = new DownloadTask(item);
        File temp = new File(item.path + TEMP_SUFFIX);
        // Progress starts from the temp file's length. For example, 40 960 bytes left by a pause
        // are reported as already downloaded in pending.
        task.soFar = temp.isFile() ? temp.length() : 0;
        // The previous task's total is carried over, so the size stays known until the server
        // answers.
        if (running != null) {
            task.total = running.total;
        }
        task.status = DocumentItem.PENDING;
        tasks.put(taskId, task);
        notifyPending(task);
        executor.execute(task);
    }

    /**
     * Stops a pending or running download; the bytes written so far are kept.
     */
    public void pauseDownload(DocumentItem item) {
        if (item == null) {
            return;
        }
        DownloadTask task = tasks.get(prepare(item));
        // Only queued or running tasks can be paused; paused, failed and completed ones are left
        // as they are.
        if (task == null || (task.status != DocumentItem.PENDING && task.status != DocumentItem.PROGRESS)) {
            return;
        }
        task.pause();
    }

    /**
     * Stops the download and removes the file, the partial file and the record. False when a file
     * could not be deleted.
     */
    public boolean deleteDownload(DocumentItem item) {
        if (item == null) {
            return false;
        }
        int taskId = prepare(item);
        DownloadTask task = tasks.remove(taskId);
        if (task != null) {
            task.cancel();
        }
        // The non-short-circuit & deletes the temp file even when deleting the final file fails.
        // The result is true only if both files are gone.
        boolean deleted = deleteFile(new File(item.path)) & deleteFile(new File(item.path + TEMP_SUFFIX));
        // The record is removed whether or not the file deletions succeeded.
        documentDb.delete(taskId);
        return deleted;
    }

    /**
     * Prefers the in-memory task. Without one, the state is inferred from disk: a final file gives
     * COMPLETED, a temp file gives PAUSED, and neither gives 0.
     */
    public int getStatus(DocumentItem item) {
        if (item == null) {
            return 0;
        }
        DownloadTask task = tasks.get(prepare(item));
        if (task != null) {
            return task.status;
        }
        if (new File(item.path).isFile()) {
            return DocumentItem.COMPLETED;
        }
        if (new File(item.path + TEMP_SUFFIX).isFile()) {
            return DocumentItem.PAUSED;
        }
        return 0;
    }

    /**
     * Bytes downloaded so far.
     */
    public long getProgress(DocumentItem item) {
        if (item == null) {
            return 0;
        }
        // Uses the same order as getStatus: the task first, then the final file, then the temp
        // file.
        DownloadTask task = tasks.get(prepare(item));
        if (task != null) {
            return task.soFar;
        }
        File file = new File(item.path);
        if (file.isFile()) {
            return file.length();
        }
        File temp = new File(item.path + TEMP_SUFFIX);
        return temp.isFile() ? temp.length() : 0;
    }

    /**
     * Size of the document in bytes, 0 while unknown.
     */
    public long getTotal(DocumentItem item) {
        if (item == null) {
            return 0;
        }
        DownloadTask task = tasks.get(prepare(item));
        if (task != null) {
            return task.total;
        }
        File file = new File(item.path);
        // Without a task, the size of a partial file is unknown, so only a finished file gives a
        // total.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * Makes observer the one observer of item. An observer reused for another item (a recycled
     * list row) stops hearing about the item it observed before.
     */
    public void addObserver(DocumentItem item, DocumentDownLoadObserver observer) {
        if (item == null || observer == null) {
            return;
        }
        int taskId = prepare(item);
        // Removing from a ConcurrentHashMap while iterating its entry set is allowed. remove(key,
        // value) leaves the entry alone if another observer has replaced it in the meantime.
        for (Map.Entry<Integer, DocumentDownLoadObserver> entry : observers.entrySet()) {
            if (entry.getValue() == observer && entry.getKey() != taskId) {
                observers.remove(entry.getKey(), observer);
            }
        }
        observers.put(taskId, observer);
    }

    public void removeAllObserver() {
        observers.clear();
    }

    /**
     * Gives the item its local path (when it has none) and its task id, and returns the id.
     */
    private int prepare(DocumentItem item) {
        // An item without a path is stored under its md5, or the md5 of its url, plus its
        // extension. For example, md5 abc with ext pdf gives documents/abc.pdf.
        if (TextUtils.isEmpty(item.path)) {
            String name = !TextUtils.isEmpty(item.md5) ? item.md5 : MD5Utils.getMd5String(String.valueOf(item.downURL));
            String ext = TextUtils.isEmpty(item.ext) ? "" : "." + item.ext;
            item.path = new File(getDocumentDir(), name + ext).getAbsolutePath();
        }
        // The id is the hash of url and path joined by |. The same document at the same path maps
        // to the same task, and a changed path makes a new one.
        int taskId = (item.downURL + "|" + item.path).hashCode();
        item.setTaskId(taskId);
        return taskId;
    }

    private File getDocumentDir() {
        // Uses the external app files directory when available, and otherwise the internal files
        // directory.
        File dir = context.getExternalFilesDir(DIR_NAME);
        if (dir == null) {
            dir = new File(context.getFilesDir(), DIR_NAME);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    private static boolean deleteFile(File file) {
        // A file that does not exist counts as deleted.
        return !file.exists() || file.delete();
    }

    private void notifyPending(final DownloadTask task) {
        final DocumentItem item = task.item;
        // The counts are read now, on the calling thread, so the callback shows them as they were
        // when the pending state was set.
        final int soFar = (int) task.soFar;
        final int total = (int) task.total;
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The observer is looked up when the runnable runs, so an observer added or moved
                // in between receives the callback.
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.pending(item, soFar, total);
                }
            }
        });
    }

    private void notifyConnected(final DocumentItem item, final String etag, final boolean isContinue, final long soFar, final long total) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.connected(item, etag, isContinue, (int) soFar, (int) total);
                }
            }
        });
    }

    private void notifyProgress(final DocumentItem item, final long soFar, final long total) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.progress(item, (int) soFar, (int) total);
                }
            }
        });
    }

    private void notifyPaused(final DocumentItem item, final long soFar, final long total) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.paused(item, (int) soFar, (int) total);
                }
            }
        });
    }

    private void notifyCompleted(final DocumentItem item) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.completed(item);
                }
            }
        });
    }

    private void notifyError(final DocumentItem item, final Throwable e) {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DocumentDownLoadObserver observer = observers.get(item.getTaskId());
                if (observer != null) {
                    observer.error(item, e);
                }
            }
        });
    }

    /**
     * One download: appends to the partial file (asking the server for the missing range) and
     * renames it to the document's path when done.
     */
    private class DownloadTask implements Runnable {
        final DocumentItem item;
        /**
         * Written by the worker thread and read by the main thread and by callers of getStatus,
         * hence volatile.
         */
        volatile int status;
        volatile long soFar;
        volatile long total;
        private volatile boolean paused;
        private volatile boolean cancelled;
        /**
         * The request in flight, kept so pause can cancel it from another thread; it is cleared
         * when run ends.
         */
        private volatile Call call;

        DownloadTask(DocumentItem item) {
            this.item = item;
        }

        void pause() {
            paused = true;
            Call current = call;
            if (current != null) {
                current.cancel();
            }
            // A task still waiting in the pool has no worker to report the pause, so the pause is
            // reported here. A running task reports it from its catch block once the cancelled
            // call or the loop's check stops it.
            if (status == DocumentItem.PENDING) {
                status = DocumentItem.PAUSED;
                notifyPaused(item, soFar, total);
            }
        }

        /**
         * Synchronized with the rename block in run. Either the rename sees cancelled and gives
         * up, or it finishes first and deleteDownload then removes the saved file and record.
         */
        synchronized void cancel() {
            cancelled = true;
            pause();
        }

        @Override
        public void run() {
            // A task paused or deleted while waiting in the queue does nothing when a thread picks
            // it up.
            if (paused || cancelled) {
                return;
            }
            File file = new File(item.path);
            File temp = new File(item.path + TEMP_SUFFIX);
            File parent = temp.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            // The resume point comes from the temp file itself, not from soFar.
            long start = temp.isFile() ? temp.length() : 0;
            Request.Builder builder = new Request.Builder().url(item.downURL);
            if (start > 0) {
                builder.header("Range", "bytes=" + start + "-");
            }
            try {
                call = client.newCall(builder.build());
                // Checked after call is set. A pause before the assignment is caught here, and a
                // pause after it finds the call to cancel.
                if (paused) {
                    throw new IOException("paused");
                }
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Only a 206 answer to a range request continues the file. A 200 means the
                    // server sent the whole file, so writing restarts at byte 0.
                    boolean isContinue = response.code() == 206 && start > 0;
                    if (!isContinue) {
                        start = 0;
                    }
                    long length = body.contentLength();
                    soFar = start;
                    // The content length covers only the remaining part. For example, start 40 960
                    // and length 59 040 give a total of 100 000. An unknown length (-1) leaves the
                    // total at 0 until the end.
                    total = length >= 0 ? start + length : 0;
                    status = DocumentItem.PROGRESS;
                    notifyConnected(item, response.header("ETag"), isContinue, soFar, total);
                    try (InputStream in = body.byteStream();
                         RandomAccessFile out = new RandomAccessFile(temp, "rw")) {
                        // Truncating to start drops anything past the resume point, and drops all
                        // old content when the server restarted the file.
                        out.setLength(start);
                        out.seek(start);
                        byte[] buffer = new byte[BUFFER_SIZE];
                        long lastNotify = 0;
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            // Checked for each buffer, so a pause stops the copy within one buffer
                            // of data.
                            if (paused) {
                                throw new IOException("paused");
                            }
                            out.write(buffer, 0, read);
                            soFar += read;
                            long now = System.currentTimeMillis();
                            // Progress is posted at most once every 300 ms. lastNotify starts at
                            // 0, so the first chunk is posted.
                            if (now - lastNotify >= PROGRESS_INTERVAL_MILLIS) {
                                lastNotify = now;
                                notifyProgress(item, soFar, total);
                            }
                        }
                    }
                }
                // With no content length, the total becomes the number of bytes actually received.
                if (total <= 0) {
                    total = soFar;
                }
                synchronized (this) {
                    if (cancelled) {
                        throw new IOException("cancelled");
                    }
                    // An old final file is removed before the rename; failure of either step is
                    // reported as an error.
                    if ((file.exists() && !file.delete()) || !temp.renameTo(file)) {
                        throw new IOException("无法保存文件 " + file.getAbsolutePath());
                    }
                    status = DocumentItem.COMPLETED;
                    // Saved while holding the lock, so deleteDownload's cancel waits for it, and
                    // the later delete removes both file and row.
                    documentDb.save(item);
                }
                // One last progress call reports the final counts, which the throttle may have
                // skipped.
                notifyProgress(item, soFar, total);
                notifyCompleted(item);
            } catch (Exception e) {
                // A deleted task reports nothing, because deleteDownload is removing its files.
                if (cancelled) {
                    return;
                }
                // The exception from a pause, or from the cancelled call, is reported as PAUSED;
                // any other failure is reported as ERROR. The temp file is kept in both cases.
                if (paused) {
                    status = DocumentItem.PAUSED;
                    notifyPaused(item, soFar, total);
                } else {
                    status = DocumentItem.ERROR;
                    notifyError(item, e);
                }
            } finally {
                // Clears the call so a later pause does not cancel a request that has already
                // finished.
                call = null;
            }
        }
    }

    /**
     * Table of the finished downloads, one row per task id, with DocumentItem's columns.
     */
    private static class DocumentDb extends SQLiteOpenHelper {
        private static final String DB_NAME = "document_download.db";
        private static final String TABLE = "document";

        DocumentDb(Context context) {
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // the task id is not the rowid: a save gets a new rowid, which orders the list
            db.execSQL("CREATE TABLE " + TABLE + " ("
                    + DocumentItem.ID + " INTEGER UNIQUE, "
                    + DocumentItem.MD5 + " TEXT, "
                    + DocumentItem.NAME + " TEXT, "
                    + DocumentItem.PATH + " TEXT, "
                    + DocumentItem.DOWN_URL + " TEXT, "
                    + DocumentItem.EXT + " TEXT, "
                    + DocumentItem.IMAGE_URL + " TEXT, "
                    + DocumentItem.SIZE + " TEXT, "
                    + DocumentItem.PAGE + " INTEGER)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        synchronized void save(DocumentItem item) {
            ContentValues values = item.toContentValues();
            // A second save of the same task id replaces its row instead of failing.
            getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        synchronized void delete(int taskId) {
            getWritableDatabase().delete(TABLE, DocumentItem.ID + " = ?", new String[]{String.valueOf(taskId)});
        }

        synchronized List<DocumentItem> queryAll() {
            List<DocumentItem> list = new ArrayList<>();
            try (Cursor cursor = getReadableDatabase().query(TABLE, null, null, null, null, null, "rowid DESC")) {
                while (cursor.moveToNext()) {
                    DocumentItem item = new DocumentItem();
                    // Only the stored columns are restored; status and progress are not part of
                    // the row.
                    item.setTaskId(cursor.getInt(cursor.getColumnIndexOrThrow(DocumentItem.ID)));
                    item.md5 = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.MD5));
                    item.name = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.NAME));
                    item.path = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.PATH));
                    item.downURL = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.DOWN_URL));
                    item.ext = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.EXT));
                    item.thumbnail = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.IMAGE_URL));
                    item.size = cursor.getString(cursor.getColumnIndexOrThrow(DocumentItem.SIZE));
                    item.pages = cursor.getInt(cursor.getColumnIndexOrThrow(DocumentItem.PAGE));
                    list.add(item);
                }
            }
            return list;
        }
    }

    /**
     * Download callbacks of one document, on the main thread.
     */
    public interface DocumentDownLoadObserver {
        void pending(DocumentItem item, int soFarBytes, int totalBytes);

        void connected(DocumentItem item, String etag, boolean isContinue, int soFarBytes, int totalBytes);

        void progress(DocumentItem item, int soFarBytes, int totalBytes);

        void paused(DocumentItem item, int soFarBytes, int totalBytes);

        void completed(DocumentItem item);

        void error(DocumentItem item, Throwable e);
    }
}
