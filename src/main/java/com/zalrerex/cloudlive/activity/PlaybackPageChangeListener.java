package com.zalrerex.cloudlive.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * A swipe to the other playback page highlights its tab, as a tap on the tab does.
 */
class PlaybackPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ChoosePlaybackActivity activity;

    PlaybackPageChangeListener(ChoosePlaybackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        activity.onClick(position == 0 ? activity.tvTabLive : activity.tvTabPlayback);
    }
}
