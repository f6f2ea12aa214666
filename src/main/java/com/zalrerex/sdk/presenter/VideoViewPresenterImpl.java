/*
 * Manages two MtVideoView players, one for the camera stream and one for the shared-desktop
 * stream. It attaches them to host containers, starts and stops them, and turns player events into
 * calls on OnVideoChangeListener and OnVideoStatusChangeListener. Start calls create views lazily,
 * record the mode in VideoModeManager and fire onVideoStart only for a URL the view is not already
 * playing. Stop calls detach and destroy the view and fire onVideoStop only when it was active or
 * attached. Three static listener classes hold the presenter weakly and map player states to
 * status codes through setCurrentStatus, which drops repeated codes. Volume and scale mode are
 * kept in fields so views created later pick them up.
 */
package com.zalrerex.sdk.presenter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.StatisticalConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.playback.RetryPolicy;
import com.zalrerex.sdk.event.OnCameraListener;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.VideoConnectListener;
import com.zalrerex.sdk.http.QualityStatistical;
import com.zalrerex.sdk.http.ResourceErrorReporter;
import com.zalrerex.sdk.widget.MtVideoView;
import com.zalrerex.whiteboard.view.WhiteBoardView;

import java.lang.ref.WeakReference;

/**
 * 视频播放器管理类
 */
public class VideoViewPresenterImpl implements IShareDesktop {
    protected Context context;//上下文对象
    public OnVideoChangeListener videoChangeListener;//视频状态更新监听
    protected OnVideoStatusChangeListener videoStatusChangeListener;//视频回放状态更新监听
    protected MtVideoView.OnVideoStateChangeListener videoStateListener;//视频播放状态监听
    protected MtVideoView.OnVideoStateChangeListener desktopStateListener;//视频播放状态监听
    protected MtVideoView.OnPreparedListener preparedListener;//视频准备完毕监听
    protected MtVideoView.OnSeekListener seekListener;//视频跳转完毕监听
    protected RetryPolicy retryPolicy;//重试策略
    protected MtVideoView videoView;//摄像头视频播放器的视频窗口
    protected MtVideoView desktopVideoView;//共享桌面视频播放器的视频窗口
    protected boolean paused = false;//是否暂停
    protected int savedPosition = 0;//播放进度
    protected boolean cameraShow = false;  //播放器显示状态
    private String pullUrl = null;//拉流地址
    protected ViewGroup videoContainer;//视频容器
    protected ViewGroup desktopContainer;//桌面视频容器
    /**
     * Last status code passed to setCurrentStatus; it starts at 5 and changes only when a
     * different code arrives, so a repeated code is never announced twice.
     */
    private int currentStatus = 5;
    /**
     * Scale modes and volumes are stored so that createVideoView and createDesktopVideoView can
     * apply them to views built after the setter was called.
     */
    private int videoScaleMode = 1;
    private int desktopScaleMode = 1;
    protected boolean pendingModeChange = false;//等待准备完毕后回调修改视频模式回调
    private float volumeLeft = 1.0f;
    private float volumeRight = 1.0f; //视频播放声音
    /**
     * cameraHidden and cameraShown make hideVideoView and showVideoView notify the listener even
     * when the view is missing or already has the wanted visibility; reset and stopVideo clear
     * both.
     */
    protected boolean cameraHidden = false;//是否已通知隐藏
    protected boolean cameraShown = false;//是否已通知显示

    protected boolean suppressStartNotify = false;//重新加载时不回调开始播放

    public VideoViewPresenterImpl(Context context) {
        this.context = context;
        // The source type (0 camera, 1 desktop) decides which view's URL and container
        // OnVideoStatusChangeImp uses; both views share the one prepared listener and the one seek
        // listener.
        videoStateListener = new OnVideoStatusChangeImp(0, this);//摄像头流的播放状态
        desktopStateListener = new OnVideoStatusChangeImp(1, this);//桌面流的播放状态
        preparedListener = new VideoPreparedListener(this);// 准备完毕
        seekListener = new VideoSeekListener(this);//跳转监听
    }

    /**
     * 创建VideoView
     */
    protected void createVideoView() {
        if (context == null) return;
        // Each call builds a new view, and startVideo only calls this when videoView is null; the
        // view stays invisible until showVideoView.
        videoView = new MtVideoView(context);
        videoView.setVolume(volumeLeft, volumeRight);
        videoView.setOnVideoStateChangeListener(videoStateListener);
        videoView.setOnPreparedListener(preparedListener);
        videoView.setOnSeekListener(seekListener);
        videoView.setVisibility(View.INVISIBLE);
        videoView.setVideoScaleMode(videoScaleMode);
    }

    /**
     * 是否为活跃状态
     *
     * @param videoView
     * @return
     */
    protected boolean isVideoActive(MtVideoView videoView) {
        // A view counts as active only when its state is one of the codes 1, 2, 5, 7 or 8, and a
        // null view is never active; start methods use this to skip onVideoStart for the URL
        // already playing, and stop methods use it to decide whether to send onVideoStop.
        int currentState = videoView != null ? videoView.getCurrentState() : 0;
        return videoView != null && (currentState == 1
                || currentState == 5
                || currentState == 2
                || currentState == 7
                || currentState == 8);
    }

    /**
     * 将桌面视频添加到容器中
     */
    public void addShareDesktop() {
        // desktopContainer and desktopVideoView must both be set before this runs, which
        // startShareDesktop ensures; nothing happens when the view is already a child.
        if (desktopContainer.indexOfChild(desktopVideoView) == -1) {
            int index = 0;
            int childCount = desktopContainer.getChildCount();
            if (childCount > 0) {
                // Scanning from the top child down overwrites index at each WhiteBoardView or
                // MtVideoView, so it ends one past the lowest such child. Example: for children
                // [A, WhiteBoardView, B, MtVideoView] the matches are at 3 then 1, giving index 2,
                // so the desktop view lands right above the whiteboard. With no match, index stays
                // 0 and the view is appended at childCount.
                for (int i = childCount - 1; i >= 0; i--) {
                    View childAt = desktopContainer.getChildAt(i);
                    if (childAt instanceof WhiteBoardView ||
                            childAt instanceof MtVideoView) {
                        index = i + 1;
                    }
                }
                if (index != 0) {
                    childCount = index;
                }
            } else {
                childCount = 0;
            }

            // ViewGroup.addView throws if the child still has a parent, so the view is first
            // detached from any other container.
            ViewParent parent = desktopVideoView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(desktopVideoView);
            }

            desktopContainer.addView(desktopVideoView, childCount);
            // The black background is reset to transparent by stopShareDesktop.
            desktopContainer.setBackgroundColor(Color.BLACK);
        }
    }

    /**
     * 将视频播放器添加到容器中
     */
    public void addVideoViewToContainer() {
        // The view is only added when it is not already a child, so repeated startVideo calls do
        // not add it twice; it goes on top of the existing children.
        if (videoView != null &&
                videoContainer != null && videoContainer.indexOfChild(videoView) < 0) {
            videoContainer.addView(videoView);
        }
    }

    /**
     * 创建桌面分享的VideoView
     */
    protected void createDesktopVideoView() {
        if (context == null) return;
        // Unlike the camera view, this one is not made invisible here; addShareDesktop decides
        // where it is placed.
        desktopVideoView = new MtVideoView(context);
        desktopVideoView.setVolume(volumeLeft, volumeRight);
        desktopVideoView.setOnVideoStateChangeListener(desktopStateListener);
        desktopVideoView.setOnPreparedListener(preparedListener);
        desktopVideoView.setOnSeekListener(seekListener);
        desktopVideoView.setVideoScaleMode(desktopScaleMode);
    }

    /**
     * seek完成监听
     */
    protected void onSeekCompleted2() {
    }

    /**
     * 检测视频有效性
     *
     * @param duration 播放时长
     */
    public void checkIfAvailableUrl(int duration) {

    }

    /**
     * 继续播放
     */
    public void continuePlay() {
        // Resumes from the position that pause stored; it seeks only and does not call play.
        seekTo(savedPosition);

    }

    /**
     * 获取视频显示状态
     *
     * @return
     */
    public boolean getCameraShow() {
        return cameraShow;
    }

    /**
     * 获取视频当前位置
     *
     * @return
     */
    public int getCurrentPosition() {
        return videoView != null ? videoView.getCurrentPosition() : 0;
    }

    /**
     * 获取当前视频状态
     *
     * @return
     */
    public int getCurrentStatus() {
        return currentStatus;
    }

    /**
     * 获取桌面视频容器视图
     *
     * @return
     */
    public ViewGroup getDesktopVideoContainer() {
        return desktopContainer;
    }

    /**
     * 获取桌面播放器
     *
     * @return
     */
    public MtVideoView getDesktopVideoView() {
        // Any caller of this getter, including the state listener, may create the desktop view; it
        // stays null only while context is null.
        if (desktopVideoView == null) {
            createDesktopVideoView();
        }
        return desktopVideoView;
    }

    /**
     * 获取视频状态监听
     */
    public OnVideoChangeListener getOnVideoChangeListener() {
        return videoChangeListener;
    }

    /**
     * 获取拉流地址
     *
     * @return
     */
    public String getPullUrl() {
        return pullUrl;
    }

    /**
     * 获取视频状态监听
     *
     * @return
     */
    public OnVideoStatusChangeListener getVideoPlaybackStatusListener() {
        return videoStatusChangeListener;
    }

    /**
     * 获取播放器视频视图
     *
     * @return
     */
    public MtVideoView getVideoView() {
        return videoView;
    }

    /**
     * 获取视频容器
     *
     * @return
     */
    public ViewGroup getVideoViewContainer() {
        return videoContainer != null ? videoContainer : null;
    }

    /**
     * 获取音量
     *
     * @return
     */
    public float getVolume() {
        // Only the left channel volume is returned.
        return volumeLeft;
    }

    /**
     * 隐藏视频窗口
     */
    public void hideVideoView() {
        // With no view, cameraHidden is cleared so that the listener is still told by the block
        // below.
        if (videoView == null) cameraHidden = false;
        // Hiding a visible view notifies the listener and sets cameraHidden, which keeps the block
        // below from notifying a second time; with no listener, neither flag changes.
        if (videoView != null && videoView.getVisibility() != View.INVISIBLE) {
            videoView.setVisibility(View.INVISIBLE);
            if (videoChangeListener != null) {
                videoChangeListener.onCameraHide();
                cameraHidden = true;
                cameraShow = false;
            }
        }

        //尚未通知隐藏时，通知监听
        if (!cameraHidden && videoChangeListener != null) {
            videoChangeListener.onCameraHide();
            cameraHidden = true;
            cameraShow = false;
        }
    }

    /**
     * 是否在播放
     *
     * @return
     */
    public boolean isVideoPlaying() {
        // This also stays false after pause() until play() clears paused, whatever the view
        // reports.
        return videoView != null && videoView.isVideoPlaying() && !paused;
    }

    /**
     * 暂停
     *
     * @return
     */
    public int pause() {
        if (videoView != null) {
            // The position is read before pausing and kept for continuePlay; with no view, the
            // position saved earlier is returned unchanged.
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            paused = true;
        }
        return savedPosition;
    }

    /**
     * 开始播放
     */
    public void play() {
        if (videoView != null) {
            videoView.play();
            paused = false;
        }
    }

    /**
     * 释放资源
     */
    public void release() {
        // The listeners are dropped before stop(), so the stop path sends no onVideoStop; context
        // is nulled afterwards, so later start calls return early.
        videoChangeListener = null;
        videoStateListener = null;
        preparedListener = null;
        seekListener = null;
        retryPolicy = null;
        stop();
        if (context != null) {
            context = null;
        }

        if (videoView != null) {
            if (videoContainer != null) {
                videoContainer.removeView(videoView);
                videoContainer = null;
            }
            videoView.destroy();
            videoView = null;
        }

        if (desktopVideoView != null) {
            if (desktopContainer != null) {
                desktopContainer.removeView(desktopVideoView);
                desktopContainer = null;
            }
            desktopVideoView.destroy();
            desktopVideoView = null;
        }

    }

    /**
     * 重新加载流地址
     *
     * @param rtmpUrl
     */
    public void reloadNgbIpUrl(String rtmpUrl) {
        // The camera test comes first, so in mode 0 a URL containing "_desktop" still goes to
        // startVideo; in mode 2 a URL with neither marker matches no branch, because 2 & 1 is 0.
        if (TextUtils.isEmpty(rtmpUrl)) return;
        // This flag is one-shot: the start call it triggers skips onVideoStart and clears it. It is
        // also cleared below in case neither branch runs or the start returns early.
        this.suppressStartNotify = true;
        int currentMode = VideoModeManager.getCurrentMode();
        if (rtmpUrl.contains("_video") || currentMode == 0) {
            startVideo(rtmpUrl);
        } else if (rtmpUrl.contains("_desktop") || (currentMode & 1) == 1) {
            startShareDesktop(rtmpUrl);
        }
        this.suppressStartNotify = false;
    }

    /**
     * 从容器中移除视频视图
     */
    public void removeFromContainer() {
        // Only detaches the view; it keeps playing, and addVideoViewToContainer can put it back.
        if (videoView != null && videoContainer != null) {
            videoContainer.removeView(videoView);
        }
    }

    /**
     * 重置状态（当重新刷新的时候)
     */
    public void reset() {
        // Clearing both flags makes the next showVideoView or hideVideoView notify the listener
        // again.
        cameraShown = false;
        cameraHidden = false;
    }

    /**
     * 重置视频播放器
     */
    public void resetVideoView() {
        if (videoView != null) {
            videoView.setVisibility(View.INVISIBLE);
            // The view is detached, stopped and destroyed before the reference is dropped; the next
            // startVideo creates a new view.
            if (videoContainer != null) videoContainer.removeView(videoView);
            videoView.stop();
            videoView.destroy();
            videoView = null;
        }
    }

    /**
     * 跳转
     */
    public void seekTo(int milliSecond) {
        if (videoView != null) {
            videoView.seekTo(milliSecond);
        }
    }

    /**
     * 设置视频显示状态
     */
    public void setCameraShow(boolean isCameraShow) {
        cameraShow = isCameraShow;
    }

    /**
     * 宿主视频状态
     *
     * @param args 状态值及附加信息
     */
    public void setCurrentStatus(Object... args) {
        // args[0] must be an Integer and args[1], if present, a String, or the casts throw
        // ClassCastException; extra defaults to "". Example: two PLAYING events in a row both give
        // status 2, and only the first reaches videoStatusChangeListener.
        if (args == null || args.length < 1) return;
        Integer currentStatus = (Integer)args[0];
        if (this.currentStatus == currentStatus) return;
        this.currentStatus = currentStatus;
        String extra = "";
        if (args.length >= 2) {
            extra = (String)args[1];
        }
        if (videoStatusChangeListener != null)
            this.videoStatusChangeListener.onVideoStatusChange(currentStatus, extra);
    }

    /**
     * 设置桌面分享容器
     */
    public void setDesktopVideoContainer(ViewGroup container) {
        desktopContainer = container;
        // Only an existing view is given the container; setContainer is not called for a desktop
        // view that getDesktopVideoView creates later.
        if (desktopVideoView != null) desktopVideoView.setContainer(desktopContainer);
    }

    /**
     * 设置桌面分享的视频显示模式
     *
     * @param mode
     */
    public void setDesktopVideoScaleMode(int mode) {
        desktopScaleMode = mode;
        if (desktopVideoView != null) desktopVideoView.setVideoScaleMode(mode);
    }

    /**
     * 设置摄像头开关监听
     */
    public void setOnCameraListener(OnCameraListener onCameraListener) {

    }

    /**
     * 设置视频状态监听
     */
    public void setOnVideoChangeListener(OnVideoChangeListener videoChangeListener) {
        this.videoChangeListener = videoChangeListener;
    }

    /**
     * 设置重试策略
     *
     * @param strategy
     */
    public void setRetryPolicy(RetryPolicy strategy) {
        this.retryPolicy = strategy;
    }

    /**
     * 设置视频连接监听
     *
     * @param connectListener
     */
    public void setVideoConnectListener(VideoConnectListener connectListener) {
        if (videoView != null) videoView.setVideoConnectListener(connectListener);
    }

    /**
     * 设置视频播放容器
     */
    public void setVideoContainer(ViewGroup container) {
        // The view is detached from the old container but not added to the new one; startVideo
        // adds it through addVideoViewToContainer.
        removeFromContainer();
        videoContainer = container;
        if (videoView != null) videoView.setContainer(videoContainer);
    }

    /**
     * 设置视频地址
     *
     * @param url
     */
    public void setVideoPath(String url) {
        if (videoView != null) {
            videoView.setVideoPath(url);
        }
    }

    /**
     * 设置视频播放状态监听
     *
     * @param onStateChangeListener
     */
    public void setVideoPlaybackStatusListener(OnVideoStatusChangeListener onStateChangeListener) {
        this.videoStatusChangeListener = onStateChangeListener;
    }

    /**
     * 设置视频显示模式
     *
     * @param mode
     */
    public void setVideoScaleMode(int mode) {
        videoScaleMode = mode;
        if (videoView != null) videoView.setVideoScaleMode(mode);
    }

    /**
     * 设置音量
     */
    public void setVolume(float left, float right) {
        volumeLeft = left;
        volumeRight = right;
        // Only one view gets the new volume: the camera view when it exists, otherwise the desktop
        // view; the stored values reach each view when it is next created.
        MtVideoView videoView = this.videoView != null ? this.videoView : desktopVideoView;
        if (videoView == null) return;
        videoView.setVolume(left, right);
    }

    /**
     * 显示视频窗口
     */
    public void showVideoView() {
        // With no view, cameraShown is cleared so that the listener is still told by the block
        // below.
        if (videoView == null) cameraShown = false;
        // Showing a hidden view notifies the listener and sets cameraShown, so the block below
        // stays silent; with no listener, neither flag changes.
        if (videoView != null && videoView.getVisibility() != View.VISIBLE) {
            videoView.setVisibility(View.VISIBLE);
            if (videoChangeListener != null) {
                videoChangeListener.onCameraShow();
                cameraShow = true;
                cameraShown = true;
            }
        }

        // 尚未通知显示时，通知监听
        if (!cameraShown && videoChangeListener != null) {
            videoChangeListener.onCameraShow();
            cameraShow = true;
            cameraShown = true;
        }
    }

    /**
     * 开始播放桌面分享
     *
     * @param pullUrl
     */
    @Override
    public void startShareDesktop(String pullUrl) {
        // Stores the URL for getPullUrl and starts at offset 0.
        this.pullUrl = pullUrl;
        startShareDesktop(pullUrl, 0);
    }

    /**
     * 开始播放桌面分享
     *
     * @param pullUrl   拉流地址
     * @param startTime 开始时间
     */
    public void startShareDesktop(String pullUrl, int startTime) {
        if (context == null) return;
        // A missing container is logged and thrown as a NullPointerException instead of returning
        // quietly.
        if (desktopContainer == null) {
            ZalreRexLogger.e("\u684c\u9762\u64ad\u653e\u5668\u7a97\u53e3\u4e3a\u7a7a");
            throw new NullPointerException("\u684c\u9762\u64ad\u653e\u5668\u7a97\u53e3\u4e3a\u7a7a");
        }
        desktopVideoView = getDesktopVideoView();
        desktopVideoView.setStartOffset(startTime);//设置开始播放的时间
        addShareDesktop();//添加到容器
        VideoModeManager.orModeFeature(1);//标识当前视频模式
        ZalreRexLogger.i("\u5f00\u59cb\u64ad\u653e\u684c\u9762\u5206\u4eab\u6216\u89c6\u9891\u63d2\u64ad\u89c6\u9891:" + pullUrl);
        // This is computed before setVideoPath, so sending again the URL already active on the
        // view does not fire onVideoStart again.
        boolean isSameVideo = isVideoActive(desktopVideoView) && pullUrl.equals(desktopVideoView.getVideoPath());
        desktopVideoView.setVideoPath(pullUrl);
        if (videoChangeListener != null && !isSameVideo && !suppressStartNotify) {
            videoChangeListener.onVideoStart(VideoModeManager.getCurrentMode());
        }
        suppressStartNotify = false;
    }

    /**
     * 播放自定义回放地址
     *
     * @param pullUrl   流地址
     * @param startTime 开始时间
     * @param playTime  播放时间
     */
    public void startShareDesktop(String pullUrl, int startTime, int playTime) {
        // The one-argument call sets offset 0, so the offset is set again here before seeking by
        // playTime; if no desktop view exists afterwards, nothing more happens.
        startShareDesktop(pullUrl);
        if (desktopVideoView == null) return;
        desktopVideoView.setStartOffset(startTime);
        desktopVideoView.seekToByOffset(playTime);
    }

    /**
     * 开始播放视频
     *
     * @param pullUrl
     */
    public void startVideo(String pullUrl) {
        this.pullUrl = pullUrl;
        startVideo(pullUrl, 0);
    }

    /**
     * 开始播放视频
     *
     * @param pullUrl   拉流地址
     * @param startTime 开始时间
     */
    public void startVideo(String pullUrl, int startTime) {
        // An empty URL or a released presenter (context null) returns before any state changes.
        if (TextUtils.isEmpty(pullUrl)) return;
        if (context == null) return;
        if (videoView  == null) createVideoView();
        boolean isSameVideo = isVideoActive(videoView) && pullUrl.equals(videoView.getVideoPath());
        // The mode is set to 0 outright, overwriting whatever mode VideoModeManager held,
        // including the desktop flag.
        VideoModeManager.setCurrentMode(0);//视频状态
        videoView.setStartOffset(startTime);
        addVideoViewToContainer();
        ZalreRexLogger.i("\u5f00\u59cb\u64ad\u653e\u6444\u50cf\u5934\u89c6\u9891:" + pullUrl);
        setVideoPath(pullUrl);
        //回调
        if (videoChangeListener != null && !isSameVideo && !suppressStartNotify) {
            videoChangeListener.onVideoStart(0);
            // A camera already marked as shown is made visible again, but only on this new-URL
            // path with a listener set.
            if (cameraShow) showVideoView();
        }
        suppressStartNotify = false;
    }


    /**
     * 播放自定义回放地址
     *
     * @param pullUrl   流地址
     * @param startTime 开始时间
     * @param playTime  播放时间
     */
    public void startVideo(String pullUrl, int startTime, int playTime) {
        startVideo(pullUrl);
        if (videoView == null) return;
        videoView.setStartOffset(startTime);
        videoView.seekToByOffset(playTime);
    }

    /**
     * 停止所有视频
     */
    public void stop() {
        // Both stops take the non-reset path, so each existing view is stopped, destroyed and
        // nulled.
        if (videoView != null) {
            stopVideo();
        }
        if (desktopVideoView != null) {
            stopShareDesktop();
        }
    }

    /**
     * 停止桌面分享
     */
    @Override
    public void stopShareDesktop() {
        stopShareDesktop(false);
    }

    /**
     * 停止桌面分享
     *
     * @param isResetView 重置
     */
    public void stopShareDesktop(boolean isResetView) {
        if (desktopVideoView == null) return;

        // Activity is captured before the view is removed, because the container check would fail
        // afterwards; a view that is attached but idle still counts.
        boolean isActive = isVideoActive(desktopVideoView) || (desktopContainer != null && desktopContainer.indexOfChild(this.desktopVideoView) > -1);

        if (desktopContainer != null) {
            // This undoes the black background that addShareDesktop set.
            desktopContainer.setBackgroundColor(Color.TRANSPARENT);
            desktopContainer.removeView(desktopVideoView);
        }

        // With isResetView true, the view is only detached and kept, not stopped or destroyed.
        if (!isResetView) {
            desktopVideoView.stop();
            desktopVideoView.destroy();
            desktopVideoView = null;
        }

        if (videoChangeListener != null && isActive)
            videoChangeListener.onVideoStop(1);
        // Bit 1 is cleared, removing the flag that startShareDesktop set.
        VideoModeManager.setCurrentMode(VideoModeManager.getCurrentMode() & ~1);
    }

    /**
     * 停止摄像头播放
     */
    public void stopVideo() {
        stopVideo(false);
    }

    /**
     * 注意destroy
     *
     * @param isResetView
     */
    public void stopVideo(boolean isResetView) {
        if (videoView != null) {
            // Captured before removal for the same reason as in stopShareDesktop.
            boolean isActive = isVideoActive(videoView) || (videoContainer != null && videoContainer.indexOfChild(this.videoView) > -1);

            if (videoContainer != null) {
                videoContainer.removeView(videoView);
            }

            if (!isResetView) {
                videoView.stop();
                videoView.destroy();
                videoView = null;
            }

            if (videoChangeListener != null && isActive) {
                ZalreRexLogger.i("\u505c\u6b62\u64ad\u653e\u6444\u50cf\u5934\u89c6\u9891");
                videoChangeListener.onVideoStop(0);
            }
        }

        // These flags are cleared even when there was no view, so the next show or hide notifies
        // again; unlike stopShareDesktop, the mode in VideoModeManager is left as it is.
        cameraHidden = false;
        cameraShown = false;
        cameraShow = false;
    }

    /**
     * 视频播放状态实现
     */
    static class OnVideoStatusChangeImp implements MtVideoView.OnVideoStateChangeListener {

        //播放源的类型(0-摄像头视频; 1-桌面视频)
        private int sourceType;

        /**
         * Because the reference is weak, callbacks return without effect once the presenter has
         * been garbage-collected.
         */
        WeakReference<VideoViewPresenterImpl> presenterRef;

        public OnVideoStatusChangeImp(int sourceType, VideoViewPresenterImpl stateChangeListener) {
            this.sourceType = sourceType;
            presenterRef = new WeakReference<>(stateChangeListener);
        }

        @Override
        public void onStateChange(int state, String action) {
            VideoViewPresenterImpl presenter = presenterRef.get();
            if (presenter == null) return;
            //发送播放状态
            String url = "";
            // When MtConfig.isProxy is set, no statistics or error reports are sent and url stays
            // "".
            if (!MtConfig.isProxy) {
                if (sourceType == 0 && presenter.getVideoView() != null) {
                    MtVideoView videoView = presenter.getVideoView();
                    url = videoView.getVideoPath();
                } else if (sourceType == 1 && presenter.getDesktopVideoView() != null) {
                    MtVideoView desktopVideoView = presenter.getDesktopVideoView();
                    url = desktopVideoView.getVideoPath();
                }
                //统计播放网络状态
                QualityStatistical.getInstance().startSendStatistical(url, state);
            }
            // View states are mapped to status codes: ERROR→4, PLAYING→2, PAUSED→1, BUFFERING→6,
            // while SEEKING and SEEK_COMPLETE pass through as 7 and 8. IDLE changes no status, and
            // other states are ignored.
            switch (state) {
                // The error is reported with type "4" when MtConfig.playType is 1 and "5"
                // otherwise, then the status becomes 4 with action as its extra text.
                case MtVideoView.VideoState.ERROR:
                    //错误上报
                    if (!MtConfig.isProxy)
                        ResourceErrorReporter.reportResourceError(url, action, StatisticalConfig.cid, MtConfig.playType == 1 ? "4" : "5", StatisticalConfig.pid, StatisticalConfig.rid, StatisticalConfig.xid, MtConfig.hostGroup);
                    presenter.setCurrentStatus(4, action);
                    break;
                case MtVideoView.VideoState.PLAYING:
                    presenter.setCurrentStatus(2, action);
                    break;
                case MtVideoView.VideoState.PAUSED:
                    presenter.setCurrentStatus(1, action);
                    break;
                case MtVideoView.VideoState.BUFFERING:
                    presenter.setCurrentStatus(6, action);
                    break;
                case MtVideoView.VideoState.IDLE:
                    //停止播放，移除视频
                    OnVideoChangeListener onVideoChangeListener = presenter.getOnVideoChangeListener();
                    if (sourceType == 0) {
                        ViewGroup viewGroup = presenter.getVideoViewContainer();
                        if (viewGroup != null && presenter.getVideoView() != null) {
                            viewGroup.removeView(presenter.getVideoView());
                        }
                        if (onVideoChangeListener != null)
                            onVideoChangeListener.onVideoStop(0);
                    } else if (sourceType == 1) {

                        ViewGroup viewGroup = presenter.getDesktopVideoContainer();
                        if (viewGroup != null && presenter.desktopVideoView != null) {
                            viewGroup.removeView(presenter.desktopVideoView);
                        }
                        if (onVideoChangeListener != null)
                            onVideoChangeListener.onVideoStop(1);
                    }
                    break;
                case MtVideoView.VideoState.SEEKING:
                    presenter.setCurrentStatus(7, action);
                    break;
                case MtVideoView.VideoState.SEEK_COMPLETE:
                    presenter.setCurrentStatus(8, action);
                    break;
            }
        }

    }

    /**
     * 设置播放的视频设置
     */
    static class VideoPreparedListener implements MtVideoView.OnPreparedListener {

        WeakReference<VideoViewPresenterImpl> presenterRef;

        public VideoPreparedListener(VideoViewPresenterImpl listener) {
            presenterRef = new WeakReference<>(listener);
        }

        @Override
        public void onPrepared(int duration) {
            if (presenterRef == null) return;

            VideoViewPresenterImpl presenter = presenterRef.get();
            if (presenter == null) return;

            // checkIfAvailableUrl is empty in this class, so the duration has no effect here.
            presenter.checkIfAvailableUrl(duration);
            if (presenter.videoChangeListener != null && presenter.pendingModeChange) {
                presenter.videoChangeListener.onVideoModeChanged();
            }
            // pendingModeChange is one-shot: it is cleared on every prepare, even when no listener
            // received onVideoModeChanged.
            presenter.pendingModeChange = false;

        }

    }

    /**
     * 视频播放跳转监听
     */
    static class VideoSeekListener implements MtVideoView.OnSeekListener {

        WeakReference<VideoViewPresenterImpl> presenterRef;

        public VideoSeekListener(VideoViewPresenterImpl presenter) {
            presenterRef = new WeakReference<>(presenter);
        }

        @Override
        public void onSeekCompleted() {
            VideoViewPresenterImpl presenter = presenterRef.get();
            if (presenter == null) return;

            // onSeekCompleted2 is empty in this class, so a finished seek only shows up through
            // the SEEKING and SEEK_COMPLETE status codes.
            presenter.onSeekCompleted2();

        }
    }

}
