package com.zalrerex.sdk.frame;

import android.view.View;

import com.zalrerex.util.KeyboardListener;

/**
 * While the soft keyboard is up the small video window steps aside, so it does not cover the
 * input; it comes back when the keyboard goes.
 */
class FragmentKeyboardListener implements KeyboardListener {
    final MtFragment fragment;
    private boolean hidden;

    FragmentKeyboardListener(MtFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onKeyboardChange(boolean shown, int height) {
        if (fragment.videoView == null) {
            return;
        }
        // GONE marks the keyboard's own hiding: a camera stop meanwhile makes the window
        // INVISIBLE, and then it stays hidden when the keyboard goes.
        if (shown && fragment.videoView.getVisibility() == View.VISIBLE) {
            hidden = true;
            fragment.videoView.setVisibility(View.GONE);
        } else if (!shown && hidden) {
            hidden = false;
            if (fragment.videoView.getVisibility() == View.GONE) {
                fragment.videoView.setVisibility(View.VISIBLE);
            }
        }
    }
}
