/*
 * Plays a recording through the HtSdk singleton. onCreate keeps the screen on, inflates the view
 * binding, hides the controls this mode doesn't use and wires the rest. It then initializes the
 * SDK with only a video container and registers this activity for playback, play-time and
 * video-status callbacks. Each callback moves its work onto the UI thread, where it switches the
 * status layout, sizes and moves the seek bar in seconds, or flips the play icon through the
 * isPlaying state it shares with the play button. The lifecycle callbacks are forwarded to the
 * SDK, which is released in onDestroy.
 */
package com.zalrerex.cloudlive.classiclive.playback.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalrerex.cloudlive.classiclive.R;
import com.zalrerex.cloudlive.classiclive.databinding.ClassicLayoutPlaybackOnlyVideoBinding;
import com.zalrerex.cloudlive.classiclive.databinding.ClassicLayoutPlaybackSeekBarBinding;
import com.zalrerex.common.utils.TimeUtils;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.consts.TFMode;
import com.zalrerex.sdk.event.OnUpdatePlayTimeListener;
import com.zalrerex.sdk.event.OnVideoStatusChangeListener;
import com.zalrerex.sdk.event.PlaybackListener;
import com.zalrerex.sdk.module.PlaybackInfo;

/**
 * Plays a recorded class (videoType "2"): the video alone, no whiteboard or interaction. Extras:
 * "token" and "id" (the playback id, also the key of an offline download). The top bar goes back
 * or reloads; the bottom bar plays / pauses and seeks.
 */
public class PlaybackOnlyVideoNativeActivity extends AppCompatActivity
        implements PlaybackListener, OnUpdatePlayTimeListener, OnVideoStatusChangeListener {
    private ClassicLayoutPlaybackOnlyVideoBinding mViewBinding;
    /**
     * Nested inside the bottom menu binding, and cached because the listeners and callbacks reach
     * it often.
     */
    private ClassicLayoutPlaybackSeekBarBinding seekBarBinding;
    /**
     * The play button reads this state, and only setPlayingStatus and setPauseStatus set it.
     */
    private boolean isPlaying = false;
    /**
     * True while the seek bar is dragged, so play time ticks don't move it under the finger.
     */
    private boolean isTouchSeekBar = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen awake while this window shows.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mViewBinding = ClassicLayoutPlaybackOnlyVideoBinding.inflate(getLayoutInflater());
        setContentView(mViewBinding.getRoot());
        // This is valid only after inflate, and initView below needs it, so these steps must keep
        // this order.
        seekBarBinding = mViewBinding.playbackMenuBottomLayout.seekBarLayout;
        String token = getIntent().getStringExtra("token");
        String id = getIntent().getStringExtra("id");

        initView();

        // Loading stays up until initSuccess shows the content or onInitFail shows the error.
        mViewBinding.statusLayout.showLoading();
        // Video only: no whiteboard container.
        HtSdk.getInstance().init(this, mViewBinding.videoContainer, null, token, TFMode.PLAYBACK_NORMAL);
        HtSdk.getInstance().setPlaybackListener(this);
        HtSdk.getInstance().setUpdatePlayTimeListener(this);
        HtSdk.getInstance().setOnVideoStatusChangeListener(this);
        // A downloaded playback plays from its files (the SDK plays online when there are none).
        HtSdk.getInstance().setIsPlayOffline(id, true);
    }

    private void initView() {
        // The controls of the full classic screen that a video-only playback has no use for.
        mViewBinding.menuTopLayout.exchange.setVisibility(View.GONE);
        mViewBinding.menuTopLayout.ivDocumentDownload.setVisibility(View.GONE);
        mViewBinding.menuTopLayout.videoVisibilityIv.setVisibility(View.GONE);
        mViewBinding.playbackMenuBottomLayout.ivDanmuSwitch.setVisibility(View.GONE);
        mViewBinding.playbackMenuBottomLayout.networkChoiceIv.setVisibility(View.GONE);
        mViewBinding.playbackMenuBottomLayout.llInputFullScreen.setVisibility(View.GONE);
        mViewBinding.playbackMenuBottomLayout.tvSpeed.setVisibility(View.GONE);
        mViewBinding.playbackMenuBottomLayout.fullScreenIv.setVisibility(View.GONE);

        mViewBinding.menuTopLayout.ivGoBack.setOnClickListener(v -> finish());
        // Refresh goes back to loading; only initSuccess or onInitFail switch the status layout
        // away from it.
        mViewBinding.menuTopLayout.ivRefresh.setOnClickListener(v -> {
            mViewBinding.statusLayout.showLoading();
            HtSdk.getInstance().reload();
        });
        mViewBinding.ivPlay.setOnClickListener(v -> {
            // The icon flips at once on a tap; onVideoStatusChange also sets it when the SDK
            // reports status 1 or 2.
            if (isPlaying) {
                HtSdk.getInstance().playbackPause();
                setPauseStatus();
            } else {
                HtSdk.getInstance().playbackResume();
                setPlayingStatus();
            }
        });
        seekBarBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Fires both for drags and for setProgress from play-time ticks, so the label
                // follows both; progress counts whole seconds.
                seekBarBinding.currentDuration.setText(TimeUtils.displayHHMMSS(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                isTouchSeekBar = false;
                // The bar counts seconds and the SDK takes milliseconds, so progress 90 seeks to
                // 90000; the long literal keeps the product from overflowing int.
                HtSdk.getInstance().playbackSeekTo(seekBar.getProgress() * 1000L);
            }
        });
        // Zero times show until initSuccess learns the duration.
        setDuration(seekBarBinding.currentDuration, 0);
        setDuration(seekBarBinding.totalDuration, 0);
    }

    private void setDuration(TextView textView, int seconds) {
        textView.setText(TimeUtils.displayHHMMSS(seconds));
    }

    @Override
    public void initSuccess() {
        // Views are touched only inside runOnUiThread, which runs the block at once on the UI
        // thread and posts it otherwise.
        runOnUiThread(() -> {
            mViewBinding.statusLayout.showContent();
            PlaybackInfo playbackInfo = PlaybackInfo.getInstance();
            // With no PlaybackInfo the max is 0; the long duration is narrowed to int and used as
            // seconds, the bar's unit.
            int total = playbackInfo == null ? 0 : (int) playbackInfo.getDurationLong();
            seekBarBinding.seekBar.setMax(total);
            setDuration(seekBarBinding.totalDuration, total);
            setPlayingStatus();
        });
    }

    @Override
    public void onInitFail(String msg) {
        runOnUiThread(() -> mViewBinding.statusLayout.showError());
    }

    @Override
    public void onUpdatePlayTime(int playtime) {
        runOnUiThread(() -> {
            // Integer division drops the part second, so 61999 ms gives progress 61, which also
            // updates the time label through onProgressChanged.
            if (!isTouchSeekBar) {
                // the play time is in ms, the bar in seconds
                seekBarBinding.seekBar.setProgress(playtime / 1000);
            }
        });
    }

    /**
     * 1 paused, 2 playing, 3 ended, 5 stopped.
     */
    @Override
    public void onVideoStatusChange(int status, String message) {
        runOnUiThread(() -> {
            switch (status) {
                case 2:
                    setPlayingStatus();
                    break;
                case 1:
                    setPauseStatus();
                    break;
                // End and stop both rewind the bar to 0 and show the play icon, so the next tap
                // calls playbackResume.
                case 3:
                case 5:
                    setPauseStatus();
                    seekBarBinding.seekBar.setProgress(0);
                    break;
                // Other codes leave the controls as they are.
                default:
                    break;
            }
        });
    }

    /**
     * The pause icon shows while playing, because the button's next tap pauses.
     */
    private void setPlayingStatus() {
        isPlaying = true;
        mViewBinding.ivPlay.setImageResource(R.mipmap.classic_icon_playback_pause);
    }

    private void setPauseStatus() {
        isPlaying = false;
        mViewBinding.ivPlay.setImageResource(R.mipmap.classic_icon_playback_play);
    }

    @Override
    protected void onResume() {
        super.onResume();
        HtSdk.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HtSdk.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HtSdk.getInstance().onStop();
    }

    /**
     * release pairs with the init call in onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        HtSdk.getInstance().release();
    }
}
