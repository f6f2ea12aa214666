/*
 * Spins the centre lottery column like the left one, but eased in and out instead of linear.
 */
package com.zalrerex.cloudlive.fragment;

import android.view.animation.AccelerateDecelerateInterpolator;

class CenterImageRunnable extends LeftImageRunnable {

    CenterImageRunnable(LotteryFragment fragment) {
        super(fragment, fragment.centerImage, new AccelerateDecelerateInterpolator());
    }
}
