/*
 * Shows click-notice popups one at a time in a bound layout: each slides in from beyond the right
 * edge, pauses, then slides out to the left. showNotice queues a notice and starts the chain only
 * while nothing is showing, and each animation's end polls the next notice. mShowing stays true
 * until the queue runs dry, and the notice on screen is kept for getCurrentPopupClickNotice.
 * release clears and nulls the queue and cancels the animation, and showNotice creates a new queue
 * later.
 */
package com.zalrerex.cloudlive.lifelive.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.lifelive.databinding.LifePopupClickNoticeLayoutBinding;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.module.PopupClickNoticeBean;

import java.util.concurrent.ConcurrentLinkedQueue;

public class PopupClickNoticeManager {
    private final LifePopupClickNoticeLayoutBinding mViewBinding;
    private final Context mContext;
    private ConcurrentLinkedQueue<PopupClickNoticeBean> queue = new ConcurrentLinkedQueue<>();
    private AnimatorSet animatorSet;
    private PopupClickNoticeBean mPopupClickNoticeBean;
    /**
     * True from the first shown notice until poll finds the queue empty or null.
     */
    private boolean mShowing;

    public PopupClickNoticeManager(Context context, LifePopupClickNoticeLayoutBinding lifePopupClickNoticeLayoutBinding) {
        mContext = context;
        mViewBinding = lifePopupClickNoticeLayoutBinding;
    }

    private AnimatorSet createAnim() {
        // This starts the view off the right edge; with a 1080 px screen and a 600 px view the
        // translation is 1680.
        mViewBinding.getRoot().setTranslationX(DensityUtil.getScreenWidth(mContext) + mViewBinding.getRoot().getWidth());
        // The start value is the translation set on the line above.
        ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(mViewBinding.getRoot(), "translationX", mViewBinding.getRoot().getTranslationX(), 0);
        objectAnimatorOut.setDuration(500);

        // The view slides out by its own width to the left of its resting position.
        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(mViewBinding.getRoot(), "translationX", 0, -mViewBinding.getRoot().getWidth());
        objectAnimatorIn.setDuration(500);


        AnimatorSet set = new AnimatorSet();
        // The slide out starts 3000 ms after the set begins, so the view rests from about 500 to
        // 3000 ms and is gone at 3500 ms.
        set.play(objectAnimatorIn).after(3*1000).after(objectAnimatorOut);
        return set;
    }

    private void poll() {
        if (queue != null) {
            if (queue.size() > 0) {
                setValue(queue.poll());
                return;
            }
        }
        // Clearing the flag lets the next showNotice start a new chain.
        mShowing = false;
    }

    private void setValue(PopupClickNoticeBean poll) {
        if (poll == null) return;
        mPopupClickNoticeBean = poll;

        mViewBinding.tvContent.setText(poll.getTitle());
        mViewBinding.tvJoined.setText(poll.getJoined());
        mViewBinding.tvButton.setText(poll.getButton());

        // getUser() must not be null here.
        Glide.with(mContext).load(poll.getUser().getAvatar()).apply(new RequestOptions().circleCrop()).into(mViewBinding.ivAvatar);
        mViewBinding.tvName.setText(poll.getUser().getNickname());

        // Posting defers the animation setup until the view's message queue runs it, so createAnim
        // reads the width after the new texts have been set.
        mViewBinding.getRoot().post(new Runnable() {
            @Override
            public void run() {
                animatorSet = createAnim();
                animatorSet.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        super.onAnimationCancel(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // Chains to the next queued notice, or clears mShowing if none is left.
                        poll();
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        super.onAnimationStart(animation);
                    }
                });
                animatorSet.start();
            }
        });
    }

    public PopupClickNoticeBean getCurrentPopupClickNotice(){
        return mPopupClickNoticeBean;
    }

    /**
     * Cancelling also fires onAnimationEnd, and poll then sees the null queue and clears mShowing.
     */
    public void release() {
        queue.clear();
        queue = null;
        if (animatorSet != null)
            animatorSet.cancel();
    }

    public void showNotice(PopupClickNoticeBean poll) {
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        queue.add(poll);
        // A notice that is not shown here stays queued and is shown by the poll at the end of the
        // current animation.
        if (queue.size() > 2 || mShowing || (animatorSet != null && animatorSet.isStarted())) {
            return;
        }
        mShowing = true;
        // The view is moved off screen before it is made visible, so it does not appear at its old
        // position.
        mViewBinding.getRoot().setTranslationX(DensityUtil.getScreenWidth(mContext) + mViewBinding.getRoot().getWidth());
        mViewBinding.getRoot().setVisibility(View.VISIBLE);
        setValue(queue.poll());
        // setValue also records this notice, as it does for notices shown later from the queue.
        mPopupClickNoticeBean = poll;
    }

}
