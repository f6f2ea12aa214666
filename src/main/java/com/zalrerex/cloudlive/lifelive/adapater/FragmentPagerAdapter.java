/*
 * ViewPager2 adapter that serves fragments from a list it owns. Each constructor copies the given
 * fragments into that list, createFragment returns the stored instance at a position, and setData
 * replaces the whole list and notifies the pager. Item IDs are the fragments' hash codes, and
 * containsItem checks against those same codes, so FragmentStateAdapter can tell which pages still
 * exist after setData.
 */
package com.zalrerex.cloudlive.lifelive.adapater;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

public class FragmentPagerAdapter extends FragmentStateAdapter {

    /**
     * Holds the adapter's own copy, so later changes to a caller's list reach the pager only
     * through setData.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    public FragmentPagerAdapter(@NonNull FragmentActivity fragmentActivity, List<Fragment> fragments) {
        super(fragmentActivity);
        this.mFragments.addAll(fragments);
    }

    public FragmentPagerAdapter(@NonNull Fragment fragment) {
        super(fragment);
    }

    public FragmentPagerAdapter(@NonNull Fragment fragment, List<Fragment> fragments) {
        super(fragment);
        this.mFragments.addAll(fragments);
    }

    public FragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    public FragmentPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle, List<Fragment> fragments) {
        super(fragmentManager, lifecycle);
        this.mFragments.addAll(fragments);
    }
    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Returns the stored instance rather than building a new one, so page n is always the nth
        // fragment passed in.
        return mFragments.get(position);
    }

    @Override
    public int getItemCount() {
        return mFragments.size();
    }

    public void setData(List<Fragment> fragments) {
        this.mFragments.clear();
        this.mFragments.addAll(fragments);
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        // Replacing fragments via setData gives new hash codes, so their old pages are treated as
        // removed and the new ones as added.
        return mFragments==null || mFragments.isEmpty() ? 0 : mFragments.get(position).hashCode();
    }

    @Override
    public boolean containsItem(long itemId) {
        // Linear scan over the current pages: with n pages each call costs n comparisons.
        for (Fragment fragment : mFragments) {
            if (fragment.hashCode() == itemId) {
                return true;
            }
        }
        return false;
    }
}
