/*
 * Shows the live room's chat list. Messages come from the activity-scoped LiveWatchViewModel and
 * are rendered by LiveChatAdapter2. onViewCreated builds the adapter before subscribing, so each
 * observer finds the adapter ready. Item clicks open a vote dialog, a link confirmation dialog or
 * a full-screen image viewer, depending on what was clicked.
 */
package com.zalrerex.cloudlive.newclassiclive.live.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.zalrerex.cloudlive.newclassiclive.databinding.NewClassicFragmentLiveChatBinding;
import com.zalrerex.cloudlive.newclassiclive.live.adapter.LiveChatAdapter2;
import com.zalrerex.cloudlive.newclassiclive.live.viewmodel.LiveWatchViewModel;
import com.zalrerex.widget.util.DensityUtil;
import com.zalrerex.comon_ui.vote.VoteListDialogFragment;
import com.zalrerex.widget.recycleview.SpaceItemDecoration;

/**
 *  互动区（聊天）
 */
public class LiveChatFragment extends Fragment {

    private NewClassicFragmentLiveChatBinding mBinding;

    private LiveChatAdapter2 adapter;


    public LiveChatFragment() {

    }

    public static LiveChatFragment newInstance() {
        return new LiveChatFragment();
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
        initAdapter();
        initViewModel();
    }

    /**
     * 初始化聊天的适配器
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        adapter = new LiveChatAdapter2(requireActivity());
        mBinding.rvChat.setLayoutManager(linearLayoutManager);
        mBinding.rvChat.setAdapter(adapter);
        mBinding.rvChat.addItemDecoration(new SpaceItemDecoration(0, (int) DensityUtil.dip2px(requireActivity(), 8)));
        adapter.setVoteItemClickListener(voteInfo -> {
            // Ignores clicks that carry no vote data or that arrive after the fragment has
            // detached.
            if (voteInfo != null && getActivity() != null) {
                // The vote dialog is looked up by a fixed tag on the activity's fragment manager,
                // so a second vote click refreshes the open dialog instead of stacking another
                // one.
                VoteListDialogFragment voteListDialogFragment = (VoteListDialogFragment) getActivity().getSupportFragmentManager().findFragmentByTag("voteListDialog");
                if (voteListDialogFragment != null && voteListDialogFragment.isShow()) {
                    voteListDialogFragment.updateVoteView(voteInfo);
                } else {
                    VoteListDialogFragment.newInstance(voteInfo).show(getActivity().getSupportFragmentManager(), "voteListDialog");
                }
            }
        });
        adapter.setOnUrlClickListener(url -> {
            VisitChatUrlDialogFragment newInstance = VisitChatUrlDialogFragment.newInstance(url);
            // Shown on the child fragment manager, so the link dialog belongs to this fragment
            // rather than to the activity.
            newInstance.show(getChildFragmentManager(), "VisitChatUrlDialogFragment");
        });
        adapter.setOnImageClickListener((imageView, url) -> {
            new XPopup.Builder(requireContext())
                    .asImageViewer(imageView, url, new SmartGlideImageLoader()).show();
        });
    }

    private void initViewModel() {
        // Scoped to the activity, so this fragment sees the same chat data as the other fragments
        // that use LiveWatchViewModel.
        LiveWatchViewModel viewModel = ViewModelProviders.of(requireActivity()).get(LiveWatchViewModel.class);
        // Observing with the view lifecycle owner stops updates once the view is destroyed, so the
        // binding is never touched afterwards.
        viewModel.chatListLiveData.observe(getViewLifecycleOwner(), messages -> {
            if (adapter != null) {
                adapter.setDataList(messages);
                // Waits 500 ms before scrolling to the last message, so the new list has been laid
                // out first.
                mBinding.rvChat.postDelayed(() -> mBinding.rvChat.scrollToPosition(messages.size() - 1), 500);
            }
        });
        // Deletion events remove one message by id without resetting the whole list.
        viewModel.chatDeleteEvent.observe(getViewLifecycleOwner(), msgId -> {
            if (adapter != null) {
                adapter.deleteItem(msgId);
            }
        });
    }
}
