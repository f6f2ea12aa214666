package com.zalrerex.cloudlive.fragment;

/**
 * The mode choice's login page for a playback (see LiveLogInFragment).
 */
public class PlaybackLogInFragment extends LiveLogInFragment {

    public static PlaybackLogInFragment newInstance(int mode) {
        return withMode(new PlaybackLogInFragment(), mode);
    }

    @Override
    boolean playback() {
        return true;
    }
}
