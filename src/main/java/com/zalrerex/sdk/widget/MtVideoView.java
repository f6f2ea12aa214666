/*
 * Wraps an IjkVideoPlayerView in a FrameLayout with a centred buffering ProgressBar and a black
 * background, and turns player callbacks into one integer state from VideoState, reported to
 * OnVideoStateChangeListener. The transient states BUFFERING, SEEKING and SEEK_COMPLETE are laid
 * over a remembered stableState, which the end of buffering and the completion of a seek restore.
 * startOffset converts between the player's own clock and an absolute timeline for
 * getCurrentPosition and seekToByOffset. Timed-text frames are unwrapped from JSON when possible
 * and passed to OnDisposeTimeListener. destroy releases the player and detaches the view from its
 * container.
 */
package com.zalrerex.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.zalrerex.media.player.IjkVideoPlayerView;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.utils.LogUtil;
import com.zalrerex.utils.ScreenUtils;
import com.zalrerex.utils.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

/**
 * 播放视频View
 */
public class MtVideoView extends FrameLayout implements IMediaPlayer.OnCompletionListener {

    private ViewGroup container;
    private String videoPath = "";
    private Uri videoUri;
    /**
     * Where the player's zero point sits on the absolute timeline. It is added in
     * getCurrentPosition and subtracted in seekToByOffset.
     */
    private int startOffset = 0;
    private int currentState = VideoState.IDLE;//当前状态
    /**
     * The last state that was not BUFFERING, SEEKING or SEEK_COMPLETE. It is restored when
     * buffering ends or a seek completes.
     */
    int stableState;
    OnPreparedListener preparedListener;
    OnSeekListener seekListener;
    OnDisposeTimeListener disposeTimeListener;
    private OnVideoStateChangeListener stateChangeListener;
    private VideoConnectListener connectListener;
    private View bufferingIndicator;
    IjkVideoPlayerView player;
    /**
     * Given to the player as its reconnect limit in initVideoView. Nothing shown changes it
     * afterward.
     */
    private int reconnectMaxCount = 1;
    OnRenderingStartListener renderingStartListener;


    public MtVideoView(Context context) {
        this(context, null);
    }

    public MtVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MtVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // initVideoView must run first, because it creates the player that the completion listener
        // is attached to.
        initVideoView();
        player.setOnCompletionListener(this);
    }

    //播放异常处理
    private void handlePlayError() {
        if (player != null) {
            // The player is stopped before ERROR is reported. The message carries the last path
            // set, which may be empty.
            player.stopAndReset();
        }
        updateState(VideoState.ERROR, "无法播放视频: " + videoPath);
    }

    //更新状态
    private void updateState(int newState, String errorMsg) {
        currentState = newState;
        // Example: PLAYING, then BUFFERING, then buffering end returns to PLAYING.
        if (newState != VideoState.BUFFERING && newState != VideoState.SEEKING
                && newState != VideoState.SEEK_COMPLETE) stableState = newState;

        // Every state is passed on, transient ones included. errorMsg is empty unless it comes
        // from handlePlayError.
        if (stateChangeListener != null) {
            stateChangeListener.onStateChange(newState, errorMsg);
        }

    }

    /**
     * 封装视频加载
     */
    private void loadVideo(Uri uri, boolean autoPlay) {
        // The URI is kept so that resume can set it again. With autoPlay, playback starts at once
        // and the state moves to PLAYING.
        videoUri = uri;
        LogUtil.i(LogUtil.TAG, "开始加载视频:" + uri.getPath());
        player.setVideoURI(uri);
        player.setAutoPlay(autoPlay);
        if (autoPlay) {
            play();
        }
    }

    /**
     * 封装资源释放
     */
    private void releaseResources() {
        if (player != null) {
            // The player is reset and removed, then this view leaves its container. Both
            // references are nulled, so a second call does nothing.
            player.reset();
            removeView(player);
            player = null;
        }

        if (container != null) {
            container.removeView(this);
            container = null;
        }
    }
    final void setCurrentState(int newState) {
        updateState(newState, "");
    }

    //设置url
    private void setVideoUri(Uri videoUri) {
        loadVideo(videoUri, true);
    }

    public void destroy() {
        // Listeners are cleared before stop, so the STOPPED state that stop sets is not reported
        // to the former state listener.
        stateChangeListener = null;
        preparedListener = null;
        seekListener = null;
        stop();
        videoUri = null;
        releaseResources();
    }

    /**
     * 获取播放时间，根据开始时间加上已播放时间返回
     */
    public int getCurrentPosition() {
        // Example: with startOffset 60000 and the player at 5000, the result is 65000. If the
        // player is gone or throws, startOffset alone is returned.
        try {
            if (player != null) return startOffset + player.getCurrentPosition();
        } catch (Exception e) {
            return startOffset;
        }
        return startOffset;
    }

    /**
     * 获取当前状态
     */
    public int getCurrentState() {
        return currentState;
    }

    public float getSpeed() {
        return player != null ? player.getSpeed() : 1.0f;
    }

    public int getStartOffset() {
        return startOffset;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void initVideoView() {
        player = new IjkVideoPlayerView(getContext());

        player.setReconnectMaxNum(reconnectMaxCount);
        player.setAutoPlay(true);
        // Live mode and reconnect-on-completion both follow whether MtConfig.playType equals 1.
        // setIsLive and setReconnectWhenOnCompletion can override them later.
        player.setIsLive(MtConfig.playType == 1);
        player.setReconnectWhenOnCompletion(MtConfig.playType == 1);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LayoutParams matchParent = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        matchParent.gravity = Gravity.CENTER;
        player.setLayoutParams(matchParent);
        // Stores the player's getBufferTimer value in StatisticalConfig when the player is
        // created.
        StatisticalConfig.currentBuffertime = player.getBufferTimer();
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int i, int i1) {

                // Buffering start increments StatisticalConfig.bufferNum and reports BUFFERING.
                // Buffering end restores stableState rather than assuming PLAYING, so a paused
                // video goes back to PAUSED.
                if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    ++StatisticalConfig.bufferNum;
                    setCurrentState(VideoState.BUFFERING);
                } else if (i == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    LogUtil.e("缓冲结束", "");
                    setCurrentState(stableState);
                }else if(i == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START){
                    if(renderingStartListener != null){
                        renderingStartListener.onVideoRederingStart();
                    }
                }else if(i == IMediaPlayer.MEDIA_INFO_AUDIO_RENDERING_START){
                    if(renderingStartListener != null){
                        renderingStartListener.onAudioRederingStart();
                    }
                }
                return false;
            }
        });
        player.setOnSeekCompleteListener(new IMediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(IMediaPlayer iMediaPlayer) {
                // SEEK_COMPLETE is reported before the seek listener runs, then stableState is
                // restored. Example: PAUSED, then seekTo reports SEEKING, then SEEK_COMPLETE, then
                // PAUSED again.
                setCurrentState(VideoState.SEEK_COMPLETE);
                if (seekListener != null)
                    seekListener.onSeekCompleted();

                setCurrentState(stableState);
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                performPlayError();
                // Returning true marks the error as handled here: the player is stopped and ERROR
                // is reported.
                return true;
            }
        });
        addView(player);
        bufferingIndicator = new ProgressBar(getContext());
        // The indicator size comes from MtConfig in dp and is converted to pixels.
        LayoutParams progressBarParent = new LayoutParams(ScreenUtils.dip2px(getContext(), MtConfig.bufferingIndicatorWidth), ScreenUtils.dip2px(getContext(), MtConfig.bufferingIndicatorHeight));
        progressBarParent.gravity = Gravity.CENTER;
        bufferingIndicator.setLayoutParams(progressBarParent);
        player.setMediaBufferingIndicator(bufferingIndicator);
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                if (preparedListener != null) {
                    // The duration is read only when a listener is set, and it is passed on as the
                    // player reports it.
                    final int duration = player.getDuration();
                    preparedListener.onPrepared(duration);
                }
            }
        });
        //获取字幕信息
        if (player != null){
            player.setOnTimedTextListener(new IMediaPlayer.OnTimedTextListener() {
                @Override
                public void onTimedText(IMediaPlayer mp, IjkTimedText text) {
                    if(disposeTimeListener != null && text != null){
                        String str = text.getText();
                        if(TextUtils.isEmpty(str)){
                            return;
                        }
                        // Example: the frame {"app_data":"abc"} delivers abc, and plain text is
                        // delivered unchanged. JSON without app_data yields "", which is not
                        // delivered. On a parse failure the original text is kept.
                        if(StringUtil.isJson(str)){
                            try {
                                str = new JSONObject(str).optString("app_data");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if(!TextUtils.isEmpty(str)){
                            disposeTimeListener.onDisposeTime(str);
                        }
                    }

                }
            });
        }

        // Added after the player, so the FrameLayout draws the indicator above the video.
        addView(bufferingIndicator);
        setBackgroundColor(Color.BLACK);
    }

    public boolean isVideoPlaying() {
        return null != player && player.isPlaying();
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        setCurrentState(VideoState.COMPLETED);
    }

    public void pause() {
        if (player != null) {
            player.pause();
            // The state changes only when a player exists. Without one, both pause and play do
            // nothing at all.
            setCurrentState(VideoState.PAUSED);
        }
    }


    /**
     * 处理播放错误
     */
    public void performPlayError() {
        handlePlayError();
    }

    public void play() {
        if (player != null) {
            player.start();
            setCurrentState(VideoState.PLAYING);
        }
    }

    public void reloadVideoPath(String path) {
        // Because videoUri is cleared first, an empty new path loads nothing and leaves resume
        // with no source.
        videoUri = null;
        setVideoPath(path);
    }

    public void resetCurrentState() {
        // Both fields are set directly and the listener is not told, so a later stop sees IDLE and
        // returns early.
        stableState = VideoState.IDLE;
        currentState = VideoState.IDLE;
    }

    /**
     * 恢复播放
     */
    public void resume() {
        if (videoUri != null) {
            // Sets the remembered URI on the player again and calls play. Does nothing if no video
            // was loaded or the last reload path was empty.
            player.setVideoURI(videoUri);
            play();
        }
    }

    /**
     * 封装进度跳转
     */
    public void seekTo(int position) {
        if (player != null) {
            // Repeated seeks while already SEEKING do not report the state again. stableState is
            // untouched, so completion returns to the state before the seek.
            if (currentState != VideoState.SEEKING) setCurrentState(VideoState.SEEKING);

            player.seekTo(position);
        }
    }

    /**
     * 跳转到指定时间的方法
     *
     * @param positionFromServer 绝对时间
     */
    public void seekToByOffset(int positionFromServer) {
        // Example: with startOffset 60000, a server position of 65000 seeks to 5000. A server
        // position of 50000 is clamped to 0.
        if (player != null) {
            // 计算相对于视频开始的时间
            int seekTime = Math.max(positionFromServer - this.startOffset, 0);
            // 设置播放器位置
            seekTo(seekTime);
        }
    }

    public void setContainer(ViewGroup viewGroup) {
        if (viewGroup == null) return;

        // A view has only one parent, so this view leaves the previous container before joining
        // the new one. A null group keeps the current container.
        if (container != null) container.removeView(this);
        container = viewGroup;
        viewGroup.addView(this);
    }

    public void setIsBuffer(boolean isBuffer) {
        if (player != null) player.setIsBuffer(isBuffer);
    }

    public void setIsLive(boolean isLive) {
        if (player != null) player.setIsLive(isLive);
    }

    public void setIsLooping(boolean isLooping) {
        if (player != null) player.setLooping(isLooping);
    }

    public void setOnDisposeTimeListener(OnDisposeTimeListener disposeTimeListener){
        this.disposeTimeListener = disposeTimeListener;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.preparedListener = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener){
        this.renderingStartListener = listener;
    }

    public void setOnSeekListener(OnSeekListener listener) {
        seekListener = listener;
    }

    public void setOnVideoStateChangeListener(OnVideoStateChangeListener listener) {
        stateChangeListener = listener;
    }

    public void setReconnectWhenOnCompletion(boolean isReconnectWhenOnCompletion) {
        if (player != null) player.setReconnectWhenOnCompletion(isReconnectWhenOnCompletion);
    }

    /**
     * 设置视屏播放的速度
     */
    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }

    public void setStartOffset(int startOffset) {
        this.startOffset = startOffset;
    }

    public void setVideoConnectListener(VideoConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    //设置视频路径
    public void setVideoPath(String videoPath) {
        setVideoPath(videoPath, true);
    }

    public void setVideoPath(String videoPath, boolean isAutoPlay) {
        this.videoPath = videoPath;
        // The path is stored even when empty, but an empty or null path loads nothing and keeps
        // the old URI.
        if (TextUtils.isEmpty(videoPath)) return;

        loadVideo(Uri.parse(videoPath), isAutoPlay);
    }

    public void setVideoScaleMode(int aspectRatio) {
        if (player != null) player.setVideoScaleMode(aspectRatio);
    }

    @Override
    public void setVisibility(int visibility) {
        // GONE is turned into INVISIBLE, so this view keeps its layout space even when hidden.
        if (visibility == View.GONE) {
            visibility = View.INVISIBLE;
        }

        super.setVisibility(visibility);
    }

    /**
     * 设置左右声道音量
     */
    public void setVolume(float iLeft, float iRight) {
        if (player != null) player.setVolumes(iLeft, iRight);
    }

    public void setZOrderMediaOverlay(boolean isMediaOverlay) {
        if (player != null) player.setZOrderMediaOverlay(isMediaOverlay);
    }

    public void stop() {
        // A view that is already idle or stopped returns without touching the player or notifying
        // the listener.
        if (currentState == VideoState.IDLE || currentState == VideoState.STOPPED) return;

        if (player != null) player.stopAndReset();

        setCurrentState(VideoState.STOPPED);
    }



    public interface OnDisposeTimeListener{
        void onDisposeTime(String data);
    }

    public interface OnPreparedListener {
        void onPrepared(int duration);
    }

    public interface OnRenderingStartListener{
        void onAudioRederingStart();
        void onVideoRederingStart();
    }

    public interface OnSeekListener {
        void onSeekCompleted();
    }

    public static class VideoState {
        public static final int IDLE = 0;          // 初始/空闲状态
        public static final int PLAYING = 1;       // 播放中
        public static final int PAUSED = 2;        // 暂停
        public static final int ERROR = 3;         // 错误状态
        public static final int STOPPED = 4;       // 停止
        public static final int BUFFERING = 5;     // 缓冲中
        public static final int COMPLETED = 6;     // 播放完成
        public static final int SEEKING = 7;       // 正在拖动进度
        public static final int SEEK_COMPLETE = 8; // 拖动完成
    }

    public interface OnVideoStateChangeListener {
        void onStateChange(int newState, String errorMsg);
    }
}
