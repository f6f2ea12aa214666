/*
 * Keeps a playback seek bar in seconds in step with the SDK's play time in milliseconds, and seeks
 * the SDK to a chosen second. A fast-seek gesture calls startFastSeek, then any number of
 * fastSeekOffset calls, then stopFastSeek. While it runs, isFastSeeking blocks play-time updates
 * so they cannot overwrite the dragged position, and a label centred in the given ConstraintLayout
 * shows target and total time. At the end a seek is sent only if the position changed, and the
 * label is removed POP_DISMISS_DELAY ms later.
 */
package com.zalrerex.comon_ui.util;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.HtSdk;

/**
 * 回放进度条：进度以秒为单位（SDK 的播放时间是毫秒），跟随播放时间更新，
 * 拖动或手势快进快退后跳转。手势快进快退时在画面中间显示目标时间。
 */
public class SeekBarHelper {
    /**
     * 快进快退的预览正在显示（手势结束后还会显示一小会儿）
     */
    public boolean isShowPoped = false;
    /**
     * Milliseconds.
     */
    private static final long POP_DISMISS_DELAY = 800;

    private final Activity activity;
    private SeekBar seekBar;
    private TextView tvFastSeek;
    private boolean isFastSeeking = false;
    private int fastSeekStartProgress;
    private int fastSeekProgress;

    /**
     * Removes the label from whatever parent it has at that moment, because startFastSeek can move
     * it between layouts.
     */
    private final Runnable dismissPopRunnable = new Runnable() {
        @Override
        public void run() {
            if (tvFastSeek != null && tvFastSeek.getParent() instanceof ViewGroup) {
                ((ViewGroup) tvFastSeek.getParent()).removeView(tvFastSeek);
            }
            isShowPoped = false;
        }
    };

    public SeekBarHelper(Activity activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    /**
     * 换一个进度条（横竖屏各一个），进度和最大值沿用
     */
    public void setSeekbar(SeekBar seekBar) {
        // Max is copied before progress, so the copied progress is not clamped by the new bar's
        // old max.
        if (seekBar == null || seekBar == this.seekBar) return;
        if (this.seekBar != null) {
            seekBar.setMax(this.seekBar.getMax());
            seekBar.setProgress(this.seekBar.getProgress());
        }
        this.seekBar = seekBar;
    }

    /**
     * @param playTime 当前播放时间，毫秒
     */
    public void updatePlayTime(Integer playTime) {
        if (seekBar == null || playTime == null || isFastSeeking) return;
        // Integer division drops the milliseconds: 65999 ms shows as 65.
        seekBar.setProgress(playTime / 1000);
    }

    /**
     * @param progress 目标位置，秒
     */
    public void seekTo(int progress) {
        if (seekBar != null) {
            seekBar.setProgress(progress);
        }
        // Converts seconds back to milliseconds; the long multiplication cannot overflow int.
        HtSdk.getInstance().playbackSeekTo(progress * 1000L);
    }

    public void resetSeekBarProgress() {
        if (seekBar != null) {
            seekBar.setProgress(0);
        }
    }

    public void startFastSeek(ConstraintLayout parent) {
        if (seekBar == null || parent == null) return;
        isFastSeeking = true;
        fastSeekStartProgress = seekBar.getProgress();
        fastSeekProgress = fastSeekStartProgress;
        parent.removeCallbacks(dismissPopRunnable);
        // The label is built on the first gesture and reused afterwards.
        if (tvFastSeek == null) {
            tvFastSeek = new TextView(activity);
            tvFastSeek.setTextColor(Color.WHITE);
            tvFastSeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tvFastSeek.setGravity(Gravity.CENTER);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                    activity.getResources().getDisplayMetrics());
            tvFastSeek.setPadding(padding * 2, padding, padding * 2, padding);
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor("#99000000"));
            background.setCornerRadius(padding);
            tvFastSeek.setBackground(background);
        }
        // Moves the label when the gesture uses another layout. Constraining all four sides to the
        // parent centres it.
        if (tvFastSeek.getParent() != parent) {
            if (tvFastSeek.getParent() instanceof ViewGroup) {
                ((ViewGroup) tvFastSeek.getParent()).removeView(tvFastSeek);
            }
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            parent.addView(tvFastSeek, params);
        }
        isShowPoped = true;
        showFastSeekTime();
    }

    /**
     * @param offset 水平移动距离占手势层宽度的比例，滑过整个宽度即跨过整个时长
     */
    public void fastSeekOffset(float offset) {
        if (!isFastSeeking || seekBar == null) return;
        int max = seekBar.getMax();
        // The offset scales the whole duration. With max 3600 and a start of 3000, an offset of
        // 0.25 adds 900, which gives 3900, and that is clamped to 3600.
        int progress = fastSeekStartProgress + Math.round(offset * max);
        fastSeekProgress = Math.max(0, Math.min(max, progress));
        seekBar.setProgress(fastSeekProgress);
        showFastSeekTime();
    }

    public void stopFastSeek() {
        if (!isFastSeeking) return;
        isFastSeeking = false;
        // A gesture that ends where it started sends no seek.
        if (fastSeekProgress != fastSeekStartProgress) {
            seekTo(fastSeekProgress);
        }
        if (tvFastSeek != null) {
            tvFastSeek.removeCallbacks(dismissPopRunnable);
            // Posting again after removing keeps a single pending dismissal, which also clears
            // isShowPoped.
            tvFastSeek.postDelayed(dismissPopRunnable, POP_DISMISS_DELAY);
        }
    }

    private void showFastSeekTime() {
        if (tvFastSeek == null || seekBar == null) return;
        // Both times are in seconds, the same unit as the seek bar.
        tvFastSeek.setText(TimeUtils.displayHHMMSS(fastSeekProgress) + " / " + TimeUtils.displayHHMMSS(seekBar.getMax()));
    }
}
