/*
 * Plays a lucky-bag entry animation and runs the bag's countdown at the same time.
 * startLuckyBagAnimator first resets the view to the transform captured at construction. It then
 * starts a per-second countdown that writes mm:ss into the count text and forwards it to the
 * listener, slides the view in from the left, holds it, and moves it up while shrinking it. The
 * count text stays hidden until that last step ends. When the countdown finishes, the view is
 * hidden and the listener is told, and onDestroy stops the timer.
 */
package com.zalrerex.comon_ui.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonLayoutLuckyBagBinding;
import com.zalrerex.sdk.module.LuckyBagInfo;
import com.zalrerex.widget.util.DensityUtil;

public class LuckyBagView extends ConstraintLayout {
    private OnLuckyBagViewListener onLuckyBagViewListener;
    private CommonLayoutLuckyBagBinding mViewBinding;
    private float initLuckyBagTranslationX;
    private float initLuckyBagTranslationY;
    private float initLuckyBagScaleX;
    private float initLuckyBagScaleY;
    private CountDownTimer countDownTimer;

    public LuckyBagView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyBagView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.common_layout_lucky_bag, this, true);
        mViewBinding = CommonLayoutLuckyBagBinding.bind(layout);
        init();
    }

    /**
     * Splits whole seconds into minutes and seconds, so 125000 ms gives 125 s and "02:05". Minutes
     * are not wrapped into hours, so 3600 s shows as "60:00".
     */
    private String formatTime(long millisUntilFinished) {
        int second = (int) (millisUntilFinished / 1000);
        int m = second / 60;
        int s = second % 60;
        return String.format("%02d:%02d", m, s);
    }

    private void init() {
        // Captured once at construction so each run of the animation starts from the same
        // translation and scale, even after an earlier run left the view moved up and shrunk.
        initLuckyBagTranslationX = getTranslationX();
        initLuckyBagTranslationY = getTranslationY();
        initLuckyBagScaleX = getScaleX();
        initLuckyBagScaleY = getScaleY();
    }

    /**
     * countdown is in seconds. Each call cancels any earlier timer and replaces the field with a
     * new one.
     */
    private void startCountdown(long countdown) {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(countdown * 1000, 1 * 1000) {
            @Override
            public void onTick(long l) {
                String time = formatTime(l);
                mViewBinding.tvLuckyBagCount.setText(time);
                if (onLuckyBagViewListener != null) {
                    onLuckyBagViewListener.onLuckyBagCountDown(time);
                }
            }

            @Override
            public void onFinish() {
                setVisibility(GONE);
                if (onLuckyBagViewListener != null) {
                    onLuckyBagViewListener.onLuckyBagCountDownFinish();
                }
            }
        };
        countDownTimer.start();
    }

    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    public void setOnLuckyBagViewListener(OnLuckyBagViewListener onLuckyBagViewListener) {
        this.onLuckyBagViewListener = onLuckyBagViewListener;
    }

    public void startLuckyBagAnimator(LuckyBagInfo luckyBagInfo) {
        setTranslationX(initLuckyBagTranslationX);
        setTranslationY(initLuckyBagTranslationY);
        setScaleX(initLuckyBagScaleX);
        setScaleY(initLuckyBagScaleY);
        // Hidden here and shown again only when the final move ends, so the ticking text appears
        // after the bag has settled.
        mViewBinding.tvLuckyBagCount.setVisibility(GONE);
        startCountdown(luckyBagInfo.getCountdown());
        // Starts one full width off the left edge and slides to 18 dp. getWidth is read now, so if
        // the view has not been laid out yet the width is 0 and the slide starts at 0.
        ObjectAnimator translationXAnimator = ObjectAnimator.ofFloat(this, "translationX", -getWidth(), DensityUtil.dip2px(getContext(), 18));
        // Animating alpha from 1 to 1 changes nothing visible and only serves as a pause between
        // the slide and the final move.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 1);
        alphaAnimator.setDuration(1000);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(translationXAnimator, alphaAnimator);
        // setDuration on the set applies to every child, so both the slide and the pause last 500
        // ms, replacing the 1000 set on the pause.
        animatorSet.setDuration(500);
        // With no start value given, these animators run from the view's current values: up by its
        // own height plus 16 dp, back to translationX 0, and down to 70% size.
        ObjectAnimator translationXAnimatorEnd = ObjectAnimator.ofFloat(this, "translationY", -getHeight() - DensityUtil.dip2px(getContext(), 16));
        ObjectAnimator translationXAnimatorEnd2 = ObjectAnimator.ofFloat(this, View.TRANSLATION_X, 0);
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, "scaleX", 0.7f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, "scaleY", 0.7f);
        AnimatorSet animatorSetEnd = new AnimatorSet();
        animatorSetEnd.playTogether(translationXAnimatorEnd2, translationXAnimatorEnd, scaleXAnimator, scaleYAnimator);
        animatorSetEnd.setDuration(500);
        animatorSetEnd.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mViewBinding.tvLuckyBagCount.setVisibility(VISIBLE);
                if (onLuckyBagViewListener != null) {
                    onLuckyBagViewListener.onLuckyBagAnimationEnd();
                }
            }
        });
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // Made visible only as the slide begins, because a finished countdown from an
                // earlier run may have set the view to GONE.
                setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The final move starts only after both the slide and the pause have ended.
                animatorSetEnd.start();
            }
        });
        animatorSet.start();
    }

    public interface OnLuckyBagViewListener {
        void onLuckyBagCountDown(String time);

        void onLuckyBagCountDownFinish();

        void onLuckyBagAnimationEnd();
    }
}
