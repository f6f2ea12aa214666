/*
 * Shows a sign-in prompt whose TimerView counts the sign-in time in seconds, and plays a sound
 * when the prompt appears. The continue button reports 1 through the activity-scoped
 * PreventCheatingViewModel, and the timer's end reports 0. When that view model's event emits 1,
 * the success dialog is shown and this one dismisses itself. The window is not cancelable, is
 * transparent and undimmed, and measures 280 by 230 dp.
 */
package com.zalrerex.comon_ui.fragment;

import android.content.DialogInterface;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonDialogFragmentPreventCheatingSignBinding;
import com.zalrerex.comon_ui.dialog.BaseDialogFragment;
import com.zalrerex.comon_ui.viewmodel.PreventCheatingViewModel;
import com.zalrerex.widget.TimerView;

public class PreventCheatingSignDialogFragment extends BaseDialogFragment {
    /**
     * Bundle key for the sign-in time in seconds, written by newInstance and read in onCreate.
     */
    private static final String SIGN_IN_TIME = "signInTime";
    private CommonDialogFragmentPreventCheatingSignBinding mViewBinding;
    /**
     * This default of 60 applies only when there are no arguments. With arguments that lack the
     * key, getInt gives 0.
     */
    private int mSignInTime = 60; //签到时间
    private SoundPool mSoundPool;
    private PreventCheatingViewModel preventCheatingViewModel;
    private DialogInterface.OnDismissListener onDismissListener;

    /**
     * 设置SoundPool
     */
    private void createSoundPoolIfNeeded(int resId) {

        // The pool is built once and reused on later calls. Lollipop and newer use the builder
        // with media attributes, and older versions use the legacy constructor.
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
            // load is asynchronous, so playback waits for the completion listener. Status 0 means
            // success. The play arguments are full left and right volume, priority 1, loop 0 so
            // the sound plays once, and rate 1 for normal speed.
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
        mViewBinding.timerView.setDuration(mSignInTime);
        mViewBinding.timerView.setTotalTime(mSignInTime);
        mViewBinding.timerView.start();
        mViewBinding.timerView.setOnTimeListener(new TimerView.OnTimeListener() {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Expiry reports 0. The null check covers a finish before initViewModel, which
                // runs after init, has assigned the field.
                if (preventCheatingViewModel != null) {
                    preventCheatingViewModel.preventCheatingSignIn(0);
                }
            }
        });

        mViewBinding.tvContinueStudying.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click reports 1, which is the value the observer turns into the success
                // dialog.
                preventCheatingViewModel.preventCheatingSignIn(1);
            }
        });

        //显示
        createSoundPoolIfNeeded(R.raw.prevent_cheatingsign_show);
    }

    private void initViewModel() {
        // Activity scope shares one view model with the activity and its other fragments, and the
        // observer is bound to the view lifecycle so it is dropped when the view is destroyed.
        preventCheatingViewModel = ViewModelProviders.of(requireActivity()).get(PreventCheatingViewModel.class);
        preventCheatingViewModel.preventCheatingSignInEvent.observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only 1 is acted on, and any other value leaves the prompt open.
                if (integer == 1) {
                    PreventCheatingSignSuccessDialogFragment.newInstance()
                            .show(getActivity().getSupportFragmentManager(), "PreventCheatingSignSuccessDialogFragment");
                    dismissAllowingStateLoss();
                }
            }
        });
    }


    public static PreventCheatingSignDialogFragment newInstance(int signInTime) {
        PreventCheatingSignDialogFragment fragment = new PreventCheatingSignDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(SIGN_IN_TIME, signInTime);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSignInTime = getArguments().getInt(SIGN_IN_TIME);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = CommonDialogFragmentPreventCheatingSignBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped and the pool released before the view goes away, and a released
        // pool cannot play again.
        mViewBinding.timerView.stop();
        if (mSoundPool != null) {
            mSoundPool.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (onDismissListener != null) {
            onDismissListener.onDismiss(dialog);
        }
        // Cleared after use, so the external listener fires at most once.
        onDismissListener = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // With the dialog not cancelable, back presses and outside taps cannot skip the sign-in.
        setCancelable(false);
        if (getDialog() == null) {
            return;
        }
        // Dim amount 0 leaves the screen behind undimmed, and the transparent background lets the
        // layout's own shape show.
        getDialog().getWindow().setDimAmount(0);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setGravity(Gravity.CENTER);
        window.setLayout((int) DensityUtil.dip2px(getContext(), 280)
                , (int) DensityUtil.dip2px(getContext(), 230));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init starts the timer before initViewModel assigns the view model, which is why onFinish
        // checks for null.
        init();
        initViewModel();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
