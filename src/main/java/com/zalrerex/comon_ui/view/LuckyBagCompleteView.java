/*
 * Inflates a lucky-bag completion layout into itself, lets the caller show it at a given top
 * offset, and hides it again when a one-shot countdown runs out. showView and startCountdown work
 * independently, and onDestroy cancels the timer so it cannot hide the view after its owner is
 * gone.
 */
package com.zalrerex.comon_ui.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonLayoutLuckyBagCompleteBinding;
import com.zalrerex.widget.util.DensityUtil;

public class LuckyBagCompleteView extends ConstraintLayout {

    private CommonLayoutLuckyBagCompleteBinding mViewBinding;
    private CountDownTimer countDownTimer;

    public LuckyBagCompleteView(@NonNull Context context) {
        this(context, null);
    }

    public LuckyBagCompleteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckyBagCompleteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View layout = LayoutInflater.from(context).inflate(R.layout.common_layout_lucky_bag_complete, this, true);
        mViewBinding = CommonLayoutLuckyBagCompleteBinding.bind(layout);
        init();
    }

    private void init() {
    }


    public void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }


    public void showView(int marginTop) {
        setVisibility(VISIBLE);
        // The cast to ConstraintLayout.LayoutParams requires the parent to be a ConstraintLayout.
        // The left margin is fixed at 10 dp, and marginTop is taken in dp.
        MarginLayoutParams layoutParams = (LayoutParams) getLayoutParams();
        layoutParams.setMargins(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), marginTop), 0, 0);
        setLayoutParams(layoutParams);
    }

    public void startCountdown(int second) {
        // Only the first call creates a timer. The field is never cleared, so later calls start
        // nothing, even after the first timer has finished.
        if (countDownTimer == null) {
            // The timer ticks every second, but only onFinish acts. A value of 5 hides the view
            // after 5000 ms.
            countDownTimer = new CountDownTimer(second * 1000, 1 * 1000) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    setVisibility(GONE);
                }
            };
            countDownTimer.start();
        }
    }

}
