/*
 * Drives one MtVideoView from remote media commands (apply, play, pause, seek, stop) and reports
 * status codes and positions in seconds to a listener fetched from ListenerManager on each use.
 * Commands that arrive before the player is prepared are stored as playPosition plus lastCmdType,
 * and are also mirrored into a MediaData that survives view teardown. onPrepared replays the
 * stored command through restoreLastCommand, and onRenderingReady applies any pending pause once
 * output begins. While the view reports PLAYING, a single-thread scheduler posts a progress report
 * to the UI thread every second. stopMultiMediaView destroys the view and resets state, and
 * release also shuts down the scheduler.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.sdk.module.MediaData;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.utils.HandlerUtil;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself on the view in createVideoView as the prepared, rendering-start and
 * state-change listener, so those callbacks drive the stored-command replay.
 */
public class MultiMediaViewPresenter implements IMultiMediaViewDispatcher, MtVideoView.OnPreparedListener, MtVideoView.OnRenderingStartListener, MtVideoView.OnVideoStateChangeListener {
    private Context context;

    MtVideoView videoView;

    private ViewGroup container;

    private OnMultiMediaStatusChangeListener statusListener;

    private boolean renderingStarted  = false;      //是否开始有输出，目前只有在渲染才可以暂停

    private boolean completed = false;

    /**
     * Cleared each time a new source is set and set in onPrepared; while false, onPlay, onPause
     * and onSeek only record the request.
     */
    private volatile boolean prepared;

    private int mediaId;

    private String title;

    private String url;

    private int docType;

    /**
     * Stays -1 until onPrepared; while -1, isNearEnd is always false, so no end-of-media handling
     * can trigger.
     */
    private int duration = -1;

    /**
     * -1 means no command; restoreLastCommand treats 1 as play, 2 as pause and 3 as seek.
     */
    private int lastCmdType;

    /**
     * resetState does not touch this object, so the last operation, url and time outlive
     * stopMultiMediaView and let addMultiMediaViewContainer rebuild playback.
     */
    private MediaData mediaData;


    /**
     * 最近一次请求的播放位置
     */
    private int playPosition = -1;

    public MultiMediaViewPresenter(Context context) {
        this.context = context;
        this.mediaData = new MediaData();
    }

    private void setVideoSource(String url, boolean rader) {
        if (videoView != null) {
            videoView.setVideoPath(url, rader);
        }
    }

    final OnMultiMediaStatusChangeListener getStatusListener(){
        //每次都从监听管理器里面取一遍，本地变量可能已被置为null
        statusListener = (OnMultiMediaStatusChangeListener) ListenerManager.getInstance().getListener(4118);
        return statusListener;
    }

    /**
     * Keeps the field and mediaData in step, because restoreLastCommand reads the value back from
     * mediaData first.
     */
    private void setLastCmdType(int cmdType) {
        this.lastCmdType = cmdType;
        if (mediaData != null) {
            mediaData.setLastCmdType(cmdType);
        }
    }

    private ScheduledExecutorService timingExecutor;

    private ScheduledFuture<?> timingFuture;

    private void pauseVideo() {
        if (videoView != null) {
            videoView.pause();
        }
    }

    /**
     * Stops progress reports and sends status 2 with whole seconds (65400 ms gives 65), then
     * pauses and seeks so the shown frame matches pos; seekVideo also sends status 3.
     */
    private void pauseAt(int pos) {
        stopTiming();
        if (getStatusListener() != null && videoView != null) {
            getStatusListener().onMultiMediaStatusChange(2, pos / 1000, "");
        }
        pauseVideo();
        seekVideo(pos);
    }


    /**
     * Example: with duration 120000 and pos 118500 the gap is 1500 < 2000, so the view is paused
     * and the finish status is sent instead of seeking.
     */
    private void seekVideo(int pos) {
        //如果在视频结尾处，则做视频结束处理
        if (isNearEnd(pos)) {
            pauseVideo();
            notifyFinished();
            return;
        }

        if (videoView != null) {
            if (getStatusListener() != null && videoView != null) {
                getStatusListener().onMultiMediaStatusChange(3, pos / 1000, "");
            }
            //已完成播放，再次播放需要重置状态
            if (videoView.getCurrentState() == MtVideoView.VideoState.COMPLETED) {
                playPosition = -1;
                videoView.resetCurrentState();
            }
            videoView.seekTo(pos);
        }
    }

    /**
     * The value in mediaData overrides the field; the switch is skipped when nothing was recorded
     * or when the stored position equals the duration and is not -1.
     */
    private void restoreLastCommand() {
        if (mediaData != null) {
            lastCmdType = mediaData.getLastCmdType();
        }
        if (lastCmdType != -1 && (playPosition == -1 || playPosition != duration)) {
            switch (lastCmdType) {
                case 1:
                    playVideo(playPosition);
                    break;
                case 2:
                    // A pause is replayed here only for docType 4 after rendering has started;
                    // otherwise onRenderingReady applies it later from mediaData's time.
                    if (docType == 4 && renderingStarted) {
                        pauseAt(playPosition);
                    }
                    break;
                case 3:
                    onSeek(playPosition);
                    break;
            }
        }
    }

    /**
     * Ignores positions within 2000 ms of the end, records the position, and seeks (which reports
     * status 3 and clears a completed state); it then starts playback only if the view is not
     * already playing.
     */
    private void playVideo(int pos) {
        ZalreRexLogger.i("getCurrentState："+videoView.getCurrentState());
        if (videoView != null) {
            if (isNearEnd(pos)) {
                return;
            }
            playPosition = pos;
            videoView.getCurrentPosition();
            seekVideo(pos);
            if (!videoView.isVideoPlaying()) {
                videoView.play();
            }
        }
    }

    /**
     * With no recorded command, playback is paused so the media does not run on its own; for play
     * it keeps running; for pause or seek it pauses at the time stored in mediaData.
     */
    private void onRenderingReady() {
        renderingStarted = true;
        //有可能已经过了结尾点
        if (isNearEnd(playPosition)) {
            pauseVideo();
            notifyFinished();
            return;
        }
        if (lastCmdType == -1) {
            pauseVideo();
        } else if (lastCmdType != 1) {
            pauseAt(mediaData.getTime());
        }
    }

    /**
     * 位置是否在视频结尾附近
     */
    private boolean isNearEnd(int pos) {
        // Example: duration 60000 with pos 58100 gives true, while pos 50000 gives false; an
        // unknown duration (-1) always gives false.
        return duration != -1 && duration != -1 && Math.abs(pos - duration) < 2000;
    }

    /**
     * Sends status 5 with the full duration in seconds.
     */
    private void notifyFinished() {
        stopTiming();
        if (getStatusListener() != null) {
            getStatusListener().onMultiMediaStatusChange(5, duration / 1000, "");
        }
    }

    /**
     * Runs on the scheduler thread each second and moves to the UI thread before reading the
     * view's current position.
     */
    final void postOnUiThread() {
        HandlerUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (getStatusListener() != null && videoView != null) {
                    getStatusListener().onMultiMediaStatusChange(1, videoView.getCurrentPosition() / 1000, "");
                }
            }
        });
    }


    /**
     * 状态重置
     */
    private void resetState() {
        prepared = false;
        completed = false;
        renderingStarted = false;
        playPosition = -1;
        lastCmdType = -1;
        duration = -1;
        docType = -1;
        mediaId = -1;
        title = "";
        url = "";
    }

    /**
     * Does nothing after release (context null) or when a view already exists, so repeated calls
     * keep one view.
     */
    protected void createVideoView() {
        if (context == null || videoView != null) {
            return;
        }
        videoView = new MtVideoView(context);
        videoView.setIsBuffer(true);
        videoView.setReconnectWhenOnCompletion(false);
        videoView.setOnVideoStateChangeListener(this);
        videoView.setOnPreparedListener(this);
        videoView.setOnRenderingStartListener(this);
    }


    /**
     * 添加多媒体界面到指定容器中
     */
    public void addMultiMediaViewContainer(ViewGroup container) {
        if (this.container == container) {
            return;
        }
        if (videoView != null && videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }

        this.container = container;

        if (mediaData != null) {
            if (mediaData.getOperateType() == -1 || mediaData.getOperateType() == 4) {
               return;
            }

            if (TextUtils.isEmpty(url)){
                url = mediaData.getUrl();
                docType = mediaData.getDocType();
            }
        }

        createVideoView();
        addMultiMediaViewToContainer();

        // Cleared before the replay calls below, so they are stored and only applied from
        // onPrepared.
        prepared = false;

        setVideoSource(url, docType == 4);

        if (mediaData.getOperateType() == 1) {
            onPlay(mediaData.getUrl(),mediaData.getTime());
        } else if (mediaData.getOperateType() == 3){
            onSeek(mediaData.getTime());
        } else if (mediaData.getOperateType() == 2){
            onPause(mediaData.getTime());
        }

    }

    /**
     * The indexOfChild check keeps the view from being added to the same container twice.
     */
    public void addMultiMediaViewToContainer() {
        if (videoView == null || container == null || container.indexOfChild(videoView) >= 0) {
            return;
        }
        container.addView(videoView);
    }

    @Override
    public void onApplicate(String url, int id, int docType, String title) {
        this.mediaId = id;
        this.docType = docType;
        this.title = title;
        this.url = url;
        if(mediaData!=null){
            mediaData.setOperateType(0);
            mediaData.setId(id);
            mediaData.setUrl(url);
            mediaData.setDocType(docType);
            mediaData.setTitle(title);
        }
        if (container == null) {
            return;
        }
        createVideoView();
        addMultiMediaViewToContainer();
        prepared = false;
        setVideoSource(url, docType == 4);
    }

    @Override
    public void onAudioRederingStart() {
        if (4 == docType) {
            return;
        }
        onRenderingReady();

    }

    /**
     * When prepared but not yet rendering, nothing happens here; onRenderingReady later pauses at
     * the time stored in mediaData.
     */
    @Override
    public void onPause(int pos) {
        if (mediaData != null) {
            mediaData.setOperateType(2);
            mediaData.setTime(pos);
        }
        if (!prepared) {
            playPosition = pos;
            setLastCmdType(2);
            return;
        }
        if (renderingStarted) {
            pauseAt(pos);
        }
    }

    @Override
    public void onPlay(String url, int pos) {
        if (mediaData != null) {
            mediaData.setOperateType(1);
            mediaData.setUrl(url);
            mediaData.setTime(pos);
        }
        if (!prepared) {
            playPosition = pos;
            setLastCmdType(1);
            return;
        }
        playVideo(pos);
    }

    /**
     * duration is set before the replay because isNearEnd depends on it, and prepared is set first
     * so the replayed command acts at once instead of being stored again.
     */
    @Override
    public void onPrepared(int duration) {
        this.duration = duration;
        mediaData.setDuration(duration);
        if (getStatusListener() != null) {
            getStatusListener().onMultiMediaApplicate(mediaId, docType, title,duration / 1000);
        }
        prepared = true;

        restoreLastCommand();
    }

    /**
     * The seek is attempted at once even before preparation, and the position is also kept so
     * onPrepared repeats it.
     */
    @Override
    public void onSeek(int pos) {
        if (mediaData != null) {
            mediaData.setOperateType(3);
            mediaData.setTime(pos);
        }
        seekVideo(pos);
        if (!prepared) {
            playPosition = pos;
            setLastCmdType(3);
        }
    }

    @Override
    public void onStateChange(int state, String msg) {
        switch (state) {
            case MtVideoView.VideoState.PLAYING:
                startTiming();
                break;
            case MtVideoView.VideoState.PAUSED:
            case MtVideoView.VideoState.STOPPED:
                stopTiming();
                break;
            case MtVideoView.VideoState.COMPLETED:
                playPosition = -1;
                notifyFinished();
                break;
            case MtVideoView.VideoState.ERROR:
                stopTiming();
                if (getStatusListener() != null) {
                    getStatusListener().onMultiMediaStatusChange(6, 0, msg);
                }
                break;
        }
    }

    @Override
    public void onStop() {
        if (mediaData != null) {
            mediaData.setOperateType(4);
            mediaData.setLastCmdType(4);
            mediaData.setTime(0);
        }
        playPosition = -1;

        stopMultiMediaView();
        stopTiming();
        if (getStatusListener() != null) {
            getStatusListener().onMultiMediaStatusChange(4, 0, "");
        }
    }

    @Override
    public void onVideoRederingStart() {
        onRenderingReady();
    }

    /**
     * 释放资源
     */
    public void release() {
        stopMultiMediaView();
        stopTiming();
        if (timingExecutor != null) {
            timingExecutor.shutdownNow();
            timingExecutor = null;
        }
        context = null;
        container = null;
        statusListener = null;
    }

    /**
     * 开启多媒体进度上报
     */
    public void startTiming() {
        if (timingExecutor != null && !timingExecutor.isShutdown()) {
            stopTiming();
        }
        Runnable r = new Runnable() {
            @Override
            public void run() {
                MultiMediaViewPresenter.this.postOnUiThread();
            }
        };
        if(timingExecutor==null){
            timingExecutor = Executors.newSingleThreadScheduledExecutor();
        }
        timingFuture = timingExecutor.scheduleAtFixedRate(r, 1, 1, TimeUnit.SECONDS);
    }

    public void stopMultiMediaView() {
        if (videoView == null) {
            return;
        }

        if (container != null) {
            container.removeView(videoView);
        }
        videoView.destroy();
        videoView = null;

        resetState();
    }

    /**
     * cancel(true) also interrupts a tick that is running.
     */
    public void stopTiming() {
        if (timingFuture != null) {
            timingFuture.cancel(true);
        }
        timingFuture = null;
    }


}
