/*
 * Shows a looping video in a container the caller supplies, optionally stopping it after a time
 * limit. The caller sets the container and URL and then calls startVideo, which creates the view
 * from the weakly held context when needed and starts playback once the video is prepared.
 * stopVideo cancels the timer, destroys the view and hides the container, so the next startVideo
 * builds a fresh view. release also drops the container.
 */
package com.zalrerex.sdk.presenter.live;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zalrerex.sdk.widget.MtVideoView;

import java.lang.ref.WeakReference;

/**
 * 直播暖场视频
 */
public class WarmUpVideoPresenterImpl {
    protected ViewGroup videoContainer;
    protected MtVideoView videoView;

    /**
     * Weak so the presenter does not keep the Context alive; once it is collected, initVideoView
     * creates nothing and startVideo returns early.
     */
    private WeakReference<Context> contextRef;
    private String videoUrl;
    /**
     * At most one timer is tracked; it is replaced by a positive-duration startVideo and cleared
     * by stopVideo.
     */
    private CountDownTimer countDownTimer;

    public WarmUpVideoPresenterImpl(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public WarmUpVideoPresenterImpl(Context context, String videoUrl) {
        contextRef = new WeakReference<>(context);
        this.videoUrl = videoUrl;
    }

    private void initVideoView() {
        Context context = getContext();
        if (context == null) {
            return;
        }
        videoView = new MtVideoView(context);
        videoView.setBackgroundColor(Color.TRANSPARENT);
        // Looping keeps the video repeating until stopVideo or the timer ends it.
        videoView.setIsLooping(true);
        videoView.setOnVideoStateChangeListener(new MtVideoView.OnVideoStateChangeListener() {
            @Override
            public void onStateChange(int newState, String errorMsg) {

            }
        });

        // Playback starts only from this callback, after startVideo has set the path.
        videoView.setOnPreparedListener(new MtVideoView.OnPreparedListener() {
            @Override
            public void onPrepared(int duration) {
                // 播放视频
                videoView.play();
            }
        });
    }

    private Context getContext() {
        if (contextRef == null) {
            return null;
        }
        return contextRef.get();
    }

    public void release() {
        stopVideo();

        // After release, startVideo returns immediately until setVideoContainer is called again.
        videoContainer = null;
    }

    public void setVideoContainer(ViewGroup container) {
        this.videoContainer = container;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Each guard returns silently: no container, no context, or an empty URL; with an empty URL
     * the new view stays created but detached for a later call.
     */
    public void startVideo(long durationInSec) {
        if (videoContainer == null) {
            return;
        }

        if (videoView == null) {
            initVideoView();
        }

        if (videoView == null) {
            return;
        }

        if (TextUtils.isEmpty(videoUrl)) {
            return;
        }
        videoView.setVideoPath(videoUrl);
        // Prevents adding the same view twice when startVideo is called again before stopVideo.
        if (videoContainer.indexOfChild(videoView) < 0) {
            videoContainer.addView(videoView);
        }

        if (videoContainer.getVisibility() != View.VISIBLE) {
            videoContainer.setVisibility(View.VISIBLE);
        }

        // A duration of 0 or less sets no timer, and the video plays until stopVideo; an earlier
        // timer is then left running. For 30 s, ms is 30000 and is used both as the total and as
        // the tick interval, so onFinish calls stopVideo after 30 seconds.
        if (durationInSec > 0) {
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            long ms = durationInSec * 1000;
            countDownTimer = new CountDownTimer(ms, ms) {
                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    stopVideo();
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * Can be called repeatedly, since each step is skipped when its object is already gone.
     */
    public void stopVideo() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        if (videoView != null) {
            videoView.stop();
            if (videoView.getParent() != null) {
                ((ViewGroup) videoView.getParent()).removeView(videoView);
            }
            videoView.destroy();
            videoView = null;
        }

        if (videoContainer != null) {
            // The container is hidden but kept, so startVideo can reuse it.
            videoContainer.setVisibility(View.GONE);
        }
    }
}
