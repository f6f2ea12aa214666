/*
 * Turns a parsed playback response into shared playback state held by the PlaybackInfo and
 * PlaybackDataManage singletons. setData runs parsePlaybackData first, which stores the course
 * duration, id, title, views and album list and gives the album list and a cache path to
 * PlaybackDataManage. It then runs parseVideoInfo, which builds one VideoInfo per media segment
 * with millisecond start and end times and a URL list. Each segment uses a cached local file when
 * offline playback is enabled and the download is complete, and network URLs otherwise. Segments
 * left with no URL are dropped. albumList is reused across calls and emptied by release.
 */
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.text.TextUtils;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.model.bean.PlaybackInfoBean;
import com.zalrerex.sdk.module.AlbumItemEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.VideoInfo;
import com.zalrerex.sdk.offline.PlaybackCache;
import com.zalrerex.sdk.offline.OfflineConstants;
import com.zalrerex.sdk.offline.PlaybackDownloader;
import com.zalrerex.sdk.offline.http.DownLoadManager;
import com.zalrerex.sdk.offline.mode.DownloadInfoMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PlaybackVideoSectionPresenterImpl {

    private ArrayList<AlbumItemEntity> albumList;

    //解析分段视频的播放地址
    private void parseVideoInfo(Context context, PlaybackInfoBean playbackInfoBean) {
        ZalreRexLogger.i("解析视频信息");
        // playbackInfoBean.data must be non-null here; only the medias list itself is
        // null-checked.
        List<PlaybackInfoBean.PlaybackData.MediaData> dataList = playbackInfoBean.data.medias;

        //解析视频播放地址
        if (dataList != null) {
            ArrayList<VideoInfo> list = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                PlaybackInfoBean.PlaybackData.MediaData mediaData = dataList.get(i);
                if (mediaData == null) {
                    continue;
                }
                VideoInfo videoInfo = new VideoInfo();
                videoInfo.setType(mediaData.name);
                double start = mediaData.start;
                double end = mediaData.end;
                // Seconds become truncated milliseconds, e.g. start 12.5 and end 30.25 give 12500,
                // 30250 and a duration of 17750.
                videoInfo.setStartTime((int) (start * 1000));
                videoInfo.setEndTime((int) (end * 1000));
                videoInfo.setDuration((int) ((end - start) * 1000));
                // Index 0 makes the view presenter start on the first URL of the list.
                videoInfo.setCurrentIndex(0);
                List<String> urls = mediaData.url;

                //是否离线播放
                DownloadInfoMode downloadInfoMode = PlaybackDownloader.getInstance().getDownLoadInfo(OfflineConstants.EMPTY_VALUE_TWO);
                if (MtConfig.isPlayOffline && downloadInfoMode != null && downloadInfoMode.state == DownLoadManager.STATUS_COMPLETED) {
                    File localFile = null;
                    List<String> urlList = new ArrayList<>();
                    if (urls != null && urls.size() > 0) {
                        // Probes each URL in order and stops at the first one whose cached file
                        // exists; if none exists, localFile holds the last file probed, or null.
                        for (int j = 0; j < urls.size(); j++) {
                            String url = urls.get(j);
                            localFile = PlaybackCache.getLocalFile(context, url);
                            if (localFile != null && localFile.exists()) {
                                break;
                            }
                        }
                    } else {
                        ZalreRexLogger.e("视频播放地址为空");
                    }

                    // With no cached file, checkLocalFile gets the last probed file and the first
                    // URL, and the segment is skipped so it never enters the list; with no URLs at
                    // all it falls through to the URL-list check below.
                    if (localFile == null || !localFile.exists()) {
                        if (urls != null && urls.size() > 0) {
                            PlaybackCache.checkLocalFile(context.getApplicationContext(), OfflineConstants.EMPTY_VALUE_TWO, localFile,
                                    urls.get(0));
                            continue;
                        }
                    } else {
                        // In offline mode the URL list holds only the one local path, so there is
                        // no alternate line to switch to.
                        urlList.add(localFile.getAbsolutePath());
                        videoInfo.setUrl(localFile.getAbsolutePath());
                        videoInfo.setUrlList(urlList);
                    }

                } else {
                    addVideoInfoWithNet(context, urls, videoInfo);
                }

                // Segments with no playable URL are left out, so the list can be shorter than
                // medias and some course times may fall in no segment.
                if (videoInfo.getUrlList() == null || videoInfo.getUrlList().size() <= 0) {
                    continue;
                }

                list.add(videoInfo);
            }
            // The shared list is replaced even when it ends up empty.
            PlaybackInfo.getInstance().setVideoInfoList(list);

        } else {
            ZalreRexLogger.e("视频数据为空");
        }
    }

    /**
     * 添加网络链接到videoInfo
     *
     * @param urls
     * @param videoInfo
     */
    public void addVideoInfoWithNet(Context context, List<String> urls, VideoInfo videoInfo) {
        // Null or empty input leaves videoInfo untouched, and parseVideoInfo then drops the
        // segment.
        if (urls == null || urls.size() <= 0) {
            return;
        }
        videoInfo.setUrl(urls.get(0));
        videoInfo.setUrlList(urls);
    }

    /**
     * 解析课程信息
     */
    public void parsePlaybackData(Context context, PlaybackInfoBean playbackInfoBean) {
        ZalreRexLogger.i("解析课程信息");
        // The duration string is in seconds and is cut at the dot: "125.8" becomes "125" and an
        // empty value becomes "0"; any other non-digit text makes Long.parseLong throw
        // NumberFormatException.
        String duration = playbackInfoBean.data.duration;
        if (TextUtils.isEmpty(duration)) {
            duration = "0";
        } else if (duration.contains(".")) {
            int index = duration.indexOf(".");
            duration = duration.substring(0, index);
        }
        PlaybackInfo.getInstance().setDuration(duration);
        PlaybackInfo.getInstance().setDurationLong(Long.parseLong(duration));

        PlaybackInfo.getInstance().setLiveId(playbackInfoBean.data.id);
        PlaybackInfo.getInstance().setTitle(playbackInfoBean.data.title);
        PlaybackInfo.getInstance().setViews(playbackInfoBean.data.views);

        ZalreRexLogger.i(String.format("课程id:%s,课程总时长:%s", playbackInfoBean.data.id, duration));

        // The same list object is kept across calls and emptied, rather than being recreated.
        if (this.albumList == null) {
            this.albumList = new ArrayList<>();
        } else {
            this.albumList.clear();
        }
        List<PlaybackInfoBean.PlaybackData.AlbumData> albumDataList = playbackInfoBean.data.album;
        if (albumDataList != null && albumDataList.size() > 0) {
            // Albums keep their response order, so the index found below matches positions in
            // albumList.
            for (int j = 0; j < playbackInfoBean.data.album.size(); j++) {
                PlaybackInfoBean.PlaybackData.AlbumData albumData = playbackInfoBean.data.album.get(j);
                AlbumItemEntity albumItemEntity = new AlbumItemEntity();
                albumItemEntity.setId(albumData.id);
                albumItemEntity.setTitle(albumData.title);
                albumItemEntity.setDuration(albumData.duration);
                albumItemEntity.setThumbSrc(albumData.img_small);
                albumItemEntity.setAccessToken(albumData.access_token);
                albumList.add(albumItemEntity);
            }
            PlaybackInfo.getInstance().setIsAlbum(true);
            // The entry whose id equals data.liveid becomes the current album; with no match this
            // is 0.
            PlaybackInfo.getInstance().setCurrentAlbumIndex(indexOfAlbumId(albumList, playbackInfoBean.data.liveid));
        } else {
            PlaybackInfo.getInstance().setIsAlbum(false);
            PlaybackInfo.getInstance().setCurrentAlbumIndex(0);
        }

        // The cache path is assigned before setAlbumList and updateCachePath run on the same
        // manager.
        PlaybackDataManage.getInstance().DATA_CACHE_PATH = context.getExternalCacheDir().getAbsolutePath() + File.separator + "playback";
        PlaybackDataManage.getInstance().setAlbumList(albumList);
        PlaybackDataManage.getInstance().updateCachePath();
    }

    /**
     * Linear search that returns 0 when nothing matches, which looks the same as a match at the
     * first album.
     */
    private int indexOfAlbumId(List<AlbumItemEntity> albumList, String albumId) {
        int size = albumList.size();
        for (int i = 0; i < size; i++) {
            if (albumList.get(i).getId().equals(albumId)) {
                return i;
            }
        }
        return 0;
    }

    public void release() {
        if (this.albumList != null) {
            this.albumList.clear();
            this.albumList = null;
        }
    }

    /**
     * Course data is parsed before the segments; parseVideoInfo is private, so this is its only
     * entry point.
     */
    public void setData(Context context, PlaybackInfoBean data) {
        parsePlaybackData(context, data);
        parseVideoInfo(context, data);
    }

}
