/*
 * Shows the playback chat list and keeps it at the play position. onViewCreated builds the list,
 * hooks the base class's drag handling, registers this page with PlaybackDataManage and shows
 * whatever chat it already holds. Each success or scroll callback copies the chat list again from
 * PlaybackDataManage and scrolls to the given position. scrollToItem also posts a status flag and
 * the position to the activity-scoped PlaybackViewModel, and posts a new chat entry's text with
 * emoticons to danMuLiveData, once per entry.
 */
package com.zalrerex.cloudlive.newclassiclive.playback.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentLiveChatBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveChatAdapter2;
import com.zalrerex.cloudlive.newclassiclive.playback.viewmodel.PlaybackViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.emoticon.EmoticonUtil;
import com.zalrerex.sdk.data.PlaybackDataManage;
import com.zalrerex.sdk.event.AutoScrollListener;
import com.zalrerex.sdk.event.HtDispatchPlaybackMsgListener;
import com.zalrerex.sdk.module.ChatEntity;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放互动区（聊天）。跟随播放时间滚动；列表变化和当前条目同时告诉页面的 ViewModel，
 * 横屏聊天列表据此刷新和滚动，当前条目作为弹幕发出。
 */
public class PlaybackChatFragment extends BasePlaybackFragment implements HtDispatchPlaybackMsgListener, AutoScrollListener {
    private NewClassicFragmentLiveChatBinding mBinding;
    private LiveChatAdapter2 adapter;
    private PlaybackViewModel viewModel;
    /**
     * Snapshot of PlaybackDataManage's chat list, cleared and refilled on every reset rather than
     * replaced by a new list.
     */
    private final List<Object> chatList = new ArrayList<>();
    /**
     * 最近一条作为弹幕发出的消息，同一条不重复发
     */
    private Object lastDanmuItem;

    public static PlaybackChatFragment newInstance() {
        return new PlaybackChatFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = NewClassicFragmentLiveChatBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so every observer in that activity sees the events posted below.
        viewModel = ViewModelProviders.of(requireActivity()).get(PlaybackViewModel.class);
        adapter = new LiveChatAdapter2(requireActivity());
        mBinding.rvChat.setLayoutManager(new LinearLayoutManager(requireActivity()));
        mBinding.rvChat.setAdapter(adapter);
        mBinding.rvChat.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireActivity(), 8)));
        adapter.setOnUrlClickListener(url -> {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // resolveActivity returns null when no installed app handles the link; the tap is then
            // ignored instead of throwing.
            if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
                startActivity(intent);
            }
        });
        bindRecyclerView(mBinding.rvChat);
        PlaybackDataManage.getInstance().setChatListener(this);
        // Fills the list from data already held, without waiting for a callback.
        resetAdapterData();
    }

    @Override
    void getMoreData() {
        PlaybackDataManage.getInstance().loadDownMoreData(PlaybackDataManage.DataType.CHAT);
    }

    @Override
    void resetAdapterData() {
        // Callbacks can arrive before onViewCreated has built the adapter; there is then nothing
        // to fill.
        if (adapter == null) return;
        chatList.clear();
        chatList.addAll(PlaybackDataManage.getInstance().getChatList());
        adapter.setDataList(chatList);
    }

    @Override
    void startAutoScroll() {
        PlaybackDataManage.getInstance().startAutoScroll(this, PlaybackDataManage.DataType.CHAT);
    }

    @Override
    void updateAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPlaybackMsgSuccess(int position) {
        // Drops results that arrive after onDestroyView has cleared the binding.
        if (mBinding == null) return;
        resetAdapterData();
        mBinding.rvChat.scrollToPosition(position);
        // postValue hands the value to the main thread, so this works even if the callback arrives
        // on another thread.
        viewModel.playbackMsgStatusEvent.postValue(true);
    }

    @Override
    public void getPlaybackMsgFail(String msg) {
    }

    @Override
    public void scrollToItem(int position) {
        if (mBinding == null) return;
        // The list is refreshed before scrolling, so the position refers to the latest data.
        resetAdapterData();
        mBinding.rvChat.scrollToPosition(position);
        viewModel.playbackMsgStatusEvent.postValue(true);
        // Observers receive the same index this list just scrolled to.
        viewModel.scrollChatItemEvent.postValue(position);
        // A position outside the refreshed list, e.g. -1 or chatList.size(), sends no danmaku,
        // though the scroll and both events above have already been posted.
        if (position >= 0 && position < chatList.size()) {
            Object item = chatList.get(position);
            // Compared by reference, so reporting the same entry again, e.g. scrollToItem(5)
            // twice, posts it only once; rows that are not ChatEntity are skipped and leave
            // lastDanmuItem unchanged.
            if (item != lastDanmuItem && item instanceof ChatEntity) {
                lastDanmuItem = item;
                String msg = ((ChatEntity) item).getMsg();
                // Empty messages and those containing "[IMG]" post nothing, although lastDanmuItem
                // has already moved to them, so they are not retried.
                if (!TextUtils.isEmpty(msg) && !msg.contains("[IMG]")) {
                    SpannableString danmu = EmoticonUtil.getEmoticonString(requireContext(), msg, "mipmap");
                    viewModel.danMuLiveData.postValue(danmu);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // With the binding cleared, the mBinding checks in the callbacks drop any late results.
        super.onDestroyView();
        mBinding = null;
    }
}
