/*
 * Shows joining members one at a time in a single view: each one slides in from the left, waits,
 * then fades out. memberJoin adds the user to a queue and starts showing straight away only when
 * no animation is running and at most two users are queued. Each animation's end polls the next
 * user, so the queue drains in arrival order. release clears and nulls the queue and cancels the
 * animation, and a later memberJoin creates a new queue.
 */
package com.zalrerex.cloudlive.lifelive.manager;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zalrerex.cloudlive.lifelive.R;
import com.zalrerex.sdk.module.User;

import java.util.concurrent.ConcurrentLinkedQueue;

public class MemberJoinAnimManager {
    private View view;

    private TextView tvNickname;
    private ImageView ivAvator;

    /**
     * Set to null by release, which is why poll and memberJoin check for null.
     */
    ConcurrentLinkedQueue<User> queue = new ConcurrentLinkedQueue<>();
    private AnimatorSet animatorSet;

    public MemberJoinAnimManager(View view) {
        this.view = view;
        tvNickname = view.findViewById(R.id.tv_nickname);
        ivAvator = view.findViewById(R.id.iv_avator);
    }

    private AnimatorSet createAnim() {
        // Alpha is reset because the previous run faded the view to 0.
        view.setAlpha(1);
        // The offset moves the view fully past the left edge; with left 16 and width 200 it starts
        // at -216.
        view.setTranslationX(-(view.getWidth() + view.getLeft()));
        ObjectAnimator objectAnimatorOut = ObjectAnimator.ofFloat(view, "translationX", -(view.getWidth() + view.getLeft()), 0);
        objectAnimatorOut.setDuration(500);

        ObjectAnimator objectAnimatorIn = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        objectAnimatorIn.setDuration(500);


        AnimatorSet set = new AnimatorSet();
        // The fade starts once both the 1000 ms delay and the 500 ms slide are done, so it runs
        // from about 1000 to 1500 ms.
        set.play(objectAnimatorIn).after(1000).after(objectAnimatorOut);
        return set;
    }

    /**
     * Runs at the end of each animation; with an empty queue the view stays faded out and nothing
     * restarts it until the next memberJoin.
     */
    private void poll() {
        if (queue != null) {
            if (queue.size() > 0) {
                setValue(queue.poll());
            }
        }
    }

    private void setValue(User user) {
        if (user == null) return;
        Glide.with(view.getContext()).load(user.getAvatar()).apply(new RequestOptions().circleCrop()).into(ivAvator);
        tvNickname.setText(user.getNickname());

        // A fresh set is built for each user, so the slide distance uses the view's current width
        // and position.
        animatorSet = createAnim();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                super.onAnimationCancel(animation);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                poll();
            }
        });
        animatorSet.start();
    }

    public void memberJoin(User user) {
        if (queue == null) queue = new ConcurrentLinkedQueue<>();
        queue.add(user);
        // A user who is not shown here stays queued and is picked up by the poll at the end of the
        // current animation.
        if (queue.size() > 2 || (animatorSet != null && animatorSet.isStarted())) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        setValue(queue.poll());
    }

    /**
     * Cancelling also fires onAnimationEnd, so the queue is nulled first and poll then finds
     * nothing to show.
     */
    public void release() {
        queue.clear();
        queue = null;
        if (animatorSet != null)
            animatorSet.cancel();
    }

}
