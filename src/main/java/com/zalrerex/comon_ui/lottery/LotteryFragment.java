/*
 * Spinning lottery wheel panel. lotteryStart spins it endlessly at a constant speed. lotteryStop
 * spins it to a final sector with a slowing curve, then hands the result to the listener. The
 * requested status and result are kept and replayed in onResume, so calls made before the view
 * exists take effect once it is shown. Rotation accumulates in currAngle across animations.
 */
package com.zalrerex.comon_ui.lottery;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.zalrerex.comon_ui.R;
import com.zalrerex.comon_ui.databinding.CommonFragmentLotteryBinding;
import com.zalrerex.sdk.module.LotteryResult;

public class LotteryFragment extends BaseLotteryFragment {
    private static final int LOTTERY_START = 1;
    private static final int LOTTERY_STOP = 2;
    private CommonFragmentLotteryBinding mBinding;
    /**
     * At most one animation runs; rotateAnim ends the old one before it builds the next.
     */
    private ObjectAnimator animator = null;
    /**
     * Rotation in degrees where the last animation ends, used as the start of the next.
     */
    private int currAngle = 0;
    private int status = 0;
    private LotteryResult lotteryResult;

    /**
     * Sector targeted by the last animation; 0 before any run.
     */
    private int lastPosition;

    private void initClick() {
        mBinding.ivLotteryCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The animation is ended before the parent dialog is dismissed.
                if (animator != null) { //销毁动画
                    animator.end();
                    animator = null;
                }
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof DialogFragment) {
                    ((DialogFragment) parentFragment).dismissAllowingStateLoss();
                }
            }
        });
    }

    public static LotteryFragment newInstance() {
        LotteryFragment fragment = new LotteryFragment();
        Bundle b = new Bundle();
        fragment.setArguments(b);
        return fragment;
    }

    private void performLotteryStart() {
        rotateAnim(1, false, null);
    }

    private void performLotteryStop(LotteryResult lotteryResult) {
        // A win lands on sector 1 and a loss on sector 2.
        rotateAnim(lotteryResult.isIncludeCurrentUser() ? 1 : 2, true, lotteryResult);
    }

    private void rotateAnim(int position, boolean isStop, final LotteryResult lotteryResult) {
        // Before init has bound the view this does nothing; onResume replays the request later.
        if (mBinding == null || mBinding.ivLottery == null) return;
        if (animator != null) {
            animator.end();
            animator = null;
        }
        // Sector p rests at (p - 1) * 60 degrees after three full turns. Subtracting the last
        // sector's offset makes the end angle land on the new sector. Example: start from 0 with
        // lastPosition 0 to sector 1, which ends at 1080. Then stop on sector 2: 1080 + 1140 - 0 =
        // 2220, and 2220 mod 360 = 60.
        int degree = (position - 1) * 60 + 360 * 3;
        int initDegree = currAngle + degree - (lastPosition == 0 ? 0 : (lastPosition - 1) * 60);
        animator = ObjectAnimator.ofFloat(mBinding.ivLottery, "rotation", currAngle, initDegree);
        // Updated before the animation runs, since end() jumps straight to the end value.
        currAngle = initDegree;
        lastPosition = position;
        if (isStop) {
            animator.setInterpolator(new CustomInterpolator());
            // Stop runs once, so onAnimationEnd fires with the result after 2 seconds.
            animator.setRepeatCount(0);
        } else {
            animator.setInterpolator(new LinearInterpolator());
            // Start repeats forever, so its end callback fires only when end() is called, carrying
            // a null result.
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // Each run, or each repeat, lasts 2 seconds.
        animator.setDuration(2 * 1000);

        animator.start();

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (lotteryResultListener != null) {
                    // Passes the result captured for this animation, which is null for a start
                    // spin.
                    lotteryResultListener.lotteryResult(lotteryResult);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.common_fragment_lottery;
    }

    @Override
    protected void init() {
        // The base class holds the binding; it is cast once here for typed access to the views.
        mBinding = (CommonFragmentLotteryBinding) viewDataBinding;
        initClick();
    }

    public void lotteryStart() {
        // Status is set before the spin so onResume can repeat it.
        status = LOTTERY_START;
        performLotteryStart();
    }

    public void lotteryStop(LotteryResult lotteryResult) {
        this.lotteryResult = lotteryResult;
        status = LOTTERY_STOP;
        performLotteryStop(lotteryResult);
    }

    /**
     * 表盘插值器 前半段匀速，后半段减速
     */
    static class CustomInterpolator implements Interpolator {

        @Override
        public float getInterpolation(float input) {
            // Below half the output is linear. Above it the curve is 1 - 2(1 - x)^2, e.g. 0.8 gives
            // 1 - 0.08 = 0.92, meeting 0.5 at input 0.5 and reaching 1 at input 1.
            if (input <= 0.5) {
                return input;
            } else {
                float f = 1f - input;
                return 1 - 2 * f * f;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The request is replayed on every resume. Because currAngle is kept, the wheel spins
        // three more turns from where it stopped.
        if (status == LOTTERY_START){
            performLotteryStart();
        }else if (status == LOTTERY_STOP){
            performLotteryStop(lotteryResult);
        }
    }
}
