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
        if (shown && fragment.videoView.getVisibility() == View.VISIBLE) {
            hidden = true;
            fragment.videoView.setVisibility(View.INVISIBLE);
        } else if (!shown && hidden) {
            hidden = false;
            fragment.videoView.setVisibility(View.VISIBLE);
        }
    }
}
