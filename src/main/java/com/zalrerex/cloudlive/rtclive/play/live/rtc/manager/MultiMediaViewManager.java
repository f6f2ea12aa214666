/*
 * Drives an overlay that shows shared audio or video inside a host view. The constructor inflates
 * the overlay into the root and finds its parts. onMultiMediaApplicate shows and sizes the overlay
 * and resets the progress bar. onMultiMediaStatusChange then moves the progress and time text,
 * controls the spinning icon, and hides everything on close. The isApplicate flag records whether
 * media is currently applied, so setRect only relays out while the overlay is shown. A
 * MediaStatusListener is told when media starts and when it closes.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.manager;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.liblog.ZalreRexLogger;
import com.zalrerex.sdk.event.OnMultiMediaStatusChangeListener;
import com.zalrerex.widget.RotateImageView;

public class MultiMediaViewManager implements OnMultiMediaStatusChangeListener {
    private Context context;
    private Rect rect;
    /**
     * Starting at -1 means the first rotate call, whatever its state, is never skipped.
     */
    private int lastRotateState = -1;
    private ViewGroup rootLayout;
    ViewGroup videoLayout;
    View videoBottomLayout;
    ProgressBar timeProgress;
    TextView tvTime;
    RotateImageView ivPause;
    private boolean isApplicate;
    private boolean isMp4;
    private int duration;
    private MediaStatusListener mediaStatusListener;

    public MultiMediaViewManager(View rootView) {
        // With a null root nothing is inflated and context and rootLayout stay null; setLayout and
        // setMaxWidth check for this.
        if (rootView == null) {
            return;
        }

        this.context = rootView.getContext();
        rootLayout = (ViewGroup) rootView;
        // With attachToRoot true, inflate returns rootLayout itself, so the lookups below search
        // the whole root including the new children.
        View video = LayoutInflater.from(context).inflate(R.layout.rtc_layout_otm_multi_media_surface, rootLayout, true);
        videoBottomLayout = video.findViewById(R.id.bottom_layout);

        videoLayout = rootView.findViewById(R.id.fl_multi_media);
        ivPause = rootView.findViewById(R.id.iv_multi_media_doctype);
        timeProgress = rootView.findViewById(R.id.time_progress);
        tvTime = rootView.findViewById(R.id.tv_time);
    }

    // 0：开始旋转 1：暂停旋转 其他：停止旋转
    private void rotate(int rotateState) {
        // Repeated states are skipped, so each progress tick does not restart or re-pause the
        // animation.
        if (lastRotateState == rotateState) {
            return;
        }

        lastRotateState = rotateState;
        if (rotateState == 0) {
            ivPause.startRotate();
        } else if (rotateState == 1) {
            ivPause.pauseRotate();
        } else {
            ivPause.stopRotate();
        }
    }

    private void setLayout(boolean isMp4) {
        if (rootLayout == null) {
            return;
        }
        ZalreRexLogger.i("setLayout");

        setVideoAndBottomLayoutVisiable(View.VISIBLE);

        setMaxWidth();

        ivPause.setImageResource(isMp4 ? R.mipmap.rtc_icon_mp4 : R.mipmap.rtc_icon_mp3);
        videoLayout.setVisibility(isMp4 ? View.VISIBLE : View.GONE);
    }

    private void setMaxWidth() {
        if (context == null || rootLayout == null) {
            return;
        }

        // The width is capped at 16:9 of the root height; multiplying before dividing keeps
        // integer precision. For example, height 540 and width 1280 give 540*16/9 = 960, which is
        // used; with width 800, the 800 stays.
        int height = rootLayout.getHeight();
        int maxW = rootLayout.getWidth();
        maxW = height * 16 / 9 <= maxW ? height * 16 / 9 : maxW;
        // For audio only, a rect with a positive right edge overrides the width with its own; left
        // 100 and right 500 give 400. This reads the isMp4 field, so that field must be set before
        // setLayout runs.
        if (!isMp4) {
            if (rect != null && rect.right > 0) {
                maxW = rect.right - rect.left;
            }
        }
        // The bottom layout is centred and fills the full height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxW, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        videoBottomLayout.setLayoutParams(layoutParams);
    }

    private void setProgressBarTime(int currentPosition) {
        setProgressBarTime(currentPosition, true);
    }

    private void setProgressBarTime(int currentPosition, boolean ischeck) {
        // A checked update never moves the bar backwards. If it shows 30 and 25 arrives, the
        // update is ignored. Resets and status 3 pass false so they can set an earlier position.
        if (ischeck && timeProgress.getProgress() > currentPosition) {
            return;
        }
        timeProgress.setProgress(currentPosition);
        tvTime.setText(TimeUtils.displayHHMMSS(currentPosition) + "/" + TimeUtils.displayHHMMSS(duration));
    }

    private void setVideoAndBottomLayoutVisiable(int visible) {
        // This shows or hides the whole host root, not only the overlay.
        rootLayout.setVisibility(visible);

        videoBottomLayout.setVisibility(visible);
    }

    @Override
    public void onMultiMediaApplicate(int what, int multiMediaType, String url, int duration) {
        isApplicate = true;
        this.duration = duration;
        // Media type 4 counts as video; any other type is handled as audio.
        isMp4 = 4 == multiMediaType;
        setLayout(isMp4);

        if (timeProgress != null) {
            timeProgress.setMax(duration);
            // Passing false forces the bar and text back to 0, even if earlier media left the bar
            // further along.
            setProgressBarTime(0, false);
        }

        if (mediaStatusListener != null) {
            mediaStatusListener.onMediaApp(isMp4);
        }
    }

    @Override
    public void onMultiMediaStatusChange(int what, int currentPosition, String msg) {
        // Status codes are handled as follows. 1 starts spinning, then advances. 2 advances, then
        // pauses spinning. 3 sets the position unconditionally. 5 resets to zero and stops
        // spinning. 4 hides the overlay, stops spinning, clears isApplicate and reports close.
        // Other codes are ignored.
        switch (what) {
            case 1:
                rotate(0);
                setProgressBarTime(currentPosition);
                break;
            case 2:
                setProgressBarTime(currentPosition);
                rotate(1);
                break;
            case 3:
                setProgressBarTime(currentPosition, false);
                break;
            case 5:
                setProgressBarTime(0, false);
                rotate(2);
                break;
            case 4:
                setVideoAndBottomLayoutVisiable(View.GONE);
                rotate(2);

                isApplicate = false;
                if (mediaStatusListener != null) {
                    mediaStatusListener.onMediaClose();
                }
                break;
        }
    }

    /**
     * This only clears the applied flag; the views, rect and listener are kept.
     */
    public void release() {
        isApplicate = false;
    }

    public void setMediaStatusListener(MediaStatusListener mediaStatusListener) {
        this.mediaStatusListener = mediaStatusListener;
    }

    public void setRect(Rect rect) {
        this.rect = rect;
        // While no media is applied, the rect is only stored, and it takes effect at the next
        // setLayout.
        if (isApplicate) {
            setMaxWidth();
        }

        ZalreRexLogger.i("setLayout");
    }

    public interface MediaStatusListener {
        void onMediaApp(boolean isMp4);

        void onMediaClose();
    }
}
