/*
 * Shows playback questions as one row per question, each followed by its answers, and keeps the
 * list at the play position. It works like the chat page: onViewCreated builds the list, binds the
 * base class's drag handling, registers this page as the question listener and shows the data
 * already held. The success and auto-scroll callbacks rebuild every group from
 * PlaybackDataManage's raw question list before scrolling. Unlike the chat page, nothing is posted
 * to a ViewModel.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentLiveQuestionsBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveQuestionAdapter;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.module.QuestionEntity;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放提问列表：每个提问和它的回答为一组，跟随播放时间滚动
 */
public class PlaybackQuestionFragment extends BasePlaybackFragment implements HtDispatchPlaybackMsgListener, AutoScrollListener {
    private NewClassicFragmentLiveQuestionsBinding mBinding;
    private LiveQuestionAdapter adapter;
    /**
     * Outer list has one entry per question; each inner list holds the question at index 0, then
     * its answers in order.
     */
    private final List<List<QuestionEntity>> questionGroups = new ArrayList<>();

    public static PlaybackQuestionFragment newInstance() {
        return new PlaybackQuestionFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentLiveQuestionsBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new LiveQuestionAdapter(requireActivity());
        mBinding.rvQuestion.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.rvQuestion.setAdapter(adapter);
        mBinding.rvQuestion.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireActivity(), 8)));
        bindRecyclerView(mBinding.rvQuestion);
        // Makes PlaybackDataManage report question loads to this page's callbacks.
        PlaybackDataManage.getInstance().setQuestionListener(this);
        resetAdapterData();
    }

    @Override
    void getMoreData() {
        PlaybackDataManage.getInstance().loadDownMoreData(PlaybackDataManage.DataType.QUESTION);
    }

    /**
     * 一个提问和它的回答组成一组，组的位置与提问在回放数据中的位置一致
     */
    @Override
    void resetAdapterData() {
        // The adapter only exists after onViewCreated; earlier calls have nothing to fill.
        if (adapter == null) return;
        List<List<QuestionEntity>> groups = new ArrayList<>();
        // Loops over a copy, so the source list is only read while copying, not during grouping.
        for (QuestionEntity question : new ArrayList<>(PlaybackDataManage.getInstance().getRawQuestionList())) {
            List<QuestionEntity> group = new ArrayList<>();
            group.add(question);
            // A question with null answers becomes a group of one; a question with two answers
            // becomes a group of three.
            List<QuestionEntity> answers = question.getAnswerList();
            if (answers != null) {
                group.addAll(answers);
            }
            groups.add(group);
        }
        // Groups are built in a local list and swapped in afterwards, so questionGroups only
        // changes once the loop has finished.
        questionGroups.clear();
        questionGroups.addAll(groups);
        adapter.setDataList(questionGroups);
    }

    @Override
    void startAutoScroll() {
        PlaybackDataManage.getInstance().startAutoScroll(this, PlaybackDataManage.DataType.QUESTION);
    }

    @Override
    void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPlaybackMsgSuccess(int position) {
        // Ignores results that arrive after onDestroyView has cleared the binding.
        if (mBinding == null) return;
        resetAdapterData();
        // Each group sits at its question's index, so position 3 scrolls to the fourth question
        // together with its answers.
        mBinding.rvQuestion.scrollToPosition(position);
    }

    @Override
    public void getPlaybackMsgFail(String msg) {
    }

    @Override
    public void scrollToItem(int position) {
        // Without a binding the view is gone, so the position is dropped.
        if (mBinding == null) return;
        resetAdapterData();
        mBinding.rvQuestion.scrollToPosition(position);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mBinding = null;
    }
}
