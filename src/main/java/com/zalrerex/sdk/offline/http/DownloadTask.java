/*
 * Downloads the files of one DownloadInfoMode one after another over HttpURLConnection into
 * PlaybackCache files. run locks the mode, sets STATUS_DOWNLOADING and calls download, which walks
 * the combined URL list from finishNum and calls downloadChunk for each index. downloadChunk
 * compares the server length with the local file, resumes a partial file with a Range header and
 * returns one of the RESULT codes. Other threads stop the task by setting mode.state to PAUSED or
 * ERROR, which the copy loop polls after every read. Progress reaches the listener at most once a
 * second and the database every 10 MiB, every 5 s and after each chunk attempt.
 */
package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.util.Log;

import com.zalrerex.liblog.CourseInfo;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.http.PlayStatReporter;
import com.zalrerex.sdk.offline.DB.DBManager;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.utils.StringUtil;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Downloads every file of one DownloadInfoMode in order and resumes from finishNum. The code uses
 * these states: STATUS_DOWNLOADING, STATUS_PAUSED or STATUS_ERROR = stop the loop,
 * STATUS_COMPLETED = finished, which finish() sets.
 */
public class DownloadTask implements Runnable {
    /**
     * downloadChunk results: STOP breaks the loop and pauses the task, DONE advances finishNum,
     * RETRY repeats the same index, and FAILED sets STATUS_ERROR.
     */
    protected static final int RESULT_STOP = 0;
    protected static final int RESULT_DONE = 1;
    protected static final int RESULT_RETRY = 2;
    protected static final int RESULT_FAILED = 3;
    /**
     * retryCount is shared by all files of the task and reset only by a 200 or 206 response; after
     * 20 failures without one in between, the 21st failure returns RESULT_FAILED.
     */
    protected static final int MAX_RETRY_COUNT = 20;
    protected List<String> urlList;
    protected DownloadInfoMode mode;
    /**
     * Written by downloadChunk and returned from its finally block; each call resets it to
     * RESULT_STOP first.
     */
    protected int result = 0;
    protected int retryCount = 0;
    /**
     * Per mode id, the last time updateProgress notified the listener.
     */
    protected ConcurrentHashMap<String, Long> lastUpdateTimes = new ConcurrentHashMap<>();
    protected Context context;
    protected String TAG = DownloadTask.class.getName();
    private ProgressListener listener;

    /**
     * 10 MiB, that is 10,485,760 bytes, of unsaved progress forces a database write.
     */
    private static final long SAVE_BYTES_THRESHOLD = 10 * 1024 * 1024L;
    private volatile long bytesSinceSave = 0;
    /**
     * Per mode id, the last time saveProgress ran; updateProgress uses it for the 5-second rule.
     */
    private ConcurrentHashMap<String, Long> lastSaveTimes = new ConcurrentHashMap<>();

    public DownloadTask(Context context, DownloadInfoMode mode, ProgressListener listener) {
        this.mode = mode;
        this.context = context;
        this.listener = listener;
    }


    /**
     * Parses the course, pid and room ids for the logger, with 0 as the fallback passed to
     * StringUtil.getInt.
     */
    private CourseInfo buildCourseInfo() {

        CourseInfo courseInfo = new CourseInfo();

        courseInfo.courseid = StringUtil.getInt(mode.cid,0);
        courseInfo.pid = StringUtil.getInt(mode.pid,0);
        courseInfo.roomid = StringUtil.getInt(mode.rid,0);
        return courseInfo;
    }
    /**
     * Index i of urlList, with simple files first and then mp4 files, is the file number counted
     * by finishNum. Both lists must keep their order between runs for resuming to skip the right
     * files. Example: finishNum 2 of 5 starts at index 2.
     */
    private void download(DownloadInfoMode mode) {

        if (mode.finishNum < mode.totalNum) {
            ZalreRexLogger.i(1,buildCourseInfo(),"开始下载"+mode.id);
            //已完成文件个数小于总数，表示未下载完成
            if (urlList == null) {
                urlList = new ArrayList<>();
            } else {
                urlList.clear();
            }
            urlList.addAll(mode.simpleFileUrlList);
            urlList.addAll(mode.mp4Urllist);
            for (int i = mode.finishNum; i < urlList.size(); i++) {
                // For RESULT_RETRY the loop decrements i, so the for-loop's increment brings it
                // back to the same index.
                int downloadChunkResult = downloadChunk(i, mode);
                if (downloadChunkResult == RESULT_STOP) {
                    // A failed task (STATUS_ERROR, set by markStopped) stays failed.
                    mode.state = mode.state == DownLoadManager.STATUS_ERROR
                            ? DownLoadManager.STATUS_ERROR : DownLoadManager.STATUS_PAUSED;
                    break;//任务被主动停止
                } else if (downloadChunkResult == RESULT_RETRY) {
                    //重试次数未超过上限，就重试
                    i--;//继续下载当前块任务
                } else if (downloadChunkResult == RESULT_DONE) {
                    mode.finishNum++;
                }else if(downloadChunkResult == RESULT_FAILED){
                    // After markStopped the loop moves to the next index, where downloadChunk sees
                    // STATUS_ERROR and returns RESULT_STOP, so the state stays ERROR and the loop
                    // breaks.
                    markStopped(mode);
                }
                // Runs after every result that does not break, including retries, so finishNum and
                // state reach the database on each attempt.
                saveProgress(mode);
            }
            // A paused or failed task falls through without finish.
            if (mode.finishNum >= mode.totalNum) {
                Log.i("downloadProgress","downloadProgress finishNum="+ mode.finishNum +",finishSize="+mode.finishSize+",totalSize="+mode.totalSize+",state="+mode.state);
                finish(mode);
                Log.i("downloadProgress","downloadProgress finishNum="+ mode.finishNum +",finishSize="+mode.finishSize+",totalSize="+mode.totalSize + ",state=" + mode.state);
            }
        } else {
            // Nothing is left to fetch, so the task is marked complete at once.
            finish(mode);
        }
    }

    /**
     * Stores finishNum and finishSize as strings along with the state, and restarts both save
     * triggers used by updateProgress.
     */
    private void saveProgress(DownloadInfoMode mode) {
        DBManager.getInstance(context).updateDownLoadInfo(mode.id, mode.finishNum + "", mode.finishSize + "", mode.state);
        bytesSinceSave = 0;
        lastSaveTimes.put(mode.id, System.currentTimeMillis());
    }

    private String getModeId(DownloadInfoMode mode) {
        if (mode == null) {
            return "";
        } else {
            return mode.id;
        }
    }

    /**
     * 下载单个任务块
     */
    protected int downloadChunk(int chunkIndex, DownloadInfoMode mode) {
        // The state check comes first, so a task stopped between files makes no request and its
        // finishNum stays unchanged.
        if (mode.state == DownLoadManager.STATUS_ERROR || mode.state == DownLoadManager.STATUS_PAUSED
                || mode.finishNum >= mode.totalNum) {
            //任务被停止,直接return
            return RESULT_STOP;
        }
        result = RESULT_STOP;
        //获取对应下载文件URL
        String mediaUrl = urlList.get(chunkIndex);
        HttpURLConnection conn = null;
        InputStream is = null;
        RandomAccessFile raf = null;
        try {
            // A separate GET reads the full length; an exception here goes to the catch below and
            // counts as a failed attempt.
            long contentLength = fetchContentLength(mediaUrl);
            File file = PlaybackCache.getSaveFile(mediaUrl, mode.id);
            long downloaded = 0;
            // The local file length is the resume offset; finishSize already counts these bytes,
            // as the subtractions below show.
            if (file != null && file.exists()) {
                //本地文件已存在，用文件长度作为当前文件已下载的数量
                downloaded = file.length();
            }
            Log.e("playbackoffline", "download uri=" + mediaUrl.toString() + ",localFile=" + file.getAbsolutePath());
            // The connection is opened here but not connected until the Range header has been
            // decided.
            conn = (HttpURLConnection) new URL(mediaUrl).openConnection();
            // Example: with a server length of 1000 and 400 bytes on disk, the request sends Range
            // bytes=400-; with 1000 bytes on disk, RESULT_DONE is returned without a request.
            if (contentLength > 0) {
                //本地已下载文件大小是否大于等于该文件大小，如果是表示本文件数据已下载完成
                if (downloaded >= contentLength) {
                    //文件的数据已下载完成，
                    result = RESULT_DONE;
                    return result;
                } else if (downloaded > 0 && downloaded < contentLength) {
                    //如果文件数据没有下载完，在请求网络的时候传入偏移量，继续下载
                    conn.setRequestProperty("range", "bytes=" + downloaded + "-");
                }
            } else if (downloaded > 0) {
                //本地已有数据，却获取不到url对应文件资源的长度，这种情况下载的信息不对，删除本地文件，重下这个文件
                mode.finishSize = mode.finishSize - downloaded;
                file.delete();
                downloaded = 0;
            }
            conn.setRequestProperty("User-Agent", MtConfig.userAgent + " zalrerex-android-proxy");
            conn.setConnectTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setReadTimeout(OfflineConstants.TIMEOUT_MS);
            conn.setRequestMethod("GET");
            conn.connect();
            if (mode.state == DownLoadManager.STATUS_PAUSED || mode.state == DownLoadManager.STATUS_ERROR) {
                //此代码块应该是处理，在建立conn期间任务已被停止
                saveProgress(mode);
                result = RESULT_STOP;
                return RESULT_STOP;
            }
            int responseCode = conn.getResponseCode();
            // 206 is the answer to a Range request, and 200 is also accepted and handled below;
            // only these two codes reset retryCount.
            if (responseCode == 200 || responseCode == 206) {
                retryCount = 0;//进入重试次数重置
                is = conn.getInputStream();
                // 头部信息
                StringBuilder sb = new StringBuilder();
                // Every header, including the status line under the null key, is joined as
                // key:value, pairs for the cache header record.
                for (String key : conn.getHeaderFields().keySet()) {
                    String headerField = conn.getHeaderField(key);
                    sb.append(key).append(":").append(headerField).append(",");
                }
                byte[] buffer = new byte[1024];
                int len = -1;
                raf = new RandomAccessFile(file, "rw");
                // A 200 while bytes are on disk means the server sent the whole body, so the file
                // is emptied and those bytes leave finishSize to avoid counting them twice.
                // Example: 400 bytes on disk and finishSize 900 become finishSize 500, and writing
                // starts at 0.
                if (responseCode == 200 && downloaded > 0) {
                    // 服务器返回完整内容，从头写入
                    raf.setLength(0);
                    mode.finishSize = mode.finishSize - downloaded;
                    downloaded = 0;
                }
                // 本地缓存文件记录头部信息
                PlaybackCache.writeHeaderInfo(file, sb.toString());
                // Writing starts after the bytes already on disk, matching the Range offset.
                raf.seek(downloaded);
                while ((len = is.read(buffer)) != -1) {
                    // The state is polled before each write of up to 1024 bytes, so a pause takes
                    // effect within one read.
                    if (mode.state == DownLoadManager.STATUS_PAUSED || mode.state == DownLoadManager.STATUS_ERROR) {
                        //任务被设置为了暂停或停止，直接退出
                        saveProgress(mode);
                        result = RESULT_STOP;
                        break;
                    }
                    raf.write(buffer, 0, len);
                    updateProgress(mode, len);//每次读取都更新任务的下载信息
                }
                // A stopped copy leaves result as RESULT_STOP; only a task still DOWNLOADING at
                // the end of the stream counts the file as done.
                if (mode.state == DownLoadManager.STATUS_DOWNLOADING) {
                    //任务仍在下载状态，表示本文件读取完成
                    result = RESULT_DONE;
                }
            } else {
                // RESULT_DONE makes the caller do finishNum++, so this file counts as finished and
                // the loop moves on to the next index.
                if (responseCode == 416) {//请求范围无效
                    result = RESULT_DONE;
                    return RESULT_DONE;
                }
                // Error codes other than 416 share one retry budget with exceptions.
                if (retryCount >= MAX_RETRY_COUNT) {//重试次数超过上限
                    result = RESULT_FAILED;
                    ZalreRexLogger.e("retry fail:code:" + responseCode + ",url:" + mediaUrl);
                } else {
                    retryCount++;
                    result = RESULT_RETRY;
                }
            }
        } catch (Exception e) {
            // Any exception, including timeouts and failures in fetchContentLength, is retried
            // until the budget runs out.
            ZalreRexLogger.e(e.toString());
            e.printStackTrace();
            if (retryCount >= MAX_RETRY_COUNT) {
                result = RESULT_FAILED;
            } else {
                retryCount++;
                result = RESULT_RETRY;
            }
        } finally {
            // Every early return above passes through here, and returning from finally also
            // discards any exception not caught above.
            if (conn != null) {
                conn.disconnect();
            }

            if (raf != null) {
                try {
                    raf.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            if (is != null) {
                try {
                    is.close();
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }

            return result;
        }
    }

    /**
     * 获取资源大小，用来判断是否下载完了
     */
    protected long fetchContentLength(String mediaUrl) throws Exception {
        // Returns the length only for a 200 answer. Other codes give 0 and a missing header gives
        // -1, and downloadChunk treats both as unknown.
        long contentLength = 0;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(mediaUrl).openConnection();
            conn.setRequestMethod("GET");
            conn.setRequestProperty("User-Agent", MtConfig.userAgent + " zalrerex-android-proxy");
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.setRequestProperty("Accept-Encoding", "identity");//防止返回资源的大小被系统压缩，部分文件文件比资源要大
            if (conn.getResponseCode() == 200) {
                contentLength = conn.getContentLengthLong();
            } else {
                contentLength = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Rethrown with only the message, so the original exception type and stack are not
            // passed on.
            throw new Exception(e.getMessage());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return contentLength;
    }

    /**
     * 任务下载完成
     */
    protected void finish(DownloadInfoMode downLoadInfo) {
        // finishSize is set to totalSize whatever the counted bytes were, so the stored sizes
        // agree once the task is complete.
        downLoadInfo.finishSize = downLoadInfo.totalSize;
        downLoadInfo.state = DownLoadManager.STATUS_COMPLETED;
        saveProgress(downLoadInfo);
        //报告
        listener.onModeUpdated(downLoadInfo);
        // The play report is sent and its tracking then cancelled, after the listener has seen
        // STATUS_COMPLETED.
        PlayStatReporter.getInstance().reportPlay(downLoadInfo);
        PlayStatReporter.getInstance().cancelReport(downLoadInfo.id);
    }

    /**
     * 刷新下载信息，由于下载信息频繁更新，只更新记录的信息，减少数据库操作
     */
    protected void updateProgress(DownloadInfoMode downLoadInfo, int readLength) {
        // Example with 1024-byte reads: the first call notifies at once because no time is stored,
        // and later calls notify only after more than 1000 ms. A database write happens after 10
        // MiB or more than 5000 ms since the last save.
        downLoadInfo.finishSize = downLoadInfo.finishSize + readLength;
        bytesSinceSave += readLength;

        long now = System.currentTimeMillis();
        // A missing id reads as time 0, which makes the first check pass.
        long lastUpdate = lastUpdateTimes.containsKey(downLoadInfo.id) ? lastUpdateTimes.get(downLoadInfo.id) : 0;
        long lastSave = lastSaveTimes.containsKey(downLoadInfo.id) ? lastSaveTimes.get(downLoadInfo.id) : 0;

        // 只有超过1s才通知UI
        if (now - lastUpdate > 1000) {
            listener.onModeUpdated(downLoadInfo);
            lastUpdateTimes.put(downLoadInfo.id, now);
            Log.i("downloadProgress","downloadProgress finishNum="+ downLoadInfo.finishNum +",finishSize="+downLoadInfo.finishSize+",totalSize="+downLoadInfo.totalSize+",state="+downLoadInfo.state);
        }

        // 触发保存
        if (bytesSinceSave >= SAVE_BYTES_THRESHOLD || now - lastSave > 5000) {
            saveProgress(downLoadInfo);
        }
    }

    protected void markStopped(DownloadInfoMode downLoadInfo) {
        // Does not save; download calls saveProgress right after this.
        downLoadInfo.state = DownLoadManager.STATUS_ERROR;
        listener.onModeUpdated(downLoadInfo);
    }

    /**
     * Called on the downloading thread from run, updateProgress, markStopped and finish.
     */
    public static interface ProgressListener {
        void onModeUpdated(DownloadInfoMode mode);
    }

    @Override
    public void run() {
        // A null or completed mode is skipped before locking.
        if (mode == null || mode.state == DownLoadManager.STATUS_COMPLETED) {
            return;
        }
        // Locking on the mode makes two tasks for the same mode run one after the other, and the
        // second then sees the state the first left.
        synchronized (mode) {
            if (mode.state != DownLoadManager.STATUS_PAUSED && mode.state != DownLoadManager.STATUS_ERROR
                    && mode.state != DownLoadManager.STATUS_COMPLETED) {
                PlayStatReporter.getInstance().startReport(mode);
                mode.state = DownLoadManager.STATUS_DOWNLOADING;
                listener.onModeUpdated(mode);
                download(mode);
            } else {
                // A paused or failed task is not restarted here; only its current progress is
                // written back.
                saveProgress(mode);
            }
        }
    }
}
