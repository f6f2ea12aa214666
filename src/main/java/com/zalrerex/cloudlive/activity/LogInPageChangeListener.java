package com.zalrerex.cloudlive.activity;

import androidx.viewpager.widget.ViewPager;

/**
 * A swipe to the other login page highlights its tab, as a tap on the tab does.
 */
class LogInPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    final ChooseLogInActivity activity;

    LogInPageChangeListener(ChooseLogInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        activity.pageIndex = position;
        activity.onClick(position == 0 ? activity.tvTabLive : activity.tvTabPlayback);
    }
}
