/*
 * Lists the playback's chapters, marks the one being played and lets the user jump to a chapter.
 * The adapter is built with the playback id from the activity-scoped PlaybackViewModel and shows
 * an empty layout when there are no chapters. A tap selects the row and asks the host activity,
 * through PlaybackSectionInterface, to seek to the chapter's start in whole seconds. Automatic
 * following arrives through scrollToItem, which reloads the chapters from PlaybackDataManage,
 * selects the row and scrolls to it.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.yanzhenjie.recyclerview.widget.DefaultItemDecoration;
import com.zalrerex.cloudlive.newclassiclive.R;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentPlaybackSectionBinding;
import com.zalrerex.cloudlive.newclassiclive.playback.adapter.PlaybackSectionAdapter;
import com.zalrerex.cloudlive.newclassiclive.playback.viewmodel.PlaybackViewModel;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.module.ChapterEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放章节列表：高亮当前播放的章节，点击章节跳到该章节的时间
 */
public class PlaybackSectionFragment extends BasePlaybackFragment implements HtDispatchPlaybackMsgListener, AutoScrollListener {
    private NewClassicFragmentPlaybackSectionBinding mBinding;
    private PlaybackSectionAdapter sectionAdapter;
    /**
     * Snapshot of PlaybackDataManage's chapters, cleared and refilled on each reset.
     */
    private final List<ChapterEntity> chapterList = new ArrayList<>();

    public static PlaybackSectionFragment newInstance() {
        return new PlaybackSectionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentPlaybackSectionBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the activity scope so the adapter gets the same playbackId as the rest of the
        // page.
        PlaybackViewModel viewModel = ViewModelProviders.of(requireActivity()).get(PlaybackViewModel.class);
        sectionAdapter = new PlaybackSectionAdapter(viewModel.playbackId);
        mBinding.recyclerview.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerview.addItemDecoration(new DefaultItemDecoration(Color.parseColor("#DCE4EB")));
        mBinding.recyclerview.setAdapter(sectionAdapter);
        // Shown by the adapter whenever the chapter list is empty.
        sectionAdapter.setEmptyView(R.layout.new_classic_layout_section_empty);
        sectionAdapter.setOnItemClickListener((adapter, v, position) -> {
            ChapterEntity chapter = sectionAdapter.getItem(position);
            // the chapter's start in seconds, as the page command gives it (e.g. "564.0")
            String time = chapter.getTime();
            // A chapter without a time is ignored completely: the highlight does not move and no
            // seek happens.
            if (TextUtils.isEmpty(time)) return;
            sectionAdapter.setSelectSingleItem(position);
            FragmentActivity activity = getActivity();
            // If the host activity is null or does not implement the interface, the tap only moves
            // the highlight; otherwise the time is parsed as a double and truncated, so "564.7"
            // seeks to 564.
            if (activity instanceof PlaybackSectionInterface) {
                ((PlaybackSectionInterface) activity).seekTo((int) Double.parseDouble(time));
            }
        });
        bindRecyclerView(mBinding.recyclerview);
        // Makes PlaybackDataManage report chapter loads to this page's callbacks.
        PlaybackDataManage.getInstance().setChapterListener(this);
        resetAdapterData();
    }

    @Override
    void getMoreData() {
        PlaybackDataManage.getInstance().loadDownMoreData(PlaybackDataManage.DataType.CHAPTER);
    }

    @Override
    void resetAdapterData() {
        // sectionAdapter is created in onViewCreated; calls that come earlier do nothing.
        if (sectionAdapter == null) return;
        chapterList.clear();
        chapterList.addAll(PlaybackDataManage.getInstance().getChapterList());
        sectionAdapter.setList(chapterList);
    }

    @Override
    void startAutoScroll() {
        PlaybackDataManage.getInstance().startAutoScroll(this, PlaybackDataManage.DataType.CHAPTER);
    }

    @Override
    void updateAdapter() {
        if (sectionAdapter != null) {
            sectionAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPlaybackMsgSuccess(int position) {
        if (mBinding == null) return;
        resetAdapterData();
        // Scrolls without changing the highlight; only taps and scrollToItem select a row.
        mBinding.recyclerview.scrollToPosition(position);
    }

    @Override
    public void getPlaybackMsgFail(String msg) {
    }

    /**
     * 跟随播放时间：当前章节高亮并滚到可见
     */
    @Override
    public void scrollToItem(int position) {
        if (mBinding == null) return;
        resetAdapterData();
        // The highlight is applied after the list is refilled, so it refers to the current
        // chapters.
        sectionAdapter.setSelectSingleItem(position);
        mBinding.recyclerview.scrollToPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the binding cleared, the callbacks above return early once the view is gone.
        mBinding = null;
    }

    /**
     * 宿主页面：点击章节时跳到章节时间（秒）
     */
    public interface PlaybackSectionInterface {
        /**
         * progress is whole seconds, the chapter time truncated to an int.
         */
        void seekTo(int progress);
    }
}
