package com.zalrerex.sdk.frame;

import android.view.View;

import com.zalrerex.sdk.event.OnVideoStatusChangeListener;

/**
 * In full-screen mode the video window shows while the video plays (2) and hides when it stops (5).
 */
class VideoStatusListener implements OnVideoStatusChangeListener {
    final MtFragment fragment;

    VideoStatusListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoStatusChange(int status, String msg) {
        if (fragment.videoView == null) {
            return;
        }
        if (status == 2) {
            fragment.onVideoStart();
        } else if (status == 5) {
            fragment.videoView.setVisibility(View.INVISIBLE);
        }
    }
}
