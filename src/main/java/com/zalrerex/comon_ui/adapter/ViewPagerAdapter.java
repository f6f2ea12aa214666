/*
 * Backs a ViewPager with a replaceable list of fragments and matching page titles. setData and the
 * list constructor both go through setFragments. setFragments removes the current fragments from
 * the FragmentManager and runs that transaction at once, then installs the new list and notifies.
 * getItemPosition then reports POSITION_NONE for fragments no longer in the list, so the pager
 * discards their pages.
 */
package com.zalrerex.comon_ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private FragmentManager fragmentManager;

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.fragmentManager = fm;
    }

    public ViewPagerAdapter(@NonNull FragmentManager fm, int behavior, @NonNull List<Fragment> list, @NonNull List<String> titleList) {
        super(fm, behavior);
        this.fragmentManager = fm;
        this.titleList.addAll(titleList);

        setFragments(list);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        if (fragmentList.contains(object)) return fragmentList.indexOf(object);
        return POSITION_NONE;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are looked up by the same index as fragments, so each fragment needs a title at
        // that position or this lookup throws.
        return titleList.get(position);
    }

    public void setData(List<Fragment> list, List<String> titleList) {
        this.titleList.clear();
        this.titleList.addAll(titleList);

        setFragments(list);
    }

    public void setFragments(List<Fragment> fragments) {
        if (fragmentList != null) {
            FragmentTransaction ft = fragmentManager.beginTransaction();
            for (Fragment f : this.fragmentList) {
                ft.remove(f);
            }
            ft.commit();
            // Executing now makes the removals finish before notifyDataSetChanged asks the pager
            // for its pages again.
            fragmentManager.executePendingTransactions();
        }
        this.fragmentList.clear();
        this.fragmentList.addAll(fragments);
        notifyDataSetChanged();
    }
}
