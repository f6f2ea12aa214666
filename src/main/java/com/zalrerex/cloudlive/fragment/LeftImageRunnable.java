package com.zalrerex.cloudlive.fragment;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

/**
 * Spins a column of the lottery (this one the left): its picture runs down through its own
 * height, over and over. The other columns differ in their pace.
 */
class LeftImageRunnable implements Runnable {
    final LotteryFragment fragment;
    private final ImageView image;
    private final Interpolator interpolator;

    LeftImageRunnable(LotteryFragment fragment) {
        this(fragment, fragment.leftImage, new LinearInterpolator());
    }

    LeftImageRunnable(LotteryFragment fragment, ImageView image, Interpolator interpolator) {
        this.fragment = fragment;
        this.image = image;
        this.interpolator = interpolator;
    }

    @Override
    public void run() {
        int height = image.getHeight();
        TranslateAnimation animation = new TranslateAnimation(0, 0, -height, height);
        fragment.configureAnimation(animation, interpolator);
        image.startAnimation(animation);
    }
}
