/*
 * Shows a sign-in success popup that plays a success sound when its view is created and dismisses
 * itself after 2 seconds. The window is a transparent, undimmed 173 by 173 dp square centered on
 * screen.
 */
package com.zalrerex.comon_ui.fragment;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentPreventCheatingSignSuccessBinding;
import com.zalrerex.comon_ui.dialog.BaseDialogFragment;

public class PreventCheatingSignSuccessDialogFragment extends BaseDialogFragment {
    private CommonDialogFragmentPreventCheatingSignSuccessBinding mViewBinding;
    private SoundPool mSoundPool;
    /**
     * Auto-dismiss timer, created once in init and cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;


    /**
     * 设置SoundPool
     */
    private void createSoundPoolIfNeeded(int resId) {

        // The pool is built once and reused. Lollipop and newer use the builder with media
        // attributes, and older versions use the legacy constructor.
        if (mSoundPool == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mSoundPool = new SoundPool.Builder()
                        // 传入音频流的数量
                        .setMaxStreams(16)
                        // AudioAttributes是一个封装音频各种属性的方法
                        .setAudioAttributes(audioAttributes)
                        .build();
            } else {
                // 第一个参数是可以支持的声音数量，第二个是声音类型，第三个是声音的品质
                mSoundPool = new SoundPool(16, AudioManager.STREAM_MUSIC, 0);
            }
        }
        // 这里把之前可能播放的暂停了
        if (mSoundPool != null) {
            mSoundPool.autoPause();

            // The sound plays only after the asynchronous load completes with status 0. It plays
            // once at full volume and normal speed.
            final int soundId = mSoundPool.load(getContext(), resId, 1);
            mSoundPool.setOnLoadCompleteListener((soundPool, sampleId, status) -> {
                // 注册监听事件
                // 加载完成后就马上播放声音
                if (status == 0) {
                    mSoundPool.play(soundId, 1, 1, 1, 0, 1);
                }
            });
        }
    }

    private void init() {
        //显示
        createSoundPoolIfNeeded(R.raw.prevent_cheatingsign_success);
        // The null check means a second init call on the same instance does not start another
        // timer.
        if (countDownTimer == null) {
            // The timer runs 2000 ms in total with 1000 ms ticks. Only the finish matters, since
            // onTick does nothing.
            countDownTimer = new CountDownTimer(2000, 1000) {
                @Override
                public void onTick(long l) {

                }

                @Override
                public void onFinish() {
                    // State loss is allowed because the timer can fire after the activity has
                    // saved its state.
                    dismissAllowingStateLoss();
                }
            };
            countDownTimer.start();
        }
    }

    public static PreventCheatingSignSuccessDialogFragment newInstance() {
        // No arguments are needed, since the popup shows fixed content.
        return new PreventCheatingSignSuccessDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, and the window size comes from onStart instead.
        mViewBinding = CommonDialogFragmentPreventCheatingSignSuccessBinding.inflate(inflater);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (countDownTimer != null) {
            // Cancelling keeps the timer from dismissing after the view is gone, and releasing
            // frees the loaded sound.
            countDownTimer.cancel();
        }
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Unlike the sign-in prompt, this dialog is left cancelable, so back can close it before
        // the timer ends.
        if (getDialog() == null) {
            return;
        }
        getDialog().getWindow().setDimAmount(0);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) DensityUtil.dip2px(getContext(), 173)
                , (int) DensityUtil.dip2px(getContext(), 173));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }
}
