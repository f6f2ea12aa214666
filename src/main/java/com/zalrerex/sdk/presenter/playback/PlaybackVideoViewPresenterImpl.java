/*
 * Plays a recorded course as timed segments on the camera player (videoView) and the desktop
 * player (desktopVideoView) inherited from VideoViewPresenterImpl. play starts a single-thread
 * scheduler that every 500 ms posts message 1 to a handler; the handler calls updatePlayPosition,
 * which reads the course-time position, reports it, stops at the end and calls playAtPosition.
 * playAtPosition finds the segment covering that time, then starts, seeks or stops the matching
 * player, and the camera view is shown or hidden from camera-operation records. seekTo and every
 * line switch also go through playAtPosition. seekPending forces a reload of the same segment, and
 * pendingSeekPosition keeps a seek target until the next tick. ScheduledRunnable and MyHandler
 * hold the presenter only through weak references.
 */
package com.zalrerex.sdk.presenter.playback;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.module.CDNItem;
import com.zalrerex.sdk.module.CameraOperateInfo;
import com.zalrerex.sdk.module.NetWorkEntity;
import com.zalrerex.sdk.module.PlaybackInfo;
import com.zalrerex.sdk.module.VideoInfo;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.utils.CheckListItemTime;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class PlaybackVideoViewPresenterImpl extends VideoViewPresenterImpl {

    private static String TAG = "PlaybackVideoViewPresenterImpl";
    protected OnUpdatePlayTimeListener updatePlayTimeListener;
    /**
     * Course length in milliseconds, set by play; while it is 0 the end-of-course checks are
     * skipped.
     */
    protected int totalDuration;
    protected int playPosition = 0; //当前播放位置
    /**
     * Kept so each newly started player is given the current speed.
     */
    protected float playSpeed = 1f;

    /**
     * Segment picked by the last playAtPosition call, or null when no segment covers that time;
     * the line-switch methods act on it.
     */
    private VideoInfo currentVideoInfo = null;

    /**
     * Created lazily by startTimer and shut down and nulled by stop and stopPlayback, so the next
     * startTimer builds a new one.
     */
    protected ScheduledExecutorService scheduler;
    /**
     * Null means the timer is stopped; updatePlayPosition checks this so a tick message already
     * queued does nothing.
     */
    protected ScheduledFuture<?> scheduledTask;

    private OnVideoHideListener videoHideListener;

    private int lastVideoIndex = -1;

    //当前课程的cdn和线路选择相关的列表之间的一个映射关系
    private HashMap<String, String> lineUrlMap = new HashMap<>();

    protected boolean isPlaying = false;

    /**
     * 标记视频切换源与seek动作的关系
     */
    private boolean seekPending;

    public PlaybackVideoViewPresenterImpl(Context context) {
        super(context);
    }

    //由定时器每500毫秒经主线程调用，更新播放位置并进行视频切换的逻辑判断
    protected void updatePlayPosition() {
        // Uses the same monitor as the synchronized playAtPosition and the block in seekTo, so a
        // tick cannot interleave with a seek.
        synchronized (this) {
            if (scheduledTask == null) {
                return;
            }

            //从MtVideoView获取当前播放到的位置
            if (isVideoActive(videoView)) {
                playPosition = videoView.getCurrentPosition();

            } else if (isVideoActive(desktopVideoView)) {
                playPosition = desktopVideoView.getCurrentPosition();

            } else {
                // With neither player active, for example during a gap with no segment, the clock
                // advances by one tick so playback moves through the gap.
                playPosition += 500;
            }

            // Time has moved on from the last seek: a line switch goes on from here.
            pendingSeekPosition = 0;
            if (updatePlayTimeListener != null) {
                updatePlayTimeListener.onUpdatePlayTime(playPosition);
            }

            // For example, with totalDuration 600000 a position of 600200 ends playback instead of
            // looking for a segment.
            if (totalDuration > 0 && playPosition >= totalDuration) {
                //播放结束
                stopPlayback();
                return;
            }

            // The player position read above is fed back in, so a player that drifts more than 2 s
            // from the course clock gets re-seeked.
            playAtPosition(playPosition);

            //根据摄像头操作记录显示或隐藏视频
            if (isVideoActive(videoView)) {
                updateVideoVisibility(playPosition);
            }
        }
    }

    private void stopPlayback() {
        // Ends the course but, unlike stop, keeps playPosition; play resets it to 0 because it is
        // at or past the end.
        stopTimer();
        super.stop();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        setCurrentStatus(3);
    }

    /**
     * 根据时间点切换视频
     *
     * @param playbackTime
     */
    protected synchronized void playAtPosition(int playbackTime) {
        // Segments come from PlaybackInfo, which PlaybackVideoSectionPresenterImpl fills, and are
        // scanned in list order.
        List<VideoInfo> segments = PlaybackInfo.getInstance().getVideoInfoList();
        if (segments == null || segments.size() <= 0) {
            return;
        }

        VideoInfo videoInfo = null;
        int segmentSize = segments.size();
        int i;
        // Each segment covers the half-open range [start, end): with segments [0, 60000) and
        // [60000, 120000), time 60000 picks the second; if none matches, videoInfo ends as null.
        for (i = 0; i < segmentSize; i++) {
            videoInfo = segments.get(i);
            int first = videoInfo.getStartTime();
            int last = videoInfo.getEndTime();
            if (first <= playbackTime && playbackTime < last) {
                break;
            } else if (i == segmentSize - 1) {
                videoInfo = null;
                break;
            }
        }

        currentVideoInfo = videoInfo;

        try {
            // No playable segment at this time: both players are stopped and their retry counters
            // reset.
            if (videoInfo == null || videoInfo.getUrlList() == null || videoInfo.getUrlList().size() <= 0) {
                if (isVideoActive(desktopVideoView) || (desktopContainer != null && desktopVideoView != null && desktopContainer.indexOfChild(desktopVideoView) > -1)) {
                    if (retryPolicy != null) {
                        retryPolicy.reset();
                    }
                    stopShareDesktop();
                }

                if (isVideoActive(videoView) || (videoContainer != null && videoView != null && videoContainer.indexOfChild(videoView) > -1)) {
                    if (retryPolicy != null) {
                        retryPolicy.reset();
                    }
                    stopVideo();
                }
                return;
            }

            //一个课堂片段的播放地址可能有多个，用作cdn切换，按currentIndex选择当前播放的地址
            String playUrl = videoInfo.getUrl();
            int size = videoInfo.getUrlList().size();
            int index = videoInfo.getCurrentIndex();
            // An index at or past the list size keeps getUrl() as the address.
            if (index < size) {
                playUrl = videoInfo.getUrlList().get(index);
            }

            //当前地址为空时依次尝试后面的地址
            while (TextUtils.isEmpty(playUrl)) {
                // Moves forward past empty entries and saves the new index; if all remaining
                // entries are empty, the loop stops with an empty URL.
                index++;
                if (index < size) {
                    playUrl = videoInfo.getUrlList().get(index);
                    videoInfo.setCurrentIndex(index);
                } else {
                    break;
                }
            }

            //播放地址为空，播放错误
            if (TextUtils.isEmpty(playUrl)) {
                if (isVideoActive(desktopVideoView) || (desktopContainer != null && desktopVideoView != null && desktopContainer.indexOfChild(desktopVideoView) > -1)) {
                    stopShareDesktop();
                }

                if (isVideoActive(videoView) || (videoContainer != null && videoView != null && videoContainer.indexOfChild(videoView) > -1)) {
                    stopVideo();
                }
                return;
            }

            // Only the types "video" and "desktop" start a player; for any other type nothing more
            // happens.
            if (videoInfo.getType().equals("video")) {
                //视频
                if (isVideoActive(desktopVideoView) || (desktopContainer != null && desktopVideoView != null && desktopContainer.indexOfChild(desktopVideoView) > -1)) {
                    stopShareDesktop();
                }

                // The test is whether the list contains the player's current path, so any URL of
                // this segment counts as unchanged; seekPending bypasses this so a line switch
                // really reloads.
                if (videoView != null && videoInfo.getUrlList().contains(videoView.getVideoPath()) && videoView.getCurrentState() != MtVideoView.VideoState.IDLE && videoView.getCurrentState() != MtVideoView.VideoState.STOPPED && !seekPending) {
                    //播放地址不变, 判断播放进度
                    int duration = Math.abs(playbackTime - videoView.getCurrentPosition());
                    // For example, course time 75000 with the player at 72000 differs by 3000 and
                    // is seeked, while a 1500 difference is left alone.
                    if (duration > 2 * 1000 && videoView.getCurrentState() != MtVideoView.VideoState.IDLE && videoView.getCurrentState() != MtVideoView.VideoState.STOPPED) { //播放进度相差2秒以上，执行Seek
                        videoView.setStartOffset(videoInfo.getStartTime());
                        videoView.seekToByOffset(playbackTime);
                    }
                    return;
                }

                // Retries are reset only for a new segment, so a line switch keeps the retry count
                // it already has.
                if (!seekPending) {
                    if (retryPolicy != null) {
                        retryPolicy.reset();
                    }
                }
                startVideo(playUrl, videoInfo.getStartTime());
                // Cleared only after the new source starts; if startVideo throws, the catch below
                // clears it instead.
                seekPending = false;

                if (videoView == null) {
                    return;
                }

                // Offset within the segment: a segment starting at 60000 with time 61500 gives
                // 1500, so the player starts from the segment's beginning.
                int duration = playbackTime - videoInfo.getStartTime();
                if (duration > 2 * 1000) {  //片段内偏移大于2秒时才seek，否则让视频自己从头播放
                    videoView.seekToByOffset(playbackTime);
                }

                // A new player would otherwise run at its default speed, not the chosen one.
                videoView.setSpeed(playSpeed);

            } else if (videoInfo.getType().equals("desktop")) {
                //桌面共享
                if (isVideoActive(videoView) || (videoContainer != null && videoView != null && videoContainer.indexOfChild(videoView) > -1)) {
                    stopVideo();
                }

                if (desktopVideoView != null && videoInfo.getUrlList().contains(desktopVideoView.getVideoPath()) && desktopVideoView.getCurrentState() != MtVideoView.VideoState.IDLE && desktopVideoView.getCurrentState() != MtVideoView.VideoState.STOPPED && !seekPending) {
                    //播放地址不变, 判断播放进度
                    int duration = Math.abs(playbackTime - desktopVideoView.getCurrentPosition());
                    if (duration > 2 * 1000 && desktopVideoView.getCurrentState() != MtVideoView.VideoState.IDLE && desktopVideoView.getCurrentState() != MtVideoView.VideoState.STOPPED) { //播放进度相差2秒以上，执行Seek
                        desktopVideoView.setStartOffset(videoInfo.getStartTime());
                        desktopVideoView.seekToByOffset(playbackTime);
                    }
                    return;
                }

                if (!seekPending) {
                    if (retryPolicy != null) {
                        retryPolicy.reset();
                    }
                }
                startShareDesktop(playUrl, videoInfo.getStartTime());
                seekPending = false;

                int duration = playbackTime - videoInfo.getStartTime();
                if (duration > 2 * 1000) {  //片段内偏移大于2秒时才seek，否则让视频自己从头播放
                    desktopVideoView.seekToByOffset(playbackTime);
                }

                desktopVideoView.setSpeed(playSpeed);
            }
        } catch (Exception e) {
            //记录切换过程中发生的异常，并清除切换标记
            ZalreRexLogger.e("切换视频片段失败: " + e);
            seekPending = false;
        }
    }

    /**
     * Last seek target, kept until the next tick, a line switch or an availability check consumes
     * it. 0 means none.
     */
    int pendingSeekPosition = 0;

    /**
     * 每次seek都会先停止timer, 再seek
     *
     * @param time
     */
    @Override
    public void seekTo(int time) {
        synchronized (this) {
            // The timer is stopped first so no tick can read the old player position while the
            // seek is in progress.
            stopTimer();

            playPosition = time;
            if (totalDuration > 0 && time >= totalDuration) {
                stopPlayback();
                return;
            }

            // Set only after the end check, so a seek past the end leaves no pending target.
            pendingSeekPosition = time;
            playAtPosition(playPosition);

            if (isVideoActive(videoView)) {
                updateVideoVisibility(playPosition);
            }

            if (handler != null) {
                // Drops a tick already queued with the old position.
                handler.removeMessages(1);
            }

            if (updatePlayTimeListener != null) {
                updatePlayTimeListener.onUpdatePlayTime(playPosition);
            }
            // The new task's initial delay is 0, so the first tick comes right away and clears
            // pendingSeekPosition.
            startTimer();
        }

    }

    /**
     * Records are scanned in order. A "101" record at or before position turns the result true,
     * and a "101" record after position ends the scan with false. A "102" record at or
     * before position turns it false. With [101@1000, 102@5000], position 3000 gives true and
     * position 6000 gives false.
     */
    protected boolean updateVideoVisibility(int position) {
        List<CameraOperateInfo> operateInfoList = PlaybackInfo.getInstance().getCameraOperateInfoList();
        // This local shadows the field of the same name; it starts false, so with no records the
        // camera view is hidden.
        boolean isPlaying = false;

        if (operateInfoList != null && operateInfoList.size() >= 1) {
            int size = operateInfoList.size();
            for (int i = 0; i < size; i++) {
                CameraOperateInfo info = operateInfoList.get(i);
                if (info.getType().equals("101")) {
                    //开启
                    if (info.getTime() > position) {
                        isPlaying = false;
                        break;
                    }
                    isPlaying = true;
                } else if (info.getType().equals("102")) {
                    //关闭
                    if (info.getTime() > position) {
                        break;
                    }
                    isPlaying = false;
                }
            }
        }

        // Visibility changes only while the camera player is active, but the result is returned
        // either way.
        if (isVideoActive(videoView)) {
            if (isPlaying) {
                showVideoView();
            } else {
                // Called on every update that lands in a hidden period, not only when the view
                // first becomes hidden.
                if (videoHideListener != null) {
                    videoHideListener.onVideoHide();
                }
                hideVideoView();
            }
        }
        return isPlaying;
    }

    @Override
    public int pause() {
        ZalreRexLogger.i("暂停播放");
        stopTimer();
        if (isVideoActive(videoView)) {
            // If both players are active, the desktop position read below overwrites this one.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
        }

        if (isVideoActive(desktopVideoView)) {
            savedPosition = desktopVideoView.getCurrentPosition();
            desktopVideoView.pause();
        }
        paused = true;
        return savedPosition;
    }

    @Override
    public void play() {
        ZalreRexLogger.i("开始播放");
        //总时长由秒换算为毫秒
        totalDuration = (int) PlaybackInfo.getInstance().getDurationLong() * 1000;
        if (totalDuration <= 0) {
            ZalreRexLogger.e(String.format("视频播放总时长为%d,数值错误", totalDuration));
            return;
        }

        // Playing again after the end starts over from 0.
        if (playPosition >= totalDuration) {
            playPosition = 0;
        }

        resumeIfPaused(videoView);
        resumeIfPaused(desktopVideoView);

        if (updatePlayTimeListener != null) {
            updatePlayTimeListener.onUpdatePlayTime(playPosition);
        }

        // Cancelling first ensures only one repeating task exists, even if play is called while
        // already playing.
        stopTimer();
        startTimer();
        paused = false;
    }

    private void resumeIfPaused(MtVideoView mtVideoView) {
        if (mtVideoView != null && mtVideoView.getCurrentState() == MtVideoView.VideoState.PAUSED) {
            mtVideoView.play();
        }
    }

    public void setOnUpdatePlayTimeListener(OnUpdatePlayTimeListener listener) {
        updatePlayTimeListener = listener;
    }

    @Override
    public void release() {
        // Listeners are dropped before the base release so no callback reaches the caller during
        // teardown.
        updatePlayTimeListener = null;
        videoHideListener = null;
        super.release();
    }

    public void setOnVideoHideListener(OnVideoHideListener listener) {
        videoHideListener = listener;
    }

    public interface OnVideoHideListener {
        void onVideoHide();
    }

    public int getCurrentVideoIndex() {
        if (currentVideoInfo == null) {
            // -1 means no segment covers the current position.
            return -1;
        }
        return currentVideoInfo.getCurrentIndex();
    }

    public int getCurrentVideoUrlSize() {
        if (currentVideoInfo == null) {
            return 0;
        }
        List<String> urlList = currentVideoInfo.getUrlList();
        return urlList == null ? 0 : urlList.size();
    }

    public void setCurrentVideoIndex(int index) {
        // Needs a current segment; loadNextUrl checks this before calling. The index is not
        // range-checked here, and playAtPosition falls back to getUrl() when it is too large.
        currentVideoInfo.setCurrentIndex(index);
        restartPlayAtPosition();
    }

    /**
     * 切换线路后从当前播放位置继续播放
     */
    private void restartPlayAtPosition() {
        // Forces playAtPosition to reload even though the player's path is still in the segment's
        // URL list.
        seekPending = true;
        // A seek target not yet consumed by a tick wins, e.g. after seekTo(90000) the switch
        // resumes at 90000; because 0 means none, a seek to 0 falls back to playPosition.
        playAtPosition(pendingSeekPosition == 0 ? playPosition : pendingSeekPosition);
        pendingSeekPosition = 0;
    }

    /**
     * 获取当前cdn数据
     *
     * @return
     */
    public NetWorkEntity getNetWork() {
        // Returns null with no current segment; otherwise one item per URL, named "1", "2", ...,
        // with the current index marked selected.
        NetWorkEntity entity = null;
        if (currentVideoInfo != null) {
            ArrayList<CDNItem> cdnList = new ArrayList<>();
            List<String> urlList = currentVideoInfo.getUrlList();

            for (int i = 0; i < urlList.size(); i++) {
                CDNItem cdnItem = new CDNItem();
                cdnItem.setSourceName(String.valueOf((i + 1)));
                //需要一个selected记录
                if (i == currentVideoInfo.getCurrentIndex()) {
                    cdnItem.setIsSelected(true);
                } else {
                    cdnItem.setIsSelected(false);
                }

                cdnList.add(cdnItem);
            }

            entity = new NetWorkEntity(cdnList, null);
        }

        return entity;
    }

    /**
     * 设置播放速度
     *
     * @param speed
     */
    public void setPlaySpeed(float speed) {
        // Saved so segments started later get the same speed at the setSpeed calls in
        // playAtPosition.
        playSpeed = speed;

        if (videoView != null) {
            videoView.setSpeed(speed);
        }

        if (desktopVideoView != null) {
            desktopVideoView.setSpeed(speed);
        }
    }

    public float getPlaySpeed() {
        return playSpeed;
    }

    @Override
    public void setVideoContainer(ViewGroup container) {
        playPosition = getCurrentPosition();
        super.setVideoContainer(container);
    }

    @Override
    public int getCurrentPosition() {
        // Returns the course-time clock, not the position inside the current segment's player.
        return playPosition;
    }

    /**
     * 停止视频播放
     */
    @Override
    public void stop() {
        // Unlike stopPlayback, this also rewinds to 0 and clears the camera show and hide flags.
        stopTimer();
        super.stop();
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdownNow();
            scheduler = null;
        }
        //修改播放位置
        playPosition = 0;
        lastVideoIndex = -1;
        cameraHidden = false;
        cameraShown = false;
    }

    /**
     * 每500ms更新一次数据
     */
    protected void startTimer() {
        // Marks video as playing in CheckListItemTime; stopTimer clears the mark.
        CheckListItemTime.InstanceHolder.getInstance().setVideoPlaying(true);
        if (scheduler == null) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }
        // The task runs on the scheduler thread and only posts a message, so updatePlayPosition
        // runs on the thread whose Looper the handler was created with.
        scheduledTask = scheduler.scheduleAtFixedRate(new ScheduledRunnable(this), 0, 500, TimeUnit.MILLISECONDS);
    }

    protected void postUpdateMessage() {
        handler.sendEmptyMessage(1);
    }

    protected void stopTimer() {
        if (scheduledTask != null) {
            // Cancelling with interrupt set to true may interrupt a run in progress, which only
            // posts a message.
            scheduledTask.cancel(true);
        }
        scheduledTask = null;
        CheckListItemTime.InstanceHolder.getInstance().setVideoPlaying(false);

        if (handler != null) {
            // Removes tick messages already queued, so none reaches updatePlayPosition after the
            // stop.
            handler.removeMessages(1);
        }
    }

    /**
     * Holds the presenter weakly, so queued messages do not keep it alive.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<PlaybackVideoViewPresenterImpl> presenterRef;

        public MyHandler(PlaybackVideoViewPresenterImpl presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void handleMessage(Message msg) {
            PlaybackVideoViewPresenterImpl presenter = presenterRef.get();
            if (presenter != null) {
                presenter.updatePlayPosition();
            }
        }
    }

    /**
     * Created with no Looper argument, so it uses the Looper of the thread that constructs the
     * presenter.
     */
    private final MyHandler handler = new MyHandler(this);

    private static class ScheduledRunnable implements Runnable {

        /**
         * The scheduler thread keeps this runnable, so a strong reference would keep the presenter
         * alive until shutdown.
         */
        WeakReference<PlaybackVideoViewPresenterImpl> weakReference;

        public ScheduledRunnable(PlaybackVideoViewPresenterImpl presenterImpl) {
            weakReference = new WeakReference<>(presenterImpl);
        }

        @Override
        public void run() {
            PlaybackVideoViewPresenterImpl presenter = weakReference.get();
            if (presenter != null) {
                presenter.postUpdateMessage();
            }
        }
    }

    /**
     * 手动设置当前播放的视频线路
     *
     * @param lineKey
     */
    public void switchVideoLine(String lineKey) {
        if (currentVideoInfo == null) {
            return;
        }

        // Keys come from getVideoSwitchLines, e.g. "10001" maps to the URL at index 1; an unknown
        // key gives a null URL, and the index is then left unchanged.
        String playUrl = lineUrlMap.get(lineKey);
        currentVideoInfo.setUrl(playUrl);
        List<String> urlList = currentVideoInfo.getUrlList();
        if (!urlList.isEmpty()) {
            int index = urlList.indexOf(playUrl);
            if (index > -1) {
                currentVideoInfo.setCurrentIndex(index);
            }
        }

        restartPlayAtPosition();
    }

    /**
     * 获取当前课程可切换的视频线路
     *
     * @return
     */
    public List<String> getVideoSwitchLines() {
        // The map is rebuilt on each call with keys "1000" + i: "10000", "10001" and so on, and
        // "100010" for the eleventh URL.
        lineUrlMap.clear();
        List<String> lineList = new ArrayList<>();
        if (currentVideoInfo != null) {
            List<String> urlList = currentVideoInfo.getUrlList();
            for (int i = 0; i < urlList.size(); i++) {
                lineUrlMap.put("1000" + i, urlList.get(i));
                lineList.add("1000" + i);
            }
        }
        return lineList;
    }

    /**
     * 切换地址
     */
    public void loadNextUrl() {
        if (currentVideoInfo == null) {
            return;
        }
        // Moves to the next URL and wraps: with 3 URLs, index 2 goes back to 0.
        int index = getCurrentVideoIndex();
        if (index < getCurrentVideoUrlSize() - 1) {
            index = index + 1;
        } else {
            index = 0;
        }
        setCurrentVideoIndex(index);
    }

    @Override
    public void checkIfAvailableUrl(int seekTime) {
        // The line moves only when seekTime is more than 5 s past the segment duration, e.g. 66000
        // against 60000, and only while a later URL remains, with no wrap.
        super.checkIfAvailableUrl(seekTime);
        if (currentVideoInfo != null && currentVideoInfo.getUrlList() != null) {
            //如果动态判断当前播放地址是否可用
            if (currentVideoInfo.getUrlList().size() > 0 && (seekTime - currentVideoInfo.getDuration()) > 5 * 1000) {
                //多播放地址的切换。
                int currentIndex = currentVideoInfo.getCurrentIndex();
                if (currentIndex < currentVideoInfo.getUrlList().size() - 1) {
                    currentIndex++;
                    currentVideoInfo.setCurrentIndex(currentIndex);
                    restartPlayAtPosition();
                }
            }
        }
        // Always cleared, so a later line switch resumes from playPosition.
        pendingSeekPosition = 0;
    }
}
