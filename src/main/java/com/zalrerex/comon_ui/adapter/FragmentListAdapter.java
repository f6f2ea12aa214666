/*
 * Feeds a fixed list of fragments to a ViewPager through the activity's support fragment manager;
 * the list is copied at construction, so later changes to the caller's list leave the pages
 * unchanged.
 */
package com.zalrerex.comon_ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 列表适配器，只有当前页进入 resumed 状态
 */
public class FragmentListAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragmentList = new ArrayList<>();

    public FragmentListAdapter(@NonNull FragmentActivity activity, @NonNull List<Fragment> fragmentList) {
        // With this behaviour, off-screen pages stop at STARTED and only the visible page is
        // resumed.
        super(activity.getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentList.addAll(fragmentList);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
