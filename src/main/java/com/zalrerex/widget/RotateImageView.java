/*
 * Turns the image with one ObjectAnimator on its rotation, made on the first startRotate and
 * dropped on stopRotate.
 */
package com.zalrerex.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that turns round while it plays (the disc of an inserted audio): start, pause, stop.
 */
public class RotateImageView extends AppCompatImageView {
    private ObjectAnimator animator;

    public RotateImageView(Context context) {
        super(context);
    }

    public RotateImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startRotate() {
        if (animator == null) {
            // One full turn every 8 seconds at even speed, repeated without end.
            animator = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f);
            animator.setDuration(8000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
        }
        // A paused turn resumes from its angle; a running one is left alone rather than restarted
        // from 0.
        if (animator.isPaused()) {
            animator.resume();
        } else if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void pauseRotate() {
        if (animator != null) {
            animator.pause();
        }
    }

    public void stopRotate() {
        if (animator != null) {
            animator.cancel();
            // Dropped so the next startRotate builds a new animator starting at 0.
            animator = null;
        }
        // Resets the angle even when no animator existed.
        setRotation(0f);
    }
}
