/*
 * Builds the tabbed interaction area: a ViewPager with a chat tab, plus a question tab whenever
 * questionStatusEvent of the activity-scoped LiveWatchViewModel emits true. Each event rebuilds
 * both lists from scratch and hands them to the adapter. Page selections are passed on to the
 * optional OnPageChangeListener.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentInteractionBinding;
import com.zalrerex.cloudlive.newclassiclive.live.viewmodel.LiveWatchViewModel;
import com.zalrerex.comon_ui.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 互动区（聊天，提问）
 */
public class LiveInteractionFragment extends Fragment {

    private NewClassicFragmentInteractionBinding mBinding;
    private OnPageChangeListener onPageChangeListener;
    /**
     * The same list instances are passed to the adapter at construction and again to setData on
     * each rebuild. Pages and titles are paired by matching index.
     */
    private List<Fragment> fragmentList;
    private List<String> tabTitleList;
    private ViewPagerAdapter fragmentAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentInteractionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        LiveWatchViewModel viewModel = ViewModelProviders.of(requireActivity()).get(LiveWatchViewModel.class);

        fragmentList = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible tab resumed; the other tabs
        // stop at STARTED.
        fragmentAdapter = new ViewPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, tabTitleList);
        mBinding.viewPager.setAdapter(fragmentAdapter);
        // The tab layout builds its tabs from the pager adapter and rebuilds them whenever the
        // adapter reports a change.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager);
        mBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reports only the selected position, for example 1 for the question tab when that
                // tab exists.
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageChange(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewModel.questionStatusEvent.observe(getViewLifecycleOwner(), b -> {
                    // Fresh fragment instances are created on every event. An event with true
                    // followed by one with false drops the question tab and leaves only the chat
                    // tab at position 0.
                    fragmentList.clear();
                    tabTitleList.clear();
                    fragmentList.add(LiveChatFragment.newInstance());
                    tabTitleList.add("互动区");
                    if (b) {
                        fragmentList.add(LiveQuestionsFragment.newInstance());
                        tabTitleList.add("提问");
                    }
                    fragmentAdapter.setData(fragmentList, tabTitleList);
                }
        );
        // Fixed mode with fill gravity splits the width evenly between the one or two tabs.
        mBinding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        mBinding.tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }


    public static LiveInteractionFragment newInstance() {
        return new LiveInteractionFragment();
    }

    public void setOnPageChangeListener(OnPageChangeListener onPageChangeListener) {
        this.onPageChangeListener = onPageChangeListener;
    }

    public interface OnPageChangeListener {
        void onPageChange(int position);
    }
}
