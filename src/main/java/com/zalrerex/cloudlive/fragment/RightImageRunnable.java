/*
 * Runs LeftImageRunnable's logic on the fragment's rightImage view, with a DecelerateInterpolator
 * as the easing.
 */
package com.zalrerex.cloudlive.fragment;

import android.view.animation.DecelerateInterpolator;

class RightImageRunnable extends LeftImageRunnable {

    RightImageRunnable(LotteryFragment fragment) {
        super(fragment, fragment.rightImage, new DecelerateInterpolator());
    }
}
