/*
 * Extends IjkVideoView with volume and speed settings that outlive the player, a still-frame view
 * shown while paused, and a pluggable MediaController. Volume and speed are kept in fields and
 * pushed into each new player by createPlayer, so they can be set before a source opens. Prepared
 * and info events pass through the internal DefaultPreparedListener and DefaultInfoListener, which
 * call the external listeners stored by the setters, drive the buffering indicator and notify the
 * load-state listener. setVideoURI shows the indicator and opens the video; pause and start move
 * the states and swap between live video and a snapshot bitmap.
 */
package com.zalrerex.media.player;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.MediaController;

import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import java.util.Map;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.widget.media.IjkVideoView;
import tv.danmaku.ijk.media.widget.media.TextureRenderView;

/**
 * @desc IjkMedia封装类
 */
public class IjkVideoPlayerView extends IjkVideoView {
    private static final String TAG = "com.zalrerex.media.player.g";
    /**
     * Holds the last mode passed to setVideoScaleMode; only 1 and 2 change the aspect ratio.
     */
    protected int videoScaleMode; //视频缩放模式
    private String videoPath;
    private MediaController mediaController;
    
    /**
     * Caller's listeners, stored by setOnPreparedListener and setOnInfoListener and called from
     * the internal listeners; reset clears them.
     */
    IMediaPlayer.OnPreparedListener externalPreparedListener;
    IMediaPlayer.OnInfoListener externalInfoListener;
    /**
     * Kept across player re-creation, because createPlayer applies these to each new player.
     */
    float leftVolume=1.0f;//默认音量是1，范围是[0,1]
    float rightVolume=1.0f;
    private float speed=1.0f;//默认速度
    /**
     * When false, onTouchEvent never toggles the controller; TFVideoPlayer clears it and toggles
     * controls itself.
     */
    public boolean controlsEnabled=true;
    /**
     * Field initialisers run before the constructor body, so these exist when initListeners
     * installs them.
     */
    IMediaPlayer.OnPreparedListener internalPreparedListener = new DefaultPreparedListener(this);
    private IMediaPlayer.OnInfoListener internalInfoListener = new DefaultInfoListener(this);

    public IjkVideoPlayerView(Context context) {
        this(context,null);
    }

    public IjkVideoPlayerView(Context context, AttributeSet attrs){
        this(context,attrs,0);
    }

    public IjkVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttrs) {
        super(context, attrs, defStyleAttrs);
        initListeners();
    }

    private void initListeners(){
        // setVideoScaleMode maps mode 1 to aspect ratio 0.
        setVideoScaleMode(1);

        // reset() reinstalls these, since the setters below only set the external fields.
        mOnPreparedListener = internalPreparedListener;
        mOnInfoListener = internalInfoListener;
    }

    //切换图的可视化
    private void setShowCutView(int visible){
        // imageView, which pause fills with a snapshot of the current frame, may be null; then
        // nothing happens.
        if(imageView != null){
            imageView.setVisibility(visible);
        }
    }

    //重置播放器的时候调用该方法，需要重置的时候，执行该方法
    public void stopAndReset(){
        // Stops the base view's playback, then runs the resetState hook, which
        // CompletionListenerWrapper also calls when playback completes.
        stopPlayback();
        resetState();
    }

    // 停止播放后的扩展点，这里不做任何处理
    public void resetState(){
    }

    public void setVolumes(float left, float right){
        if(leftVolume!=left||rightVolume!=right) {
            //保存音量值
            leftVolume = left;
            rightVolume = right;
        }   
        // Without a player the values are only stored; createPlayer applies them when a player is
        // made.
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(left, right);//设置音量，范围[0,1]
        }
    }
    
    @Override
    protected void attachMediaController(){
        // Does nothing until both a player and a controller exist. The anchor is the parent view
        // when there is one, otherwise this view, and the controller is enabled only while in a
        // playback state.
        if(mMediaPlayer != null && mediaController != null){
            mediaController.setMediaPlayer(this);
            View anchorView = this.getParent() instanceof View ? (View)this.getParent() : this;
            mediaController.setAnchorView(anchorView);
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    /**
     * reset all listeners before reset the player.
     */
    public void reset() {
        // Stops playback first, then drops every external listener, reinstalls the internal
        // prepared/info listeners and sets speed back to 1.0. Volume is kept.
        stopAndReset();
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnSeekCompleteListener = null;
        mOnPreparedListener = internalPreparedListener;
        mOnErrorListener = null;
        mOnInfoListener = internalInfoListener;

        externalPreparedListener = null;
        externalInfoListener = null;
        speed = 1.0f;
    }
    
    @Override
    public IMediaPlayer createPlayer() {
        // The base class builds the player, then the stored volume and speed are applied so a new
        // source keeps earlier settings. The cast throws if the player is not an IjkMediaPlayer.
        IMediaPlayer mMediaPlayer = super.createPlayer();
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
            ((IjkMediaPlayer)mMediaPlayer).setSpeed(speed);
        }
        return mMediaPlayer;
    }
    
    @Override
    public int getAudioSessionId() {
        return mMediaPlayer != null ? mMediaPlayer.getAudioSessionId() : 0;
    }

    public int getBufferTimer(){
        if(mIsLive){
            return 0;
        }else{
            return 3;
        }
    }

    public float getSpeed(){
        // Reads the speed from the player, not the stored field, so it returns 1 when there is no
        // player even after setSpeed.
        if (mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer) {
            return ((IjkMediaPlayer) mMediaPlayer).getSpeed(0);
        }
        return 1;
    }
    
    public String getVideoPath() {
        return videoPath;
    }

    @Override
    protected void mediaControllerHide(){
        if(mediaController != null){
            mediaController.hide();
        } 
    }
    
    @Override
    protected void mediaControllerShow(){
        if(mediaController != null){
            if(mediaController.isShowing()){
                mediaController.hide();
            }
            mediaController.show();
        }
    }
    
    @Override
    protected void mediaControllerShow(int timeout){
        if(mediaController != null){
            mediaController.show(timeout);
        }
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns false in every case, so the touch is not consumed and can reach the parent;
        // controlsEnabled gates the toggle.
        if (controlsEnabled && isInPlaybackState() && mediaController != null) {
            toggleMediaControlsVisiblity();
        }
        return false;
    }

    @Override
    public void pause(){
        // The buffering indicator is hidden on every pause, even one that does not stop a playing
        // video.
        if(mMediaBufferingIndicator != null && mMediaBufferingIndicator.getVisibility() == View.VISIBLE){
            mMediaBufferingIndicator.setVisibility(GONE);
        }
        if (isInPlaybackState()) {
            // Before pausing, copies the current frame from the render view into imageView and
            // shows it, so the paused view keeps a still frame; the cast relies on the texture
            // render view set by setVideoURI.
            if (mMediaPlayer.isPlaying()) {
                setShowCutView(View.VISIBLE);
                imageView.setImageBitmap(((TextureRenderView)mRenderView).getBitmap());
                mMediaPlayer.pause();
                mCurrentState = 4;
            }
        }
        mTargetState = 4;
    }
    
    public void setMediaBufferingIndicator(View mediaBufferingIndicator){
        // Hides the old indicator before replacing it, so a replaced view is not left showing.
        if(this.mMediaBufferingIndicator != null){
            this.mMediaBufferingIndicator.setVisibility(GONE);
        }
        this.mMediaBufferingIndicator = mediaBufferingIndicator;
    }

    public void setMediaController(MediaController mediaController) {
        if (this.mediaController != null) {
            this.mediaController.hide();
        }
        this.mediaController = mediaController;
        attachMediaController();
    }
    
    @Override
    protected void setMediaControllerEnable(boolean enable){
        if(mediaController != null){
            mediaController.setEnabled(enable);
        }
    }

    @Override
    public void setOnInfoListener(IMediaPlayer.OnInfoListener l) {
        this.externalInfoListener = l;
    }
    

    @Override
    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener l) {
        this.externalPreparedListener = l;
    }
    
    public void setSpeed(float speed) {
        this.speed = speed;
        if (mMediaPlayer != null && mMediaPlayer instanceof IjkMediaPlayer) {
            ((IjkMediaPlayer) mMediaPlayer).setSpeed(speed);
        }
    }
    
    @Override
    public void setVideoPath(String path){
        this.videoPath = path;
        super.setVideoPath(path);
    }

    public void setVideoScaleMode(int scaleMode) {
        videoScaleMode = scaleMode;
        // Mode 1 maps to aspect ratio 0 and mode 2 to 1. Other modes are stored but leave the
        // ratio as it was, and that ratio is still pushed to the render view.
        switch (videoScaleMode){
            case 1:
                mCurrentAspectRatio = 0;
                break;
            case 2:
                mCurrentAspectRatio = 1;
                break;
        }
        if(mRenderView != null){
            mRenderView.setAspectRatio(mCurrentAspectRatio);
        }
    }
    
    @Override
    protected void setVideoURI(Uri uri, Map<String, String> headers) {
        mUri = uri;
        mHeaders = headers;
        mSeekWhenPrepared = 0;
        //预留的loading图
        if(mMediaBufferingIndicator != null){
            mMediaBufferingIndicator.setVisibility(VISIBLE);
        }
        // This BUFFERING_START is closed by the BUFFERING_END sent from DefaultPreparedListener or
        // DefaultInfoListener.
        if (ListenerManager.getInstance().isContainsListener(4096)) {
            ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance().getListener(4096)).onPlayerLoadStateChange(IMediaPlayer.MEDIA_INFO_BUFFERING_START);
        }
        // The texture render view is required because pause casts mRenderView to TextureRenderView
        // to copy a frame.
        setRender(RENDER_TEXTURE_VIEW);
        openVideo();
        requestLayout();
        invalidate();
    }
    
    @Override
    public void start(){
        // Hides the paused snapshot, then starts the player if it is in a playback state;
        // otherwise it shows the loading indicator. mTargetState 3 records the request either way.
        setShowCutView(View.GONE);
        if (isInPlaybackState()) {
            mMediaPlayer.start();
            mCurrentState = 3;
        }else{
            //预留的loading图
            if(mMediaBufferingIndicator !=null){
                mMediaBufferingIndicator.setVisibility(VISIBLE);
            }
        }
        mTargetState = 3;
    }

    @Override
    public void toggleMediaControlsVisiblity() {
        if(mediaController == null){
            return;
        }
        if(mediaController.isShowing()){
            mediaController.hide();
        }else{
            mediaController.show();
        }
    }
}
