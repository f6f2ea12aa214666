/*
 * Re-enables the owner's flower sending when its countdown finishes; ticks do nothing, so only the
 * total duration matters.
 */
package com.zalrerex.sdk.widget;

import android.os.CountDownTimer;

class PollTimer extends CountDownTimer {
    final MtWebView owner;

    PollTimer(MtWebView mtWebView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = mtWebView;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        owner.canSendFlower = true;
    }
}
