/*
 * Wraps an IjkVideoPlayerView in a black FrameLayout and exposes it through IPlayer and
 * MediaController.MediaPlayerControl, keeping a PlaybackStats in step with playback. setDataSource
 * checks the URL and the network, then ValidationClient validates it. The callback is posted to
 * this view's Handler, where handleValidateResponse opens the URL and starts stats on success or
 * reports failure codes. Caller listeners for prepared, completion, error and seek are wrapped so
 * stats change state first. Access key, app id and the live flag live in static PlayerConfig
 * fields shared by every instance.
 */
package com.zalrerex.media.player;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import com.zalrerex.media.player.a.PlayerConfig;
import com.zalrerex.media.player.c.ValidationClient;
import com.zalrerex.media.player.e.NetworkChecker;
import com.zalrerex.media.player.e.PlaybackStats;
import com.zalrerex.media.player.e.StatsFactory;
import com.zalrerex.media.player.interfaces.IPlayer;
import com.zalrerex.media.player.interfaces.OnLiveNotFoundListener;
import com.zalrerex.media.player.interfaces.ValidateFailListener;
import com.zalrerex.sdk.consts.ValidateFailCosts;

import org.json.JSONObject;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class TFVideoPlayer extends FrameLayout implements MediaController.MediaPlayerControl, IPlayer {
    IjkVideoPlayerView videoView;
    /**
     * Bound to the looper of the thread that builds this view, so posted validation results touch
     * the video view on that thread; release removes pending posts.
     */
    Handler handler = new Handler();
    /**
     * Set by onPause from the video's state and read by onResum to decide whether to restart.
     */
    private boolean wasPlaying = false;
    private ValidateFailListener validateFailListener;
    private OnLiveNotFoundListener liveNotFoundListener; //直播未开始的回调
    /**
     * Per-player stats, separate from the static PlayerConfig.stats set in initView; the listener
     * wrappers change its state.
     */
    PlaybackStats stats;

    public TFVideoPlayer(Context context) {
        this(context, null);
    }

    public TFVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TFVideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        // Replaces the shared static stats object each time any TFVideoPlayer is built.
        PlayerConfig.stats = StatsFactory.create(getContext());
        
        setBackgroundColor(Color.BLACK);
        videoView = new IjkVideoPlayerView(getContext());
        // The inner view then ignores touches, and onTouchEvent here toggles controls instead.
        videoView.controlsEnabled = false;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        videoView.setLayoutParams(layoutParams);
        addView(videoView);

        stats = new PlaybackStats();
    }

    /**
     * Runs on the handler thread with the raw validation reply for url. An empty reply reports
     * 10001. Code 0 opens url and starts stats. Code 107 goes to the live-not-found listener. Any
     * other code reports 10003 with the reply's msg, and a missing code is read as -1 and counts
     * as other. Parse errors are printed and otherwise ignored.
     */
    final void handleValidateResponse(String response, String url){
        if (!TextUtils.isEmpty(response)) {
            try {
                JSONObject obj = new JSONObject(response);
                if (obj.optInt("code", -1) == 0) {
                    JSONObject data = obj.optJSONObject("data");
                    int type = 0;
                    String vid = "0";
                    if (data != null) {
                        // For a reply of {"code":0} with no data, stats.init gets type 0 and vid
                        // "0".
                        type = data.optInt("type", 0);
                        vid = data.optString("vdoid", "0");
                    }
                    videoView.setVideoPath(url);
                    stats.init(url,1,type,vid);
                    stats.resume();

                    PlaybackStats.recordUrl(url);
                } else {
                    if(obj.optInt("code", -1) == 107){
                        if(liveNotFoundListener != null){
                            String msg = obj.optString("msg", "直播未开始");
                            liveNotFoundListener.OnLiveNotFound(msg);
                        }
                    }else{
                        if (validateFailListener != null) {
                            String msg = obj.optString("msg", ValidateFailCosts.FAIL);
                            validateFailListener.onValidataFail(10003, msg);
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (validateFailListener != null) {
                validateFailListener.onValidataFail(10001, ValidateFailCosts.IO_EXCEPTION);
            }
        }
    }
    
    @Override
    public boolean canPause() {
        return videoView.canPause();
    }

    @Override
    public boolean canSeekBackward() {
        return videoView.canSeekBackward();
    }

    @Override
    public boolean canSeekForward() {
        return videoView.canSeekForward();
    }

    @Override
    public int getAudioSessionId() {
        return videoView.getAudioSessionId();
    }

    @Override
    public int getBufferPercentage() {
        return videoView.getBufferPercentage();
    }

    @Override
    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return videoView.getDuration();
    }

    @Override
    public boolean isLive() {
        return PlayerConfig.live;
    }

    @Override
    public boolean isPlaying() {
        return videoView.isPlaying();
    }

    @Override
    public void onPause() {
        if(videoView != null){
            wasPlaying = videoView.isPlaying();
            if(wasPlaying){
                // A playing live stream is stopped and reset rather than paused; stats pause in
                // every case.
                if(isLive()){
                    videoView.stopAndReset();
                }else{
                    videoView.pause();
                }
            }
        }
        if(stats != null){
            stats.pause();
        }
    }

    @Override
    public void onResum() {
        if(videoView != null){
            // Restarts only if the video was playing at the last onPause; wasPlaying is not
            // cleared, so a second onResum starts it again.
            if(wasPlaying){
                videoView.start();
            }
        }
        
        if(stats != null){
            stats.resume();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike the inner view, toggles regardless of controlsEnabled, and returns false so the
        // event is not consumed.
        if (videoView.isInPlaybackState() ) {
            videoView.toggleMediaControlsVisiblity();
        }
        return false;
    }

    @Override
    public void pause() {
        stats.changeState(2);
        if(videoView.isPlaying()){
            videoView.pause();
        }
    }

    @Override
    public void release(){
        // Detaches and resets the view, which drops its listeners, then removes every pending post
        // from handler, including queued validation results.
        if(videoView != null){
            removeView(videoView);
            videoView.reset();
            videoView = null;
        }
        if(handler != null){
            handler.removeCallbacksAndMessages(null);
        }
        
    }
    
    @Override
    public void seekTo(int msec) {
        // State 4 is recorded only for a seek during playback; SeekCompleteWrapper sets the next
        // state when it ends.
        if(isPlaying()){
            stats.changeState(4);
        }
        videoView.seekTo(msec);
    }

    @Override
    public IPlayer setAccessKey(String accessKey) {
        PlayerConfig.accessKey = accessKey;
        return this;
    }

    @Override
    public IPlayer setAppId(String appId) {
        PlayerConfig.appId = appId;
        return this;
    }

    @Override
    public IPlayer setAutoPlay(boolean autoPlay) {
        videoView.setAutoPlay(autoPlay);
        return this;
    }

    @Override
    public void setBufferingIndicator(View view) {
        if(view == null){
            return;
        }
        videoView.setMediaBufferingIndicator(view);
    }
    
    @Override
    public void setDataSource(String url) {
        // Stats reset before any check, so even a rejected URL clears the previous session. An
        // empty URL reports 1004 and no network reports 10002; otherwise validation runs
        // asynchronously and the source opens later in handleValidateResponse.
        stats.reset();

        if(TextUtils.isEmpty(url)){
            if(validateFailListener != null){
                validateFailListener.onValidataFail(1004, ValidateFailCosts.DATASOURCE_VALUE_IS_NULL);
            }
            return;
        }

        if(!NetworkChecker.isAvailable(getContext())){
            if(validateFailListener != null){
                validateFailListener.onValidataFail(10002, ValidateFailCosts.NETWORK_NOT_AVAIlABLE);
            }
            return;
        }
        
        // Each callback keeps its own url, so a reply opens the URL this call asked for even if
        // setDataSource is called again.
        ValidationClient.validate(url,new ValidateResultHandler(this,url));
        
    }

    @Override
    public IPlayer setIsLive(boolean isLive) {
        // Sets both the view's live flag, which getBufferTimer reads, and the static
        // PlayerConfig.live read by isLive and onPause.
        videoView.setIsLive(isLive);
        PlayerConfig.live = isLive;
        return this;
    }

    @Override
    public void setMediaController(MediaController controller) {
        videoView.setMediaController(controller);
    }

    @Override
    public void setMute(boolean mute) {
        // Unmuting restores full volume 1.0, not a level set before muting.
        if(mute){
            videoView.setVolumes(0.0f,0.0f);
        }else{
            videoView.setVolumes(1.0f,1.0f);
        }
    }

    @Override
    public void setOnBufferingUpdateListener(IMediaPlayer.OnBufferingUpdateListener listener) {
        videoView.setOnBufferingUpdateListener(listener);
    }

    @Override
    public void setOnCompletionListener(IMediaPlayer.OnCompletionListener listener) {
        // Each call replaces the previous wrapper; a null listener still installs a wrapper, so
        // stats keep updating.
        CompletionListenerWrapper completionListener = new CompletionListenerWrapper(this,listener);
        videoView.setOnCompletionListener(completionListener);
    }

    @Override
    public void setOnErrorListener(IMediaPlayer.OnErrorListener listener) {
        ErrorListenerWrapper errorListener = new ErrorListenerWrapper(this,listener);
        videoView.setOnErrorListener(errorListener);
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener listener) {
        // Not wrapped: info events reach the caller through the view's DefaultInfoListener and do
        // not change stats.
        videoView.setOnInfoListener(listener);
    }

    @Override
    public void setOnLiveNotFoundListener(OnLiveNotFoundListener listener) {
        this.liveNotFoundListener = listener;
    }

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        PreparedListenerWrapper preparedListener = new PreparedListenerWrapper(this,listener);
        videoView.setOnPreparedListener(preparedListener);
    }

    @Override
    public void setOnSeekCompleteListener(IMediaPlayer.OnSeekCompleteListener listener) {
        SeekCompleteWrapper seekCompleteListener = new SeekCompleteWrapper(this,listener);
        videoView.setOnSeekCompleteListener(seekCompleteListener);
    }

    @Override
    public void setValidateFailListener(ValidateFailListener validateFailListener) {
        this.validateFailListener = validateFailListener;
    }

    @Override
    public IPlayer setVideoScaleMode(int mode) {
        videoView.setVideoScaleMode(mode);
        return this;
    }

    @Override
    public void setVolume(float volume) {
        videoView.setVolumes(volume,volume);
    }

    @Override
    public void setVolume(float left, float right) {
        videoView.setVolumes(left, right);
    }

    @Override
    public void start() {
        videoView.start();
        
        // If stats report a session already started, only the state changes to 1; otherwise a
        // session begins for the path last given to setVideoPath.
        if(stats.isStarted()){
            stats.changeState(1);
        }else{
            stats.begin(videoView.getVideoPath(),1);
        }
    }
    
    @Override
    public void stop() {
        stats.end(0);
        stats.reset();
        videoView.stopAndReset();
    }
}
