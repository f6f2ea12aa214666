/*
 * Public entry point of the offline playback downloader, wrapping the DownLoadManager singleton.
 * On construction it rebuilds the download list from database rows. loadDownloadInfo parses each
 * stored JSON response with parseJson, overlays the saved title, progress and state, and registers
 * the mode in the manager's shared map. Start, pause, cancel and delete requests are forwarded by
 * id to the manager; startDownload first loads a mode from the database when the map lacks it.
 * downloadList and allIds mirror the map for listing and are kept in step by startDownload and
 * deleteDownload.
 */
package com.zalrerex.sdk.offline.http;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.offline.DB.DBManager;
import com.zalrerex.sdk.offline.DB.FileInfo;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;
import com.zalrerex.utils.CommonUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreDownLoad {

    /***
     * 下载成功
     */
    public static final int Success_Code = 1;
    /**
     * 下载失败:内存不足
     */
    public static final int OutMemory_Code = 2;
    /***
     * 下载失败:输入/输出异常
     */
    public static final int IOException_Code = 3;
    /***下载列表信息**/
    public static List<DownloadInfoMode> downloadList;
    /**
     * Ids read from the database by loadDownloadList; startDownload and deleteDownload keep it in
     * step with the map.
     */
    private List<String> allIds;
    /**
     * Handler(Callback) binds to the Looper of the thread that constructs this object.
     */
    Handler handler = new Handler(new PreDownloadMessageCallback(this));
    Context context;
    /**
     * Volatile so the unsynchronized checks in the getters see the value set inside the
     * synchronized loadDownloadList.
     */
    private volatile boolean loaded = false;
    /*** 为true时不再追加下载任务 **/
    boolean appendDisabled = false;

    /**
     * 设置下载线程数量
     *
     * @param count 线程数量, 默认为3
     */
    public void initDownLoadThread(int count) {
        DownLoadManager.getInstance(context).initDownLoadThread(count);
    }

    /**
     * 预加载类构造函数
     *
     * @param context 上下文信息
     */
    public PreDownLoad(Context context) {
        //防止被回收
        this.context = context.getApplicationContext();
        // Each construction resets the static list before loading from the database.
        downloadList = new ArrayList<>();
        loadDownloadList();
    }

    /**
     * 增加下载观察者
     *
     * @param id       录播id
     * @param observer 观察者模式
     */
    public void addDownLoadObserver(String id, DownLoadManager.DownLoadObserver observer) {
        DownLoadManager.getInstance(context).addObserver(id, observer);
    }

    /**
     * 追加新的下载任务
     *
     * @param fileId   文件id
     * @param filePath 文件路径
     * @param title    文件标题
     */
    public void appendDownloadTask(String fileId, String filePath, String title, String savePath, OnappendDownloadListener downloadListener) {
        // When appendDisabled is true, the request is dropped without calling the listener.
        if (appendDisabled) return;
        PreLoadTask preLoadTask = new PreLoadTask(this, fileId, downloadListener, filePath, title, savePath);
        // The PreLoadTask gets this object and the listener and runs on the default pool.
        ThreadPoolManager.getDefaultPool().execute(preLoadTask);
    }

    /**
     * 取消下载视频
     *
     * @param id 录播ID
     */
    public void cancelDownload(String id) {
        DownLoadManager.getInstance(context).cancel(id);
    }

    /**
     * 删除一个已下载的数据
     *
     * @param id 录播id
     */
    public void deleteDownload(String id) {
        // Looked up before any removal, because the list entry is matched by this object.
        DownloadInfoMode downLoadInfo = DownLoadManager.mDownLoadInfoMaps.get(id);

        if (allIds.contains(id)) {
            allIds.remove(id);
        }
        if (downloadList.contains(downLoadInfo)) {
            downloadList.remove(downLoadInfo);
        }
        // Deletes the playback's folder under the root set by setRootFolder. For example, root
        // "/sdcard/app/video" and id "42" give "/sdcard/app/video/42".
        PlaybackCache.deleteRecursively(OfflineConstants.EMPTY_VALUE_ONE + "/" + id);
        // cancel must run before the map entry is removed, because it looks the mode up in that
        // map; it also deletes the database row.
        DownLoadManager.getInstance(context).cancel(id);
        DownLoadManager.mDownLoadInfoMaps.remove(id);
    }

    /**
     * 销毁下载
     */
    public void destroy() {
        if (context != null) {
            DownLoadManager.getInstance(context).destroy();
            // Context is cleared afterwards, so a second destroy does nothing.
            context = null;
        }
    }

    /**
     * 下载录播视频的缩略图
     *
     * @param mode 录播信息
     */
    public void downloadThumbnailImage(DownloadInfoMode mode) {
        DownLoadManager.getInstance(context).downloadThumbnailImage(mode);
    }

    /**
     * 加载播放的数据固化
     */
    private synchronized void loadDownloadList() {
        // Synchronization plus the loaded flag means the database is read into the list only once,
        // even if the constructor and a getter race.
        if (loaded) {
            return;
        }
        allIds = DBManager.getInstance(context).getAllId();
        downloadList.clear();
        // Rows whose stored response cannot be parsed are left out of the list, but their ids stay
        // in allIds.
        for (int i = 0; i < allIds.size(); i++) {
            String id = allIds.get(i);
            DownloadInfoMode downLoadInfo = loadDownloadInfo(id);
            if (downLoadInfo != null) {
                downloadList.add(downLoadInfo);
            }
        }
        loaded = true;
    }

    /**
     * 加载播放的数据固化
     *
     * @param id 录播id
     */
    private DownloadInfoMode loadDownloadInfo(String id) {
        FileInfo filesInfo = DBManager.getInstance(context).getDownInfos(id);
        if (filesInfo == null) {
            return null;
        }
        String responseList = filesInfo.responseList;
        String token = filesInfo.token;
        // parseJson returns null when the id, response or token is empty, and such rows are
        // skipped.
        DownloadInfoMode mode = this.parseJson(id, responseList, token);
        if (mode == null) {
            return null;
        }
        mode.token = token;
        mode.state = filesInfo.state;
        if (!TextUtils.isEmpty(filesInfo.title)) {
            mode.title = filesInfo.title;
        }
        if (!TextUtils.isEmpty(filesInfo.thumbnailImageUrl)) {
            mode.thumbnailImageUrl = filesInfo.thumbnailImageUrl;
        }
        // Progress is stored as strings, and empty values count as zero.
        mode.finishNum = TextUtils.isEmpty(filesInfo.finishNum) ? 0 : Integer.parseInt(filesInfo.finishNum);
        mode.finishSize = TextUtils.isEmpty(filesInfo.finishSize) ? 0 : Long.parseLong(filesInfo.finishSize);

        // No task survives a restart, so a mode saved as downloading or waiting is restored as
        // paused and needs an explicit start.
        if (mode.state == DownLoadManager.STATUS_DOWNLOADING || mode.state == DownLoadManager.STATUS_WAIT) {
            mode.state = DownLoadManager.STATUS_PAUSED;
        }
        // Registering here lets the manager's download and pause calls find this id.
        DownLoadManager.getInstance(context).addDownLoadInfo(mode);

        return mode;
    }

    /**
     * 获取录播下载信息
     *
     * @param id 录播id
     * @return DownloadInfoMode 返回录播下载信息
     */
    public DownloadInfoMode getDownLoadInfo(String id) {
        if (!loaded) {
            loadDownloadList();
        }
        // An empty id returns null without touching the map; only modes already in the map are
        // returned.
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        DownloadInfoMode downLoadInfo;
        if ((downLoadInfo = DownLoadManager.mDownLoadInfoMaps.get(id)) != null) {
            return downLoadInfo;
        }
        return null;
    }

    /**
     * 获取录播下载信息
     *
     * @param id 录播id
     * @return DownloadInfoMode 返回录播下载信息
     */
    public DownloadInfoMode getDownLoadInfoMode(String id) {
        if (!loaded) {
            loadDownloadList();
        }
        DownloadInfoMode downLoadInfo;
        if ((downLoadInfo = DownLoadManager.mDownLoadInfoMaps.get(id)) != null) {
            return downLoadInfo;
        }
        // Unlike getDownLoadInfo, a miss falls back to the database, which also registers the mode
        // in the manager's map.
        return loadDownloadInfo(id);
    }

    /**
     * 获取所有的下载列表
     *
     * @return List<DownloadInfoMode> 返回所有的下载状态信息
     */
    public List<DownloadInfoMode> getDownloadList() {
        if (!loaded) {
            loadDownloadList();
        }
        // Runs on every call whenever the list is not empty.
        initLogger();
        return downloadList;
    }

    /**
     * 获取所有的下载列表(从数据库中获取)
     *
     * @return List<String> 返回所有的下载状态信息
     */
    public List<String> getPlaybackIdList() {
        return DBManager.getInstance(context).getAllId();
    }

    /**
     * SDK在使用时需拿一条下载记录用于初始化程序
     */
    private void initLogger() {
        // With no saved downloads, the logger is not started, since its token comes from a saved
        // record.
        if (downloadList == null || downloadList.size() <= 0) {
            return;
        }
        //取第一个下载记录的token
        DownloadInfoMode mode = downloadList.get(0);
        if (mode == null) {
            return;
        }
        updateUserAgent();
        ZalreRexLogger.init(context);
        ZalreRexLogger.initServerLog(mode.token);
    }

    private void updateUserAgent() {
        String userAgent = CommonUtil.getUserAgent(context);
        StringBuilder ua = new StringBuilder();
        if (!TextUtils.isEmpty(userAgent)) {
            ua.append(userAgent);
        }
        // The SDK tag follows a space. If the system user agent is empty, the result starts with
        // that space. ThumbnailDownloader sends this value.
        ua.append(" ").append("Zalrerex-android-sdk/4.1.2");
        MtConfig.userAgent = ua.toString();
    }

    /**
     * 录播信息存储为String,在使用时需首先解析成DownloadInfoMode
     *
     * @param playbackId   录播id
     * @param responseList 录播数据
     * @param token        标识符
     * @return DownloadInfoMode  返回录播下载信息
     */
    public DownloadInfoMode parseJson(String playbackId, String responseList, String token) {
        // All three inputs are required, and any empty one yields null.
        if (TextUtils.isEmpty(playbackId) || TextUtils.isEmpty(responseList) || TextUtils.isEmpty(token)) {
            return null;
        }
        JSONObject responseListObj;
        List<String> simpleFileUrlList = new ArrayList<>();
        List<String> mp4UrlList = new ArrayList<>();
        DownloadInfoMode mode = null;
        try {
            responseListObj = new JSONObject(responseList);
            JSONObject info = responseListObj.optJSONObject("info");
            String title = info.optString("title");
            String infoId = info.optString("id");
            String duration = info.optString("totalDuration");
            String filesize = info.optString("filesize");
            // videoType defaults to "1" when the key is absent.
            String videoType = info.optString("videoType", "1");
            Map<String, String> tokenMap = new HashMap<>();

            mode = new DownloadInfoMode();
            mode.title = title;
            mode.id = playbackId;
            mode.infoId = infoId;
            mode.videoType = videoType;

            // A duration that is empty or not all digits, such as "12.5", becomes 0.
            mode.duration = TextUtils.isEmpty(duration) || !TextUtils.isDigitsOnly(duration) ? 0 : Integer.parseInt(duration);
            mode.totalSize = Long.parseLong(filesize);

            JSONObject userObject = info.optJSONObject("user");
            mode.pid = userObject.optString("partner_id");
            mode.uid = userObject.optString("uid");
            mode.rid = userObject.optString("roomid");
            mode.xid = userObject.optString("xid");
            mode.cid = userObject.optString("asset_id");
            mode.ctype = userObject.optString("asset_type");

            // Plain file URLs are gathered from data, ppt and static, in that order, into one
            // list.
            JSONArray dataArray = responseListObj.optJSONArray("data");
            if (dataArray != null) {
                for (int i = 0; i < dataArray.length(); i++) {
                    simpleFileUrlList.add(dataArray.getString(i));
                }
            }
            JSONArray pptArray = responseListObj.optJSONArray("ppt");
            if (pptArray != null) {
                for (int i = 0; i < pptArray.length(); i++) {
                    simpleFileUrlList.add(pptArray.getString(i));
                }
            }
            JSONArray staticArray = responseListObj.optJSONArray("static");
            if (staticArray != null) {
                for (int i = 0; i < staticArray.length(); i++) {
                    simpleFileUrlList.add(staticArray.getString(i));
                }
            }
            // Collects each playList entry's access token into tokenMap, keyed by the entry id.
            JSONArray playListArray = responseListObj.optJSONArray("playList");
            if (playListArray != null) {
                for (int i = 0; i < playListArray.length(); i++) {
                    JSONObject playListObject = playListArray.optJSONObject(i);
                    String accessToken = playListObject.optString("access_token");
                    tokenMap.put(playListObject.optString("id"), accessToken);
                }
            }
            mode.simpleFileUrlList = simpleFileUrlList;
            // Each video entry is itself an array. Only its first URL is kept, and empty entries
            // add nothing.
            JSONArray videoArray = responseListObj.optJSONArray("video");
            if (videoArray != null) {
                for (int i = 0; i < videoArray.length(); i++) {
                    JSONArray jsonArray = videoArray.optJSONArray(i);
                    if (jsonArray.length() > 0) {
                        mp4UrlList.add(jsonArray.getString(0));
                    }
                }
            }
            mode.mp4Urllist = mp4UrlList;
            mode.thumbnailImageUrl = responseListObj.optString("thumb");
            // Example: 3 data URLs, 2 ppt URLs, no static URLs and 1 video entry give totalNum 6.
            mode.totalNum = simpleFileUrlList.size() + mp4UrlList.size();
        } catch (JSONException e) {
            // After a JSONException the method still returns mode: null if the failure came before
            // mode was created, otherwise a partly filled mode.
            e.printStackTrace();
        }
        return mode;
    }

    /**
     * 暂停所有未完成的下载任务
     */
    public void pauseAllDownload() {
        DownLoadManager.getInstance(context).pauseAllTask();
    }

    /**
     * 暂停下载
     *
     * @param id 暂停下载视频的ID
     */
    public void pauseDownload(String id) {
        DownLoadManager.getInstance(context).pause(id);
        // pause does not promote queued modes by itself, so the next waiting or failed one is
        // scheduled here.
        DownLoadManager.getInstance(context).prepareDownloadNextTask();
    }

    /**
     * 删除所有监听录播信息变化的观察者
     */
    public void removeAllObserver() {
        DownLoadManager.getInstance(context).removeAllObserver();
    }

    /**
     * 删除所有的下载
     */
    public void removeAllTask() {
        DownLoadManager.getInstance(context).removeAllTask();
    }

    /**
     * 删除监听录播信息变化的观察者
     *
     * @param id 录播id
     */
    public void removeObserver(String id) {
        DownLoadManager.getInstance(context).deleteObserver(id);
    }

    /**
     * 设置连接超时时间
     *
     * @param timeOut 超时时间(秒)
     */
    public void setConnectTimeOut(int timeOut) {
        if (timeOut > 0) {
            // Converts seconds to milliseconds, e.g. 15 becomes 15000; zero or negative values
            // leave the timeout unchanged.
            OfflineConstants.TIMEOUT_MS = timeOut * 1000;
        }
    }

    /**
     * 自定义录播播放路径
     *
     * @param folder 文件夹路径
     */
    public void setRootFolder(String folder) {
        if (!TextUtils.isEmpty(folder)) {
            // Keeps the last path segment with its leading slash, e.g. "/sdcard/app/video" gives
            // "/video". A folder without "/" gets one prepended, and a trailing slash yields "/".
            int slash = folder.lastIndexOf("/");
            OfflineConstants.ZALREREX_DIR = slash < 0 ? "/" + folder : folder.substring(slash, folder.length());
            // The full folder is kept as the root that deleteDownload uses to build a playback's
            // folder path.
            OfflineConstants.EMPTY_VALUE_ONE = folder;
        }
    }

    /**
     * 继续下载全部视频
     */
    public void startAllDownload() {
        DownLoadManager.getInstance(context).startAllTask();
    }

    /**
     * 下载录播
     *
     * @param id 录播ID
     */
    public void startDownload(String id) {
        if (!loaded) {
            loadDownloadList();
        }
        DownloadInfoMode mode = DownLoadManager.mDownLoadInfoMaps.get(id);
        // A mode missing from the map is loaded from the database and added to allIds and
        // downloadList. Only in this case is the thumbnail requested.
        if (mode == null) {
            mode = getDownLoadInfoMode(id);
            if (mode == null) {
                return;
            }
            if (!allIds.contains(id)) {
                allIds.add(id);
            }
            if (!downloadList.contains(mode)) {
                downloadList.add(mode);
            }
            downloadThumbnailImage(mode);
        }
        // The manager applies its own per-id throttle and state checks, so repeated calls may be
        // ignored.
        DownLoadManager.getInstance(context).download(id);
    }

    public interface OnappendDownloadListener {

        void success();

        void fail(int code, String message);
    }
}
