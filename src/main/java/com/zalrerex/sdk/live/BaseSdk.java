/*
 * Holds the video and whiteboard presenters, the two containers they draw into, and the loading
 * and load-fail views. Each container or view setter pushes its value to whichever presenters or
 * status-view attacher exist at that moment, so the setters can be called in any order. The
 * exchanged flag decides which container each presenter gets. Every method checks its presenter
 * for null, so after release() the calls do nothing or return defaults.
 */
package com.zalrerex.sdk.live;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.config.MtConfig;
import com.zalrerex.sdk.config.VideoModeManager;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnGetNetworkChoicesCallback;
import com.zalrerex.sdk.event.OnSetNetworkCallback;
import com.zalrerex.sdk.event.OnVideoChangeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.module.NetItem;
import com.zalrerex.sdk.presenter.OnWhiteBoardLoadListener;
import com.zalrerex.sdk.presenter.VideoViewPresenterImpl;
import com.zalrerex.sdk.presenter.WhiteboardPresenterImpl;
import com.zalrerex.sdk.widget.ViewAttachHelper;
import com.zalrerex.sdk.widget.ViewAttacher;

/**
 * 各模式sdk的基类：持有视频与白板presenter，处理视图容器、加载页与生命周期
 * <p>
 * The loading and load-fail views are shown over the whiteboard container (the video container
 * when there is no whiteboard). When the page goes to the background the video is paused; it
 * plays on when the page returns unless setPauseInBackground(true) was called.
 */
public abstract class BaseSdk {
    /**
     * init also writes the token to MtConfig.token, which is static, so a later session replaces
     * it there.
     */
    public String mToken;
    protected Context context;
    protected VideoViewPresenterImpl videoPresenter;
    protected WhiteboardPresenterImpl whiteboardPresenter;
    protected ViewAttachHelper viewAttachHelper;

    protected ViewGroup videoViewContainer;
    protected ViewGroup whiteboardViewContainer;
    /**
     * True while exchangeVideoAndWhiteboard has put each view into the other's container.
     */
    protected boolean exchanged = false;

    /**
     * Rebuilt on every container change. It holds the loading view as its top view and the
     * load-fail view as its bottom view.
     */
    private ViewAttacher statusViewAttacher;
    private View loadingView;
    private View loadFailView;

    /**
     * Set by setPauseInBackground and read only when the page returns from the background.
     */
    private boolean preventPlayAfterBackground = false;
    /**
     * True only when onPause actually paused a playing video, so a video that was already paused
     * is not started on resume.
     */
    private boolean pausedInBackground = false;
    /**
     * Set by hideVideo and showVideo, and read by isVideoShow.
     */
    private boolean videoHidden = false;

    /**
     * Records the context and token of the session; the token is also the one requests use.
     */
    protected void init(Context context, String token) {
        this.context = context;
        this.mToken = token;
        MtConfig.token = token;
    }

    /**
     * 开始加载数据
     */
    public abstract void load();

    /**
     * 重新加载
     */
    public abstract void reload();

    /**
     * 切换线路
     */
    public abstract void setNetwork(int index, NetItem netItem, OnSetNetworkCallback callback);

    /**
     * 获取可切换的线路
     */
    public abstract void getNetworkList(OnGetNetworkChoicesCallback callback);

    /**
     * 设置视频与白板的容器
     */
    public void setContainers(ViewGroup videoContainer, ViewGroup whiteboardContainer) {
        setVideoContainer(videoContainer);
        setWhiteboardContainer(whiteboardContainer);
    }

    /**
     * While exchanged, the video stays in the whiteboard container and the new container goes to
     * the whiteboard instead. For example, after one exchange, setVideoContainer(c) passes c to
     * setPPTContainer and leaves the video where it was.
     */
    public void setVideoContainer(ViewGroup container) {
        this.videoViewContainer = container;
        if (videoPresenter != null) {
            videoPresenter.setVideoContainer(exchanged ? whiteboardViewContainer : container);
        }
        if (exchanged && whiteboardPresenter != null) {
            whiteboardPresenter.setPPTContainer(container);
        }
        updateStatusViewContainer();
    }

    /**
     * Mirror of setVideoContainer: while exchanged, the new container goes to the video presenter
     * and the whiteboard stays in the video container.
     */
    public void setWhiteboardContainer(ViewGroup container) {
        this.whiteboardViewContainer = container;
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setPPTContainer(exchanged ? videoViewContainer : container);
        }
        if (exchanged && videoPresenter != null) {
            videoPresenter.setVideoContainer(container);
        }
        updateStatusViewContainer();
    }

    private void updateStatusViewContainer() {
        // Status views prefer the whiteboard container and fall back to the video container; the
        // exchanged flag does not affect this.
        ViewGroup container = whiteboardViewContainer != null ? whiteboardViewContainer : videoViewContainer;
        // The views are taken off the old container first. Nothing here attaches them to the new
        // one, so a loading view that was up stays off until showLoadingView or showLoadFailView
        // runs again.
        if (statusViewAttacher != null) {
            statusViewAttacher.detachTopView();
            statusViewAttacher.detachBottomView();
        }
        // Gets the context recorded by init, and a null container when neither container has been
        // set.
        statusViewAttacher = new ViewAttacher(context, container);
        statusViewAttacher.setTopView(loadingView);
        statusViewAttacher.setBottomView(loadFailView);
    }

    public void setLoadingView(View loadingView) {
        // Detached first, so the old view is not left attached when the attacher switches to the
        // new one. Before any container is set, the view is only stored, and
        // updateStatusViewContainer hands it over later.
        if (statusViewAttacher != null) {
            statusViewAttacher.detachTopView();
        }
        this.loadingView = loadingView;
        if (statusViewAttacher != null) {
            statusViewAttacher.setTopView(loadingView);
        }
    }

    public void setLoadFailView(View loadFailView) {
        if (statusViewAttacher != null) {
            statusViewAttacher.detachBottomView();
        }
        this.loadFailView = loadFailView;
        if (statusViewAttacher != null) {
            statusViewAttacher.setBottomView(loadFailView);
        }
    }

    /**
     * 显示加载页
     */
    protected void showLoadingView() {
        if (statusViewAttacher == null) {
            return;
        }
        // The two status views exclude each other: showing one detaches the other.
        statusViewAttacher.detachBottomView();
        statusViewAttacher.attachTopView();
    }

    /**
     * 显示加载失败页
     */
    protected void showLoadFailView() {
        if (statusViewAttacher == null) {
            return;
        }
        statusViewAttacher.detachTopView();
        statusViewAttacher.attachBottomView();
    }

    /**
     * 隐藏加载页与加载失败页
     */
    protected void hideStatusViews() {
        if (statusViewAttacher == null) {
            return;
        }
        statusViewAttacher.detachTopView();
        statusViewAttacher.detachBottomView();
    }

    public void setOnVideoStatusChangeListener(OnVideoStatusChangeListener listener) {
        if (videoPresenter != null) {
            videoPresenter.setVideoPlaybackStatusListener(listener);
        }
    }

    /**
     * The listener also goes to ListenerManager under VideoModeManager's key, where video mode
     * changes are announced.
     */
    public void setOnVideoChangeListener(OnVideoChangeListener listener) {
        // Registered with ListenerManager even when there is no video presenter.
        ListenerManager.getInstance().setListener(VideoModeManager.KEY_VIDEO_CHANGE_LISTENER, listener);
        if (videoPresenter != null) {
            videoPresenter.setOnVideoChangeListener(listener);
        }
    }

    public void setOnWhiteBoardLoadListener(OnWhiteBoardLoadListener listener) {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setOnWhiteBoardLoadListener(listener);
        }
    }

    /**
     * 页面回到前台
     */
    public void onResume() {
        // Only a pause made by onPause is undone. The flag is cleared even when auto-play is
        // prevented, so a later resume does not play the video either.
        if (pausedInBackground) {
            pausedInBackground = false;
            if (!preventPlayAfterBackground && videoPresenter != null) {
                videoPresenter.play();
            }
        }
    }

    /**
     * 页面进入后台：暂停正在播放的视频
     */
    public void onPause() {
        // onStop calls this too. A second call finds the video already paused and leaves
        // pausedInBackground true, so the next resume still plays it.
        if (videoPresenter != null && videoPresenter.isVideoPlaying()) {
            videoPresenter.pause();
            pausedInBackground = true;
        }
    }

    /**
     * 页面不可见：与onPause相同，确保视频不在后台播放
     */
    public void onStop() {
        onPause();
    }

    /**
     * 释放视频、白板与加载页
     */
    public void release() {
        // Status views are detached while the attacher is still held, because it is nulled next.
        hideStatusViews();
        statusViewAttacher = null;
        loadingView = null;
        loadFailView = null;
        if (videoPresenter != null) {
            videoPresenter.release();
            videoPresenter = null;
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.release();
            whiteboardPresenter = null;
        }
        if (viewAttachHelper != null) {
            viewAttachHelper.detachPrimaryView();
            viewAttachHelper.detachSecondaryView();
            viewAttachHelper = null;
        }
        videoViewContainer = null;
        whiteboardViewContainer = null;
        // context stays null until init runs again.
        context = null;
    }

    /**
     * 屏幕配置变化：容器尺寸改变后重新布局视频与白板
     */
    public void onConfigurationChanged() {
        if (videoViewContainer != null) {
            videoViewContainer.requestLayout();
        }
        if (whiteboardViewContainer != null) {
            whiteboardViewContainer.requestLayout();
        }
    }

    public void setVolume(float volume) {
        if (videoPresenter != null) {
            // The one value is passed for both arguments.
            videoPresenter.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        // Returns 1.0f when there is no player.
        return videoPresenter != null ? videoPresenter.getVolume() : 1.0f;
    }

    /**
     * 视频当前状态，无播放器时为5
     */
    public int getVideoCurrentStatus() {
        return videoPresenter != null ? videoPresenter.getCurrentStatus() : 5;
    }

    /**
     * 当前播放位置（毫秒）
     */
    public long getVideoCurrentTime() {
        return videoPresenter != null ? videoPresenter.getCurrentPosition() : 0;
    }

    /**
     * 当前播放位置（秒）
     */
    public float getVideoFloatCurrentTime() {
        // Converts milliseconds to seconds; for example, 1500 ms gives 1.5.
        return getVideoCurrentTime() / 1000f;
    }

    /**
     * 隐藏视频
     */
    public void hideVideo() {
        videoHidden = true;
        // After an exchange the video is in the whiteboard container, so that container is the one
        // hidden. videoHidden is set even when there is no container.
        ViewGroup container = exchanged ? whiteboardViewContainer : videoViewContainer;
        if (container != null) {
            container.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示视频
     */
    public void showVideo() {
        videoHidden = false;
        ViewGroup container = exchanged ? whiteboardViewContainer : videoViewContainer;
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 视频是否显示：未被隐藏且摄像头画面在显示
     */
    public boolean isVideoShow() {
        // All three must hold: not hidden by hideVideo, a presenter exists, and its camera view is
        // showing.
        return !videoHidden && videoPresenter != null && videoPresenter.getCameraShow();
    }

    public boolean isVideoPlaying() {
        return videoPresenter != null && videoPresenter.isVideoPlaying();
    }

    public void setWhiteboardBackgroundColor(int color) {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setWhiteboardBackgroundColor(color);
        }
    }

    public void setWhiteboardLoadFailDrawable(Drawable drawable) {
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setWhiteboardLoadFailDrawable(drawable);
        }
    }

    /**
     * 切换视频和白板的容器
     */
    public void exchangeVideoAndWhiteboard() {
        // Each call flips the flag, so two calls restore the original placement. Containers set
        // later follow the flag through setVideoContainer and setWhiteboardContainer.
        exchanged = !exchanged;
        if (videoPresenter != null) {
            videoPresenter.setVideoContainer(exchanged ? whiteboardViewContainer : videoViewContainer);
        }
        if (whiteboardPresenter != null) {
            whiteboardPresenter.setPPTContainer(exchanged ? videoViewContainer : whiteboardViewContainer);
        }
    }

    public void setVideoScaleMode(int mode) {
        if (videoPresenter != null) {
            videoPresenter.setVideoScaleMode(mode);
        }
    }

    public void setDesktopVideoContainer(ViewGroup container) {
        if (videoPresenter != null) {
            videoPresenter.setDesktopVideoContainer(container);
        }
    }

    public void setDesktopVideoScaleMode(int mode) {
        if (videoPresenter != null) {
            videoPresenter.setDesktopVideoScaleMode(mode);
        }
    }

    /**
     * @param preventAutoPlayInBackground true时从后台回来不自动继续播放
     */
    public void setPauseInBackground(boolean preventAutoPlayInBackground) {
        // Takes effect at the next resume, even for a pause recorded before the call.
        this.preventPlayAfterBackground = preventAutoPlayInBackground;
    }
}
