/*
 * Shows a turntable dial that spins to a target angle, plus a cancel button whose taps go to the
 * host's listener. onTurnTableStart records the angle and end flag, then animates at once if the
 * view exists. Otherwise initData starts the same spin when onCreateView inflates the layout. Each
 * spin runs two chained rotations and reveals cancel when the second one finishes.
 */
package com.zalrerex.cloudlive.rtclive.play.live.rtc.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.zalrerex.cloudlive.rtclive.R;
import com.zalrerex.cloudlive.rtclive.databinding.RtcLayoutActionTurntableBinding;

public class TurnTableFragment extends Fragment {

    private static final int START = 1;

    private RtcLayoutActionTurntableBinding binding;
    private int mAngles;
    /**
     * This is stored with mAngles so a start received before the view exists can be replayed by
     * initData.
     */
    private boolean isEnd;
    private int status = 0;                                  //初始值
    private OnTurnTableClickListener onTurnTableClickListener;

    private void initData() {
        // Cancel starts visible here; only onTurnTableStart hides it for a non-final spin, so a
        // replayed spin keeps it shown.
        binding.cancel.setVisibility(View.VISIBLE);
        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTurnTableClickListener != null) {
                    onTurnTableClickListener.onClick(v);
                }
            }
        });

        switch (status) {
            case START:
                startAnimation(mAngles, isEnd);
                break;
        }
    }

    public static TurnTableFragment newInstance() {
        Bundle args = new Bundle();
        TurnTableFragment fragment = new TurnTableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.rtc_layout_action_turntable, container, false);
        initData();
        return binding.getRoot();
    }

    public void onTurnTableStart(int angles, boolean isEnd) {
        this.mAngles = angles;
        this.isEnd = isEnd;
        status = START;

        if (binding == null) return;
        // Cancel is hidden during a non-final spin, but the end listener in startAnimation shows
        // it again once the rotation stops.
        binding.cancel.setVisibility(isEnd ? View.VISIBLE : View.GONE);

        startAnimation(angles, isEnd);
    }

    public void setOnTurnTableClickListener(OnTurnTableClickListener onTurnTableClickListener) {
        this.onTurnTableClickListener = onTurnTableClickListener;
    }

    /**
     * This must run only after onCreateView has set binding, as both callers ensure.
     */
    public void startAnimation(int angles, boolean isEnd) {
        // With angles 90, the first rotation goes from 0 to -630 while speeding up, then the
        // second goes from -630 to 90 while slowing down, a 720-degree sweep that ends on the
        // target.
        float start = angles - 720;
        float end = angles;
        Animator animator1 = ObjectAnimator.ofFloat(binding.ivDialTurntable, "rotation", start, end).setDuration(1500);
        animator1.setInterpolator(new DecelerateInterpolator());
        Animator animator2 = ObjectAnimator.ofFloat(binding.ivDialTurntable, "rotation", 0, start)
                .setDuration(1500);
        animator2.setInterpolator(new AccelerateInterpolator());

        AnimatorSet mAnimatorSet = new AnimatorSet();
        animator1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs when the decelerating rotation ends, whatever isEnd was.
                binding.cancel.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // animator2 must run first so the dial reaches start before animator1 sweeps it to the
        // target; the set's 1500 ms applies to each child, giving about three seconds in total.
        mAnimatorSet.play(animator2).before(animator1);
        mAnimatorSet.setDuration(1500);
        mAnimatorSet.start();
    }

    public interface OnTurnTableClickListener {
        void onClick(View v);
    }
}
