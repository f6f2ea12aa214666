package com.zalrerex.common.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds property animations that run together.
 */
public class AnimatorUtils {

    public static AnimatorSetWrap createAnimator() {
        return new AnimatorSetWrap();
    }

    /**
     * Collects property animations with play and starts them all at once with playAnim.
     */
    public static class AnimatorSetWrap {
        private final List<Animator> animators = new ArrayList<>();

        /**
         * Adds an animation of a float property (for example "TranslationY") of the view to the
         * given values, taking duration milliseconds.
         */
        public AnimatorSetWrap play(View target, String propertyName, long duration, float... values) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(target, propertyName, values);
            animator.setDuration(duration);
            animators.add(animator);
            return this;
        }

        public AnimatorSet playAnim() {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(animators);
            set.start();
            return set;
        }
    }
}
