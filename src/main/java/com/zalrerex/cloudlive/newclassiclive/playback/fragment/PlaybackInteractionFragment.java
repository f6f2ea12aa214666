/*
 * Builds the tabbed playback interaction area: a tab strip linked to a view pager whose pages are
 * child fragments. onViewCreated runs intView, which creates empty title and fragment lists and
 * attaches the adapter. initSuccess later clears both lists, refills them from the SDK module
 * switches and the playback album flag, and hands them back to the adapter. initSuccess therefore
 * needs the view to exist first, because the lists are still null until intView runs.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentInteractionBinding;
import com.zalrerex.comon_ui.adapter.ViewPagerAdapter;
import com.zalrerex.sdk.HtSdk;
import com.zalrerex.sdk.module.ModuleConfigHelper;
import com.zalrerex.sdk.module.PlaybackInfo;

import java.util.ArrayList;
import java.util.List;

public class PlaybackInteractionFragment extends Fragment {
    private NewClassicFragmentInteractionBinding mViewBinding;
    /**
     * Kept parallel with fragmentList: the title at index i labels the page fragment at index i.
     */
    private List<String> tabTitleList;
    private List<Fragment> fragmentList;
    private ViewPagerAdapter viewPagerAdapter;

    private void intView() {
        fragmentList = new ArrayList<>();
        tabTitleList = new ArrayList<>();
        // The child fragment manager ties page fragments to this fragment's lifecycle. This
        // behavior flag lets only the visible page reach the resumed state.
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragmentList, tabTitleList);
        mViewBinding.viewPager.setAdapter(viewPagerAdapter);
        // Selecting a tab switches the pager page, and swiping the pager moves the tab selection.
        mViewBinding.tabLayout.setupWithViewPager(mViewBinding.viewPager);
    }

    public static PlaybackInteractionFragment newInstance() {
        return new PlaybackInteractionFragment();
    }

    /**
     * Rebuilds the tabs from scratch, so repeated calls do not pile up duplicates. Example: chat
     * off, questions on, not an album gives two tabs, "提问" then "章节". Calling this before
     * onViewCreated throws, because clear() runs on a still-null list.
     */
    public void initSuccess() {
        fragmentList.clear();
        tabTitleList.clear();
        ModuleConfigHelper moduleConfigHelper=HtSdk.getInstance().getModuleConfigHelper();
        // If the module helper is missing or the text-playback module is off, both interaction
        // tabs are skipped, whatever their own switches say.
        if (moduleConfigHelper != null && moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK)) {
            // 互动区(含提问)
            if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK_CHAT)) {
                //聊天室
                fragmentList.add(PlaybackChatFragment.newInstance());
                tabTitleList.add("互动区");
            }
            if (moduleConfigHelper.getModuleEnable(ModuleConfigHelper.KEY_MOD_TEXT_PLAYBACK_QA)) {
                fragmentList.add(PlaybackQuestionFragment.newInstance());
                tabTitleList.add("提问");
            }
        }

        //章节,专辑
        tabTitleList.add("章节");
        fragmentList.add(PlaybackSectionFragment.newInstance());
        // The album tab is appended last and only appears for album playback.
        if (PlaybackInfo.getInstance().isAlbum()) {
            PlaybackAlbumFragment fragment = PlaybackAlbumFragment.newInstance();
            fragmentList.add(fragment);
            tabTitleList.add("专辑");
        }
        // Until this runs, the adapter keeps showing whatever pages it had before.
        viewPagerAdapter.setData(fragmentList,tabTitleList);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mViewBinding = NewClassicFragmentInteractionBinding.inflate(inflater, container, false);
        return mViewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called here rather than in onCreateView's caller path because the binding exists only
        // after inflation.
        intView();
    }
}
